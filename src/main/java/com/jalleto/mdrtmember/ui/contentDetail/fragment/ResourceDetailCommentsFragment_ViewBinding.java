/*
 * Connects a ResourceDetailCommentsFragment to its inflated layout. The constructor looks up views
 * under source, stores them in the fragment's fields and attaches debounced click handlers that
 * call the fragment's methods; unbind undoes both. The binding keeps its own references to the
 * three clicked views so unbind can detach their listeners, even though only the comment button is
 * also stored on the fragment.
 */
package com.jalleto.mdrtmember.ui.contentDetail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class ResourceDetailCommentsFragment_ViewBinding implements Unbinder {
  private ResourceDetailCommentsFragment target;

  private View commentButtonView;

  private View showMoreCommentsView;

  private View commentLabelView;

  public ResourceDetailCommentsFragment_ViewBinding(final ResourceDetailCommentsFragment target,
      View source) {
    this.target = target;

    // These three views are optional lookups: a layout without one of these ids leaves that field
    // null instead of failing, so fragment code must null-check them.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.rv_comments, "field 'recyclerView'", RecyclerView.class);
    target.rlShowMore = Utils.findOptionalViewAsType(source, R.id.rlShowMore, "field 'rlShowMore'", RelativeLayout.class);
    target.emptyLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_empty_state, "field 'emptyLinearLayout'", LinearLayout.class);
    View view;
    // This lookup is required, so a layout without comment_button makes construction throw, with a
    // message naming the handler method.
    view = Utils.findRequiredView(source, R.id.comment_button, "method 'onCommentButtonClicked'");
    target.commentButton = view;
    commentButtonView = view;
    // The debouncing listener drops clicks that arrive before it resets, so a quick double tap
    // produces one onCommentButtonClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_more_comments, "method 'onShowMoreClicked'");
    showMoreCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "method 'onCommentClicked'");
    commentLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResourceDetailCommentsFragment target = this.target;
    // Clearing target first means a second unbind on the same binding throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlShowMore = null;
    target.emptyLinearLayout = null;
    target.commentButton = null;

    // Each listener holds the fragment, so it must be removed to stop these views keeping the
    // fragment reachable after unbind.
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
    showMoreCommentsView.setOnClickListener(null);
    showMoreCommentsView = null;
    commentLabelView.setOnClickListener(null);
    commentLabelView = null;
  }
}
