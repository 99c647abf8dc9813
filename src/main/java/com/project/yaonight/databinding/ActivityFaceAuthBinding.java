/*
 * Binds the face-auth layout, exposing 16 child references plus the root. inflate builds the tree
 * from R.layout.activity_face_auth and passes it to bind, which looks up each id in a fixed order
 * and wraps the title bar in a TitleBarBinding. The private constructor is called only after every
 * lookup succeeded. The first null lookup ends the search and throws a NullPointerException naming
 * that resource, so no instance is built with a missing field, and the root is reachable only
 * through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

public final class ActivityFaceAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to the views it references, so
   * changing it affects more than one view.
   */
  @NonNull
  public final Group groupGoddess;

  /**
   * The three Guideline fields are bound like any other view, so each guideline id in the layout
   * is required even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final ImageView ivFaceAuth;

  @NonNull
  public final ImageView ivGoddessAuth;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Holds a nested binding, not a View; the raw view found for title_bar is not kept on its own.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final SuperTextView tvCommit;

  @NonNull
  public final TextView tvFaceAuth;

  @NonNull
  public final TextView tvGoddessAuth;

  /**
   * Argument order mirrors the constructor call at the end of bind, so inserting a view means
   * changing both lists together; several parameters share the TextView type, so swapping two of
   * them would still compile.
   */
  private ActivityFaceAuthBinding(@NonNull LinearLayout rootView, @NonNull Group groupGoddess,
      @NonNull Guideline guideLine, @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
      @NonNull ImageView ivFaceAuth, @NonNull ImageView ivGoddessAuth, @NonNull ImageView ivLock,
      @NonNull ImageView ivMask, @NonNull StatusBarView statusBar, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull SuperTextView tvCommit, @NonNull TextView tvFaceAuth,
      @NonNull TextView tvGoddessAuth) {
    this.rootView = rootView;
    this.groupGoddess = groupGoddess;
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.ivFaceAuth = ivFaceAuth;
    this.ivGoddessAuth = ivGoddessAuth;
    this.ivLock = ivLock;
    this.ivMask = ivMask;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCommit = tvCommit;
    this.tvFaceAuth = tvFaceAuth;
    this.tvGoddessAuth = tvGoddessAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the tree is inflated detached so that the
   * layout's root, not parent, is returned and bound.
   */
  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.group_goddess;
      Group groupGoddess = rootView.findViewById(id);
      if (groupGoddess == null) {
        break missingId;
      }

      // Example of the reporting order: with guide_line and tv_commit both absent, id is
      // R.id.guide_line at the break and the message names guide_line.
      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line1;
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.iv_face_auth;
      ImageView ivFaceAuth = rootView.findViewById(id);
      if (ivFaceAuth == null) {
        break missingId;
      }

      id = R.id.iv_goddess_auth;
      ImageView ivGoddessAuth = rootView.findViewById(id);
      if (ivGoddessAuth == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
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
      // Reached only after title_bar was found; if TitleBarBinding.bind throws, tv_1 and the later
      // views are never looked up.
      TitleBarBinding titleBinding = TitleBarBinding.bind(titleBar);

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

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      SuperTextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_face_auth;
      TextView tvFaceAuth = rootView.findViewById(id);
      if (tvFaceAuth == null) {
        break missingId;
      }

      id = R.id.tv_goddess_auth;
      TextView tvGoddessAuth = rootView.findViewById(id);
      if (tvGoddessAuth == null) {
        break missingId;
      }

      // All 16 lookups succeeded by this point; the cast requires a LinearLayout root.
      return new ActivityFaceAuthBinding((LinearLayout) rootView, groupGoddess, guideLine,
          guideLine1, guideLine2, ivFaceAuth, ivGoddessAuth, ivLock, ivMask, statusBar, titleBinding,
          tv1, tv2, tv3, tvCommit, tvFaceAuth, tvGoddessAuth);
    }
    // id still holds the failing lookup's value, because every step assigns id before searching
    // and nothing changes it after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
