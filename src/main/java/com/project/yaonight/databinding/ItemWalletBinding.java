/*
 * Holds the six TextViews of the item_wallet layout, for balance, copy, money, order, time and
 * title, under a ConstraintLayout root. inflate builds the tree from the layout and hands it to
 * bind, which resolves each TextView by id in a fixed order. bind returns a holder only when all
 * six are present, so its fields are never null. A missing id ends the search at once and is named
 * in the NullPointerException message.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ItemWalletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBalance,
                              @NonNull TextView tvCopy, @NonNull TextView tvMoney, @NonNull TextView tvOrder,
                              @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvCopy = tvCopy;
        this.tvMoney = tvMoney;
        this.tvOrder = tvOrder;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never given to the inflater, so the new root stays detached here even
        // when a parent is supplied. addView below attaches it, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookup order decides which id is reported: if both tv_money and tv_time are absent, the
        // search stops at tv_money and tv_time is never queried.
        missingId: {
            id = R.id.tv_balance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = rootView.findViewById(id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view with a different root type
            // throws ClassCastException.
            return new ItemWalletBinding((ConstraintLayout) rootView, tvBalance, tvCopy, tvMoney,
                    tvOrder, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
