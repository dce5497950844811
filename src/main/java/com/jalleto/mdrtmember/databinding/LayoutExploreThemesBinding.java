/*
 * Gives typed access to the explore-themes layout: a LinearLayout root with a RecyclerView of
 * themes and a label TextView. The one-argument inflate defers to the three-argument form with no
 * parent, which inflates the resource and calls bind. bind resolves both children once and reports
 * the first missing one by resource name.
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

public final class LayoutExploreThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExploreThemes;

  @NonNull
  public final TextView tvExploreThemesLabel;

  private LayoutExploreThemesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExploreThemes, @NonNull TextView tvExploreThemesLabel) {
    this.rootView = rootView;
    this.rvExploreThemes = rvExploreThemes;
    this.tvExploreThemesLabel = tvExploreThemesLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the returned root is detached and has no
    // parent-derived layout params, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreThemesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvExploreThemes;
      RecyclerView rvExploreThemes = rootView.findViewById(id);
      if (rvExploreThemes == null) {
        break missingId;
      }

      // This lookup runs only after rvExploreThemes was found, so a failure here means only the
      // label is missing from the layout.
      id = R.id.tvExploreThemesLabel;
      TextView tvExploreThemesLabel = rootView.findViewById(id);
      if (tvExploreThemesLabel == null) {
        break missingId;
      }

      return new LayoutExploreThemesBinding((LinearLayout) rootView, rvExploreThemes,
          tvExploreThemesLabel);
    }
    // The resulting message has the form package:id/tvExploreThemesLabel or
    // package:id/rvExploreThemes, depending on which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
