/*
 * Inflates or wraps the item_home_child_list layout and exposes eleven children of its
 * ConstraintLayout root: four ImageViews, five TextViews and two LinearLayout groups. inflate
 * creates the tree from the layout resource and hands it to bind, which resolves every child by id
 * in declaration order. The binding is only built when all eleven are found; otherwise a
 * NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ItemHomeChildListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout viewDesc;

  @NonNull
  public final LinearLayout viewLoginTime;

  /**
   * Private so instances only come from bind, which ensures none of the twelve arguments is null.
   */
  private ItemHomeChildListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivLike, @NonNull ImageView ivReal, @NonNull ImageView ivSex,
      @NonNull TextView tvAge, @NonNull TextView tvCity, @NonNull TextView tvKg,
      @NonNull TextView tvLoginTime, @NonNull TextView tvName, @NonNull LinearLayout viewDesc,
      @NonNull LinearLayout viewLoginTime) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLike = ivLike;
    this.ivReal = ivReal;
    this.ivSex = ivSex;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvKg = tvKg;
    this.tvLoginTime = tvLoginTime;
    this.tvName = tvName;
    this.viewDesc = viewDesc;
    this.viewLoginTime = viewLoginTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root takes layout params from parent without being added by the
    // inflater. addView below attaches it on request and throws if parent is null.
    View root = inflater.inflate(R.layout.item_home_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChildListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eleven lookups either stores its view or sets id and breaks out of this block,
    // skipping the remaining lookups and the constructor.
    missingId: {
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        id = R.id.iv_bg;
        break missingId;
      }

      ImageView ivLike = rootView.findViewById(R.id.iv_like);
      if (ivLike == null) {
        id = R.id.iv_like;
        break missingId;
      }

      ImageView ivReal = rootView.findViewById(R.id.iv_real);
      if (ivReal == null) {
        id = R.id.iv_real;
        break missingId;
      }

      ImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        id = R.id.iv_sex;
        break missingId;
      }

      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        id = R.id.tv_age;
        break missingId;
      }

      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        id = R.id.tv_city;
        break missingId;
      }

      TextView tvKg = rootView.findViewById(R.id.tv_kg);
      if (tvKg == null) {
        id = R.id.tv_kg;
        break missingId;
      }

      // Example of the ordering: if both tv_login_time and view_login_time are missing, this check
      // fails first and the exception names tv_login_time.
      TextView tvLoginTime = rootView.findViewById(R.id.tv_login_time);
      if (tvLoginTime == null) {
        id = R.id.tv_login_time;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      LinearLayout viewDesc = rootView.findViewById(R.id.view_desc);
      if (viewDesc == null) {
        id = R.id.view_desc;
        break missingId;
      }

      LinearLayout viewLoginTime = rootView.findViewById(R.id.view_login_time);
      if (viewLoginTime == null) {
        id = R.id.view_login_time;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, and
      // it runs only after all lookups have succeeded.
      return new ItemHomeChildListBinding((ConstraintLayout) rootView, ivBg, ivLike, ivReal, ivSex,
          tvAge, tvCity, tvKg, tvLoginTime, tvName, viewDesc, viewLoginTime);
    }
    // Reached only via break. getResourceName turns the recorded int into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
