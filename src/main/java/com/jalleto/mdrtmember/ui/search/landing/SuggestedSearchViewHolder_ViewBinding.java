/*
 * Sets a SuggestedSearchViewHolder's root row and keyword label from its item view and nulls them
 * on unbind; both lookups are optional, so either field can be null if the layout lacks its id.
 */
package com.jalleto.mdrtmember.ui.search.landing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;

public class SuggestedSearchViewHolder_ViewBinding implements Unbinder {
  private SuggestedSearchViewHolder target;

  public SuggestedSearchViewHolder_ViewBinding(SuggestedSearchViewHolder target, View source) {
    this.target = target;

    target.llRoot = Utils.findOptionalViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.keywordTextView = Utils.findOptionalViewAsType(source, R.id.tvKeyword, "field 'keywordTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestedSearchViewHolder target = this.target;
    // A repeated unbind throws here since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.keywordTextView = null;
  }
}
