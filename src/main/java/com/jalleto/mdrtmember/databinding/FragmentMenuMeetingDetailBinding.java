/*
 * Maps the fragment_menu_meeting_detail layout, rooted in a LinearLayout, onto seventeen typed
 * view fields: about text, resource and highlight lists, an insights block, a year filter list and
 * a toolbar. inflate builds the tree and hands the root to bind. bind looks up each child by ID in
 * field order and stops at the first absent one, throwing with its resource name; otherwise it
 * passes every view to the private constructor. Because the constructor is private and called only
 * from bind, a binding never holds a null view.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;

public final class FragmentMenuMeetingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutDescription;

  @NonNull
  public final TextView aboutHeader;

  @NonNull
  public final TextView allResourcesHeader;

  @NonNull
  public final RecyclerView allResourcesList;

  /**
   * This is carbon.widget.ImageView per the imports, not the framework ImageView.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView detailsLink;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView highlightsHeader;

  @NonNull
  public final RecyclerView highlightsList;

  /**
   * This is carbon.widget.ConstraintLayout from the imports, not the androidx class, so the layout
   * must declare that type under this ID.
   */
  @NonNull
  public final ConstraintLayout insightsContainer;

  @NonNull
  public final TextView insightsContainerTitle;

  @NonNull
  public final NestedScrollView meetingContent;

  @NonNull
  public final TextView meetingYearHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is android.widget.Button, unlike the carbon Button used in the meetings binding further
   * down.
   */
  @NonNull
  public final Button viewAllInsightsButton;

  /**
   * RecyclerView is one of three list fields with the same type, so a swapped ID in the layout
   * still binds without error.
   */
  @NonNull
  public final RecyclerView yearsFilterList;

  private FragmentMenuMeetingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutDescription, @NonNull TextView aboutHeader,
      @NonNull TextView allResourcesHeader, @NonNull RecyclerView allResourcesList,
      @NonNull ImageView backButton, @NonNull TextView detailsLink, @NonNull View divider,
      @NonNull TextView highlightsHeader, @NonNull RecyclerView highlightsList,
      @NonNull ConstraintLayout insightsContainer, @NonNull TextView insightsContainerTitle,
      @NonNull NestedScrollView meetingContent, @NonNull TextView meetingYearHeader,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull Button viewAllInsightsButton,
      @NonNull RecyclerView yearsFilterList) {
    this.rootView = rootView;
    this.aboutDescription = aboutDescription;
    this.aboutHeader = aboutHeader;
    this.allResourcesHeader = allResourcesHeader;
    this.allResourcesList = allResourcesList;
    this.backButton = backButton;
    this.detailsLink = detailsLink;
    this.divider = divider;
    this.highlightsHeader = highlightsHeader;
    this.highlightsList = highlightsList;
    this.insightsContainer = insightsContainer;
    this.insightsContainerTitle = insightsContainerTitle;
    this.meetingContent = meetingContent;
    this.meetingYearHeader = meetingYearHeader;
    this.title = title;
    this.toolbar = toolbar;
    this.viewAllInsightsButton = viewAllInsightsButton;
    this.yearsFilterList = yearsFilterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so that bind always gets
    // the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_menu_meeting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuMeetingDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.aboutDescription;
      TextView aboutDescription = rootView.findViewById(id);
      if (aboutDescription == null) {
        break missingId;
      }

      id = R.id.aboutHeader;
      TextView aboutHeader = rootView.findViewById(id);
      if (aboutHeader == null) {
        break missingId;
      }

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

      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detailsLink;
      TextView detailsLink = rootView.findViewById(id);
      if (detailsLink == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = R.id.insightsContainer;
      ConstraintLayout insightsContainer = rootView.findViewById(id);
      if (insightsContainer == null) {
        break missingId;
      }

      id = R.id.insightsContainerTitle;
      TextView insightsContainerTitle = rootView.findViewById(id);
      if (insightsContainerTitle == null) {
        break missingId;
      }

      id = R.id.meetingContent;
      NestedScrollView meetingContent = rootView.findViewById(id);
      if (meetingContent == null) {
        break missingId;
      }

      id = R.id.meetingYearHeader;
      TextView meetingYearHeader = rootView.findViewById(id);
      if (meetingYearHeader == null) {
        break missingId;
      }

      // This ID comes from the carbon library's R class, not the app's, so the title view in this
      // layout must carry that library ID.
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

      id = R.id.viewAllInsightsButton;
      Button viewAllInsightsButton = rootView.findViewById(id);
      if (viewAllInsightsButton == null) {
        break missingId;
      }

      id = R.id.yearsFilterList;
      RecyclerView yearsFilterList = rootView.findViewById(id);
      if (yearsFilterList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all lookups succeed.
      return new FragmentMenuMeetingDetailBinding((LinearLayout) rootView, aboutDescription,
          aboutHeader, allResourcesHeader, allResourcesList, backButton, detailsLink, divider,
          highlightsHeader, highlightsList, insightsContainer, insightsContainerTitle,
          meetingContent, meetingYearHeader, title, toolbar, viewAllInsightsButton,
          yearsFilterList);
    }
    // Reports the full resource name of the ID left in id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
