/*
 * Gives typed access to the views of the activity_dynamic_detail layout, whose root is a
 * ConstraintLayout. It covers author details, post text, praise and comment counters, a comment
 * list inside a scroll view, an input panel with a send button and an included title bar. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves nineteen ids in
 * the order of the fields, wraps the title bar in a TitleBarBinding and builds the object only
 * when every lookup has succeeded. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * can use constraint-specific API without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText editText;

  /**
   * Typed as a plain View, so the id input_panel may sit on any widget class and bind never fails
   * with a ClassCastException for it. Code that needs layout or text methods must cast it.
   */
  @NonNull
  public final View inputPanel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  /**
   * The send control is a SuperTextView from a third-party library, so the layout's tv_send
   * element must be that class or a subclass.
   */
  @NonNull
  public final SuperTextView tvSend;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root plus nineteen child references, one of them the title bar's binding, in the
   * same order as the fields. It is private, so bind is the only way an instance comes into being.
   */
  private ActivityDynamicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull EditText editText, @NonNull View inputPanel,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivComment, @NonNull ImageView ivPraise,
      @NonNull ImageView ivSex, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewComment, @NonNull StatusBarView statusBar,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvDesc, @NonNull TextView tvDistance, @NonNull TextView tvName,
      @NonNull TextView tvPraise, @NonNull SuperTextView tvSend, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.editText = editText;
    this.inputPanel = inputPanel;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivPraise = ivPraise;
    this.ivSex = ivSex;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewComment = recyclerViewComment;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add getRoot() to its
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. The parent is passed so the
    // root receives layout parameters suited to that parent. Attachment happens in the next step
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, so leaving this block through a break carries the
    // failing id to the error path. For example, if the first thirteen lookups succeed but
    // tv_distance is absent, id equals R.id.tv_distance when the exception is built.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // No narrower cast is applied to the result, matching the plain View type of the inputPanel
      // field.
      id = R.id.input_panel;
      View inputPanel = rootView.findViewById(id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_comment;
      RecyclerView recyclerViewComment = rootView.findViewById(id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // The title bar is held as a plain View first because it is the root of an included layout;
      // its own children are resolved by TitleBarBinding.bind.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_send;
      SuperTextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all nineteen checks pass. The cast requires that the view handed to bind
      // is this layout's ConstraintLayout root; any other root type fails with a
      // ClassCastException.
      return new ActivityDynamicDetailBinding((ConstraintLayout) rootView, container, editText,
          inputPanel, ivAvatar, ivComment, ivPraise, ivSex, nestedScrollView, recyclerViewComment,
          statusBar, binding_titleBar, tvComment, tvContent, tvDesc, tvDistance, tvName, tvPraise,
          tvSend, tvTime);
    }
    // Resolves the failing numeric id to its full resource name so the NullPointerException
    // message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
