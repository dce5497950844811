/*
 * Exposes the views of the fragment_search_landing layout, whose root is a ScrollView, as final
 * typed fields: containers for popular and recent searches, a list for each, a clear label and an
 * outer landing container. inflate builds the tree and delegates to bind. bind finds each child by
 * id in turn and returns a complete binding, or throws a NullPointerException with the missing
 * id's resource name.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentSearchLandingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llPopularSearch;

  @NonNull
  public final LinearLayout llRecentSearch;

  @NonNull
  public final LinearLayout llSearchLanding;

  @NonNull
  public final RecyclerView rvPopularSearches;

  @NonNull
  public final RecyclerView rvRecentSearches;

  @NonNull
  public final TextView tvClear;

  /**
   * Only bind calls this, so every instance holds non-null views found under one root.
   */
  private FragmentSearchLandingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llPopularSearch, @NonNull LinearLayout llRecentSearch,
      @NonNull LinearLayout llSearchLanding, @NonNull RecyclerView rvPopularSearches,
      @NonNull RecyclerView rvRecentSearches, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.llPopularSearch = llPopularSearch;
    this.llRecentSearch = llRecentSearch;
    this.llSearchLanding = llSearchLanding;
    this.rvPopularSearches = rvPopularSearches;
    this.rvRecentSearches = rvRecentSearches;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView does, and relies on parent being non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLandingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.llPopularSearch;
      // llPopularSearch is checked first, so if it and later views are all missing, only
      // llPopularSearch is reported.
      LinearLayout llPopularSearch = rootView.findViewById(id);
      if (llPopularSearch == null) {
        break missingId;
      }

      id = R.id.llRecentSearch;
      LinearLayout llRecentSearch = rootView.findViewById(id);
      if (llRecentSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_landing;
      LinearLayout llSearchLanding = rootView.findViewById(id);
      if (llSearchLanding == null) {
        break missingId;
      }

      id = R.id.rv_popular_searches;
      RecyclerView rvPopularSearches = rootView.findViewById(id);
      if (rvPopularSearches == null) {
        break missingId;
      }

      id = R.id.rv_recent_searches;
      RecyclerView rvRecentSearches = rootView.findViewById(id);
      if (rvRecentSearches == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // The ScrollView cast assumes the layout root is a ScrollView; any other root throws
      // ClassCastException.
      return new FragmentSearchLandingBinding((ScrollView) rootView, llPopularSearch,
          llRecentSearch, llSearchLanding, rvPopularSearches, rvRecentSearches, tvClear);
    }
    // Example: with rv_recent_searches absent, the three containers and rv_popular_searches
    // resolve, the fifth check breaks, and the message carries the name of
    // R.id.rv_recent_searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
