/*
 * Wraps the flexbox_topic_checkable layout, whose root is itself a CheckedTextView. The root and
 * the ctInterest field point at that same view, so checking or relabeling through either one
 * changes the one widget. Inflation feeds bind, which does no child lookup.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FlexboxTopicCheckableBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView; bind fills it from the root itself.
   */
  @NonNull
  public final CheckedTextView ctInterest;

  private FlexboxTopicCheckableBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView ctInterest) {
    this.rootView = rootView;
    this.ctInterest = ctInterest;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexboxTopicCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexboxTopicCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The flag below decides whether parent.addView runs, and a
    // true flag with a null parent throws.
    View root = inflater.inflate(R.layout.flexbox_topic_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexboxTopicCheckableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is done, so no id is checked. A root of another type throws
    // ClassCastException on this cast.
    CheckedTextView ctInterest = (CheckedTextView) rootView;

    return new FlexboxTopicCheckableBinding((CheckedTextView) rootView, ctInterest);
  }
}
