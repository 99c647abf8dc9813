/*
 * Wraps the activity_private_chat_setting layout, exposing a status bar view, two SwitchMaterial
 * toggles, a nested title bar and a FrameLayout under a LinearLayout root. inflate builds the tree
 * and passes it to bind. bind checks the five IDs in order and returns a wrapper only if all are
 * present. Otherwise it throws naming the first missing one.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

public final class ActivityPrivateChatSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final SwitchMaterial switchBlack;

    @NonNull
    public final SwitchMaterial switchSee;

    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * Typed as FrameLayout, so the view under view_report must be a FrameLayout or subclass.
     */
    @NonNull
    public final FrameLayout viewReport;

    /**
     * Private and called only from bind once all lookups succeed. The two switch parameters share
     * a type, so their order must match the call in bind.
     */
    private ActivityPrivateChatSettingBinding(@NonNull LinearLayout rootView,
            @NonNull StatusBarView statusBar, @NonNull SwitchMaterial switchBlack,
            @NonNull SwitchMaterial switchSee, @NonNull TitleBarBinding titleBar,
            @NonNull FrameLayout viewReport) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.switchBlack = switchBlack;
        this.switchSee = switchSee;
        this.titleBar = titleBar;
        this.viewReport = viewReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateChatSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, and parent supplies only layout parameters. A
        // true attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.activity_private_chat_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateChatSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.status_bar;
            StatusBarView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.switch_black;
            SwitchMaterial switchBlack = rootView.findViewById(id);
            if (switchBlack == null) {
                break missingId;
            }

            id = R.id.switch_see;
            SwitchMaterial switchSee = rootView.findViewById(id);
            if (switchSee == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested title bar binding is created before view_report is checked. If
            // view_report is missing, this binding is discarded when bind throws.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.view_report;
            FrameLayout viewReport = rootView.findViewById(id);
            if (viewReport == null) {
                break missingId;
            }

            return new ActivityPrivateChatSettingBinding((LinearLayout) rootView, statusBar,
                    switchBlack, switchSee, binding_titleBar, viewReport);
        }
        // For example, with the four earlier lookups succeeding and view_report absent, id equals
        // R.id.view_report, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
