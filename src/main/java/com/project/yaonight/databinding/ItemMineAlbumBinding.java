/*
 * Binds the item_mine_album layout, a ConstraintLayout root with one ImageView found by id;
 * inflate creates the tree and delegates to bind, which returns the binding or throws naming
 * iv_album when that view is missing.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ItemMineAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  private ItemMineAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlbum) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only sets layout params. addView below attaches it
    // only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_mine_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // iv_album.
    missingId: {
      ImageView ivAlbum = rootView.findViewById(R.id.iv_album);
      if (ivAlbum == null) {
        id = R.id.iv_album;
        break missingId;
      }

      return new ItemMineAlbumBinding((ConstraintLayout) rootView, ivAlbum);
    }
    // Resolves the id for the message, so it names iv_album's resource rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
