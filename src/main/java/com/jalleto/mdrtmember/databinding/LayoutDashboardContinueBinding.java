/*
 * Binds a dashboard section whose platform LinearLayout root holds one RecyclerView, rvContinue.
 * Both inflate methods end in bind, which checks for that single id. If it is absent, bind throws
 * a NullPointerException naming it; otherwise it casts the root and builds the binding.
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

public final class LayoutDashboardContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContinue;

  private LayoutDashboardContinueBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContinue) {
    this.rootView = rootView;
    this.rvContinue = rvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, then added to parent only when asked; a true flag with
   * a null parent fails at addView.
   */
  @NonNull
  public static LayoutDashboardContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardContinueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the only id this block can report is rvContinue.
    missingId: {
      id = R.id.rvContinue;
      RecyclerView rvContinue = rootView.findViewById(id);
      if (rvContinue == null) {
        break missingId;
      }

      // The root must be an android.widget.LinearLayout; any other type throws a
      // ClassCastException here.
      return new LayoutDashboardContinueBinding((LinearLayout) rootView, rvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
