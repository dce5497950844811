/*
 * Binds a dashboard row made of a header container, title and subtitle text views, a view-all text
 * and a RecyclerView of feed items, all under a ConstraintLayout root. The inflate methods create
 * the views and hand the root to bind. bind resolves the five children in a fixed order and either
 * builds the binding with all of them or throws a NullPointerException naming the first missing
 * id. The root is cast to ConstraintLayout, so the layout's root element must be one.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class LayoutDashboardFeedItemsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feedItemsList;

  @NonNull
  public final TextView feedItemsSubtitle;

  @NonNull
  public final TextView feedItemsTitle;

  /**
   * A RelativeLayout. findViewById searches the whole tree, so the title and view-all views are
   * found whether or not they sit inside it.
   */
  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView viewAllButtonText;

  private LayoutDashboardFeedItemsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView feedItemsList, @NonNull TextView feedItemsSubtitle,
      @NonNull TextView feedItemsTitle, @NonNull RelativeLayout headerContainer,
      @NonNull TextView viewAllButtonText) {
    this.rootView = rootView;
    this.feedItemsList = feedItemsList;
    this.feedItemsSubtitle = feedItemsSubtitle;
    this.feedItemsTitle = feedItemsTitle;
    this.headerContainer = headerContainer;
    this.viewAllButtonText = viewAllButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardFeedItemsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only lends layout params, then adds the view by
   * hand when attachToParent is true. A null parent with true fails at addView.
   */
  @NonNull
  public static LayoutDashboardFeedItemsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_feed_items_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardFeedItemsRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides the error message. For example, if feedItemsList is present but
    // feedItemsSubtitle and headerContainer are missing, the break happens at feedItemsSubtitle
    // and that id is reported.
    missingId: {
      id = R.id.feedItemsList;
      RecyclerView feedItemsList = rootView.findViewById(id);
      if (feedItemsList == null) {
        break missingId;
      }

      id = R.id.feedItemsSubtitle;
      TextView feedItemsSubtitle = rootView.findViewById(id);
      if (feedItemsSubtitle == null) {
        break missingId;
      }

      id = R.id.feedItemsTitle;
      TextView feedItemsTitle = rootView.findViewById(id);
      if (feedItemsTitle == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.viewAllButtonText;
      TextView viewAllButtonText = rootView.findViewById(id);
      if (viewAllButtonText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast is the last point where a wrong root
      // type can fail.
      return new LayoutDashboardFeedItemsRowBinding((ConstraintLayout) rootView, feedItemsList,
          feedItemsSubtitle, feedItemsTitle, headerContainer, viewAllButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
