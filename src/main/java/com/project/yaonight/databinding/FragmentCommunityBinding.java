/*
 * Binds the community screen's ConstraintLayout to a publish image, a status bar view, a tab
 * indicator and a ViewPager2. inflate turns the layout into views and bind resolves the four ids
 * in order. bind returns the holder only when all four exist, and otherwise throws with the first
 * missing id's name. The tab indicator and pager are exposed side by side, so callers can link
 * them once the holder is built.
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
import androidx.viewpager2.widget.ViewPager2;

import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPublish;

  /**
   * The status bar here has id status_view, and bind looks it up under that id.
   */
  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPublish, @NonNull StatusBarView statusView,
      @NonNull MagicIndicator tabLayout, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent layout params; the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; attaching happens in addView below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The first null lookup ends the block; with tab_layout and vp2 both missing, the message
    // names tab_layout.
    missingId: {
      id = R.id.iv_publish;
      ImageView ivPublish = (ImageView) rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusBarView statusView = (StatusBarView) rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = (MagicIndicator) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      // Cast to ViewPager2; a view with id vp2 of another type throws ClassCastException.
      ViewPager2 vp2 = (ViewPager2) rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after all lookups have passed.
      return new FragmentCommunityBinding((ConstraintLayout) rootView, ivPublish, statusView,
          tabLayout, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
