/*
 * Holds typed references to the views of the fragment_guide_table_of_contents layout, whose root
 * must be a ConstraintLayout, plus a nested ToolbarDarkBinding for the toolbar subtree. Some
 * fields use carbon.widget classes (ImageView, RelativeLayout, Button) while the text and
 * container views use platform types, so the layout must match these exact types. bind looks up
 * each id in order and binds the toolbar subtree through ToolbarDarkBinding.bind. It builds the
 * instance only when everything was found.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class FragmentGuideTableOfContentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final TextView bookmarksCount;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView guideDescription;

  /**
   * carbon.widget.ImageView, not the platform ImageView; the view under guideImage must be this
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final RelativeLayout likeContainer;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final Button startGuideButton;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarDarkBinding toolbar;

  private FragmentGuideTableOfContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull TextView bookmarksCount,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull LinearLayout contentContainer, @NonNull TextView guideDescription,
      @NonNull ImageView guideImage, @NonNull TextView guideTitle,
      @NonNull RelativeLayout likeContainer, @NonNull TextView likesCount,
      @NonNull Button startGuideButton, @NonNull ToolbarDarkBinding toolbar) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.bookmarksCount = bookmarksCount;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.contentContainer = contentContainer;
    this.guideDescription = guideDescription;
    this.guideImage = guideImage;
    this.guideTitle = guideTitle;
    this.likeContainer = likeContainer;
    this.likesCount = likesCount;
    this.startGuideButton = startGuideButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideTableOfContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the root itself. When attachToParent is true, the parent must
    // be non-null and receives the root by hand.
    View root = inflater.inflate(R.layout.fragment_guide_table_of_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideTableOfContentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id left on that view, and the message after the block
    // names it. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.bookmarkButton;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.bookmarksCount;
      TextView bookmarksCount = rootView.findViewById(id);
      if (bookmarksCount == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.guideDescription;
      TextView guideDescription = rootView.findViewById(id);
      if (guideDescription == null) {
        break missingId;
      }

      id = R.id.guideImage;
      ImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.guideTitle;
      TextView guideTitle = rootView.findViewById(id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.likeContainer;
      RelativeLayout likeContainer = rootView.findViewById(id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.likesCount;
      TextView likesCount = rootView.findViewById(id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.startGuideButton;
      Button startGuideButton = rootView.findViewById(id);
      if (startGuideButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since only its presence is checked here; its typed children are
      // resolved by ToolbarDarkBinding.bind on the next line.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view itself was found; any exception from this nested bind
      // propagates unchanged, since nothing here catches it.
      ToolbarDarkBinding binding_toolbar = ToolbarDarkBinding.bind(toolbar);

      // The ConstraintLayout cast on the root is checked last, after every child and the toolbar
      // binding exist.
      return new FragmentGuideTableOfContentsBinding((ConstraintLayout) rootView, bookmarkButton,
          bookmarksCount, componentAnimatedSpinner, contentContainer, guideDescription, guideImage,
          guideTitle, likeContainer, likesCount, startGuideButton, binding_toolbar);
    }
    // Converts the recorded id into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
