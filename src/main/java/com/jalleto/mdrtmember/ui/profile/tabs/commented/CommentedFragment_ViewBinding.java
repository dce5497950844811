/*
 * Binds a CommentedFragment's pull-to-refresh layout, empty-state container and text, and list
 * from its root view, and clears all four fields on unbind. The refresh layout is found under
 * swipe_refresh, not the swipe_refresh_layout id that LikedFragment_ViewBinding uses. A layout
 * carrying only one of those ids leaves the other fragment's refresh field null.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.commented;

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

public final class CommentedFragment_ViewBinding implements Unbinder {
  private CommentedFragment target;

  public CommentedFragment_ViewBinding(final CommentedFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
    target.noContentContainer = Utils.findOptionalViewAsType(source, R.id.ll_no_content_container, "field 'noContentContainer'", android.widget.LinearLayout.class);
    target.txtNoComments = Utils.findOptionalViewAsType(source, R.id.txt_no_comments, "field 'txtNoComments'", android.widget.TextView.class);
    target.rvCommented = Utils.findOptionalViewAsType(source, R.id.rv_commented, "field 'rvCommented'", androidx.recyclerview.widget.RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentedFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.noContentContainer = null;
    target.txtNoComments = null;
    target.rvCommented = null;
  }
}
