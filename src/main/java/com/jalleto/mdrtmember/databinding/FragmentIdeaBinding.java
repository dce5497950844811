/*
 * Gives typed access to the idea screen's views, from the toolbar controls to a ViewPager2 and a
 * card container. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and then call bind. bind finds all ten views in a fixed order and returns a
 * binding whose final fields hold them. Here the toolbar is stored as the widget itself, and its
 * back button and title are found as separate views.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.Button;
import carbon.widget.FrameLayout;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class FragmentIdeaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView shareIdeaText;

  @NonNull
  public final Button submitIdeaButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentIdeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull FrameLayout cardContainer,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner, @NonNull ImageView likeButton,
      @NonNull TextView shareIdeaText, @NonNull Button submitIdeaButton,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBackButton,
      @NonNull TextView toolbarTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.cardContainer = cardContainer;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.likeButton = likeButton;
    this.shareIdeaText = shareIdeaText;
    this.submitIdeaButton = submitIdeaButton;
    this.toolbar = toolbar;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params. Adding it happens afterwards,
    // so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block ends at the first null lookup, and id still holds that view's id for the
    // code after the block. For example, if likeButton is absent, bookmarkButton, cardContainer
    // and the spinner are found, id is left at R.id.likeButton, and the exception names that
    // resource while later views are never searched.
    missingId: {
      id = R.id.bookmarkButton;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      FrameLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.shareIdeaText;
      TextView shareIdeaText = rootView.findViewById(id);
      if (shareIdeaText == null) {
        break missingId;
      }

      id = R.id.submitIdeaButton;
      // Button and FrameLayout here are the carbon widget classes, not android.widget ones. A view
      // with this id of another class makes the assignment throw ClassCastException rather than
      // take the missing-view path.
      Button submitIdeaButton = rootView.findViewById(id);
      if (submitIdeaButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is kept as the Toolbar widget itself rather than through a nested binding,
      // which is why its back button and title have their own lookups.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBackButton;
      ImageView toolbarBackButton = rootView.findViewById(id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only after every view has been found.
      return new FragmentIdeaBinding((ConstraintLayout) rootView, bookmarkButton, cardContainer,
          componentAnimatedSpinner, likeButton, shareIdeaText, submitIdeaButton, toolbar,
          toolbarBackButton, toolbarTitle, viewPager);
    }
    // Runs only after a break, and turns the id left by the failed lookup back into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
