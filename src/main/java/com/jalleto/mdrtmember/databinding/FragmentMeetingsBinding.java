/*
 * Binds the meetings layout, whose root is a RelativeLayout. It holds a Toolbar with a back-arrow
 * image and title text, a NestedScrollView, two RecyclerViews each paired with a header TextView,
 * and a spinner component. Each inflate overload inflates R.layout.fragment_meetings and passes
 * the root to bind, which can also take a root inflated by someone else. bind looks up nine child
 * ids in order. If all nine are found it returns an instance holding them; otherwise it throws a
 * NullPointerException with the resource name of the first missing id. getRoot returns
 * RelativeLayout here, unlike the ConstraintLayout roots of the neighbouring bindings.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentMeetingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allResourcesHeader;

  @NonNull
  public final RecyclerView allResourcesList;

  /**
   * This is carbon.widget.ImageView, taken from the imports, not android.widget.ImageView. The
   * findViewById result is cast to it, so the layout must declare this class for backArrowImage.
   */
  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final TextView highlightsHeader;

  @NonNull
  public final RecyclerView highlightsList;

  /**
   * This is the scrolling container for the meeting content. It is held only so callers can reach
   * it, for example to scroll it or change its visibility.
   */
  @NonNull
  public final NestedScrollView meetingContent;

  /**
   * This is the androidx Toolbar. The meetings-view binding looks up the same id name as a
   * RelativeLayout, which works because each binding resolves ids only under its own root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleText;

  private FragmentMeetingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allResourcesHeader, @NonNull RecyclerView allResourcesList,
      @NonNull ImageView backArrowImage, @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull TextView highlightsHeader, @NonNull RecyclerView highlightsList,
      @NonNull NestedScrollView meetingContent, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.allResourcesHeader = allResourcesHeader;
    this.allResourcesList = allResourcesList;
    this.backArrowImage = backArrowImage;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.highlightsHeader = highlightsHeader;
    this.highlightsList = highlightsList;
    this.meetingContent = meetingContent;
    this.toolbar = toolbar;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params resolve with
    // no parent. The caller then adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attach is false so that inflate returns this
    // layout's root rather than the parent. bind depends on getting that root.
    View root = inflater.inflate(R.layout.fragment_meetings, parent, false);
    // Attaching is done by hand here, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these nine lookups decides which id the exception names when more than one
      // view is missing.
      id = R.id.allResourcesHeader;
      TextView allResourcesHeader = rootView.findViewById(id);
      if (allResourcesHeader == null) {
        break missingId;
      }

      id = R.id.allResourcesList;
      RecyclerView allResourcesList = rootView.findViewById(id);
      if (allResourcesList == null) {
        break missingId;
      }

      id = R.id.backArrowImage;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.highlightsHeader;
      TextView highlightsHeader = rootView.findViewById(id);
      if (highlightsHeader == null) {
        break missingId;
      }

      id = R.id.highlightsList;
      RecyclerView highlightsList = rootView.findViewById(id);
      if (highlightsList == null) {
        break missingId;
      }

      id = R.id.meetingContent;
      NestedScrollView meetingContent = rootView.findViewById(id);
      if (meetingContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleText;
      TextView toolbarTitleText = rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // This runs only when all nine lookups found their views. Every field of the new instance is
      // therefore non-null.
      return new FragmentMeetingsBinding((RelativeLayout) rootView, allResourcesHeader,
          allResourcesList, backArrowImage, componentAnimatedSpinner, highlightsHeader,
          highlightsList, meetingContent, toolbar, toolbarTitleText);
    }
    // For example, if toolbar is missing but the seven lookups before it succeeded, id is
    // R.id.toolbar and getResourceName gives its full resource name for the message.
    // toolbarTitleText is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
