/*
 * Binds the search view all screen. inflate builds the activity_search_view_all tree, and bind
 * resolves eleven child views by ID: an app bar, back arrow, filter containers, the results list,
 * the empty-state group and several text views. bind stores them in final fields with the
 * LinearLayout root. The filter containers use the carbon widget layout classes rather than the
 * Android ones, so their field types differ from rlEmpty although the names look alike. bind
 * checks children in a fixed order and throws NullPointerException naming the first missing one,
 * so callers never see a partly filled binding.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jalleto.mdrtmember.R;

public final class ActivitySearchViewAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView imgBackArrow;

  /**
   * Typed as carbon.widget.LinearLayout and written out in full because the
   * android.widget.LinearLayout import already takes the short name used by the root.
   */
  @NonNull
  public final carbon.widget.LinearLayout llFilter;

  @NonNull
  public final RelativeLayout rlEmpty;

  /**
   * Also a carbon widget, unlike rlEmpty, which is the platform RelativeLayout imported above.
   */
  @NonNull
  public final carbon.widget.RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvAllResult;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyHeader;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvResultsCount;

  private ActivitySearchViewAllBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView imgBackArrow,
      @NonNull carbon.widget.LinearLayout llFilter, @NonNull RelativeLayout rlEmpty,
      @NonNull carbon.widget.RelativeLayout rlFilter, @NonNull RecyclerView rvSearchResults,
      @NonNull TextView tvAllResult, @NonNull TextView tvEmpty, @NonNull TextView tvEmptyHeader,
      @NonNull TextView tvFilter, @NonNull TextView tvResultsCount) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.imgBackArrow = imgBackArrow;
    this.llFilter = llFilter;
    this.rlEmpty = rlEmpty;
    this.rlFilter = rlFilter;
    this.rvSearchResults = rvSearchResults;
    this.tvAllResult = tvAllResult;
    this.tvEmpty = tvEmpty;
    this.tvEmptyHeader = tvEmptyHeader;
    this.tvFilter = tvFilter;
    this.tvResultsCount = tvResultsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself rather than the
    // parent; the later addView does the attachment when asked.
    View root = inflater.inflate(R.layout.activity_search_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchViewAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.img_back_arrow;
      ImageView imgBackArrow = rootView.findViewById(id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      // The assignment relies on findViewById being generic. If the view with this ID has another
      // class, a ClassCastException is raised here instead of the null check failing.
      carbon.widget.LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      carbon.widget.RelativeLayout rlFilter = rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = rootView.findViewById(id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.tv_all_result;
      TextView tvAllResult = rootView.findViewById(id);
      if (tvAllResult == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_header;
      TextView tvEmptyHeader = rootView.findViewById(id);
      if (tvEmptyHeader == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_results_count;
      TextView tvResultsCount = rootView.findViewById(id);
      if (tvResultsCount == null) {
        break missingId;
      }

      // All eleven lookups returned non-null views here; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivitySearchViewAllBinding((LinearLayout) rootView, appbarLayout, imgBackArrow,
          llFilter, rlEmpty, rlFilter, rvSearchResults, tvAllResult, tvEmpty, tvEmptyHeader,
          tvFilter, tvResultsCount);
    }
    // For example, if tv_filter is absent, id was last set to R.id.tv_filter, so the message names
    // that view; the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
