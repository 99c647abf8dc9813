/*
 * Binds the item_gift_panel layout: a LinearLayout root with a gift image and two text views for
 * coin and gift name. inflate creates the tree from the layout resource and delegates to bind,
 * which finds each child by id and returns the binding only when all three are present.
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
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ItemGiftPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGiftName;

  private ItemGiftPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvCoin, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCoin = tvCoin;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root gets the parent's layout params without being
    // added by the inflater. The addView below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: iv_gift, tv_coin, tv_gift_name. findViewById searches the root
    // and its descendants, so a child nested at any depth is found, and the first absent one ends
    // the block.
    missingId: {
      ImageView ivGift = rootView.findViewById(R.id.iv_gift);
      if (ivGift == null) {
        id = R.id.iv_gift;
        break missingId;
      }

      TextView tvCoin = rootView.findViewById(R.id.tv_coin);
      if (tvCoin == null) {
        id = R.id.tv_coin;
        break missingId;
      }

      TextView tvGiftName = rootView.findViewById(R.id.tv_gift_name);
      if (tvGiftName == null) {
        id = R.id.tv_gift_name;
        break missingId;
      }

      return new ItemGiftPanelBinding((LinearLayout) rootView, ivGift, tvCoin, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
