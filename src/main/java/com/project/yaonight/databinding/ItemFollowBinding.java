/*
 * Inflates or wraps the item_follow layout and exposes its six child views (two images and four
 * text views, one of them a SuperTextView) as final fields beside the ConstraintLayout root.
 * inflate produces the view tree and always ends in bind. bind resolves each child by id in a
 * fixed order and either builds the binding with all six or throws, naming the first one it could
 * not find.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.project.yaonight.R;

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final SuperTextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  private ItemFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSex, @NonNull TextView tvDesc, @NonNull SuperTextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to size the root's layout params. The root is attached by addView
    // below when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor with id set to the
    // missing view. For example, if iv_avatar and iv_sex exist but tv_desc does not, the third
    // check breaks out and the exception names tv_desc; the later views are never looked up.
    missingId: {
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }

      ImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        id = R.id.iv_sex;
        break missingId;
      }

      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      SuperTextView tvFollow = rootView.findViewById(R.id.tv_follow);
      if (tvFollow == null) {
        id = R.id.tv_follow;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvOnline = rootView.findViewById(R.id.tv_online);
      if (tvOnline == null) {
        id = R.id.tv_online;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemFollowBinding((ConstraintLayout) rootView, ivAvatar, ivSex, tvDesc, tvFollow,
          tvName, tvOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
