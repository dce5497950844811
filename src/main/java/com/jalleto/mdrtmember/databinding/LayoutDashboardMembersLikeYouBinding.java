/*
 * Binds a dashboard section whose platform LinearLayout root holds a single RecyclerView,
 * rvMembersLikeYou. Both inflate overloads hand the inflated root to bind. bind either finds that
 * one view and builds the binding or throws a NullPointerException naming its id.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class LayoutDashboardMembersLikeYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMembersLikeYou;

  private LayoutDashboardMembersLikeYouBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMembersLikeYou) {
    this.rootView = rootView;
    this.rvMembersLikeYou = rvMembersLikeYou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardMembersLikeYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is created unattached and added to parent only when attachToParent is true; that case
   * requires a non-null parent.
   */
  @NonNull
  public static LayoutDashboardMembersLikeYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_members_like_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardMembersLikeYouBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one id is checked, so a failure here always reports rvMembersLikeYou.
    missingId: {
      id = R.id.rvMembersLikeYou;
      RecyclerView rvMembersLikeYou = rootView.findViewById(id);
      if (rvMembersLikeYou == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root type throws a
      // ClassCastException at this point.
      return new LayoutDashboardMembersLikeYouBinding((LinearLayout) rootView, rvMembersLikeYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
