/*
 * Gives access to the fragment_home_child layout, whose root is itself the refresh layout, along
 * with its RecyclerView. Both inflate overloads end in bind, which looks up only one ID.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeChildBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, because the layout root serves both as the holder's root
   * and as this field.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentHomeChildBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done for the refresh layout; the cast takes the root itself. A root of any
      // other type throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentHomeChildBinding((SmartRefreshLayout) rootView, recyclerView,
          smartRefresh);
    }
    // Reached only when recycler_view is absent, since that is the only ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
