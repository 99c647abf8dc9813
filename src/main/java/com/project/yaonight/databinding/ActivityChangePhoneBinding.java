/*
 * Binds the activity_change_phone layout, a LinearLayout root with phone, code and password
 * inputs, a get-code text, a confirm button and an included title bar. inflate always builds the
 * view tree first and then delegates to bind. bind resolves each id in a fixed order, fails fast
 * on the first absent one and only then constructs the binding.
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

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.editCode, unlike the snake_case ids of its sibling views. Renaming that id
   * in the layout also requires changing the lookup in bind.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Declared as a plain TextView, unlike tvSure, so the layout may use any TextView subclass for
   * this id.
   */
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final SuperTextView tvSure;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText editCode,
      @NonNull EditText editPhone, @NonNull EditText editPwd, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvGetCode, @NonNull SuperTextView tvSure) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup. At a break it therefore holds only the id that
      // failed, e.g. R.id.edit_pwd when the first two inputs exist but the password field does
      // not.
      id = R.id.editCode;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is checked like any other view before being wrapped, so a missing
      // include is reported as title_bar.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      SuperTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so no null ever reaches the constructor.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, editCode, editPhone, editPwd,
          binding_titleBar, tvGetCode, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
