/*
 * Gives typed access to the views of the fragment_home layout, so callers need not look each view
 * up by ID. Both inflate overloads inflate the layout and pass its root to bind, and a caller with
 * an already inflated root can call bind directly. bind finds the ten child views by ID in a fixed
 * order and builds the holder only when it finds all of them. Otherwise it throws on the first
 * missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.project.yaonight.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewCount;

  @NonNull
  public final LinearLayout viewOpenVip;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSearch, @NonNull ImageView ivView,
      @NonNull MagicIndicator tabLayout, @NonNull TextView tvDesc, @NonNull TextView tvOpenVip,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewCount,
      @NonNull LinearLayout viewOpenVip, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.ivView = ivView;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvOpenVip = tvOpenVip;
    this.tvTitle = tvTitle;
    this.viewCount = viewCount;
    this.viewOpenVip = viewOpenVip;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's layout attributes are not resolved against any
    // parent, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches the view, even when attachToParent is true, so the returned view is
    // the layout's own root and not the parent. The parent only supplies layout params here. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the block with that ID
    // still set. For example, if iv_filter is found but iv_search is not, id is R.id.iv_search and
    // the error names that view.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_count;
      ConstraintLayout viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_open_vip;
      LinearLayout viewOpenVip = rootView.findViewById(id);
      if (viewOpenVip == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, ivFilter, ivSearch, ivView, tabLayout,
          tvDesc, tvOpenVip, tvTitle, viewCount, viewOpenVip, vp2);
    }
    // getResourceName turns the numeric ID into its package-qualified name, such as the one ending
    // in id/iv_search. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
