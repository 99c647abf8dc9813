/*
 * Wraps the activity_notic_setting layout, whose root is a LinearLayout holding eleven
 * SwitchMaterial toggles and a nested title bar, and exposes each one as a typed final field.
 * inflate builds the tree and delegates to bind. bind resolves every ID in a fixed order and
 * either returns a complete wrapper or throws naming the first absent view. No instance can exist
 * with a missing view, because the constructor is private and only bind calls it after all lookups
 * succeed.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.project.yaonight.R;

public final class ActivityNoticSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchMaterial switchApplyUserData;

    @NonNull
    public final SwitchMaterial switchComment;

    @NonNull
    public final SwitchMaterial switchLike;

    @NonNull
    public final SwitchMaterial switchLookAccount;

    @NonNull
    public final SwitchMaterial switchLookRed;

    @NonNull
    public final SwitchMaterial switchNewSocial;

    @NonNull
    public final SwitchMaterial switchPrivateChat;

    @NonNull
    public final SwitchMaterial switchSendAccount;

    @NonNull
    public final SwitchMaterial switchShock;

    @NonNull
    public final SwitchMaterial switchSocialReg;

    @NonNull
    public final SwitchMaterial switchVoice;

    /**
     * Holds a nested binding rather than the view itself. bind passes the view found under
     * title_bar to TitleBarBinding.bind and stores what it returns.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * The argument order must match the call in bind. All eleven switches share one type, so
     * swapping two would still compile but attach the wrong toggle to a field.
     */
    private ActivityNoticSettingBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchMaterial switchApplyUserData, @NonNull SwitchMaterial switchComment,
            @NonNull SwitchMaterial switchLike, @NonNull SwitchMaterial switchLookAccount,
            @NonNull SwitchMaterial switchLookRed, @NonNull SwitchMaterial switchNewSocial,
            @NonNull SwitchMaterial switchPrivateChat, @NonNull SwitchMaterial switchSendAccount,
            @NonNull SwitchMaterial switchShock, @NonNull SwitchMaterial switchSocialReg,
            @NonNull SwitchMaterial switchVoice, @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.switchApplyUserData = switchApplyUserData;
        this.switchComment = switchComment;
        this.switchLike = switchLike;
        this.switchLookAccount = switchLookAccount;
        this.switchLookRed = switchLookRed;
        this.switchNewSocial = switchNewSocial;
        this.switchPrivateChat = switchPrivateChat;
        this.switchSendAccount = switchSendAccount;
        this.switchShock = switchShock;
        this.switchSocialReg = switchSocialReg;
        this.switchVoice = switchVoice;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoticSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attachment. No parent supplies layout parameters, and
        // the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoticSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view. The parent, when given, is used only
        // for layout parameters, and attachment happens in the step below.
        View root = inflater.inflate(R.layout.activity_notic_setting, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so callers must then pass a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoticSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. A break leaves this block with id naming
        // the first view not found, and every later lookup is skipped.
        missingId: {
            id = R.id.switch_apply_user_data;
            // findViewById searches rootView and its descendants. The result is cast by
            // assignment, so a view with this ID but a non-SwitchMaterial class would fail with
            // ClassCastException rather than return null.
            SwitchMaterial switchApplyUserData = rootView.findViewById(id);
            if (switchApplyUserData == null) {
                break missingId;
            }

            id = R.id.switch_comment;
            SwitchMaterial switchComment = rootView.findViewById(id);
            if (switchComment == null) {
                break missingId;
            }

            id = R.id.switch_like;
            SwitchMaterial switchLike = rootView.findViewById(id);
            if (switchLike == null) {
                break missingId;
            }

            id = R.id.switch_look_account;
            SwitchMaterial switchLookAccount = rootView.findViewById(id);
            if (switchLookAccount == null) {
                break missingId;
            }

            id = R.id.switch_look_red;
            SwitchMaterial switchLookRed = rootView.findViewById(id);
            if (switchLookRed == null) {
                break missingId;
            }

            id = R.id.switch_new_social;
            SwitchMaterial switchNewSocial = rootView.findViewById(id);
            if (switchNewSocial == null) {
                break missingId;
            }

            id = R.id.switch_private_chat;
            SwitchMaterial switchPrivateChat = rootView.findViewById(id);
            if (switchPrivateChat == null) {
                break missingId;
            }

            id = R.id.switch_send_account;
            SwitchMaterial switchSendAccount = rootView.findViewById(id);
            if (switchSendAccount == null) {
                break missingId;
            }

            id = R.id.switch_shock;
            SwitchMaterial switchShock = rootView.findViewById(id);
            if (switchShock == null) {
                break missingId;
            }

            id = R.id.switch_social_reg;
            SwitchMaterial switchSocialReg = rootView.findViewById(id);
            if (switchSocialReg == null) {
                break missingId;
            }

            id = R.id.switch_voice;
            SwitchMaterial switchVoice = rootView.findViewById(id);
            if (switchVoice == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            // The cast requires the root passed to bind to be a LinearLayout. Binding a tree with
            // another root class throws here even though every child was found.
            return new ActivityNoticSettingBinding((LinearLayout) rootView, switchApplyUserData,
                    switchComment, switchLike, switchLookAccount, switchLookRed, switchNewSocial,
                    switchPrivateChat, switchSendAccount, switchShock, switchSocialReg, switchVoice,
                    binding_titleBar);
        }
        // For example, if the first ten switches are found but switch_voice is absent, id still
        // equals R.id.switch_voice. The exception message then ends with that ID's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
