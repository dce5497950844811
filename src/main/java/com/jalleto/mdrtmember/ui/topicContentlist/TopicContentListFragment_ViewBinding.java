/*
 * Connects the topic content list fragment to its inflated layout: it finds each required view by
 * id, casts it and stores it in the fragment's fields, and attaches debouncing click listeners
 * that call onFollowClicked and onCloseButtonClicked. It also loads the two follow-button shapes
 * from resources. unbind reverses this by clearing the fields and listeners, and may be called
 * only once.
 */
package com.jalleto.mdrtmember.ui.topicContentlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public class TopicContentListFragment_ViewBinding implements Unbinder {
  private TopicContentListFragment target;

  /**
   * The follow and close views are kept so unbind can remove their click listeners.
   */
  private View view7f0a0670;

  private View view7f0a034b;

  public TopicContentListFragment_ViewBinding(final TopicContentListFragment target, View source) {
    this.target = target;

    View view;
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicContentListTitle, "field 'tvTopicTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.rvTopicList = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvTopicList'", RecyclerView.class);
    // The follow view is both stored in a field and given a click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'onFollowClicked'");
    target.tvFollow = Utils.castView(view, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    view7f0a0670 = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    target.animatedSpinnerComponent = Utils.findRequiredViewAsType(source, R.id.animatedSpinnerComponent, "field 'animatedSpinnerComponent'", AnimatedSpinnerComponent.class);
    // The close button has no field; it is only looked up to attach its click handler.
    view = Utils.findRequiredView(source, R.id.ivCloseButton, "method 'onCloseButtonClicked'");
    view7f0a034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
    Context context = source.getContext();
    target.shapeRectBlue = ContextCompat.getDrawable(context, R.drawable.shape_rect_radius_4_blue);
    target.shapeRectWhiteOutline = ContextCompat.getDrawable(context, R.drawable.shape_rect_radius_4_white_outline);
  }

  @Override
  public void unbind() {
    TopicContentListFragment target = this.target;
    // A second call fails because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The drawable fields are left as they are; only view fields are cleared.
    target.tvTopicTitle = null;
    target.tvCount = null;
    target.rvTopicList = null;
    target.tvFollow = null;
    target.animatedSpinnerComponent = null;

    view7f0a0670.setOnClickListener(null);
    view7f0a0670 = null;
    view7f0a034b.setOnClickListener(null);
    view7f0a034b = null;
  }
}
