/*
 * Maps update_followed_members_card to typed references to three TextViews and a RecyclerView.
 * Both inflate overloads end in bind, which checks the four ids in order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class UpdateFollowedMembersCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView followingCountText;

  @NonNull
  public final TextView suggestedMemebersLabel;

  @NonNull
  public final TextView updateFollowedMembersDesc;

  /**
   * The RecyclerView is stored as found, with no adapter or layout manager set here, so the caller
   * must supply them before items appear.
   */
  @NonNull
  public final RecyclerView userList;

  private UpdateFollowedMembersCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView followingCountText, @NonNull TextView suggestedMemebersLabel,
      @NonNull TextView updateFollowedMembersDesc, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.followingCountText = followingCountText;
    this.suggestedMemebersLabel = suggestedMemebersLabel;
    this.updateFollowedMembersDesc = updateFollowedMembersDesc;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateFollowedMembersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateFollowedMembersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; it is attached by hand afterwards, so parent still
    // shapes the layout parameters. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.update_followed_members_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateFollowedMembersCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every findViewById, so when a lookup returns null the break leaves
    // the failing id in place for the message below.
    missingId: {
      id = R.id.followingCountText;
      TextView followingCountText = rootView.findViewById(id);
      if (followingCountText == null) {
        break missingId;
      }

      id = R.id.suggestedMemebersLabel;
      TextView suggestedMemebersLabel = rootView.findViewById(id);
      if (suggestedMemebersLabel == null) {
        break missingId;
      }

      id = R.id.updateFollowedMembersDesc;
      TextView updateFollowedMembersDesc = rootView.findViewById(id);
      if (updateFollowedMembersDesc == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout.
      return new UpdateFollowedMembersCardBinding((ConstraintLayout) rootView, followingCountText,
          suggestedMemebersLabel, updateFollowedMembersDesc, userList);
    }
    // This is reached only via break; getResourceName turns the id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
