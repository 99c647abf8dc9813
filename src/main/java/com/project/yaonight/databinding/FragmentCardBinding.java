/*
 * Binds a ScrollView-rooted form with four EditText inputs, two arrow images, five TextViews and a
 * SuperTextView to final fields. inflate turns the layout resource into views and passes the root
 * to bind. bind checks twelve ids one after another and constructs the holder only if every one
 * resolves. On the first absent id it throws a NullPointerException carrying that id's resource
 * name. Callers then read and write the inputs through the fields and use getRoot to place the
 * scrolling container.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editBankName;

  @NonNull
  public final EditText editCard;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final SuperTextView tvSure;

  @NonNull
  public final TextView tvTips;

  private FragmentCardBinding(@NonNull ScrollView rootView, @NonNull EditText editBankName,
      @NonNull EditText editCard, @NonNull EditText editName, @NonNull EditText editTextNumber,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull TextView textView2,
      @NonNull TextView tvAll, @NonNull TextView tvBankName, @NonNull TextView tvCity,
      @NonNull SuperTextView tvSure, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.editBankName = editBankName;
    this.editCard = editCard;
    this.editName = editName;
    this.editTextNumber = editTextNumber;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.textView2 = textView2;
    this.tvAll = tvAll;
    this.tvBankName = tvBankName;
    this.tvCity = tvCity;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container; the result is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is always done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Twelve lookups run in constructor order, each setting id first. If, say, iv_arrow2 and
    // tv_city are both missing, the block breaks at iv_arrow2 and only that name reaches the
    // message.
    missingId: {
      id = R.id.edit_bank_name;
      EditText editBankName = (EditText) rootView.findViewById(id);
      if (editBankName == null) {
        break missingId;
      }

      id = R.id.edit_card;
      EditText editCard = (EditText) rootView.findViewById(id);
      if (editCard == null) {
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

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = (ImageView) rootView.findViewById(id);
      if (ivArrow2 == null) {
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

      id = R.id.tv_bank_name;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      // Like every lookup here, findViewById searches the root and its descendants and returns the
      // first match, so a duplicated id binds the first view found.
      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      SuperTextView tvSure = (SuperTextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a ScrollView; another root type throws ClassCastException after all
      // twelve lookups have passed.
      return new FragmentCardBinding((ScrollView) rootView, editBankName, editCard, editName,
          editTextNumber, ivArrow, ivArrow2, textView2, tvAll, tvBankName, tvCity, tvSure, tvTips);
    }
    // Reached only after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
