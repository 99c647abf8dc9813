/*
 * Binds the activity_change_pwd layout, which has old, new and repeated password inputs, a confirm
 * button and an included title bar under a LinearLayout root. Callers get an instance only from
 * inflate or bind, because the constructor is private. bind walks the ids in a fixed order and
 * throws on the first missing one.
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

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAgainPwd;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editOldPwd;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final SuperTextView tvSure;

  /**
   * Parameters follow the alphabetical field order rather than the on-screen order, so
   * editAgainPwd comes before editOldPwd. Mixing up the three EditText arguments would not be
   * caught by the type checker.
   */
  private ActivityChangePwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editAgainPwd, @NonNull EditText editNewPwd, @NonNull EditText editOldPwd,
      @NonNull TitleBarBinding titleBar, @NonNull SuperTextView tvSure) {
    this.rootView = rootView;
    this.editAgainPwd = editAgainPwd;
    this.editNewPwd = editNewPwd;
    this.editOldPwd = editOldPwd;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attachment happens in the next
    // step, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for five nested null checks. Each break jumps straight to the
    // error path with id still set to the lookup that just failed.
    missingId: {
      id = R.id.edit_again_pwd;
      EditText editAgainPwd = rootView.findViewById(id);
      if (editAgainPwd == null) {
        break missingId;
      }

      id = R.id.edit_new_pwd;
      EditText editNewPwd = rootView.findViewById(id);
      if (editNewPwd == null) {
        break missingId;
      }

      id = R.id.edit_old_pwd;
      EditText editOldPwd = rootView.findViewById(id);
      if (editOldPwd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // TitleBarBinding.bind receives the include's root view, not this layout's root, so its
      // lookups are scoped to the title bar.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_sure;
      SuperTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityChangePwdBinding((LinearLayout) rootView, editAgainPwd, editNewPwd,
          editOldPwd, binding_titleBar, tvSure);
    }
    // The exception message reports the resource name, so a missing edit_new_pwd shows its name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
