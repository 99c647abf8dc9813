/*
 * Holds typed references to the views of the activity_forgot_password layout: three EditTexts, a
 * MaterialToolbar and two TextViews. It has no included title bar, so bind only looks up direct
 * view ids, in field order, and throws naming the first one absent.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.project.yaonight.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextTextPassword;

  @NonNull
  public final EditText editTextVerifyCode;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextPhone, @NonNull EditText editTextTextPassword,
      @NonNull EditText editTextVerifyCode, @NonNull MaterialToolbar toolBar,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editTextPhone = editTextPhone;
    this.editTextTextPassword = editTextTextPassword;
    this.editTextVerifyCode = editTextVerifyCode;
    this.toolBar = toolBar;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; this is the form BindingReflex calls for an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root itself; addView below does the
    // attaching, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and a null result breaks out of this labelled block
    // with id still set; a layout lacking tv_get_verify_code, for example, skips the remaining
    // lookup and reports that id.
    missingId: {
      id = R.id.editTextPhone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextTextPassword;
      EditText editTextTextPassword = rootView.findViewById(id);
      if (editTextTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextVerifyCode;
      EditText editTextVerifyCode = rootView.findViewById(id);
      if (editTextVerifyCode == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, editTextPhone,
          editTextTextPassword, editTextVerifyCode, toolBar, tvGetVerifyCode, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
