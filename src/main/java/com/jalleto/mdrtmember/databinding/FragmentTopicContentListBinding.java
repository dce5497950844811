/*
 * Binds the topic content list layout, whose RelativeLayout root holds a spinner component, a back
 * image, a RecyclerView and three TextViews. inflate produces the root, and bind resolves the
 * children by id, failing with the name of the first missing one. The root is held twice: the
 * private rootView_ behind getRoot() and the public rootView field end up referencing the same
 * RelativeLayout object.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentTopicContentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is identical to what getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTitle;

  private FragmentTopicContentListBinding(@NonNull RelativeLayout rootView_,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rootView, @NonNull RecyclerView rvContent, @NonNull TextView tvCount,
      @NonNull TextView tvFollow, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.ivBack = ivBack;
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCount = tvCount;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentTopicContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs.
    // Attaching is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topic_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicContentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.component_animated_spinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This local is named rootView_ but is passed into the constructor's rootView parameter,
      // while the cast parameter goes to rootView_. Both are the same object. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before rvContent and the later ids
      // are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTopicContentListBinding((RelativeLayout) rootView, componentAnimatedSpinner,
          ivBack, rootView_, rvContent, tvCount, tvFollow, tvTitle);
    }
    // Only the first missing id in lookup order is named; component_animated_spinner is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
