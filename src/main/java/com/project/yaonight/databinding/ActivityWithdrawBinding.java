/*
 * Binds the withdraw screen's layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id and returns a holder with final fields, or
 * throws with the name of the first id it could not find. getRoot gives the top ConstraintLayout
 * for the caller to show. The nested title bar view is passed to TitleBarBinding.bind, so its
 * children live in a separate holder stored in titleBar.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Stores the nested title bar's binding object rather than a view; bind builds it from the view
   * with id title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull StatusBarView statusBar,
      @NonNull MagicIndicator tabLayout, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvMoney, @NonNull TextView tvTips, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it; attaching always happens
    // in the addView below, so attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing.
    // Checks run in a fixed order and stop at the first gap, so if both tv_money and vp2 are
    // absent the message names only tv_money.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = (StatusBarView) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = (MagicIndicator) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View with no cast; this check only covers the container, and its
      // children are resolved by the TitleBarBinding.bind call that follows.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = (ViewPager2) rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, imageView, statusBar,
          tabLayout, binding_titleBar, tvMoney, tvTips, vp2);
    }
    // Reached only through a break, since the success path returns inside the block;
    // getResourceName turns the int id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
