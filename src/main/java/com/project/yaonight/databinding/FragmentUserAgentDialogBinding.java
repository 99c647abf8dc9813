/*
 * Binds a dialog layout with a LinearLayout root and four TextViews: tv_cancel, tv_content1,
 * tv_content2 and tv_sure. inflate creates the tree and hands it to bind, which looks the four up
 * in that order and builds the binding only when all of them exist.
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

public final class FragmentUserAgentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvSure;

  private FragmentUserAgentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAgentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAgentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately gives the same tree either
    // way; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_agent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAgentDialogBinding bind(@NonNull View rootView) {
    int id;
    // The checks run cancel, content1, content2, sure; if both content views were absent, only
    // tv_content1 would be reported, since the first miss ends the block.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new FragmentUserAgentDialogBinding((LinearLayout) rootView, tvCancel, tvContent1,
          tvContent2, tvSure);
    }
    // Reached only through a break; the message carries the full resource name, for example
    // com.project.yaonight:id/tv_sure when tv_sure is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
