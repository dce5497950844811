/*
 * Binds the content-detail comments layout: a RelativeLayout root with a comment button, an
 * empty-state container, a show-more row with its text, a comments RecyclerView, a comment text
 * and a mask view. The inflate overloads inflate the layout and pass it to bind. bind finds all
 * seven children and returns a holder, or throws naming the first id that has no view.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class FragmentContentDetailCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This Button is carbon.widget.Button from the imported library, not android.widget.Button, so
   * the layout must use that class or the lookup cast fails.
   */
  @NonNull
  public final Button commentButton;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RelativeLayout rlShowMore;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShowMoreComments;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewMask;

  private FragmentContentDetailCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button commentButton, @NonNull LinearLayout llEmptyState,
      @NonNull RelativeLayout rlShowMore, @NonNull RecyclerView rvComments,
      @NonNull TextView tvComment, @NonNull TextView tvShowMoreComments, @NonNull View viewMask) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.llEmptyState = llEmptyState;
    this.rlShowMore = rlShowMore;
    this.rvComments = rvComments;
    this.tvComment = tvComment;
    this.tvShowMoreComments = tvShowMoreComments;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentDetailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes layout params. The addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_detail_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentDetailCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids mix snake_case and camelCase (rlShowMore, tvComment, viewMask) and are used exactly as
    // the layout names them. Any null lookup exits the block with id set to that lookup's id.
    missingId: {
      id = R.id.comment_button;
      Button commentButton = rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = rootView.findViewById(id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.rlShowMore;
      RelativeLayout rlShowMore = rootView.findViewById(id);
      if (rlShowMore == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_show_more_comments;
      TextView tvShowMoreComments = rootView.findViewById(id);
      if (tvShowMoreComments == null) {
        break missingId;
      }

      id = R.id.viewMask;
      // This is the last lookup. Passing it means all seven children exist and the return below
      // runs.
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another root type throws
      // ClassCastException here even after every child was found.
      return new FragmentContentDetailCommentsBinding((RelativeLayout) rootView, commentButton,
          llEmptyState, rlShowMore, rvComments, tvComment, tvShowMoreComments, viewMask);
    }
    // The numeric id becomes its resource name so the message shows which of the seven lookups
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
