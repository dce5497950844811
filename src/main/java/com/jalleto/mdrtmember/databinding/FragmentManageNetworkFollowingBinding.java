/*
 * Binds the manage-network following layout. It holds eight child views: a spinner component, two
 * RecyclerViews with a title and a description, and an empty-state LinearLayout with two
 * TextViews. Both inflate overloads inflate R.layout.fragment_manage_network_following and hand
 * its root to bind, which can also bind a root inflated elsewhere. bind looks up the eight ids in
 * a fixed order. It builds an instance only if every one is found, and otherwise throws a
 * NullPointerException that names the first id missing, so the public fields are always populated.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentManageNetworkFollowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  /**
   * It is found by R.id.followersList, the same id name the followers binding uses. Each bind
   * searches only the root it is given, so this field refers to the view inside the following
   * layout.
   */
  @NonNull
  public final RecyclerView followersList;

  @NonNull
  public final TextView followingDescription;

  /**
   * Here the empty state is a LinearLayout, not the EmptyStateComponent of the followers binding.
   * The findViewById result is cast to this declared type, so changing the class in the layout
   * means changing it here as well.
   */
  @NonNull
  public final LinearLayout followingEmpty;

  @NonNull
  public final RecyclerView suggestedMembers;

  @NonNull
  public final TextView suggestedMembersTitle;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  private FragmentManageNetworkFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull RecyclerView followersList, @NonNull TextView followingDescription,
      @NonNull LinearLayout followingEmpty, @NonNull RecyclerView suggestedMembers,
      @NonNull TextView suggestedMembersTitle, @NonNull TextView tvEmptyDesc,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.followersList = followersList;
    this.followingDescription = followingDescription;
    this.followingEmpty = followingEmpty;
    this.suggestedMembers = suggestedMembers;
    this.suggestedMembersTitle = suggestedMembersTitle;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageNetworkFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given a parent nor attached, so the caller must place getRoot() in a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageNetworkFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false sizes the root for that parent but returns the
    // root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_manage_network_following, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageNetworkFollowingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order. That order decides which id gets
      // reported when several views are missing.
      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.followersList;
      RecyclerView followersList = rootView.findViewById(id);
      if (followersList == null) {
        break missingId;
      }

      id = R.id.followingDescription;
      TextView followingDescription = rootView.findViewById(id);
      if (followingDescription == null) {
        break missingId;
      }

      id = R.id.followingEmpty;
      LinearLayout followingEmpty = rootView.findViewById(id);
      if (followingEmpty == null) {
        break missingId;
      }

      id = R.id.suggestedMembers;
      RecyclerView suggestedMembers = rootView.findViewById(id);
      if (suggestedMembers == null) {
        break missingId;
      }

      id = R.id.suggestedMembersTitle;
      TextView suggestedMembersTitle = rootView.findViewById(id);
      if (suggestedMembersTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // This runs only after all eight views are found. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentManageNetworkFollowingBinding((ConstraintLayout) rootView,
          componentAnimatedSpinner, followersList, followingDescription, followingEmpty,
          suggestedMembers, suggestedMembersTitle, tvEmptyDesc, tvEmptyTitle);
    }
    // The id reported is the last one assigned. For example, if tvEmptyDesc is missing, the seven
    // lookups before it succeed, id holds R.id.tvEmptyDesc, and that name appears in the message,
    // while tvEmptyTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
