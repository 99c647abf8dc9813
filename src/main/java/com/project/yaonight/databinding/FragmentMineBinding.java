/*
 * Holds a direct reference to each id-bearing view in the fragment_mine layout, so callers use
 * fields instead of repeated lookups. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up every required id beneath that root in a fixed order and gives the results
 * to the private constructor, so an instance exists only when every view was found. The first
 * missing id stops the lookup and throws with that id's resource name. All fields are final and
 * set once, so a binding stays tied to the one view tree it was built from, and inflating again
 * makes a new tree and a new binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

/**
 * Implementing ViewBinding lets generic code accept any binding and call getRoot to get the view
 * to show or attach.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which returns it as
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gengduogongneng;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references at once. Which views
   * those are is decided by the layout, not by this class.
   */
  @NonNull
  public final Group groupAlbumEmpty;

  /**
   * A second Group: changing its visibility changes every view it references together.
   */
  @NonNull
  public final Group groupInfo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView iveSetting;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * No adapter or layout manager is set here, so the caller must supply both before the list can
   * show items.
   */
  @NonNull
  public final RecyclerView recyclerViewAlbum;

  /**
   * A custom type from the app's widget package. Assigning the findViewById result to it needs the
   * layout to declare this id with that class or a subclass.
   */
  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDongtai;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGiftBag;

  @NonNull
  public final TextView tvMyEvaluate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPhotoContent1;

  @NonNull
  public final TextView tvPhotoContent2;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvUploadPhoto;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view22;

  @NonNull
  public final LinearLayout viewInfo;

  @NonNull
  public final LinearLayout viewUserInfo;

  @NonNull
  public final TextView wodedongtai;

  @NonNull
  public final TextView wodexiangce;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gengduogongneng, @NonNull Group groupAlbumEmpty,
      @NonNull Group groupInfo, @NonNull ImageView ivAvatar, @NonNull ImageView ivSex,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivVip, @NonNull ImageView iveSetting,
      @NonNull View line2, @NonNull View line3, @NonNull RecyclerView recyclerViewAlbum,
      @NonNull StatusBarView statusView, @NonNull TextView tvAuth, @NonNull TextView tvBlack,
      @NonNull TextView tvDesc, @NonNull TextView tvDongtai, @NonNull TextView tvFollow,
      @NonNull TextView tvGiftBag, @NonNull TextView tvMyEvaluate, @NonNull TextView tvName,
      @NonNull TextView tvOnline, @NonNull TextView tvPhotoContent1,
      @NonNull TextView tvPhotoContent2, @NonNull TextView tvPublish, @NonNull TextView tvService,
      @NonNull TextView tvUploadPhoto, @NonNull TextView tvVisitor, @NonNull TextView tvWallet,
      @NonNull LinearLayout view2, @NonNull LinearLayout view22, @NonNull LinearLayout viewInfo,
      @NonNull LinearLayout viewUserInfo, @NonNull TextView wodedongtai,
      @NonNull TextView wodexiangce) {
    this.rootView = rootView;
    this.gengduogongneng = gengduogongneng;
    this.groupAlbumEmpty = groupAlbumEmpty;
    this.groupInfo = groupInfo;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.ivTopBg = ivTopBg;
    this.ivVip = ivVip;
    this.iveSetting = iveSetting;
    this.line2 = line2;
    this.line3 = line3;
    this.recyclerViewAlbum = recyclerViewAlbum;
    this.statusView = statusView;
    this.tvAuth = tvAuth;
    this.tvBlack = tvBlack;
    this.tvDesc = tvDesc;
    this.tvDongtai = tvDongtai;
    this.tvFollow = tvFollow;
    this.tvGiftBag = tvGiftBag;
    this.tvMyEvaluate = tvMyEvaluate;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvPhotoContent1 = tvPhotoContent1;
    this.tvPhotoContent2 = tvPhotoContent2;
    this.tvPublish = tvPublish;
    this.tvService = tvService;
    this.tvUploadPhoto = tvUploadPhoto;
    this.tvVisitor = tvVisitor;
    this.tvWallet = tvWallet;
    this.view2 = view2;
    this.view22 = view22;
    this.viewInfo = viewInfo;
    this.viewUserInfo = viewUserInfo;
    this.wodedongtai = wodedongtai;
    this.wodexiangce = wodexiangce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call. This is the view to hand to the host container.
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes then have no parent LayoutParams to be
   * read into, so the container the view is later added to decides its sizing.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root gets LayoutParams that match it;
   * attaching is done separately below. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree and never inflates anything itself. The root is not looked
   * up by id: it is cast to ConstraintLayout only at construction, so a root of another type
   * throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in declaration order and stop at the first null, so only the first missing id is
    // reported even if several are absent. For example, with iv_avatar present and iv_sex absent,
    // id holds R.id.iv_sex when the break runs, and later ids such as iv_top_bg are never
    // searched.
    missingId: {
      id = R.id.gengduogongneng;
      // findViewById searches rootView and all its descendants. Its generic result is assigned to
      // the declared type, so a view of an unrelated class under this id fails with
      // ClassCastException rather than taking the null path.
      TextView gengduogongneng = rootView.findViewById(id);
      if (gengduogongneng == null) {
        break missingId;
      }

      id = R.id.group_album_empty;
      Group groupAlbumEmpty = rootView.findViewById(id);
      if (groupAlbumEmpty == null) {
        break missingId;
      }

      id = R.id.group_info;
      Group groupInfo = rootView.findViewById(id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ive_setting;
      ImageView iveSetting = rootView.findViewById(id);
      if (iveSetting == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.recycler_view_album;
      RecyclerView recyclerViewAlbum = rootView.findViewById(id);
      if (recyclerViewAlbum == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusBarView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = rootView.findViewById(id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDongtai;
      TextView tvDongtai = rootView.findViewById(id);
      if (tvDongtai == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift_bag;
      TextView tvGiftBag = rootView.findViewById(id);
      if (tvGiftBag == null) {
        break missingId;
      }

      id = R.id.tv_my_evaluate;
      TextView tvMyEvaluate = rootView.findViewById(id);
      if (tvMyEvaluate == null) {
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

      id = R.id.tvPhotoContent1;
      TextView tvPhotoContent1 = rootView.findViewById(id);
      if (tvPhotoContent1 == null) {
        break missingId;
      }

      id = R.id.tvPhotoContent2;
      TextView tvPhotoContent2 = rootView.findViewById(id);
      if (tvPhotoContent2 == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo;
      TextView tvUploadPhoto = rootView.findViewById(id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = rootView.findViewById(id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view22;
      LinearLayout view22 = rootView.findViewById(id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view_info;
      LinearLayout viewInfo = rootView.findViewById(id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_user_info;
      LinearLayout viewUserInfo = rootView.findViewById(id);
      if (viewUserInfo == null) {
        break missingId;
      }

      id = R.id.wodedongtai;
      TextView wodedongtai = rootView.findViewById(id);
      if (wodedongtai == null) {
        break missingId;
      }

      id = R.id.wodexiangce;
      TextView wodexiangce = rootView.findViewById(id);
      if (wodexiangce == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null. The argument order must match the
      // constructor's parameter list. Many arguments are TextViews, so swapping two of them would
      // still compile and bind the wrong widget to a field.
      return new FragmentMineBinding((ConstraintLayout) rootView, gengduogongneng, groupAlbumEmpty,
          groupInfo, ivAvatar, ivSex, ivTopBg, ivVip, iveSetting, line2, line3, recyclerViewAlbum,
          statusView, tvAuth, tvBlack, tvDesc, tvDongtai, tvFollow, tvGiftBag, tvMyEvaluate, tvName,
          tvOnline, tvPhotoContent1, tvPhotoContent2, tvPublish, tvService, tvUploadPhoto,
          tvVisitor, tvWallet, view2, view22, viewInfo, viewUserInfo, wodedongtai, wodexiangce);
    }
    // Runs only after a break, so id always holds the id that was missing. getResourceName returns
    // the package:type/entry form, e.g. ending in id/iv_sex, which names the view in the message.
    // The label and this local share a name legally, because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so callers never need to null-check the
    // result of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
