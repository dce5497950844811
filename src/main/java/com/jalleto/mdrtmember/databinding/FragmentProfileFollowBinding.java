/*
 * Holds typed references to the views of the fragment_profile_follow layout, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, which is the only path to the
 * private constructor. bind finds each required child by id and, if any is absent, throws instead
 * of returning a partly filled object. The root is a SwipeRefreshLayout and also serves as the
 * swipeRefreshLayout field.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.EmptyStateComponent;

public final class FragmentProfileFollowBinding implements ViewBinding {
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyStateComponent componentEmptyState;

  @NonNull
  public final LinearLayout llEmptyPublic;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores the views that bind found; every field is final, so a binding never changes after it is
   * created.
   */
  private FragmentProfileFollowBinding(
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
      @NonNull EmptyStateComponent componentEmptyState, @NonNull LinearLayout llEmptyPublic,
      @NonNull RecyclerView rvUsers,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.componentEmptyState = componentEmptyState;
    this.llEmptyPublic = llEmptyPublic;
    this.rvUsers = rvUsers;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view. The separate addView below does the attaching, so a
    // caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFollowBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it still names the
    // view that was not found. The first missing view in this order is the one reported.
    int id;
    missingId: {
      id = R.id.component_empty_state;
      EmptyStateComponent componentEmptyState = rootView.findViewById(id);
      if (componentEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_empty_public;
      LinearLayout llEmptyPublic = rootView.findViewById(id);
      if (llEmptyPublic == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = rootView.findViewById(id);
      if (rvUsers == null) {
        break missingId;
      }

      // No lookup here: the root itself is the refresh layout, so rootView and swipeRefreshLayout
      // refer to the same object. A root of any other type fails this cast with
      // ClassCastException.
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentProfileFollowBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, componentEmptyState, llEmptyPublic, rvUsers,
          swipeRefreshLayout, tvEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
