/*
 * Wraps the activity_open_vip layout, giving typed access to its images, two RecyclerViews, a
 * StatusBarView, text views and a nested title bar under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind. bind checks ten IDs in a fixed sequence and returns a wrapper
 * only if all are present. Otherwise it throws a NullPointerException naming the first missing
 * one.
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

import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

public final class ActivityOpenVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivRenew;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final RecyclerView recyclerViewPackage;

    @NonNull
    public final RecyclerView recyclerViewPower;

    /**
     * Typed as the project's StatusBarView, so bind requires the view under status_bar to be that
     * class or a subclass.
     */
    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOpenVip;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. Parameter order
     * must line up with the call at the end of bind.
     */
    private ActivityOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivRenew, @NonNull ImageView ivVip,
            @NonNull RecyclerView recyclerViewPackage, @NonNull RecyclerView recyclerViewPower,
            @NonNull StatusBarView statusBar, @NonNull TitleBarBinding titleBar,
            @NonNull TextView tvName, @NonNull TextView tvOpenVip, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivRenew = ivRenew;
        this.ivVip = ivVip;
        this.recyclerViewPackage = recyclerViewPackage;
        this.recyclerViewPower = recyclerViewPower;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.tvName = tvName;
        this.tvOpenVip = tvOpenVip;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, and parent only supplies layout parameters. A
        // true attachToParent below requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenVipBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. Breaking out of the labeled block leaves it on the
        // failing ID, and later lookups are skipped.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_renew;
            ImageView ivRenew = rootView.findViewById(id);
            if (ivRenew == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.recycler_view_package;
            RecyclerView recyclerViewPackage = rootView.findViewById(id);
            if (recyclerViewPackage == null) {
                break missingId;
            }

            id = R.id.recycler_view_power;
            RecyclerView recyclerViewPower = rootView.findViewById(id);
            if (recyclerViewPower == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The title bar is bound as soon as its view is found, before tv_name, tv_open_vip and
            // tv_time are checked. If any of those is missing, this nested binding is built and
            // then discarded when bind throws.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_open_vip;
            TextView tvOpenVip = rootView.findViewById(id);
            if (tvOpenVip == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout. Another root class throws
            // ClassCastException even if every child was found.
            return new ActivityOpenVipBinding((ConstraintLayout) rootView, ivAvatar, ivRenew, ivVip,
                    recyclerViewPackage, recyclerViewPower, statusBar, binding_titleBar, tvName,
                    tvOpenVip, tvTime);
        }
        // For example, if the nine earlier lookups succeed but tv_time is absent, id still equals
        // R.id.tv_time, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
