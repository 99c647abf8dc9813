/*
 * Gives typed access to a LinearLayout form with three EditText inputs, several TextViews and a
 * SuperTextView. inflate creates the tree and bind resolves each id in turn. The holder is built
 * only when all seven views exist. A missing view aborts the bind with a NullPointerException
 * whose message holds that view's resource name, so a partly filled instance never escapes.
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

public final class FragmentAliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final SuperTextView tvSure;

  @NonNull
  public final TextView tvTips;

  private FragmentAliBinding(@NonNull LinearLayout rootView, @NonNull EditText editAccount,
      @NonNull EditText editName, @NonNull EditText editTextNumber, @NonNull TextView textView2,
      @NonNull TextView tvAll, @NonNull SuperTextView tvSure, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.editAccount = editAccount;
    this.editName = editName;
    this.editTextNumber = editTextNumber;
    this.textView2 = textView2;
    this.tvAll = tvAll;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to addView, so a null parent is fine only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.fragment_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups follow constructor order and stop at the first null, so with edit_account and
    // tv_tips both missing the error names edit_account alone.
    missingId: {
      id = R.id.edit_account;
      EditText editAccount = (EditText) rootView.findViewById(id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = (EditText) rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      EditText editTextNumber = (EditText) rootView.findViewById(id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // tv_sure must be a SuperTextView in the layout, or this cast throws ClassCastException,
      // which bind does not catch.
      SuperTextView tvSure = (SuperTextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentAliBinding((LinearLayout) rootView, editAccount, editName, editTextNumber,
          textView2, tvAll, tvSure, tvTips);
    }
    // The block is left only by a break on a null lookup, so this line runs only for a missing
    // view, with id still holding that view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
