/*
 * Holds typed references to the views of the user home layout, so callers can reach each view
 * without searching by id. inflate builds the layout and hands the new root to bind. bind can also
 * be called directly on a root that was already inflated. bind looks up each required view under
 * the root in a fixed order, then either passes them all to the private constructor or throws,
 * naming the first id it could not find. Every field is final and set only in the constructor, and
 * getRoot returns the layout's top view.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

/**
 * Implements ViewBinding so generic code can get the top view through getRoot. Instances come only
 * from the static factories, because the constructor is private.
 */
public final class ActivityUserHomeBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to ConstraintLayout before storing it
   * here, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are never null in a built instance, because bind returns no instance while
   * any lookup gives null.
   */
  @NonNull
  public final ImageView ivAddWx;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFemaleChat;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMaleChat;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llHope;

  @NonNull
  public final LinearLayout llHopeContainer;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * This class sets no adapter or layout manager on these lists, so any such setup is left to the
   * caller or the layout.
   */
  @NonNull
  public final RecyclerView recyclerViewAlbum;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RecyclerView recyclerViewDynamic;

  @NonNull
  public final RecyclerView recyclerViewGift;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * This is the AndroidX Toolbar, not android.widget.Toolbar. The view with this id must be that
   * class, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAlbumMore;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvDynamicMore;

  @NonNull
  public final TextView tvGiveGift;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPermanentCity;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoMore;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final ConstraintLayout viewMaleAction;

  /**
   * Only stores its arguments and does no checks of its own. Many parameters share a type, so a
   * swapped pair in the call from bind would still compile but wire the wrong view to a field.
   */
  private ActivityUserHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddWx,
      @NonNull ImageView ivBg, @NonNull ImageView ivComment, @NonNull ImageView ivFemaleChat,
      @NonNull ImageView ivFollow, @NonNull ImageView ivMaleChat, @NonNull ImageView ivMore,
      @NonNull ImageView ivSendGift, @NonNull ImageView ivSex, @NonNull ImageView ivVip,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llHeight, @NonNull LinearLayout llHope,
      @NonNull LinearLayout llHopeContainer, @NonNull LinearLayout llJob, @NonNull LinearLayout llSign,
      @NonNull LinearLayout llTag, @NonNull LinearLayout llTagContainer, @NonNull LinearLayout llWeight,
      @NonNull RecyclerView recyclerViewAlbum, @NonNull RecyclerView recyclerViewComment,
      @NonNull RecyclerView recyclerViewDynamic, @NonNull RecyclerView recyclerViewGift,
      @NonNull RecyclerView recyclerViewVideo, @NonNull StatusBarView statusBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvAlbum, @NonNull TextView tvAlbumMore, @NonNull TextView tvCity,
      @NonNull TextView tvDesc, @NonNull TextView tvDistance, @NonNull TextView tvDynamic,
      @NonNull TextView tvDynamicMore, @NonNull TextView tvGiveGift, @NonNull TextView tvHeight,
      @NonNull TextView tvJob, @NonNull TextView tvName, @NonNull TextView tvOnline,
      @NonNull TextView tvPermanentCity, @NonNull TextView tvReal, @NonNull TextView tvSign,
      @NonNull TextView tvVideo, @NonNull TextView tvVideoMore, @NonNull TextView tvWeight,
      @NonNull ConstraintLayout viewMaleAction) {
    this.rootView = rootView;
    this.ivAddWx = ivAddWx;
    this.ivBg = ivBg;
    this.ivComment = ivComment;
    this.ivFemaleChat = ivFemaleChat;
    this.ivFollow = ivFollow;
    this.ivMaleChat = ivMaleChat;
    this.ivMore = ivMore;
    this.ivSendGift = ivSendGift;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.llCity = llCity;
    this.llHeight = llHeight;
    this.llHope = llHope;
    this.llHopeContainer = llHopeContainer;
    this.llJob = llJob;
    this.llSign = llSign;
    this.llTag = llTag;
    this.llTagContainer = llTagContainer;
    this.llWeight = llWeight;
    this.recyclerViewAlbum = recyclerViewAlbum;
    this.recyclerViewComment = recyclerViewComment;
    this.recyclerViewDynamic = recyclerViewDynamic;
    this.recyclerViewGift = recyclerViewGift;
    this.recyclerViewVideo = recyclerViewVideo;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvAlbum = tvAlbum;
    this.tvAlbumMore = tvAlbumMore;
    this.tvCity = tvCity;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvDynamic = tvDynamic;
    this.tvDynamicMore = tvDynamicMore;
    this.tvGiveGift = tvGiveGift;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvPermanentCity = tvPermanentCity;
    this.tvReal = tvReal;
    this.tvSign = tvSign;
    this.tvVideo = tvVideo;
    this.tvVideoMore = tvVideoMore;
    this.tvWeight = tvWeight;
    this.viewMaleAction = viewMaleAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes of the XML root. Use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root rather than the parent. The parent still
    // lets the inflater build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    // Attaching is done by hand here, so parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here and attachToParent was true, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A full pass ends in the return inside this block, so the code after the block runs only
    // after a break.
    missingId: {
      // For example, if iv_add_wx is found but iv_bg is not, id is R.id.iv_bg at the break, and
      // the exception message names iv_bg.
      id = R.id.iv_add_wx;
      // findViewById returns the first match in the subtree, including the root itself. If the
      // view under this id is of another class, the cast to ImageView throws ClassCastException
      // instead of breaking out.
      ImageView ivAddWx = rootView.findViewById(id);
      if (ivAddWx == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_female_chat;
      ImageView ivFemaleChat = rootView.findViewById(id);
      if (ivFemaleChat == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_male_chat;
      ImageView ivMaleChat = rootView.findViewById(id);
      if (ivMaleChat == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      ImageView ivSendGift = rootView.findViewById(id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name. None depends on another, so the order only
      // decides which id is reported when several are missing.
      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = rootView.findViewById(id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_hope;
      LinearLayout llHope = rootView.findViewById(id);
      if (llHope == null) {
        break missingId;
      }

      id = R.id.ll_hope_container;
      LinearLayout llHopeContainer = rootView.findViewById(id);
      if (llHopeContainer == null) {
        break missingId;
      }

      id = R.id.ll_job;
      LinearLayout llJob = rootView.findViewById(id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      LinearLayout llTagContainer = rootView.findViewById(id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.recycler_view_album;
      RecyclerView recyclerViewAlbum = rootView.findViewById(id);
      if (recyclerViewAlbum == null) {
        break missingId;
      }

      id = R.id.recycler_view_comment;
      RecyclerView recyclerViewComment = rootView.findViewById(id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.recycler_view_dynamic;
      RecyclerView recyclerViewDynamic = rootView.findViewById(id);
      if (recyclerViewDynamic == null) {
        break missingId;
      }

      id = R.id.recycler_view_gift;
      RecyclerView recyclerViewGift = rootView.findViewById(id);
      if (recyclerViewGift == null) {
        break missingId;
      }

      id = R.id.recycler_view_video;
      RecyclerView recyclerViewVideo = rootView.findViewById(id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_more;
      TextView tvAlbumMore = rootView.findViewById(id);
      if (tvAlbumMore == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_more;
      TextView tvDynamicMore = rootView.findViewById(id);
      if (tvDynamicMore == null) {
        break missingId;
      }

      id = R.id.tv_give_gift;
      TextView tvGiveGift = rootView.findViewById(id);
      if (tvGiveGift == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_permanent_city;
      TextView tvPermanentCity = rootView.findViewById(id);
      if (tvPermanentCity == null) {
        break missingId;
      }

      id = R.id.tv_real;
      TextView tvReal = rootView.findViewById(id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_more;
      TextView tvVideoMore = rootView.findViewById(id);
      if (tvVideoMore == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_male_action;
      ConstraintLayout viewMaleAction = rootView.findViewById(id);
      if (viewMaleAction == null) {
        break missingId;
      }

      // Even when every child view was found, a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException. The argument order must follow the constructor's parameter
      // order.
      return new ActivityUserHomeBinding((ConstraintLayout) rootView, ivAddWx, ivBg, ivComment,
          ivFemaleChat, ivFollow, ivMaleChat, ivMore, ivSendGift, ivSex, ivVip, llCity, llHeight,
          llHope, llHopeContainer, llJob, llSign, llTag, llTagContainer, llWeight,
          recyclerViewAlbum, recyclerViewComment, recyclerViewDynamic, recyclerViewGift,
          recyclerViewVideo, statusBar, toolbar, tvAlbum, tvAlbumMore, tvCity, tvDesc, tvDistance,
          tvDynamic, tvDynamicMore, tvGiveGift, tvHeight, tvJob, tvName, tvOnline, tvPermanentCity,
          tvReal, tvSign, tvVideo, tvVideoMore, tvWeight, viewMaleAction);
    }
    // getResourceName turns the numeric id into its full name, of the form package:type/entry, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return from ever holding a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
