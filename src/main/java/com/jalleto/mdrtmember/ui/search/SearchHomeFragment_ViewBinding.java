/*
 * Wires a SearchHomeFragment to the views under a given root: it looks up the clear icon, search
 * field, hint row and cancel label, stores them in the fragment's fields, and routes taps on the
 * clear icon and cancel label to the fragment's handlers. The constructor must run once the layout
 * exists, and unbind must run exactly once afterwards to drop every reference it set.
 */
package com.jalleto.mdrtmember.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;

public final class SearchHomeFragment_ViewBinding implements Unbinder {
  private SearchHomeFragment target;

  private View view2131362695;

  private View view2131363474;

  /**
   * The clear icon and cancel label are required, so a layout lacking either makes construction
   * throw, while the edit text and hint row may come back null.
   */
  public SearchHomeFragment_ViewBinding(final SearchHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "method 'onSearchCleared'");
    target.searchClearImageView = Utils.castView(view, R.id.iv_search_clear, "field 'searchClearImageView'", ImageView.class);
    view2131362695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCleared();
      }
    });
    target.searchEditText = Utils.findOptionalViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.searchHint = Utils.findOptionalViewAsType(source, R.id.ll_search_hint, "field 'searchHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    target.cancelTextView = Utils.castView(view, R.id.tv_cancel, "field 'cancelTextView'", TextView.class);
    view2131363474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchHomeFragment target = this.target;
    // A second call lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchClearImageView = null;
    target.searchEditText = null;
    target.searchHint = null;
    target.cancelTextView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // handlers that capture it.
    view2131362695.setOnClickListener(null);
    view2131362695 = null;
    view2131363474.setOnClickListener(null);
    view2131363474 = null;
  }
}
