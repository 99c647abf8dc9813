/*
 * Binds the item_service layout, a FrameLayout root with two TextViews, tvNumber and tvTitle, kept
 * as final fields so a caller fills both through one holder. The inflate overloads create the
 * views and delegate to bind. bind checks tvNumber before tvTitle and throws a
 * NullPointerException naming the first id it cannot find, so a returned holder never carries a
 * null field.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ItemServiceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    private ItemServiceBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNumber,
                               @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemServiceBinding((FrameLayout) rootView, tvNumber, tvTitle);
        }
        // Reached only through a break, so id still holds the failed lookup. For example, if
        // tv_title is absent, tv_number has already been found and the message names tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
