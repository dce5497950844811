/*
 * Gives typed access to the dashboard TOT popular section: a LinearLayout root with a RecyclerView
 * and a TextView. inflate creates the view tree from the layout resource and funnels into bind.
 * bind resolves each child once and throws if any is missing, so the public fields are never null
 * on a constructed instance.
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

public final class LayoutDashboardTotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTOTPopular;

  @NonNull
  public final TextView tvTOTPopular;

  private LayoutDashboardTotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTOTPopular, @NonNull TextView tvTOTPopular) {
    this.rootView = rootView;
    this.rvTOTPopular = rvTOTPopular;
    this.tvTOTPopular = tvTOTPopular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTotBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_tot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardTotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvTOTPopular;
      RecyclerView rvTOTPopular = rootView.findViewById(id);
      if (rvTOTPopular == null) {
        break missingId;
      }

      id = R.id.tvTOTPopular;
      TextView tvTOTPopular = rootView.findViewById(id);
      if (tvTOTPopular == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A missing view jumps past this return to the
      // exception below, with id still set to that view's id.
      return new LayoutDashboardTotBinding((LinearLayout) rootView, rvTOTPopular, tvTOTPopular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
