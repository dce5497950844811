/*
 * Binds the feed's view-more footer to typed fields: a FrameLayout holding a single carbon button.
 * inflate forwards the new root to bind, which throws if the button id is absent, so
 * viewMoreButton is non-null in every returned binding.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class ListFeedItemViewMoreFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button viewMoreButton;

  private ListFeedItemViewMoreFooterBinding(@NonNull FrameLayout rootView,
      @NonNull Button viewMoreButton) {
    this.rootView = rootView;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFeedItemViewMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the footer detached and inflated without a parent, so no layout params from a parent
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFeedItemViewMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.list_feed_item_view_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFeedItemViewMoreFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.viewMoreButton;
      Button viewMoreButton = rootView.findViewById(id);
      if (viewMoreButton == null) {
        break missingId;
      }

      return new ListFeedItemViewMoreFooterBinding((FrameLayout) rootView, viewMoreButton);
    }
    // With a single lookup, id always holds R.id.viewMoreButton here, so the message can only name
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
