/*
 * Wraps the activity_my_evaluate layout so callers reach its avatar image and nested title bar
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up each required child and creates the wrapper only when every one
 * is found. Fields are final and set once in the private constructor, so an instance stays tied to
 * the tree it was bound to.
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

public final class ActivityMyEvaluateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TitleBarBinding titleBar;

    private ActivityMyEvaluateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching the view.
        // Attaching is done separately below, so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyEvaluateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            return new ActivityMyEvaluateBinding((ConstraintLayout) rootView, ivAvatar, binding_titleBar);
        }
        // id still holds the lookup that failed. For example, with iv_avatar found and title_bar
        // absent, the message names title_bar, and getResourceName turns the integer back into its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
