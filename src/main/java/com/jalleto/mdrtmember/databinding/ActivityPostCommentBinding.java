/*
 * Binds the activity_post_comment layout: a LinearLayout root with nine child views, namely a
 * comment EditText, a back image, an avatar image, an empty-state LinearLayout, a header
 * container, a comments RecyclerView and three TextViews. bind looks the nine IDs up one by one in
 * a fixed order, and only after all of them are found casts the root and constructs the binding.
 * The first lookup that returns null ends the search and turns into a NullPointerException naming
 * that ID.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.RelativeLayout;

import com.jalleto.mdrtmember.R;

public final class ActivityPostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  /**
   * A plain android.widget.ImageView, unlike ivUserAvatar below, which is the carbon.widget class.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Fully qualified because ImageView already refers to the android.widget class in this file.
   */
  @NonNull
  public final carbon.widget.ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llEmptyState;

  /**
   * carbon.widget.RelativeLayout, from the import, not the android.widget layout.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvUserInitials;

  private ActivityPostCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull ImageView ivBack, @NonNull carbon.widget.ImageView ivUserAvatar,
      @NonNull LinearLayout llEmptyState, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvComments, @NonNull TextView tvHeader, @NonNull TextView tvPost,
      @NonNull TextView tvUserInitials) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivUserAvatar = ivUserAvatar;
    this.llEmptyState = llEmptyState;
    this.rlHeader = rlHeader;
    this.rvComments = rvComments;
    this.tvHeader = tvHeader;
    this.tvPost = tvPost;
    this.tvUserInitials = tvUserInitials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so the returned view is the layout
    // root; when attachToParent is true the next lines attach it, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCommentBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups feed this block; for example, if only tv_post is missing, the first seven
    // succeed, the eighth breaks with id equal to R.id.tv_post, and tv_user_initials is never
    // looked up.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      carbon.widget.ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = rootView.findViewById(id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_user_initials;
      TextView tvUserInitials = rootView.findViewById(id);
      if (tvUserInitials == null) {
        break missingId;
      }

      return new ActivityPostCommentBinding((LinearLayout) rootView, etComment, ivBack,
          ivUserAvatar, llEmptyState, rlHeader, rvComments, tvHeader, tvPost, tvUserInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
