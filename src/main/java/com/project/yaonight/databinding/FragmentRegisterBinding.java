/*
 * Binds the fragment_register layout: a LinearLayout root with a check box, four text inputs, an
 * image, two SuperTextViews and two text views. inflate loads the layout, optionally adds it to a
 * parent, and calls bind. bind looks up all eleven ids in a fixed order and builds the binding
 * only when each one is found, otherwise it throws naming the first missing id. The binding only
 * exposes widgets and never reads or changes their text or checked state.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the widget is exposed. Its checked state is neither read nor set by this class.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * The four EditText fields share one type, so the compiler cannot catch them being swapped in
   * the constructor call below. Their order there has to match the parameter list.
   */
  @NonNull
  public final EditText editTextInviteCode;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextTextPassword;

  @NonNull
  public final EditText editTextVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgent;

  /**
   * Both this field and tvNext are SuperTextViews from the com.coorchice library. The layout must
   * declare these ids with that class for the assignments in bind to succeed.
   */
  @NonNull
  public final SuperTextView tvGetVerifyCode;

  @NonNull
  public final SuperTextView tvNext;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. Every argument is non-null by the time it is passed in.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText editTextInviteCode, @NonNull EditText editTextPhone,
      @NonNull EditText editTextTextPassword, @NonNull EditText editTextVerifyCode,
      @NonNull ImageView ivClose, @NonNull TextView tvAgent,
      @NonNull SuperTextView tvGetVerifyCode, @NonNull SuperTextView tvNext,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editTextInviteCode = editTextInviteCode;
    this.editTextPhone = editTextPhone;
    this.editTextTextPassword = editTextTextPassword;
    this.editTextVerifyCode = editTextVerifyCode;
    this.ivClose = ivClose;
    this.tvAgent = tvAgent;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of the parent. The parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup happens after attachment, so a failing bind leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Eleven lookups run in declaration order. For example, with checkBox and editTextInviteCode
    // found but editTextPhone absent, id is R.id.editTextPhone at the break, and
    // editTextTextPassword onward are never searched.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.editTextInviteCode;
      EditText editTextInviteCode = rootView.findViewById(id);
      if (editTextInviteCode == null) {
        break missingId;
      }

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

      // R.id.iv_close is a single constant shared by every layout that uses that name. This lookup
      // stays inside the register form only because it searches beneath rootView.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agent;
      TextView tvAgent = rootView.findViewById(id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      SuperTextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      SuperTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned non-null. The LinearLayout cast here is the
      // only check on the root's type.
      return new FragmentRegisterBinding((LinearLayout) rootView, checkBox, editTextInviteCode,
          editTextPhone, editTextTextPassword, editTextVerifyCode, ivClose, tvAgent,
          tvGetVerifyCode, tvNext, tvTips, tvTitle);
    }
    // Runs only after a break, so id is always the missing one. Its package:type/entry name ends
    // the exception message, which is thrown instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
