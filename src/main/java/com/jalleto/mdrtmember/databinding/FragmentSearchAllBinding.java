/*
 * Binds the fragment_search_all layout: a RelativeLayout holding result sections built from
 * RecyclerViews, heading and link text views and separators, plus an empty-state group of rlEmpty,
 * noResultsImage and tvEmpty. Callers get an instance from inflate or bind. bind checks all
 * twenty-one child ids in turn and constructs the object only when every one resolves; otherwise
 * it throws with the name of the first missing id. All exposed fields are final and non-null once
 * construction succeeds.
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

public final class FragmentSearchAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Separators are held as plain View, so any view class placed under these ids satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View memberResultsSeparator;

  @NonNull
  public final ImageView noResultsImage;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvIdeasGuides;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final View themesSeparator;

  @NonNull
  public final TextView tvContentLink;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIdeasGuidesHeading;

  @NonNull
  public final TextView tvIdeasGuidesLink;

  @NonNull
  public final TextView tvMemberAllResultsLink;

  @NonNull
  public final TextView tvMembersHeading;

  @NonNull
  public final TextView tvResourcesHeading;

  @NonNull
  public final TextView tvThemesHeading;

  @NonNull
  public final TextView tvThemesLink;

  @NonNull
  public final TextView tvTopicsHeading;

  @NonNull
  public final View vContentSeparator;

  @NonNull
  public final View vGuidesSeparator;

  /**
   * Takes the root plus one argument per child, in the same alphabetical order in which bind
   * passes them. With this many parameters of the same type, reordering either list silently swaps
   * views without a compile error.
   */
  private FragmentSearchAllBinding(@NonNull RelativeLayout rootView,
      @NonNull View memberResultsSeparator, @NonNull ImageView noResultsImage,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvIdeasGuides, @NonNull RecyclerView rvMembers,
      @NonNull RecyclerView rvThemes, @NonNull RecyclerView rvTopics, @NonNull View themesSeparator,
      @NonNull TextView tvContentLink, @NonNull TextView tvEmpty,
      @NonNull TextView tvIdeasGuidesHeading, @NonNull TextView tvIdeasGuidesLink,
      @NonNull TextView tvMemberAllResultsLink, @NonNull TextView tvMembersHeading,
      @NonNull TextView tvResourcesHeading, @NonNull TextView tvThemesHeading,
      @NonNull TextView tvThemesLink, @NonNull TextView tvTopicsHeading,
      @NonNull View vContentSeparator, @NonNull View vGuidesSeparator) {
    this.rootView = rootView;
    this.memberResultsSeparator = memberResultsSeparator;
    this.noResultsImage = noResultsImage;
    this.rlEmpty = rlEmpty;
    this.rvContent = rvContent;
    this.rvIdeasGuides = rvIdeasGuides;
    this.rvMembers = rvMembers;
    this.rvThemes = rvThemes;
    this.rvTopics = rvTopics;
    this.themesSeparator = themesSeparator;
    this.tvContentLink = tvContentLink;
    this.tvEmpty = tvEmpty;
    this.tvIdeasGuidesHeading = tvIdeasGuidesHeading;
    this.tvIdeasGuidesLink = tvIdeasGuidesLink;
    this.tvMemberAllResultsLink = tvMemberAllResultsLink;
    this.tvMembersHeading = tvMembersHeading;
    this.tvResourcesHeading = tvResourcesHeading;
    this.tvThemesHeading = tvThemesHeading;
    this.tvThemesLink = tvThemesLink;
    this.tvTopicsHeading = tvTopicsHeading;
    this.vContentSeparator = vContentSeparator;
    this.vGuidesSeparator = vGuidesSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. When attachToParent is true, the root is added afterwards
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the error path, with id left at
    // the failing id.
    missingId: {
      id = R.id.memberResultsSeparator;
      // Lookups run in the order of the constructor's parameters, so when several views are
      // missing, only the first in this order is reported.
      View memberResultsSeparator = rootView.findViewById(id);
      if (memberResultsSeparator == null) {
        break missingId;
      }

      id = R.id.no_results_image;
      // An ImageView is required here; a view of another class with this id fails with
      // ClassCastException rather than the missing-view error.
      ImageView noResultsImage = rootView.findViewById(id);
      if (noResultsImage == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvIdeasGuides;
      RecyclerView rvIdeasGuides = rootView.findViewById(id);
      if (rvIdeasGuides == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = rootView.findViewById(id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = rootView.findViewById(id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.rvTopics;
      RecyclerView rvTopics = rootView.findViewById(id);
      if (rvTopics == null) {
        break missingId;
      }

      id = R.id.themesSeparator;
      // Like memberResultsSeparator, this only needs to be some View carrying the id.
      View themesSeparator = rootView.findViewById(id);
      if (themesSeparator == null) {
        break missingId;
      }

      id = R.id.tvContentLink;
      TextView tvContentLink = rootView.findViewById(id);
      if (tvContentLink == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvIdeasGuidesHeading;
      TextView tvIdeasGuidesHeading = rootView.findViewById(id);
      if (tvIdeasGuidesHeading == null) {
        break missingId;
      }

      id = R.id.tvIdeasGuidesLink;
      TextView tvIdeasGuidesLink = rootView.findViewById(id);
      if (tvIdeasGuidesLink == null) {
        break missingId;
      }

      id = R.id.tvMemberAllResultsLink;
      TextView tvMemberAllResultsLink = rootView.findViewById(id);
      if (tvMemberAllResultsLink == null) {
        break missingId;
      }

      id = R.id.tvMembersHeading;
      TextView tvMembersHeading = rootView.findViewById(id);
      if (tvMembersHeading == null) {
        break missingId;
      }

      id = R.id.tvResourcesHeading;
      TextView tvResourcesHeading = rootView.findViewById(id);
      if (tvResourcesHeading == null) {
        break missingId;
      }

      id = R.id.tvThemesHeading;
      TextView tvThemesHeading = rootView.findViewById(id);
      if (tvThemesHeading == null) {
        break missingId;
      }

      id = R.id.tvThemesLink;
      TextView tvThemesLink = rootView.findViewById(id);
      if (tvThemesLink == null) {
        break missingId;
      }

      id = R.id.tvTopicsHeading;
      TextView tvTopicsHeading = rootView.findViewById(id);
      if (tvTopicsHeading == null) {
        break missingId;
      }

      id = R.id.vContentSeparator;
      View vContentSeparator = rootView.findViewById(id);
      if (vContentSeparator == null) {
        break missingId;
      }

      id = R.id.vGuidesSeparator;
      View vGuidesSeparator = rootView.findViewById(id);
      if (vGuidesSeparator == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes that class is the layout's root. A different root type
      // throws ClassCastException here even after all children were found.
      return new FragmentSearchAllBinding((RelativeLayout) rootView, memberResultsSeparator,
          noResultsImage, rlEmpty, rvContent, rvIdeasGuides, rvMembers, rvThemes, rvTopics,
          themesSeparator, tvContentLink, tvEmpty, tvIdeasGuidesHeading, tvIdeasGuidesLink,
          tvMemberAllResultsLink, tvMembersHeading, tvResourcesHeading, tvThemesHeading,
          tvThemesLink, tvTopicsHeading, vContentSeparator, vGuidesSeparator);
    }
    // Example: if only tvThemesLink is missing, the checks from memberResultsSeparator through
    // tvThemesHeading pass, id is R.id.tvThemesLink at the break, and the exception message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
