/*
 * Gives typed access to the views of the activity_auth_up_photo layout, whose root is a
 * LinearLayout. Callers either inflate the layout with one of the two inflate methods, which both
 * end in bind, or pass an already inflated view straight to bind. bind looks up six required views
 * by id in a fixed order and wraps the included title bar in its own TitleBarBinding. Only then
 * does it call the private constructor, so every public field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

public final class ActivityAuthUpPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Holds a nested binding rather than a view. bind hands the title_bar view to
   * TitleBarBinding.bind, and that view's children are reached through this object.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final SuperTextView tvCommit;

  @NonNull
  public final TextView tvTips;

  private ActivityAuthUpPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivUp, @NonNull StatusBarView statusBar,
      @NonNull TitleBarBinding titleBar, @NonNull SuperTextView tvCommit,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivUp = ivUp;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthUpPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthUpPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. The parent is still passed so the
    // inflater can build layout parameters for the root. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_auth_up_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthUpPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the first missing view. For example, if iv_up is absent, id still equals R.id.iv_up
    // when control reaches the throw.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_commit;
      SuperTextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root; any other view type
      // fails here with a ClassCastException.
      return new ActivityAuthUpPhotoBinding((LinearLayout) rootView, ivPhoto, ivUp, statusBar,
          binding_titleBar, tvCommit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
