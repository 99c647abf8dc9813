/*
 * Binds the item_gift_bag layout, a LinearLayout root holding an ImageView and a SuperTextView,
 * which inflate creates and bind then resolves by id.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class ItemGiftBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final SuperTextView tvGift;

  private ItemGiftBagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull SuperTextView tvGift) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGift = tvGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes the layout params. addView below attaches it when
    // asked, and a null parent there would throw NullPointerException.
    View root = inflater.inflate(R.layout.item_gift_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivGift is checked before tvGift, so when both ids are absent the exception reports iv_gift.
    missingId: {
      ImageView ivGift = rootView.findViewById(R.id.iv_gift);
      if (ivGift == null) {
        id = R.id.iv_gift;
        break missingId;
      }

      SuperTextView tvGift = rootView.findViewById(R.id.tv_gift);
      if (tvGift == null) {
        id = R.id.tv_gift;
        break missingId;
      }

      return new ItemGiftBagBinding((LinearLayout) rootView, ivGift, tvGift);
    }
    // getResourceName turns the int id into its full resource name for the message, for example
    // one ending in id/tv_gift when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
