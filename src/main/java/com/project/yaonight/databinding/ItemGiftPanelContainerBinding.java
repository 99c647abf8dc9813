/*
 * Binds the item_gift_panel_container layout, whose only view is a RecyclerView acting as both the
 * root and the recyclerView field; inflate inflates it and bind wraps the view without any id
 * lookup.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ItemGiftPanelContainerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemGiftPanelContainerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPanelContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPanelContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachment happens through addView below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_gift_panel_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPanelContainerBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unnoticed, so this check throws NullPointerException
    // with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Direct cast of the root, which throws ClassCastException if the layout root is not a
    // RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemGiftPanelContainerBinding((RecyclerView) rootView, recyclerView);
  }
}
