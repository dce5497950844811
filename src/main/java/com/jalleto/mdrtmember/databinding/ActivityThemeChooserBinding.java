/*
 * Binds the theme chooser screen. inflate builds the activity_theme_chooser tree, and bind looks
 * up the app bar, back arrow, theme list and two text views by ID under the LinearLayout root.
 * Each lookup sets id before searching, so a failure leaves id naming the missing view and the
 * NullPointerException after the block reports it. Otherwise all five views and the root go into
 * final fields.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jalleto.mdrtmember.R;

public final class ActivityThemeChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final RecyclerView themeRecyclerView;

  @NonNull
  public final TextView tvAllThemes;

  @NonNull
  public final TextView tvResultCount;

  private ActivityThemeChooserBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView imgBackArrow,
      @NonNull RecyclerView themeRecyclerView, @NonNull TextView tvAllThemes,
      @NonNull TextView tvResultCount) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.imgBackArrow = imgBackArrow;
    this.themeRecyclerView = themeRecyclerView;
    this.tvAllThemes = tvAllThemes;
    this.tvResultCount = tvResultCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so layout attributes on the root element
    // have no container to resolve against and the returned view is not placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_theme_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeChooserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      // This screen's back arrow uses the ID imgBackArrow, while the search screen binding uses
      // img_back_arrow, so the two are distinct resources.
      id = R.id.imgBackArrow;
      ImageView imgBackArrow = rootView.findViewById(id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.themeRecyclerView;
      RecyclerView themeRecyclerView = rootView.findViewById(id);
      if (themeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_all_themes;
      TextView tvAllThemes = rootView.findViewById(id);
      if (tvAllThemes == null) {
        break missingId;
      }

      // Last check; if it passes, every required child exists and the constructor below runs.
      id = R.id.tvResultCount;
      TextView tvResultCount = rootView.findViewById(id);
      if (tvResultCount == null) {
        break missingId;
      }

      return new ActivityThemeChooserBinding((LinearLayout) rootView, appbarLayout, imgBackArrow,
          themeRecyclerView, tvAllThemes, tvResultCount);
    }
    // Only reached through a break, since the block's normal end is the return; getResourceName
    // gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
