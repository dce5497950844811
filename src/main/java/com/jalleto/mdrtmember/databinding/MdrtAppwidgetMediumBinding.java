/*
 * Binds the mdrt_appwidget_medium layout: a FrameLayout root plus 16 child views. Ten of them form
 * a featured and a non-featured group, each with container, image, title, play button and resource
 * layout; the rest are the loading, sign-in, header and spotlight views. inflate always finishes
 * in bind, which looks up every view by id before calling the private constructor, so a returned
 * binding has no null field. A single missing view aborts the whole bind with an exception naming
 * its id.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class MdrtAppwidgetMediumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * FrameLayout here, whereas the large binding types featuredArticleContainer as RelativeLayout,
   * so the two fields of this name are not interchangeable.
   */
  @NonNull
  public final FrameLayout featuredArticleContainer;

  @NonNull
  public final ImageView featuredArticleImage;

  @NonNull
  public final TextView featuredArticleTitle;

  @NonNull
  public final ImageView featuredPlayButton;

  /**
   * A separate RelativeLayout from featuredArticleContainer; both ids, and their non-featured
   * counterparts, must be present for bind to succeed.
   */
  @NonNull
  public final RelativeLayout featuredResource;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout nonFeaturedArticleContainer;

  @NonNull
  public final ImageView nonFeaturedArticleImage;

  @NonNull
  public final TextView nonFeaturedArticleTitle;

  @NonNull
  public final ImageView nonFeaturedPlayButton;

  @NonNull
  public final RelativeLayout nonFeaturedResource;

  @NonNull
  public final FrameLayout notSignedInContainer;

  @NonNull
  public final ImageView spotlightIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetInfoContainer;

  @NonNull
  public final TextView widgetSignInText;

  /**
   * Assigns the references unchanged and checks nothing; only bind calls it, and only after all 16
   * lookups succeeded.
   */
  private MdrtAppwidgetMediumBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout featuredArticleContainer, @NonNull ImageView featuredArticleImage,
      @NonNull TextView featuredArticleTitle, @NonNull ImageView featuredPlayButton,
      @NonNull RelativeLayout featuredResource, @NonNull ProgressBar loadingIndicator,
      @NonNull FrameLayout nonFeaturedArticleContainer, @NonNull ImageView nonFeaturedArticleImage,
      @NonNull TextView nonFeaturedArticleTitle, @NonNull ImageView nonFeaturedPlayButton,
      @NonNull RelativeLayout nonFeaturedResource, @NonNull FrameLayout notSignedInContainer,
      @NonNull ImageView spotlightIcon, @NonNull TextView title,
      @NonNull LinearLayout widgetInfoContainer, @NonNull TextView widgetSignInText) {
    this.rootView = rootView;
    this.featuredArticleContainer = featuredArticleContainer;
    this.featuredArticleImage = featuredArticleImage;
    this.featuredArticleTitle = featuredArticleTitle;
    this.featuredPlayButton = featuredPlayButton;
    this.featuredResource = featuredResource;
    this.loadingIndicator = loadingIndicator;
    this.nonFeaturedArticleContainer = nonFeaturedArticleContainer;
    this.nonFeaturedArticleImage = nonFeaturedArticleImage;
    this.nonFeaturedArticleTitle = nonFeaturedArticleTitle;
    this.nonFeaturedPlayButton = nonFeaturedPlayButton;
    this.nonFeaturedResource = nonFeaturedResource;
    this.notSignedInContainer = notSignedInContainer;
    this.spotlightIcon = spotlightIcon;
    this.title = title;
    this.widgetInfoContainer = widgetInfoContainer;
    this.widgetSignInText = widgetSignInText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent means the root's layout_ attributes produce no LayoutParams, so the caller
   * positions the returned root.
   */
  @NonNull
  public static MdrtAppwidgetMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdrtAppwidgetMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the created root is returned, and attachment happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mdrt_appwidget_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdrtAppwidgetMediumBinding bind(@NonNull View rootView) {
    // Updated before each search so that, after a break, it holds the id of the first view not
    // found.
    int id;
    // Any failed lookup breaks out of this block, skipping construction and reaching the
    // exception; later ids in the sequence are never checked.
    missingId: {
      id = R.id.featuredArticleContainer;
      FrameLayout featuredArticleContainer = rootView.findViewById(id);
      if (featuredArticleContainer == null) {
        break missingId;
      }

      id = R.id.featuredArticleImage;
      ImageView featuredArticleImage = rootView.findViewById(id);
      if (featuredArticleImage == null) {
        break missingId;
      }

      id = R.id.featuredArticleTitle;
      TextView featuredArticleTitle = rootView.findViewById(id);
      if (featuredArticleTitle == null) {
        break missingId;
      }

      id = R.id.featuredPlayButton;
      ImageView featuredPlayButton = rootView.findViewById(id);
      if (featuredPlayButton == null) {
        break missingId;
      }

      id = R.id.featuredResource;
      RelativeLayout featuredResource = rootView.findViewById(id);
      if (featuredResource == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nonFeaturedArticleContainer;
      FrameLayout nonFeaturedArticleContainer = rootView.findViewById(id);
      if (nonFeaturedArticleContainer == null) {
        break missingId;
      }

      id = R.id.nonFeaturedArticleImage;
      ImageView nonFeaturedArticleImage = rootView.findViewById(id);
      if (nonFeaturedArticleImage == null) {
        break missingId;
      }

      id = R.id.nonFeaturedArticleTitle;
      TextView nonFeaturedArticleTitle = rootView.findViewById(id);
      if (nonFeaturedArticleTitle == null) {
        break missingId;
      }

      id = R.id.nonFeaturedPlayButton;
      ImageView nonFeaturedPlayButton = rootView.findViewById(id);
      if (nonFeaturedPlayButton == null) {
        break missingId;
      }

      id = R.id.nonFeaturedResource;
      RelativeLayout nonFeaturedResource = rootView.findViewById(id);
      if (nonFeaturedResource == null) {
        break missingId;
      }

      id = R.id.notSignedInContainer;
      FrameLayout notSignedInContainer = rootView.findViewById(id);
      if (notSignedInContainer == null) {
        break missingId;
      }

      id = R.id.spotlightIcon;
      ImageView spotlightIcon = rootView.findViewById(id);
      if (spotlightIcon == null) {
        break missingId;
      }

      // Only id here taken from carbon.R rather than the app's R, so the layout's title view must
      // use that library's id.
      id = carbon.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widgetInfoContainer;
      LinearLayout widgetInfoContainer = rootView.findViewById(id);
      if (widgetInfoContainer == null) {
        break missingId;
      }

      id = R.id.widgetSignInText;
      TextView widgetSignInText = rootView.findViewById(id);
      if (widgetSignInText == null) {
        break missingId;
      }

      // All lookups returned non-null by this point; the cast still throws ClassCastException if
      // the bound root is not a FrameLayout.
      return new MdrtAppwidgetMediumBinding((FrameLayout) rootView, featuredArticleContainer,
          featuredArticleImage, featuredArticleTitle, featuredPlayButton, featuredResource,
          loadingIndicator, nonFeaturedArticleContainer, nonFeaturedArticleImage,
          nonFeaturedArticleTitle, nonFeaturedPlayButton, nonFeaturedResource, notSignedInContainer,
          spotlightIcon, title, widgetInfoContainer, widgetSignInText);
    }
    // Converts the id to its package:type/entry name; a missing nonFeaturedResource, for example,
    // gives a message ending in id/nonFeaturedResource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
