/*
 * Binds the viewholder_theme_feed_header layout: a RelativeLayout root, two LinearLayouts, and
 * text views named for claps, comments, items viewed and a theme title. Both inflate overloads
 * inflate without attaching, add the root to a parent only on request, and delegate to bind. bind
 * looks up the six children in order and throws a NullPointerException naming the first missing
 * id. The resulting fields are final, so the binding always points at the tree it was built from.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

/**
 * View binding for the viewholder_theme_feed_header layout.
 */
public final class ViewholderThemeFeedHeaderBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout. getRoot returns it, and the cast in bind requires the
   * root to be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHeaderCard;

  @NonNull
  public final LinearLayout themeStats;

  @NonNull
  public final TextView txtClaps;

  @NonNull
  public final TextView txtComments;

  @NonNull
  public final TextView txtItemsViewed;

  @NonNull
  public final TextView txtThemeTitle;

  private ViewholderThemeFeedHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHeaderCard, @NonNull LinearLayout themeStats,
      @NonNull TextView txtClaps, @NonNull TextView txtComments, @NonNull TextView txtItemsViewed,
      @NonNull TextView txtThemeTitle) {
    this.rootView = rootView;
    this.llHeaderCard = llHeaderCard;
    this.themeStats = themeStats;
    this.txtClaps = txtClaps;
    this.txtComments = txtComments;
    this.txtItemsViewed = txtItemsViewed;
    this.txtThemeTitle = txtThemeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderThemeFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderThemeFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching LayoutParams for the root while
    // attachToRoot stays false, so bind still gets the RelativeLayout and not the parent.
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.viewholder_theme_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderThemeFeedHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order matters only for the error. With both txt_claps and txt_comments missing, the block
    // exits at txt_claps, so the message names it and txt_comments is never searched.
    missingId: {
      id = R.id.ll_header_card;
      LinearLayout llHeaderCard = rootView.findViewById(id);
      if (llHeaderCard == null) {
        break missingId;
      }

      id = R.id.theme_stats;
      LinearLayout themeStats = rootView.findViewById(id);
      if (themeStats == null) {
        break missingId;
      }

      id = R.id.txt_claps;
      TextView txtClaps = rootView.findViewById(id);
      if (txtClaps == null) {
        break missingId;
      }

      id = R.id.txt_comments;
      TextView txtComments = rootView.findViewById(id);
      if (txtComments == null) {
        break missingId;
      }

      id = R.id.txt_items_viewed;
      TextView txtItemsViewed = rootView.findViewById(id);
      if (txtItemsViewed == null) {
        break missingId;
      }

      id = R.id.txt_theme_title;
      TextView txtThemeTitle = rootView.findViewById(id);
      if (txtThemeTitle == null) {
        break missingId;
      }

      return new ViewholderThemeFeedHeaderBinding((RelativeLayout) rootView, llHeaderCard,
          themeStats, txtClaps, txtComments, txtItemsViewed, txtThemeTitle);
    }
    // getResourceName yields the package-qualified name for the id, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
