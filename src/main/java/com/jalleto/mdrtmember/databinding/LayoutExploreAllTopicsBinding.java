/*
 * Binds the explore-all-topics layout, whose root is a LinearLayout from the carbon widget library
 * rather than the platform one, and exposes its single goToAllTopicsText TextView. inflate creates
 * the tree and delegates to bind. bind looks the TextView up once and throws if it is absent.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;

public final class LayoutExploreAllTopicsBinding implements ViewBinding {
  /**
   * getRoot returns this carbon LinearLayout type, so callers get carbon's widget type for the
   * root without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goToAllTopicsText;

  private LayoutExploreAllTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goToAllTopicsText) {
    this.rootView = rootView;
    this.goToAllTopicsText = goToAllTopicsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreAllTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreAllTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_all_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreAllTopicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goToAllTopicsText;
      TextView goToAllTopicsText = rootView.findViewById(id);
      if (goToAllTopicsText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be the carbon LinearLayout; a platform LinearLayout
      // root would throw ClassCastException here.
      return new LayoutExploreAllTopicsBinding((LinearLayout) rootView, goToAllTopicsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
