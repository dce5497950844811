/*
 * Holds the views of the dashboard top-picks section: a RecyclerView and a TextView under a
 * LinearLayout root. inflate builds the view tree from its layout resource, optionally adds it to
 * a parent, and passes the root to bind. bind resolves both children once and fails fast if either
 * is absent, so every field is non-null once an instance exists.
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

public final class LayoutDashboardTopPicksForYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTopPicks;

  @NonNull
  public final TextView tvTopPicks;

  private LayoutDashboardTopPicksForYouBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTopPicks, @NonNull TextView tvTopPicks) {
    this.rootView = rootView;
    this.rvTopPicks = rvTopPicks;
    this.tvTopPicks = tvTopPicks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTopPicksForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTopPicksForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to create matching layout params. The
    // manual addView below then does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dashboard_top_picks_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardTopPicksForYouBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the listed order, and id is reassigned before each lookup. The first
    // null breaks out of the block with id naming that view; for example, if rvTopPicks is found
    // but tvTopPicks is missing, id is left at R.id.tvTopPicks.
    missingId: {
      id = R.id.rvTopPicks;
      RecyclerView rvTopPicks = rootView.findViewById(id);
      if (rvTopPicks == null) {
        break missingId;
      }

      id = R.id.tvTopPicks;
      TextView tvTopPicks = rootView.findViewById(id);
      if (tvTopPicks == null) {
        break missingId;
      }

      return new LayoutDashboardTopPicksForYouBinding((LinearLayout) rootView, rvTopPicks,
          tvTopPicks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
