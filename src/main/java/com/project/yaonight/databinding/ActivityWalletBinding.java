/*
 * Holds typed references to the views of the wallet layout, including a nested binding for a title
 * bar. inflate builds the layout and hands its root to bind. bind finds each required view by id
 * in a fixed order and wraps the title bar view with TitleBarBinding.bind. It then passes
 * everything to the private constructor, or throws naming the first missing id. All fields are
 * final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Unlike the other fields, this is a binding object rather than a view. It is built from the
   * view bind found under R.id.title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceNum;

  @NonNull
  public final TextView tvDetail;

  /**
   * The typed lookups in bind need the views with these ids to be SuperTextView instances, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final SuperTextView tvGet;

  @NonNull
  public final SuperTextView tvRecharge;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView tvWithdrawalNum;

  /**
   * These fields are typed as plain View, so any view class passes their lookup and they can only
   * fail by being absent.
   */
  @NonNull
  public final View viewHolder;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewMoney;

  /**
   * Stores its arguments without checks. titleBar must be a binding already built from the title
   * bar view.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull StatusBarView statusBar, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceNum, @NonNull TextView tvDetail,
      @NonNull SuperTextView tvGet, @NonNull SuperTextView tvRecharge,
      @NonNull TextView tvWithdrawal, @NonNull TextView tvWithdrawalNum, @NonNull View viewHolder,
      @NonNull View viewLine, @NonNull ConstraintLayout viewMoney) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvBalanceNum = tvBalanceNum;
    this.tvDetail = tvDetail;
    this.tvGet = tvGet;
    this.tvRecharge = tvRecharge;
    this.tvWithdrawal = tvWithdrawal;
    this.tvWithdrawalNum = tvWithdrawalNum;
    this.viewHolder = viewHolder;
    this.viewLine = viewLine;
    this.viewMoney = viewMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root, while parent, if given, still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // parent must be non-null when attachToParent is true, since it is used unchecked here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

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

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is first found as a plain View and only then bound on its own. This null
      // check guards only the lookup.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so it is called even when a later view turns out
      // to be missing.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_num;
      TextView tvBalanceNum = rootView.findViewById(id);
      if (tvBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_get;
      SuperTextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      SuperTextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_num;
      TextView tvWithdrawalNum = rootView.findViewById(id);
      if (tvWithdrawalNum == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_money;
      ConstraintLayout viewMoney = rootView.findViewById(id);
      if (viewMoney == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The nested binding is passed here in
      // place of the raw title bar view.
      return new ActivityWalletBinding((ConstraintLayout) rootView, imageView, recyclerView,
          smartRefresh, statusBar, binding_titleBar, tvBalance, tvBalanceNum, tvDetail, tvGet,
          tvRecharge, tvWithdrawal, tvWithdrawalNum, viewHolder, viewLine, viewMoney);
    }
    // Reached only after a break. For example, if tv_detail is found but tv_get is not, id is
    // R.id.tv_get and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
