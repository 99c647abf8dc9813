/*
 * Wraps the activity_perfect_personal_data layout, giving typed access to fifteen child views: two
 * text inputs, three images, a shadow container, a toolbar, plain and styled text views, and three
 * container views. Both inflate overloads build the tree and pass it to bind. bind resolves every
 * ID in declaration order. It either returns a wrapper with all fields set or throws a
 * NullPointerException naming the first absent view. The private constructor is reached only from
 * bind, so a wrapper never holds a null field.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.lihang.ShadowLayout;
import com.project.yaonight.R;

/**
 * 完善个人资料界面
 */
public final class ActivityPerfectPersonalDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextTextPersonName;

    @NonNull
    public final EditText editTextWechat;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBg;

    /**
     * Typed as the ShadowLayout library class. bind requires the view under shadowLayout to be
     * that class or a subclass, otherwise the assignment cast fails.
     */
    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvCity;

    /**
     * tvComplete, tvFemale and tvMale use the SuperTextView library class rather than TextView.
     * Changing their tags in the layout to plain TextView would break the cast in bind.
     */
    @NonNull
    public final SuperTextView tvComplete;

    @NonNull
    public final SuperTextView tvFemale;

    @NonNull
    public final SuperTextView tvMale;

    @NonNull
    public final ConstraintLayout viewAdd;

    /**
     * Typed as plain View, so the lookup accepts whatever view class the layout places under
     * view_line.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final LinearLayout viewWechat;

    /**
     * Parameter order must match the call at the end of bind. Several adjacent parameters share a
     * type (two EditTexts, three ImageViews, three SuperTextViews), so a swap would still compile.
     */
    private ActivityPerfectPersonalDataBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTextTextPersonName, @NonNull EditText editTextWechat,
            @NonNull ImageView ivAdd, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg,
            @NonNull ShadowLayout shadowLayout, @NonNull Toolbar toolBar,
            @NonNull TextView tvBirthday, @NonNull TextView tvCity,
            @NonNull SuperTextView tvComplete, @NonNull SuperTextView tvFemale,
            @NonNull SuperTextView tvMale, @NonNull ConstraintLayout viewAdd, @NonNull View viewLine,
            @NonNull LinearLayout viewWechat) {
        this.rootView = rootView;
        this.editTextTextPersonName = editTextTextPersonName;
        this.editTextWechat = editTextWechat;
        this.ivAdd = ivAdd;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.shadowLayout = shadowLayout;
        this.toolBar = toolBar;
        this.tvBirthday = tvBirthday;
        this.tvCity = tvCity;
        this.tvComplete = tvComplete;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.viewAdd = viewAdd;
        this.viewLine = viewLine;
        this.viewWechat = viewWechat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPerfectPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPerfectPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, with parent used only for layout parameters. A
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_perfect_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPerfectPersonalDataBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID in id first. A break out of this labeled block leaves id on
        // the failing lookup and skips the rest.
        missingId: {
            // The IDs mix camelCase and snake_case names. Each R.id constant here must match the
            // exact ID written in the layout, so renaming one there requires renaming it here.
            id = R.id.editTextTextPersonName;
            EditText editTextTextPersonName = rootView.findViewById(id);
            if (editTextTextPersonName == null) {
                break missingId;
            }

            id = R.id.editTextWechat;
            EditText editTextWechat = rootView.findViewById(id);
            if (editTextWechat == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.shadowLayout;
            ShadowLayout shadowLayout = rootView.findViewById(id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = rootView.findViewById(id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            SuperTextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_female;
            SuperTextView tvFemale = rootView.findViewById(id);
            if (tvFemale == null) {
                break missingId;
            }

            id = R.id.tv_male;
            SuperTextView tvMale = rootView.findViewById(id);
            if (tvMale == null) {
                break missingId;
            }

            id = R.id.view_add;
            ConstraintLayout viewAdd = rootView.findViewById(id);
            if (viewAdd == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_wechat;
            LinearLayout viewWechat = rootView.findViewById(id);
            if (viewWechat == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout, independent of the
            // fifteen child lookups.
            return new ActivityPerfectPersonalDataBinding((LinearLayout) rootView,
                    editTextTextPersonName, editTextWechat, ivAdd, ivAvatar, ivBg, shadowLayout,
                    toolBar, tvBirthday, tvCity, tvComplete, tvFemale, tvMale, viewAdd, viewLine,
                    viewWechat);
        }
        // For example, if all IDs through tv_male resolve but view_add is missing, id equals
        // R.id.view_add. The message names it, and view_line and view_wechat are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
