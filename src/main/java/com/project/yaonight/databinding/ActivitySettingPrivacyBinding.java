/*
 * Binds the activity_setting_privacy layout to four SwitchMaterial fields and an included title
 * bar wrapped as TitleBarBinding. bind resolves the four switches first and the title bar last, so
 * a missing switch is reported before the title bar is ever looked up; the holder is built only
 * when all five views are found.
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

public final class ActivitySettingPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchAccount;

  @NonNull
  public final SwitchMaterial switchDistance;

  @NonNull
  public final SwitchMaterial switchFoot;

  @NonNull
  public final SwitchMaterial switchOnlineTime;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivitySettingPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchAccount, @NonNull SwitchMaterial switchDistance,
      @NonNull SwitchMaterial switchFoot, @NonNull SwitchMaterial switchOnlineTime,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.switchAccount = switchAccount;
    this.switchDistance = switchDistance;
    this.switchFoot = switchFoot;
    this.switchOnlineTime = switchOnlineTime;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; attaching to parent
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.activity_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_account;
      // The cast from findViewById is implicit in the assignment, so an element with this ID that
      // is not a SwitchMaterial throws ClassCastException rather than reaching the null check.
      SwitchMaterial switchAccount = rootView.findViewById(id);
      if (switchAccount == null) {
        break missingId;
      }

      id = R.id.switch_distance;
      SwitchMaterial switchDistance = rootView.findViewById(id);
      if (switchDistance == null) {
        break missingId;
      }

      id = R.id.switch_foot;
      SwitchMaterial switchFoot = rootView.findViewById(id);
      if (switchFoot == null) {
        break missingId;
      }

      id = R.id.switch_online_time;
      SwitchMaterial switchOnlineTime = rootView.findViewById(id);
      if (switchOnlineTime == null) {
        break missingId;
      }

      // Looked up last and wrapped only after the null check passes, so TitleBarBinding.bind never
      // receives null.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivitySettingPrivacyBinding((LinearLayout) rootView, switchAccount,
          switchDistance, switchFoot, switchOnlineTime, binding_titleBar);
    }
    // If, say, switch_foot is missing, id is R.id.switch_foot when the block exits, and that name
    // is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
