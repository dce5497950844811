/*
 * Binds the theme feed screen. inflate builds the activity_theme_feed tree, and bind finds the
 * feed list, back image, top bar and its background view by ID beneath a RelativeLayout root. The
 * fields are final and set once in the private constructor, so a binding holds the same view
 * objects for its whole life. A missing child stops bind with a NullPointerException that names
 * the resource.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ActivityThemeFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout navigationTopbar;

  /**
   * Typed as plain View, so the layout may use any view class for this ID and callers get only
   * View methods.
   */
  @NonNull
  public final View navigationTopbarBackground;

  private ActivityThemeFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView feedRecyclerView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout navigationTopbar, @NonNull View navigationTopbarBackground) {
    this.rootView = rootView;
    this.feedRecyclerView = feedRecyclerView;
    this.ivBack = ivBack;
    this.navigationTopbar = navigationTopbar;
    this.navigationTopbarBackground = navigationTopbarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the layout's own root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_theme_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.feed_recycler_view;
      RecyclerView feedRecyclerView = rootView.findViewById(id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.navigation_topbar;
      RelativeLayout navigationTopbar = rootView.findViewById(id);
      if (navigationTopbar == null) {
        break missingId;
      }

      // Because the field is View, findViewById needs no specific class here; only absence
      // triggers the break.
      id = R.id.navigation_topbar_background;
      View navigationTopbarBackground = rootView.findViewById(id);
      if (navigationTopbarBackground == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityThemeFeedBinding((RelativeLayout) rootView, feedRecyclerView, ivBack,
          navigationTopbar, navigationTopbarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
