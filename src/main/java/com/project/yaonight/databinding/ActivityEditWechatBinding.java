/*
 * Binds the edit-wechat layout: inflate builds the tree from R.layout.activity_edit_wechat, and
 * bind looks up editWechat, the title bar and tvSure in that order, throwing a
 * NullPointerException with the resource name of the first one missing. The title bar is exposed
 * as a nested TitleBarBinding rather than a raw view, so callers reach it through that binding
 * type.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class ActivityEditWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editWechat;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final SuperTextView tvSure;

  private ActivityEditWechatBinding(@NonNull LinearLayout rootView, @NonNull EditText editWechat,
      @NonNull TitleBarBinding titleBar, @NonNull SuperTextView tvSure) {
    this.rootView = rootView;
    this.editWechat = editWechat;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same inflate-detached-then-addView pattern as the other bindings, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWechatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edit_wechat;
      EditText editWechat = rootView.findViewById(id);
      if (editWechat == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Called only after the null check, so TitleBarBinding.bind never gets null; anything it
      // does with a malformed title bar happens before tv_sure is looked up.
      TitleBarBinding titleBinding = TitleBarBinding.bind(titleBar);

      id = R.id.tv_sure;
      SuperTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the root of activity_edit_wechat to be a LinearLayout.
      return new ActivityEditWechatBinding((LinearLayout) rootView, editWechat, titleBinding,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
