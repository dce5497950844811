/*
 * Binds a SearchLandingFragment to its layout: two recycler lists and their container rows are
 * looked up as optional fields, and the clear label and the landing root view get tap handlers
 * that call the fragment's onClearClicked and onBackgroundClicked. The two tapped views are held
 * only in this object, not on the fragment, so unbind can detach their listeners.
 */
package com.jalleto.mdrtmember.ui.search.landing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class SearchLandingFragment_ViewBinding implements Unbinder {
  private SearchLandingFragment target;

  private View view2131361935;

  private View view2131363277;

  public SearchLandingFragment_ViewBinding(final SearchLandingFragment target, View source) {
    this.target = target;

    View view;
    target.rvRecent = Utils.findOptionalViewAsType(source, R.id.rv_recent_searches, "field 'rvRecent'", RecyclerView.class);
    target.rvPopular = Utils.findOptionalViewAsType(source, R.id.rv_popular_searches, "field 'rvPopular'", RecyclerView.class);
    target.llRecentSearch = Utils.findOptionalViewAsType(source, R.id.llRecentSearch, "field 'llRecentSearch'", LinearLayout.class);
    target.llPopularSearch = Utils.findOptionalViewAsType(source, R.id.llPopularSearch, "field 'llPopularSearch'", LinearLayout.class);
    // The clear label and landing root are required; if either id is missing the constructor
    // throws before the fragment is usable. Each handler drops taps that follow another too
    // quickly.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onClearClicked'");
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_landing, "method 'onBackgroundClicked'");
    view2131363277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecent = null;
    target.rvPopular = null;
    target.llRecentSearch = null;
    target.llPopularSearch = null;

    // Detaching matters because each listener captures the fragment, which would otherwise stay
    // reachable from the views.
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
    view2131363277.setOnClickListener(null);
    view2131363277 = null;
  }
}
