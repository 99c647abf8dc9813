/*
 * Holds the fourteen child views of the fragment_login_dialog layout in final fields on an
 * immutable holder rooted at a LinearLayout. These include the text inputs, the checkbox, the tab
 * indicator and the action texts. Both inflate overloads inflate the layout and hand its root to
 * bind, and a caller holding an existing view calls bind directly. bind fetches each view by ID in
 * declaration order and stops at the first missing one, throwing with that ID's resource name. It
 * never returns a partly filled holder.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextTextPassword;

  @NonNull
  public final EditText editTextVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Typed as SuperTextView, so the view with ID tv_login must be that class. The generic result of
   * findViewById is cast to this type on assignment and fails with ClassCastException otherwise.
   */
  @NonNull
  public final SuperTextView tvLogin;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewVerify;

  private FragmentLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText editTextPhone, @NonNull EditText editTextTextPassword,
      @NonNull EditText editTextVerifyCode, @NonNull ImageView ivClose,
      @NonNull ImageView ivWxLogin, @NonNull MagicIndicator tabLayout, @NonNull TextView tvAgent,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvGetVerifyCode,
      @NonNull SuperTextView tvLogin, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewVerify) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editTextPhone = editTextPhone;
    this.editTextTextPassword = editTextTextPassword;
    this.editTextVerifyCode = editTextVerifyCode;
    this.ivClose = ivClose;
    this.ivWxLogin = ivWxLogin;
    this.tabLayout = tabLayout;
    this.tvAgent = tvAgent;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLogin = tvLogin;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewVerify = viewVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, which leaves the dialog content unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, and attaching is done
    // by hand afterwards. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break carries out the ID just tried. When all
    // fourteen views are present, the return inside the block is reached and the throw below never
    // runs.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_agent;
      TextView tvAgent = rootView.findViewById(id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      SuperTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The home binding uses the same tv_title ID. The lookup is limited to this root's view
      // tree, so the two do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_verify;
      FrameLayout viewVerify = rootView.findViewById(id);
      if (viewVerify == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Changing one order without the other would put views into the wrong fields wherever the
      // types match, as with the several TextViews.
      return new FragmentLoginDialogBinding((LinearLayout) rootView, checkBox, editTextPhone,
          editTextTextPassword, editTextVerifyCode, ivClose, ivWxLogin, tabLayout, tvAgent,
          tvForgetPwd, tvGetVerifyCode, tvLogin, tvTips, tvTitle, viewVerify);
    }
    // For example, a missing view_verify gives the fixed prefix followed by the package-qualified
    // name ending in id/view_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
