/*
 * Binds the activity_publish layout to typed fields for an EditText, a RecyclerView, a
 * SwitchMaterial, an included title bar wrapped as TitleBarBinding, and a TextView. Inflation and
 * binding are split so an existing tree can be bound directly; bind resolves every ID in order and
 * throws on the first one absent.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.project.yaonight.R;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial switchComment;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvPublish;

  private ActivityPublishBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextContent,
      @NonNull RecyclerView recyclerView, @NonNull SwitchMaterial switchComment,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.editTextContent = editTextContent;
    this.recyclerView = recyclerView;
    this.switchComment = switchComment;
    this.titleBar = titleBar;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; attaching to parent
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextContent;
      EditText editTextContent = rootView.findViewById(id);
      if (editTextContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_comment;
      SwitchMaterial switchComment = rootView.findViewById(id);
      if (switchComment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The included title bar is found as a plain View and then handed to TitleBarBinding.bind;
      // the field keeps that wrapper, not the raw view.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // tv_publish is checked after the title bar is wrapped, so if the title bar is missing this
      // lookup never runs and the error names title_bar.
      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters; the root must be a
      // LinearLayout for the cast.
      return new ActivityPublishBinding((LinearLayout) rootView, editTextContent, recyclerView,
          switchComment, binding_titleBar, tvPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
