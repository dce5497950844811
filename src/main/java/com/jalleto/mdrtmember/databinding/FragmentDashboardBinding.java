/*
 * Keeps typed references to the views of the dashboard fragment layout so callers reach them
 * without repeated lookups. Either inflate method turns the layout resource into a view tree and
 * passes its root to bind. bind finds each required view by ID, wraps each included sub-layout in
 * its own binding, and hands everything to the private constructor in one call. Construction
 * happens only inside bind, after every null check passes, so a built binding holds no null views;
 * an absent view makes bind throw before any instance exists. All fields are final, so one binding
 * serves one inflated tree, and a new tree needs a new inflate or bind.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.FollowedBannerComponent;
import com.jalleto.mdrtmember.ui.component.FollowedTopicsComponent;
import com.jalleto.mdrtmember.ui.dashboard.FeedItemsRow;

/**
 * Meets the ViewBinding contract by returning the stored root from getRoot; everything else is
 * exposed as public final fields read directly, with no getters.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast there to
   * ConstraintLayout, so the layout's top element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind finds the view with the announcement_banner ID
   * and passes it to that binding's own bind, so the banner's children are reached through this
   * object.
   */
  @NonNull
  public final DashboardAnnouncementBannerBinding announcementBanner;

  @NonNull
  public final RelativeLayout annualMeetingCountdown;

  @NonNull
  public final FollowedBannerComponent componentFollowedBanner;

  @NonNull
  public final FollowedTopicsComponent componentFollowedTopics;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView countdownTitle;

  @NonNull
  public final TextView countdownViewDetailLink;

  /**
   * The eleven feed rows are declared in text order (1, 10, 11, 2 and so on), so field and
   * constructor order do not follow the numbers; reach a row by its name, not by its position.
   */
  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow1;

  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow10;

  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow11;

  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow2;

  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow3;

  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow4;

  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow5;

  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow6;

  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow7;

  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow8;

  @NonNull
  public final FeedItemsRow dashboardFeedItemsRow9;

  /**
   * Another nested binding, as are llAllTopics, llContinue, llResourceZone and the three topic
   * slots; llDashboard, despite the same prefix, is a plain LinearLayout.
   */
  @NonNull
  public final LayoutExploreThemesBinding exploreThemesContainer;

  @NonNull
  public final LayoutExploreAllTopicsBinding llAllTopics;

  @NonNull
  public final LayoutDashboardContinueBinding llContinue;

  @NonNull
  public final LinearLayout llDashboard;

  @NonNull
  public final LayoutResourceZoneBinding llResourceZone;

  /**
   * The three topic slots share one binding class but are bound from three separate views, so each
   * holds the children under its own view.
   */
  @NonNull
  public final LayoutDashboardTopicBinding llTopicOne;

  @NonNull
  public final LayoutDashboardTopicBinding llTopicThree;

  @NonNull
  public final LayoutDashboardTopicBinding llTopicTwo;

  @NonNull
  public final TextView menuBarTitle;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView newUpdateAvailableText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topFeedItemsContainer;

  @NonNull
  public final LinearLayout topicsContainer;

  @NonNull
  public final LinearLayout topicsEmptyState;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView updateTopicsButton;

  /**
   * Only bind calls this, and it passes arguments in exactly this order; many parameters share a
   * type (several TextViews, eleven FeedItemsRows, three topic bindings), so swapping two in
   * either list still compiles but wires a field to the wrong view.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardAnnouncementBannerBinding announcementBanner,
      @NonNull RelativeLayout annualMeetingCountdown,
      @NonNull FollowedBannerComponent componentFollowedBanner,
      @NonNull FollowedTopicsComponent componentFollowedTopics, @NonNull TextView countdownText,
      @NonNull TextView countdownTitle, @NonNull TextView countdownViewDetailLink,
      @NonNull FeedItemsRow dashboardFeedItemsRow1,
      @NonNull FeedItemsRow dashboardFeedItemsRow10,
      @NonNull FeedItemsRow dashboardFeedItemsRow11,
      @NonNull FeedItemsRow dashboardFeedItemsRow2,
      @NonNull FeedItemsRow dashboardFeedItemsRow3,
      @NonNull FeedItemsRow dashboardFeedItemsRow4,
      @NonNull FeedItemsRow dashboardFeedItemsRow5,
      @NonNull FeedItemsRow dashboardFeedItemsRow6,
      @NonNull FeedItemsRow dashboardFeedItemsRow7,
      @NonNull FeedItemsRow dashboardFeedItemsRow8,
      @NonNull FeedItemsRow dashboardFeedItemsRow9,
      @NonNull LayoutExploreThemesBinding exploreThemesContainer,
      @NonNull LayoutExploreAllTopicsBinding llAllTopics,
      @NonNull LayoutDashboardContinueBinding llContinue, @NonNull LinearLayout llDashboard,
      @NonNull LayoutResourceZoneBinding llResourceZone,
      @NonNull LayoutDashboardTopicBinding llTopicOne,
      @NonNull LayoutDashboardTopicBinding llTopicThree,
      @NonNull LayoutDashboardTopicBinding llTopicTwo, @NonNull TextView menuBarTitle,
      @NonNull ImageView menuButton, @NonNull TextView newUpdateAvailableText,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topFeedItemsContainer, @NonNull LinearLayout topicsContainer,
      @NonNull LinearLayout topicsEmptyState, @NonNull TextView tvEmptyDesc,
      @NonNull TextView tvEmptyTitle, @NonNull TextView updateTopicsButton) {
    this.rootView = rootView;
    this.announcementBanner = announcementBanner;
    this.annualMeetingCountdown = annualMeetingCountdown;
    this.componentFollowedBanner = componentFollowedBanner;
    this.componentFollowedTopics = componentFollowedTopics;
    this.countdownText = countdownText;
    this.countdownTitle = countdownTitle;
    this.countdownViewDetailLink = countdownViewDetailLink;
    this.dashboardFeedItemsRow1 = dashboardFeedItemsRow1;
    this.dashboardFeedItemsRow10 = dashboardFeedItemsRow10;
    this.dashboardFeedItemsRow11 = dashboardFeedItemsRow11;
    this.dashboardFeedItemsRow2 = dashboardFeedItemsRow2;
    this.dashboardFeedItemsRow3 = dashboardFeedItemsRow3;
    this.dashboardFeedItemsRow4 = dashboardFeedItemsRow4;
    this.dashboardFeedItemsRow5 = dashboardFeedItemsRow5;
    this.dashboardFeedItemsRow6 = dashboardFeedItemsRow6;
    this.dashboardFeedItemsRow7 = dashboardFeedItemsRow7;
    this.dashboardFeedItemsRow8 = dashboardFeedItemsRow8;
    this.dashboardFeedItemsRow9 = dashboardFeedItemsRow9;
    this.exploreThemesContainer = exploreThemesContainer;
    this.llAllTopics = llAllTopics;
    this.llContinue = llContinue;
    this.llDashboard = llDashboard;
    this.llResourceZone = llResourceZone;
    this.llTopicOne = llTopicOne;
    this.llTopicThree = llTopicThree;
    this.llTopicTwo = llTopicTwo;
    this.menuBarTitle = menuBarTitle;
    this.menuButton = menuButton;
    this.newUpdateAvailableText = newUpdateAvailableText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.topFeedItemsContainer = topFeedItemsContainer;
    this.topicsContainer = topicsContainer;
    this.topicsEmptyState = topicsEmptyState;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.updateTopicsButton = updateTopicsButton;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, a covariant return that ViewBinding
   * allows, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_
   * attributes on the layout's root element are not applied.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is passed only so the inflater can create
    // layout params that fit it, and attaching is done by hand below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if a required view is missing, the exception
    // is thrown while the root is already in the parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its resource ID in id and then searches, so when a check fails and
   * control breaks out of the block, id still holds the ID of the view that was not found.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its resource name below.
    int id;
    // The block ends in a return, so the only way past it is a break from a failed check; the code
    // after the block runs only for a missing view.
    missingId: {
      id = R.id.announcement_banner;
      // findViewById searches rootView and its descendants and returns the first match, so if the
      // layout repeated an ID, the first view found is the one bound.
      View announcementBanner = rootView.findViewById(id);
      if (announcementBanner == null) {
        break missingId;
      }
      DashboardAnnouncementBannerBinding binding_announcementBanner = DashboardAnnouncementBannerBinding.bind(announcementBanner);

      id = R.id.annualMeetingCountdown;
      // findViewById's result is cast by assignment to the local's type, so a view of another
      // class at this ID fails here with ClassCastException instead of the missing-view
      // NullPointerException.
      RelativeLayout annualMeetingCountdown = rootView.findViewById(id);
      if (annualMeetingCountdown == null) {
        break missingId;
      }

      id = R.id.componentFollowedBanner;
      FollowedBannerComponent componentFollowedBanner = rootView.findViewById(id);
      if (componentFollowedBanner == null) {
        break missingId;
      }

      id = R.id.componentFollowedTopics;
      FollowedTopicsComponent componentFollowedTopics = rootView.findViewById(id);
      if (componentFollowedTopics == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.countdownTitle;
      TextView countdownTitle = rootView.findViewById(id);
      if (countdownTitle == null) {
        break missingId;
      }

      id = R.id.countdownViewDetailLink;
      TextView countdownViewDetailLink = rootView.findViewById(id);
      if (countdownViewDetailLink == null) {
        break missingId;
      }

      // The rows are looked up in the same text order as their fields; the order matters only for
      // which ID is named when several views are missing, since the first absent one ends the
      // search.
      id = R.id.dashboardFeedItemsRow1;
      FeedItemsRow dashboardFeedItemsRow1 = rootView.findViewById(id);
      if (dashboardFeedItemsRow1 == null) {
        break missingId;
      }

      id = R.id.dashboardFeedItemsRow10;
      FeedItemsRow dashboardFeedItemsRow10 = rootView.findViewById(id);
      if (dashboardFeedItemsRow10 == null) {
        break missingId;
      }

      id = R.id.dashboardFeedItemsRow11;
      FeedItemsRow dashboardFeedItemsRow11 = rootView.findViewById(id);
      if (dashboardFeedItemsRow11 == null) {
        break missingId;
      }

      id = R.id.dashboardFeedItemsRow2;
      FeedItemsRow dashboardFeedItemsRow2 = rootView.findViewById(id);
      if (dashboardFeedItemsRow2 == null) {
        break missingId;
      }

      id = R.id.dashboardFeedItemsRow3;
      FeedItemsRow dashboardFeedItemsRow3 = rootView.findViewById(id);
      if (dashboardFeedItemsRow3 == null) {
        break missingId;
      }

      id = R.id.dashboardFeedItemsRow4;
      FeedItemsRow dashboardFeedItemsRow4 = rootView.findViewById(id);
      if (dashboardFeedItemsRow4 == null) {
        break missingId;
      }

      id = R.id.dashboardFeedItemsRow5;
      FeedItemsRow dashboardFeedItemsRow5 = rootView.findViewById(id);
      if (dashboardFeedItemsRow5 == null) {
        break missingId;
      }

      id = R.id.dashboardFeedItemsRow6;
      FeedItemsRow dashboardFeedItemsRow6 = rootView.findViewById(id);
      if (dashboardFeedItemsRow6 == null) {
        break missingId;
      }

      id = R.id.dashboardFeedItemsRow7;
      FeedItemsRow dashboardFeedItemsRow7 = rootView.findViewById(id);
      if (dashboardFeedItemsRow7 == null) {
        break missingId;
      }

      id = R.id.dashboardFeedItemsRow8;
      FeedItemsRow dashboardFeedItemsRow8 = rootView.findViewById(id);
      if (dashboardFeedItemsRow8 == null) {
        break missingId;
      }

      id = R.id.dashboardFeedItemsRow9;
      FeedItemsRow dashboardFeedItemsRow9 = rootView.findViewById(id);
      if (dashboardFeedItemsRow9 == null) {
        break missingId;
      }

      // Looked up as a plain View, so only presence is checked here; the view is then given to the
      // nested binding's bind.
      id = R.id.exploreThemesContainer;
      View exploreThemesContainer = rootView.findViewById(id);
      if (exploreThemesContainer == null) {
        break missingId;
      }
      LayoutExploreThemesBinding binding_exploreThemesContainer = LayoutExploreThemesBinding.bind(exploreThemesContainer);

      id = R.id.llAllTopics;
      View llAllTopics = rootView.findViewById(id);
      if (llAllTopics == null) {
        break missingId;
      }
      LayoutExploreAllTopicsBinding binding_llAllTopics = LayoutExploreAllTopicsBinding.bind(llAllTopics);

      id = R.id.llContinue;
      View llContinue = rootView.findViewById(id);
      if (llContinue == null) {
        break missingId;
      }
      LayoutDashboardContinueBinding binding_llContinue = LayoutDashboardContinueBinding.bind(llContinue);

      // Unlike the other ll-prefixed entries, this one is bound directly as a LinearLayout and is
      // not wrapped in a binding.
      id = R.id.llDashboard;
      LinearLayout llDashboard = rootView.findViewById(id);
      if (llDashboard == null) {
        break missingId;
      }

      id = R.id.llResourceZone;
      View llResourceZone = rootView.findViewById(id);
      if (llResourceZone == null) {
        break missingId;
      }
      LayoutResourceZoneBinding binding_llResourceZone = LayoutResourceZoneBinding.bind(llResourceZone);

      id = R.id.llTopicOne;
      View llTopicOne = rootView.findViewById(id);
      if (llTopicOne == null) {
        break missingId;
      }
      LayoutDashboardTopicBinding binding_llTopicOne = LayoutDashboardTopicBinding.bind(llTopicOne);

      id = R.id.llTopicThree;
      View llTopicThree = rootView.findViewById(id);
      if (llTopicThree == null) {
        break missingId;
      }
      LayoutDashboardTopicBinding binding_llTopicThree = LayoutDashboardTopicBinding.bind(llTopicThree);

      id = R.id.llTopicTwo;
      View llTopicTwo = rootView.findViewById(id);
      if (llTopicTwo == null) {
        break missingId;
      }
      LayoutDashboardTopicBinding binding_llTopicTwo = LayoutDashboardTopicBinding.bind(llTopicTwo);

      id = R.id.menuBarTitle;
      TextView menuBarTitle = rootView.findViewById(id);
      if (menuBarTitle == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.newUpdateAvailableText;
      TextView newUpdateAvailableText = rootView.findViewById(id);
      if (newUpdateAvailableText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topFeedItemsContainer;
      LinearLayout topFeedItemsContainer = rootView.findViewById(id);
      if (topFeedItemsContainer == null) {
        break missingId;
      }

      id = R.id.topicsContainer;
      LinearLayout topicsContainer = rootView.findViewById(id);
      if (topicsContainer == null) {
        break missingId;
      }

      id = R.id.topicsEmptyState;
      LinearLayout topicsEmptyState = rootView.findViewById(id);
      if (topicsEmptyState == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.updateTopicsButton;
      TextView updateTopicsButton = rootView.findViewById(id);
      if (updateTopicsButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to ConstraintLayout comes
      // last, so a root of another class throws ClassCastException after all the views were found.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, binding_announcementBanner,
          annualMeetingCountdown, componentFollowedBanner, componentFollowedTopics, countdownText,
          countdownTitle, countdownViewDetailLink, dashboardFeedItemsRow1,
          dashboardFeedItemsRow10, dashboardFeedItemsRow11, dashboardFeedItemsRow2,
          dashboardFeedItemsRow3, dashboardFeedItemsRow4, dashboardFeedItemsRow5,
          dashboardFeedItemsRow6, dashboardFeedItemsRow7, dashboardFeedItemsRow8,
          dashboardFeedItemsRow9, binding_exploreThemesContainer, binding_llAllTopics,
          binding_llContinue, llDashboard, binding_llResourceZone, binding_llTopicOne,
          binding_llTopicThree, binding_llTopicTwo, menuBarTitle, menuButton, newUpdateAvailableText,
          scrollView, toolbar, topFeedItemsContainer, topicsContainer, topicsEmptyState, tvEmptyDesc,
          tvEmptyTitle, updateTopicsButton);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
