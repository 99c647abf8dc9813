/*
 * Binds a LinearLayout dialog with a close image, a radio button, a list and a confirm
 * SuperTextView. inflate creates the tree and bind looks up the four ids in a fixed order. bind
 * builds the holder only when every view exists. Otherwise it throws a NullPointerException
 * carrying the first missing view's resource name. Callers reach the list and controls through the
 * final fields and show the dialog through getRoot.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class FragmentCommentTagDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A single RadioButton field; bind only checks that a view with id radioButton exists and is of
   * this type.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView tvSure;

  private FragmentCommentTagDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RadioButton radioButton,
      @NonNull RecyclerView recyclerView, @NonNull SuperTextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.radioButton = radioButton;
    this.recyclerView = recyclerView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentTagDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each step sets id first, so a break at recycler_view leaves id naming recycler_view and
    // tv_sure is never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      SuperTextView tvSure = (SuperTextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new FragmentCommentTagDialogBinding((LinearLayout) rootView, ivClose, radioButton,
          recyclerView, tvSure);
    }
    // Only reached after a break; the message includes the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
