/*
 * Holds typed references to a list row made of a ConstraintLayout root, a RecyclerView and a title
 * TextView. Both inflate overloads end in bind, which finds each child by id and either builds the
 * holder or throws, naming the first id it could not find.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ListItemRecentActivitySuggestedMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView suggestedMembers;

  @NonNull
  public final TextView suggestedMembersTitle;

  private ListItemRecentActivitySuggestedMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView suggestedMembers, @NonNull TextView suggestedMembersTitle) {
    this.rootView = rootView;
    this.suggestedMembers = suggestedMembers;
    this.suggestedMembersTitle = suggestedMembersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecentActivitySuggestedMembersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecentActivitySuggestedMembersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards, so parent must be
    // non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_recent_activity_suggested_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecentActivitySuggestedMembersBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried; a break out of this block skips the return and reaches
    // the error path with that id.
    missingId: {
      id = R.id.suggested_members;
      RecyclerView suggestedMembers = rootView.findViewById(id);
      if (suggestedMembers == null) {
        break missingId;
      }

      id = R.id.suggested_members_title;
      TextView suggestedMembersTitle = rootView.findViewById(id);
      if (suggestedMembersTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ListItemRecentActivitySuggestedMembersBinding((ConstraintLayout) rootView,
          suggestedMembers, suggestedMembersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
