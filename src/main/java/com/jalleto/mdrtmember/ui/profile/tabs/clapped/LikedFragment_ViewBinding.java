/*
 * Binds a LikedFragment's empty-state container and text, its list and its pull-to-refresh layout
 * from the fragment's root view, and clears those four fields again on unbind. The fields stay
 * unset until this constructor has run with the inflated view.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.clapped;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class LikedFragment_ViewBinding implements Unbinder {
  private LikedFragment target;

  public LikedFragment_ViewBinding(final LikedFragment target, View source) {
    this.target = target;

    // None of the four ids is required; any the layout lacks leaves its field null rather than
    // failing.
    target.noContentContainer = Utils.findOptionalViewAsType(source, R.id.ll_no_content_container, "field 'noContentContainer'", android.widget.LinearLayout.class);
    target.rvClapped = Utils.findOptionalViewAsType(source, R.id.rv_clapped, "field 'rvClapped'", androidx.recyclerview.widget.RecyclerView.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
    target.txtNoClaps = Utils.findOptionalViewAsType(source, R.id.txt_no_claps, "field 'txtNoClaps'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    LikedFragment target = this.target;
    // Unbind works once. Clearing this.target before the fields makes a second call throw
    // IllegalStateException instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noContentContainer = null;
    target.rvClapped = null;
    target.swipeRefreshLayout = null;
    target.txtNoClaps = null;
  }
}
