/*
 * Binds the fragment_publish_dynamic_dialog layout under a ConstraintLayout root. Either inflate
 * overload loads the layout, optionally adds it to a parent, and calls bind. bind requires five
 * views in a fixed order and builds the binding only when all are present; otherwise it throws
 * naming the first missing id. The result holds final references tied to that one view tree.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class FragmentPublishDynamicDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline positions other views and draws nothing itself. It is still
   * looked up and required like the visible views, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  private FragmentPublishDynamicDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivClose, @NonNull TextView tvPhoto,
      @NonNull TextView tvTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivClose = ivClose;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishDynamicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishDynamicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the returned view, while the parent, if any, still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_publish_dynamic_dialog, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishDynamicDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The guideline is checked first, so if it and iv_close are both missing, the error names
    // guide_line.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // R.id.tv_title is one id constant shared by every layout that uses that name. The lookup is
      // kept to this dialog only because it searches beneath rootView.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five lookups succeed. A root of another
      // type therefore throws ClassCastException here, not the missing-view error.
      return new FragmentPublishDynamicDialogBinding((ConstraintLayout) rootView, guideLine,
          ivClose, tvPhoto, tvTitle, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
