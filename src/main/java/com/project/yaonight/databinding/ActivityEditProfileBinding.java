/*
 * Gives typed access to the views of the edit-profile layout. The inflate overloads inflate
 * R.layout.activity_edit_profile and pass the resulting tree to bind. bind looks up 37 child views
 * by id in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so an instance exists only when every field is
 * non-null. Each view field is public and final and set once in the constructor, while the root
 * stays private behind getRoot.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lihang.ShadowLayout;
import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

/**
 * Holds direct references to views found once in bind; the class is final and its constructor
 * private, so bind, called directly or through inflate, is the only way to get an instance.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and exposed through getRoot; bind casts it to LinearLayout,
   * so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and editSign are the only EditText fields, so they are the only text-entry views in the
   * binding; the rest are TextView, ImageView or container references.
   */
  @NonNull
  public final EditText editNickName;

  @NonNull
  public final EditText editSign;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as StatusBarView, so the layout's status_bar element must be that class or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvObject;

  @NonNull
  public final TextView tvPermanentCity;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final ConstraintLayout viewAvatar;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final ConstraintLayout viewBirthday;

  @NonNull
  public final ConstraintLayout viewCity;

  @NonNull
  public final ConstraintLayout viewCurrentCity;

  @NonNull
  public final ConstraintLayout viewHeight;

  @NonNull
  public final ConstraintLayout viewJob;

  @NonNull
  public final ConstraintLayout viewName;

  @NonNull
  public final ConstraintLayout viewObject;

  @NonNull
  public final ConstraintLayout viewPermanentCity;

  @NonNull
  public final ConstraintLayout viewSign;

  @NonNull
  public final ConstraintLayout viewTag;

  /**
   * Unlike the other view* containers, which are ConstraintLayout, this one is declared as
   * ShadowLayout, so the view_wechat element in the layout must be of that type.
   */
  @NonNull
  public final ShadowLayout viewWechat;

  /**
   * Looked up last in bind, so it is reported missing only when all 36 earlier views were found.
   */
  @NonNull
  public final ConstraintLayout viewWight;

  /**
   * Only stores references; it does no null checks of its own and relies on bind having rejected
   * every null before calling it. Parameter order matches the call at the end of bind, so adding a
   * view means editing both lists in step.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText editNickName,
      @NonNull EditText editSign, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow3, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull StatusBarView statusBar, @NonNull MaterialToolbar toolBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvBirthday, @NonNull TextView tvCity,
      @NonNull TextView tvCurrentCity, @NonNull TextView tvHeight, @NonNull TextView tvJob,
      @NonNull TextView tvObject, @NonNull TextView tvPermanentCity, @NonNull TextView tvSave,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull TextView tvWechat,
      @NonNull TextView tvWeight, @NonNull ConstraintLayout viewAvatar,
      @NonNull ConstraintLayout viewBg, @NonNull ConstraintLayout viewBirthday,
      @NonNull ConstraintLayout viewCity, @NonNull ConstraintLayout viewCurrentCity,
      @NonNull ConstraintLayout viewHeight, @NonNull ConstraintLayout viewJob,
      @NonNull ConstraintLayout viewName, @NonNull ConstraintLayout viewObject,
      @NonNull ConstraintLayout viewPermanentCity, @NonNull ConstraintLayout viewSign,
      @NonNull ConstraintLayout viewTag, @NonNull ShadowLayout viewWechat,
      @NonNull ConstraintLayout viewWight) {
    this.rootView = rootView;
    this.editNickName = editNickName;
    this.editSign = editSign;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvCurrentCity = tvCurrentCity;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvObject = tvObject;
    this.tvPermanentCity = tvPermanentCity;
    this.tvSave = tvSave;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvWeight = tvWeight;
    this.viewAvatar = viewAvatar;
    this.viewBg = viewBg;
    this.viewBirthday = viewBirthday;
    this.viewCity = viewCity;
    this.viewCurrentCity = viewCurrentCity;
    this.viewHeight = viewHeight;
    this.viewJob = viewJob;
    this.viewName = viewName;
    this.viewObject = viewObject;
    this.viewPermanentCity = viewPermanentCity;
    this.viewSign = viewSign;
    this.viewTag = viewTag;
    this.viewWechat = viewWechat;
    this.viewWight = viewWight;
  }

  /**
   * Returns the same root that was passed to bind, already cast to LinearLayout, without any
   * lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated detached, so layout_* attributes on its root get no
   * parent to apply to, and the caller must add getRoot() to a hierarchy or set it as content
   * itself.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the view is
   * then added with parent.addView.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when attaching, makes LayoutInflater return the
    // layout's own root rather than parent, while still using parent to build its layout params;
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Adding the view afterwards reuses the layout params set during inflation, giving the same
    // end state as inflating with attachToRoot true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated elsewhere; findViewById searches rootView and all its descendants,
   * and when an id repeats, the first match found is the one bound.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup writes id before calling findViewById, so at any break id names exactly the view
    // that was null; lookups after it are not tried, so only the first missing view is reported.
    missingId: {
      // The order of lookups decides which view is reported when several are absent: if both
      // edit_sign and tv_save are missing, the error names edit_sign because it is looked up
      // earlier.
      id = R.id.edit_nick_name;
      EditText editNickName = rootView.findViewById(id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.edit_sign;
      EditText editSign = rootView.findViewById(id);
      if (editSign == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = rootView.findViewById(id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_current_city;
      TextView tvCurrentCity = rootView.findViewById(id);
      if (tvCurrentCity == null) {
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

      id = R.id.tv_object;
      TextView tvObject = rootView.findViewById(id);
      if (tvObject == null) {
        break missingId;
      }

      id = R.id.tv_permanent_city;
      TextView tvPermanentCity = rootView.findViewById(id);
      if (tvPermanentCity == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_avatar;
      ConstraintLayout viewAvatar = rootView.findViewById(id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_birthday;
      ConstraintLayout viewBirthday = rootView.findViewById(id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.view_city;
      ConstraintLayout viewCity = rootView.findViewById(id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.view_current_city;
      ConstraintLayout viewCurrentCity = rootView.findViewById(id);
      if (viewCurrentCity == null) {
        break missingId;
      }

      id = R.id.view_height;
      ConstraintLayout viewHeight = rootView.findViewById(id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.view_job;
      ConstraintLayout viewJob = rootView.findViewById(id);
      if (viewJob == null) {
        break missingId;
      }

      id = R.id.view_name;
      ConstraintLayout viewName = rootView.findViewById(id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_object;
      ConstraintLayout viewObject = rootView.findViewById(id);
      if (viewObject == null) {
        break missingId;
      }

      id = R.id.view_permanent_city;
      ConstraintLayout viewPermanentCity = rootView.findViewById(id);
      if (viewPermanentCity == null) {
        break missingId;
      }

      id = R.id.view_sign;
      ConstraintLayout viewSign = rootView.findViewById(id);
      if (viewSign == null) {
        break missingId;
      }

      id = R.id.view_tag;
      ConstraintLayout viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.view_wechat;
      ShadowLayout viewWechat = rootView.findViewById(id);
      if (viewWechat == null) {
        break missingId;
      }

      id = R.id.view_wight;
      ConstraintLayout viewWight = rootView.findViewById(id);
      if (viewWight == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded, so every argument is non-null; the cast of
      // rootView requires the layout root to be a LinearLayout.
      return new ActivityEditProfileBinding((LinearLayout) rootView, editNickName, editSign,
          ivArrow1, ivArrow2, ivArrow3, ivAvatar, ivBg, statusBar, toolBar, tv1, tv2, tvBirthday,
          tvCity, tvCurrentCity, tvHeight, tvJob, tvObject, tvPermanentCity, tvSave, tvTag, tvTitle,
          tvWechat, tvWeight, viewAvatar, viewBg, viewBirthday, viewCity, viewCurrentCity,
          viewHeight, viewJob, viewName, viewObject, viewPermanentCity, viewSign, viewTag,
          viewWechat, viewWight);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry name,
    // for example one ending in id/edit_sign, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
