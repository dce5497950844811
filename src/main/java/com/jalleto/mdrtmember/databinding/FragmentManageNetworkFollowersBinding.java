/*
 * Keeps typed references to the views of the manage-network followers layout, so callers skip
 * repeated lookups. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind finds each child by id under that root and throws a
 * NullPointerException naming the first id it cannot find, or it passes every view to the private
 * constructor, so no field of a built instance is null.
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
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.component.EmptyStateComponent;

public final class FragmentManageNetworkFollowersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final EmptyStateComponent componentEmptyState;

  @NonNull
  public final TextView followersDescription;

  @NonNull
  public final RecyclerView followersList;

  private FragmentManageNetworkFollowersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull EmptyStateComponent componentEmptyState, @NonNull TextView followersDescription,
      @NonNull RecyclerView followersList) {
    this.rootView = rootView;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.componentEmptyState = componentEmptyState;
    this.followersDescription = followersDescription;
    this.followersList = followersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageNetworkFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to resolve against and the root
    // is not attached, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageNetworkFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it, and attaching is left
    // to the next step. With attach set to true, inflate would return the parent rather than this
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_manage_network_followers, parent, false);
    // When attachToParent is true the parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageNetworkFollowersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.componentEmptyState;
      EmptyStateComponent componentEmptyState = rootView.findViewById(id);
      if (componentEmptyState == null) {
        break missingId;
      }

      id = R.id.followersDescription;
      TextView followersDescription = rootView.findViewById(id);
      if (followersDescription == null) {
        break missingId;
      }

      id = R.id.followersList;
      RecyclerView followersList = rootView.findViewById(id);
      if (followersList == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned a view. Any view whose class differs
      // from the declared type fails earlier, at the typed assignment from findViewById.
      return new FragmentManageNetworkFollowersBinding((ConstraintLayout) rootView,
          componentAnimatedSpinner, componentEmptyState, followersDescription, followersList);
    }
    // Only the id set last before the break gets here. For example, if the spinner is found but
    // componentEmptyState is not, id holds R.id.componentEmptyState and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
