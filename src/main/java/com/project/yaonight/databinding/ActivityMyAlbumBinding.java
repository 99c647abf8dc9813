/*
 * Exposes the views of the activity_my_album layout as final fields: a list inside a
 * SmartRefreshLayout, a MaterialToolbar and three text views. bind checks six IDs in a fixed
 * sequence and constructs the holder only when all are found; the inflate overloads differ only in
 * whether the root is attached to a parent.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.project.yaonight.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyAlbumBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvRight, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent; the
    // caller's attachToParent flag is honoured by the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_my_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, which searches rootView and its
    // descendants; a null result breaks out with id naming that view. For example, with tv_sure
    // absent, the first four succeed, id becomes R.id.tv_sure, and the thrown message names
    // tv_sure even if tv_title is also missing.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views are non-null here, which upholds the @NonNull contract on every public
      // field.
      return new ActivityMyAlbumBinding((LinearLayout) rootView, recyclerView, smartRefresh,
          toolbar, tvRight, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
