/*
 * Wraps the title_bar layout, whose root is a MaterialToolbar containing a TextView tvTitle.
 * inflate builds the tree and passes it to bind, which takes the toolbar from the root itself and
 * finds only tvTitle by id. As a result rootView and toolBar are the same object. The only lookup
 * that can fail is tv_title, whose name then goes into the NullPointerException message.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.project.yaonight.R;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final MaterialToolbar rootView;

    @NonNull
    public final MaterialToolbar toolBar;

    @NonNull
    public final TextView tvTitle;

    private TitleBarBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolBar,
                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The toolbar is the root rather than a child, so it is cast instead of looked up and
            // can never trigger the missing-id path. A root of another type throws
            // ClassCastException.
            MaterialToolbar toolBar = (MaterialToolbar) rootView;

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TitleBarBinding((MaterialToolbar) rootView, toolBar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
