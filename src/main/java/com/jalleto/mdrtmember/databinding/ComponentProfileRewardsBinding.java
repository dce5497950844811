/*
 * Binds the profile-rewards layout, a platform RelativeLayout with a header text above a
 * RecyclerView of rewards. inflate builds the layout and hands it to bind. bind looks up the list
 * and header by ID and throws a NullPointerException naming the first one missing. Otherwise it
 * stores them, with the root, in final fields.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ComponentProfileRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind sets both from the root view.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvHeader;

  private ComponentProfileRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRoot, @NonNull RecyclerView rvRewards, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvRewards = rvRewards;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProfileRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProfileRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.component_profile_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProfileRewardsBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong class throws a ClassCastException
      // rather than the missing-view exception.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.rvRewards;
      RecyclerView rvRewards = rootView.findViewById(id);
      if (rvRewards == null) {
        break missingId;
      }

      // Reached only once rvRewards is found, so a missing rvRewards is the one reported even if
      // tvHeader is also absent.
      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ComponentProfileRewardsBinding((RelativeLayout) rootView, llRoot, rvRewards,
          tvHeader);
    }
    // id always holds the ID of the failed lookup here, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
