/*
 * Collects the twelve child views of the item_user_dynamic_single_image layout under a
 * ConstraintLayout root: a FrameLayout container, five ImageViews and six TextViews. The inflate
 * overloads create the tree and delegate to bind, which looks the children up one by one in a
 * fixed order. bind builds the holder only once all twelve are found. The first missing id aborts
 * the lookup and is named in the NullPointerException raised afterwards, so ids later in the order
 * are not checked.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ItemUserDynamicSingleImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPraise;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPraise;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so an instance can only come from bind, which makes sure every argument was found
     * in the tree.
     */
    private ItemUserDynamicSingleImageBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull FrameLayout container, @NonNull ImageView ivAvatar, @NonNull ImageView ivComment,
                                              @NonNull ImageView ivMore, @NonNull ImageView ivPraise, @NonNull ImageView ivSex,
                                              @NonNull TextView tvContent, @NonNull TextView tvData, @NonNull TextView tvLocation,
                                              @NonNull TextView tvName, @NonNull TextView tvPraise, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.container = container;
        this.ivAvatar = ivAvatar;
        this.ivComment = ivComment;
        this.ivMore = ivMore;
        this.ivPraise = ivPraise;
        this.ivSex = ivSex;
        this.tvContent = tvContent;
        this.tvData = tvData;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvPraise = tvPraise;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDynamicSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDynamicSingleImageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to build fitting layout parameters. Attachment is left
        // to the addView call, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_dynamic_single_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDynamicSingleImageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each step assigns id before calling findViewById, so when a lookup returns null the
        // labelled break leaves id pointing at that child. For example, a layout lacking iv_more
        // exits right after iv_comment succeeds, and the error names iv_more rather than any
        // earlier or later id.
        missingId: {
            id = R.id.container;
            // findViewById searches the root and its descendants and returns null when no view has
            // the id, which is what each null check below relies on.
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            ImageView ivComment = rootView.findViewById(id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_praise;
            ImageView ivPraise = rootView.findViewById(id);
            if (ivPraise == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_praise;
            TextView tvPraise = rootView.findViewById(id);
            if (tvPraise == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root is another type throws
            // ClassCastException here instead of the missing-id error.
            return new ItemUserDynamicSingleImageBinding((ConstraintLayout) rootView, container,
                    ivAvatar, ivComment, ivMore, ivPraise, ivSex, tvContent, tvData, tvLocation,
                    tvName, tvPraise, tvTime);
        }
        // getResourceName turns the numeric id into its package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
