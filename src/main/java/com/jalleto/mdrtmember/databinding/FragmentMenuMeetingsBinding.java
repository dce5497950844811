/*
 * Binds the fragment_menu_meetings layout, whose root is a FrameLayout, to fourteen child views.
 * These are a hero image block with title, date and details button, five FeedItemsRow rows, an
 * AnimatedSpinnerComponent, a back button, a toolbar and a title. Callers either inflate the
 * layout or bind an existing tree, and get back a complete binding or an exception naming the
 * first required view that is absent. Adding a view takes a field, a lookup in bind and a
 * constructor argument in the matching position.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;
import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.dashboard.FeedItemsRow;

public final class FragmentMenuMeetingsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Five fields share the FeedItemsRow type, so they are told apart only by their IDs; swapped IDs
   * in the layout would still bind without error.
   */
  @NonNull
  public final FeedItemsRow annualMeetingRow;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final FeedItemsRow edgeRow;

  @NonNull
  public final FeedItemsRow globalConferenceRow;

  /**
   * heroImage and backButton are carbon.widget.ImageView per the imports, so the layout must use
   * that class for both.
   */
  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final FrameLayout heroImageContainer;

  @NonNull
  public final TextView heroImageDate;

  @NonNull
  public final TextView heroImageTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FeedItemsRow topOfTheTableRow;

  @NonNull
  public final FeedItemsRow upcomingMeetingsRow;

  /**
   * This is carbon.widget.Button, not android.widget.Button.
   */
  @NonNull
  public final Button viewDetailsButton;

  private FragmentMenuMeetingsBinding(@NonNull FrameLayout rootView,
      @NonNull FeedItemsRow annualMeetingRow, @NonNull ImageView backButton,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner, @NonNull FeedItemsRow edgeRow,
      @NonNull FeedItemsRow globalConferenceRow, @NonNull ImageView heroImage,
      @NonNull FrameLayout heroImageContainer, @NonNull TextView heroImageDate,
      @NonNull TextView heroImageTitle, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull FeedItemsRow topOfTheTableRow, @NonNull FeedItemsRow upcomingMeetingsRow,
      @NonNull Button viewDetailsButton) {
    this.rootView = rootView;
    this.annualMeetingRow = annualMeetingRow;
    this.backButton = backButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.edgeRow = edgeRow;
    this.globalConferenceRow = globalConferenceRow;
    this.heroImage = heroImage;
    this.heroImageContainer = heroImageContainer;
    this.heroImageDate = heroImageDate;
    this.heroImageTitle = heroImageTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.topOfTheTableRow = topOfTheTableRow;
    this.upcomingMeetingsRow = upcomingMeetingsRow;
    this.viewDetailsButton = viewDetailsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are generated and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the manual addView below means the returned binding's
    // root is the inflated view even when attaching, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.fragment_menu_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuMeetingsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.annualMeetingRow;
      FeedItemsRow annualMeetingRow = rootView.findViewById(id);
      if (annualMeetingRow == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.edgeRow;
      FeedItemsRow edgeRow = rootView.findViewById(id);
      if (edgeRow == null) {
        break missingId;
      }

      id = R.id.globalConferenceRow;
      FeedItemsRow globalConferenceRow = rootView.findViewById(id);
      if (globalConferenceRow == null) {
        break missingId;
      }

      id = R.id.heroImage;
      ImageView heroImage = rootView.findViewById(id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.heroImageContainer;
      FrameLayout heroImageContainer = rootView.findViewById(id);
      if (heroImageContainer == null) {
        break missingId;
      }

      id = R.id.heroImageDate;
      TextView heroImageDate = rootView.findViewById(id);
      if (heroImageDate == null) {
        break missingId;
      }

      id = R.id.heroImageTitle;
      TextView heroImageTitle = rootView.findViewById(id);
      if (heroImageTitle == null) {
        break missingId;
      }

      // Taken from the carbon library's R class rather than the app's, so the layout's title view
      // must use that library ID.
      id = carbon.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topOfTheTableRow;
      FeedItemsRow topOfTheTableRow = rootView.findViewById(id);
      if (topOfTheTableRow == null) {
        break missingId;
      }

      id = R.id.upcomingMeetingsRow;
      FeedItemsRow upcomingMeetingsRow = rootView.findViewById(id);
      if (upcomingMeetingsRow == null) {
        break missingId;
      }

      id = R.id.viewDetailsButton;
      Button viewDetailsButton = rootView.findViewById(id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root throws
      // ClassCastException here.
      return new FragmentMenuMeetingsBinding((FrameLayout) rootView, annualMeetingRow, backButton,
          componentAnimatedSpinner, edgeRow, globalConferenceRow, heroImage, heroImageContainer,
          heroImageDate, heroImageTitle, title, toolbar, topOfTheTableRow, upcomingMeetingsRow,
          viewDetailsButton);
    }
    // Builds the error message from the resource name of the first missing ID, which is more
    // useful than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
