/*
 * Binds a SearchViewAllActivity to its views: eight optional fields covering the app bar, result
 * count, filter row, empty state and results list, plus tap handlers on the back arrow and the
 * filter row that call onBackClicked and onFilterClicked. Unbind clears all of this once, and the
 * two tapped views are kept here so their listeners can be removed.
 */
package com.jalleto.mdrtmember.ui.search.viewAll;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jalleto.mdrtmember.R;

public final class SearchViewAllActivity_ViewBinding implements Unbinder {
  private SearchViewAllActivity target;

  private View view2131361877;

  private View view2131362326;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required back arrow and filter row are not found and construction throws.
   */
  public SearchViewAllActivity_ViewBinding(SearchViewAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchViewAllActivity_ViewBinding(final SearchViewAllActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.countTextView = Utils.findOptionalViewAsType(source, R.id.tv_results_count, "field 'countTextView'", TextView.class);
    target.resultTextView = Utils.findOptionalViewAsType(source, R.id.tv_all_result, "field 'resultTextView'", TextView.class);
    target.rlFilter = Utils.findOptionalViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    // The empty state uses the platform RelativeLayout while rlFilter above uses the library's, so
    // each field's declared type must keep matching its layout element for the cast to succeed.
    target.emptyState = Utils.findOptionalViewAsType(source, R.id.rl_empty, "field 'emptyState'", android.widget.RelativeLayout.class);
    target.emptyStateTextView = Utils.findOptionalViewAsType(source, R.id.tv_empty, "field 'emptyStateTextView'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.rv_search_results, "field 'recyclerView'", RecyclerView.class);
    target.filterTextView = Utils.findOptionalViewAsType(source, R.id.tv_filter, "field 'filterTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back_arrow, "method 'onBackClicked'");
    view2131361877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Like the back arrow, ll_filter must exist; taps on it are debounced so rapid repeat taps are
    // dropped before reaching onFilterClicked.
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onFilterClicked'");
    view2131362326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchViewAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.countTextView = null;
    target.resultTextView = null;
    target.rlFilter = null;
    target.emptyState = null;
    target.emptyStateTextView = null;
    target.recyclerView = null;
    target.filterTextView = null;

    view2131361877.setOnClickListener(null);
    view2131361877 = null;
    view2131362326.setOnClickListener(null);
    view2131362326 = null;
  }
}
