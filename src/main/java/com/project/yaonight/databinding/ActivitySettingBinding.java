/*
 * Binds the activity_setting layout: an included title bar, two TextViews and nine LinearLayout
 * rows, all exposed as final fields on one holder. Either inflate overload creates the tree and
 * passes it to bind, which resolves twelve IDs one after another, wraps the title bar in
 * TitleBarBinding, and constructs the holder only when every lookup succeeds; the first missing ID
 * aborts with an exception naming it.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvVersionName;

  /**
   * The nine view fields are LinearLayout, and bind assigns each findViewById result to that type,
   * so an element of another type under one of these IDs throws ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout viewClearCache;

  @NonNull
  public final LinearLayout viewFeedBack;

  @NonNull
  public final LinearLayout viewLogout;

  @NonNull
  public final LinearLayout viewNotify;

  @NonNull
  public final LinearLayout viewPhone;

  @NonNull
  public final LinearLayout viewPrivacy;

  @NonNull
  public final LinearLayout viewPwd;

  @NonNull
  public final LinearLayout viewSettingPrivacy;

  @NonNull
  public final LinearLayout viewUserPrivacy;

  /**
   * Thirteen parameters are assigned one to one; bind must pass them in exactly this order because
   * several share the LinearLayout type and a swap would still compile.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvCache, @NonNull TextView tvVersionName,
      @NonNull LinearLayout viewClearCache, @NonNull LinearLayout viewFeedBack,
      @NonNull LinearLayout viewLogout, @NonNull LinearLayout viewNotify,
      @NonNull LinearLayout viewPhone, @NonNull LinearLayout viewPrivacy,
      @NonNull LinearLayout viewPwd, @NonNull LinearLayout viewSettingPrivacy,
      @NonNull LinearLayout viewUserPrivacy) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCache = tvCache;
    this.tvVersionName = tvVersionName;
    this.viewClearCache = viewClearCache;
    this.viewFeedBack = viewFeedBack;
    this.viewLogout = viewLogout;
    this.viewNotify = viewNotify;
    this.viewPhone = viewPhone;
    this.viewPrivacy = viewPrivacy;
    this.viewPwd = viewPwd;
    this.viewSettingPrivacy = viewSettingPrivacy;
    this.viewUserPrivacy = viewUserPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; attaching to parent
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title bar is resolved first; if it is missing, id is R.id.title_bar and none of the
      // eleven other lookups run.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.view_clear_cache;
      LinearLayout viewClearCache = rootView.findViewById(id);
      if (viewClearCache == null) {
        break missingId;
      }

      id = R.id.view_feed_back;
      LinearLayout viewFeedBack = rootView.findViewById(id);
      if (viewFeedBack == null) {
        break missingId;
      }

      id = R.id.view_logout;
      LinearLayout viewLogout = rootView.findViewById(id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.view_notify;
      LinearLayout viewNotify = rootView.findViewById(id);
      if (viewNotify == null) {
        break missingId;
      }

      id = R.id.view_phone;
      LinearLayout viewPhone = rootView.findViewById(id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      LinearLayout viewPrivacy = rootView.findViewById(id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      LinearLayout viewPwd = rootView.findViewById(id);
      if (viewPwd == null) {
        break missingId;
      }

      id = R.id.view_setting_privacy;
      LinearLayout viewSettingPrivacy = rootView.findViewById(id);
      if (viewSettingPrivacy == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all twelve views were found, so every public
      // field is non-null as annotated.
      id = R.id.view_user_privacy;
      LinearLayout viewUserPrivacy = rootView.findViewById(id);
      if (viewUserPrivacy == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, binding_titleBar, tvCache,
          tvVersionName, viewClearCache, viewFeedBack, viewLogout, viewNotify, viewPhone,
          viewPrivacy, viewPwd, viewSettingPrivacy, viewUserPrivacy);
    }
    // Only reached by a break; for instance, if view_pwd is absent, id holds R.id.view_pwd, its
    // resource name is appended, and the NullPointerException is thrown from bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
