/*
 * Connects a ResourceDetailLikesFragment to its layout: optional list views go into fields, and
 * two required views get debounced listeners that call onLikeClicked and onShowMoreClicked. unbind
 * nulls the fields and detaches both listeners, and a second call throws.
 */
package com.jalleto.mdrtmember.ui.contentDetail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class ResourceDetailLikesFragment_ViewBinding implements Unbinder {
  private ResourceDetailLikesFragment target;

  private View likeButtonView;

  private View showMoreClapView;

  public ResourceDetailLikesFragment_ViewBinding(final ResourceDetailLikesFragment target,
      View source) {
    this.target = target;

    // An id missing from the layout leaves the matching field null rather than throwing.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.rv_people, "field 'recyclerView'", RecyclerView.class);
    target.emptyLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_empty_state, "field 'emptyLinearLayout'", LinearLayout.class);
    target.rlShowMore = Utils.findOptionalViewAsType(source, R.id.rlShowMore, "field 'rlShowMore'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.like_button, "method 'onLikeClicked'");
    // The one view found for like_button is both the click source and the likeButton field;
    // castView throws with a message naming the field if that view is not the imported Button
    // type.
    target.likeButton = Utils.castView(view, R.id.like_button, "field 'likeButton'", Button.class);
    likeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
    // Only the listener is kept for tvShowMoreClap; the fragment gets no field for it, so
    // showMoreClapView is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.tvShowMoreClap, "method 'onShowMoreClicked'");
    showMoreClapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResourceDetailLikesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLinearLayout = null;
    target.rlShowMore = null;
    target.likeButton = null;

    // Listeners are cleared before the references are dropped, because afterwards there would be
    // no way to reach them.
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
    showMoreClapView.setOnClickListener(null);
    showMoreClapView = null;
  }
}
