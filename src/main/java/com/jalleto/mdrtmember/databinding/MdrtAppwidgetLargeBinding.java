/*
 * Maps the mdrt_appwidget_large layout onto typed, final references: the FrameLayout root plus 32
 * child views. These cover a featured article, four numbered article slots (2 to 5) and the
 * loading, sign-in, header and spotlight views. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. It calls it only after every lookup succeeded, so
 * each instance holds 33 non-null references. Callers either inflate a fresh tree or bind an
 * existing one, then read the public fields directly instead of searching the view tree again.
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

public final class MdrtAppwidgetLargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so it comes back typed as FrameLayout; bind casts the
   * given view to FrameLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The digit suffix groups one slot: articleContainer, articleImage, articleImageContainer,
   * articleTitle and playButton fields carrying the same digit (2 to 5) belong together.
   */
  @NonNull
  public final RelativeLayout articleContainer2;

  @NonNull
  public final RelativeLayout articleContainer3;

  @NonNull
  public final RelativeLayout articleContainer4;

  @NonNull
  public final RelativeLayout articleContainer5;

  @NonNull
  public final ImageView articleImage2;

  @NonNull
  public final FrameLayout articleImage2Container;

  @NonNull
  public final ImageView articleImage3;

  @NonNull
  public final FrameLayout articleImage3Container;

  @NonNull
  public final ImageView articleImage4;

  @NonNull
  public final FrameLayout articleImage4Container;

  @NonNull
  public final ImageView articleImage5;

  @NonNull
  public final FrameLayout articleImage5Container;

  @NonNull
  public final TextView articleTitle2;

  @NonNull
  public final TextView articleTitle3;

  @NonNull
  public final TextView articleTitle4;

  @NonNull
  public final TextView articleTitle5;

  /**
   * Typed RelativeLayout here, while the medium binding types its field of the same name as
   * FrameLayout, so code shared between the two sizes cannot treat them as one type.
   */
  @NonNull
  public final RelativeLayout featuredArticleContainer;

  @NonNull
  public final ImageView featuredArticleImage;

  @NonNull
  public final FrameLayout featuredArticleImageContainer;

  @NonNull
  public final TextView featuredArticleTitle;

  @NonNull
  public final ImageView featuredPlayButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView nonFeaturedSectionTitle;

  @NonNull
  public final FrameLayout notSignedInContainer;

  @NonNull
  public final ImageView playButton2;

  @NonNull
  public final ImageView playButton3;

  @NonNull
  public final ImageView playButton4;

  @NonNull
  public final ImageView playButton5;

  @NonNull
  public final ImageView spotlightIcon;

  @NonNull
  public final TextView title;

  /**
   * LinearLayout in this layout, whereas the small binding types its widgetInfoContainer as
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout widgetInfoContainer;

  @NonNull
  public final TextView widgetSignInText;

  /**
   * Stores the references exactly as given and checks nothing itself; the non-null guarantee comes
   * entirely from bind, its only caller.
   */
  private MdrtAppwidgetLargeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout articleContainer2, @NonNull RelativeLayout articleContainer3,
      @NonNull RelativeLayout articleContainer4, @NonNull RelativeLayout articleContainer5,
      @NonNull ImageView articleImage2, @NonNull FrameLayout articleImage2Container,
      @NonNull ImageView articleImage3, @NonNull FrameLayout articleImage3Container,
      @NonNull ImageView articleImage4, @NonNull FrameLayout articleImage4Container,
      @NonNull ImageView articleImage5, @NonNull FrameLayout articleImage5Container,
      @NonNull TextView articleTitle2, @NonNull TextView articleTitle3,
      @NonNull TextView articleTitle4, @NonNull TextView articleTitle5,
      @NonNull RelativeLayout featuredArticleContainer, @NonNull ImageView featuredArticleImage,
      @NonNull FrameLayout featuredArticleImageContainer, @NonNull TextView featuredArticleTitle,
      @NonNull ImageView featuredPlayButton, @NonNull ProgressBar loadingIndicator,
      @NonNull TextView nonFeaturedSectionTitle, @NonNull FrameLayout notSignedInContainer,
      @NonNull ImageView playButton2, @NonNull ImageView playButton3,
      @NonNull ImageView playButton4, @NonNull ImageView playButton5,
      @NonNull ImageView spotlightIcon, @NonNull TextView title,
      @NonNull LinearLayout widgetInfoContainer, @NonNull TextView widgetSignInText) {
    this.rootView = rootView;
    this.articleContainer2 = articleContainer2;
    this.articleContainer3 = articleContainer3;
    this.articleContainer4 = articleContainer4;
    this.articleContainer5 = articleContainer5;
    this.articleImage2 = articleImage2;
    this.articleImage2Container = articleImage2Container;
    this.articleImage3 = articleImage3;
    this.articleImage3Container = articleImage3Container;
    this.articleImage4 = articleImage4;
    this.articleImage4Container = articleImage4Container;
    this.articleImage5 = articleImage5;
    this.articleImage5Container = articleImage5Container;
    this.articleTitle2 = articleTitle2;
    this.articleTitle3 = articleTitle3;
    this.articleTitle4 = articleTitle4;
    this.articleTitle5 = articleTitle5;
    this.featuredArticleContainer = featuredArticleContainer;
    this.featuredArticleImage = featuredArticleImage;
    this.featuredArticleImageContainer = featuredArticleImageContainer;
    this.featuredArticleTitle = featuredArticleTitle;
    this.featuredPlayButton = featuredPlayButton;
    this.loadingIndicator = loadingIndicator;
    this.nonFeaturedSectionTitle = nonFeaturedSectionTitle;
    this.notSignedInContainer = notSignedInContainer;
    this.playButton2 = playButton2;
    this.playButton3 = playButton3;
    this.playButton4 = playButton4;
    this.playButton5 = playButton5;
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
   * Passes a null parent, so layout_ attributes on the root are not turned into LayoutParams; the
   * caller must size and place the returned root itself.
   */
  @NonNull
  public static MdrtAppwidgetLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdrtAppwidgetLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the new root, not the parent, is returned,
    // while a non-null parent still supplies LayoutParams. Attaching is done by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mdrt_appwidget_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdrtAppwidgetLargeBinding bind(@NonNull View rootView) {
    // Each step writes its id here before searching, so when a lookup fails and control leaves the
    // block, id still names the view that was missing.
    int id;
    // Labelled block used as the single failure exit: any break skips the constructor call and
    // lands on the exception below. Lookups run in field order, so if several views are absent
    // only the first one in this order is reported.
    missingId: {
      id = R.id.articleContainer2;
      RelativeLayout articleContainer2 = rootView.findViewById(id);
      if (articleContainer2 == null) {
        break missingId;
      }

      id = R.id.articleContainer3;
      RelativeLayout articleContainer3 = rootView.findViewById(id);
      if (articleContainer3 == null) {
        break missingId;
      }

      id = R.id.articleContainer4;
      RelativeLayout articleContainer4 = rootView.findViewById(id);
      if (articleContainer4 == null) {
        break missingId;
      }

      id = R.id.articleContainer5;
      RelativeLayout articleContainer5 = rootView.findViewById(id);
      if (articleContainer5 == null) {
        break missingId;
      }

      id = R.id.articleImage2;
      ImageView articleImage2 = rootView.findViewById(id);
      if (articleImage2 == null) {
        break missingId;
      }

      id = R.id.articleImage2Container;
      FrameLayout articleImage2Container = rootView.findViewById(id);
      if (articleImage2Container == null) {
        break missingId;
      }

      id = R.id.articleImage3;
      ImageView articleImage3 = rootView.findViewById(id);
      if (articleImage3 == null) {
        break missingId;
      }

      id = R.id.articleImage3Container;
      FrameLayout articleImage3Container = rootView.findViewById(id);
      if (articleImage3Container == null) {
        break missingId;
      }

      id = R.id.articleImage4;
      ImageView articleImage4 = rootView.findViewById(id);
      if (articleImage4 == null) {
        break missingId;
      }

      id = R.id.articleImage4Container;
      FrameLayout articleImage4Container = rootView.findViewById(id);
      if (articleImage4Container == null) {
        break missingId;
      }

      id = R.id.articleImage5;
      ImageView articleImage5 = rootView.findViewById(id);
      if (articleImage5 == null) {
        break missingId;
      }

      id = R.id.articleImage5Container;
      FrameLayout articleImage5Container = rootView.findViewById(id);
      if (articleImage5Container == null) {
        break missingId;
      }

      id = R.id.articleTitle2;
      TextView articleTitle2 = rootView.findViewById(id);
      if (articleTitle2 == null) {
        break missingId;
      }

      id = R.id.articleTitle3;
      TextView articleTitle3 = rootView.findViewById(id);
      if (articleTitle3 == null) {
        break missingId;
      }

      id = R.id.articleTitle4;
      TextView articleTitle4 = rootView.findViewById(id);
      if (articleTitle4 == null) {
        break missingId;
      }

      id = R.id.articleTitle5;
      TextView articleTitle5 = rootView.findViewById(id);
      if (articleTitle5 == null) {
        break missingId;
      }

      id = R.id.featuredArticleContainer;
      RelativeLayout featuredArticleContainer = rootView.findViewById(id);
      if (featuredArticleContainer == null) {
        break missingId;
      }

      id = R.id.featuredArticleImage;
      ImageView featuredArticleImage = rootView.findViewById(id);
      if (featuredArticleImage == null) {
        break missingId;
      }

      id = R.id.featuredArticleImageContainer;
      FrameLayout featuredArticleImageContainer = rootView.findViewById(id);
      if (featuredArticleImageContainer == null) {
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

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nonFeaturedSectionTitle;
      TextView nonFeaturedSectionTitle = rootView.findViewById(id);
      if (nonFeaturedSectionTitle == null) {
        break missingId;
      }

      id = R.id.notSignedInContainer;
      FrameLayout notSignedInContainer = rootView.findViewById(id);
      if (notSignedInContainer == null) {
        break missingId;
      }

      id = R.id.playButton2;
      ImageView playButton2 = rootView.findViewById(id);
      if (playButton2 == null) {
        break missingId;
      }

      id = R.id.playButton3;
      ImageView playButton3 = rootView.findViewById(id);
      if (playButton3 == null) {
        break missingId;
      }

      id = R.id.playButton4;
      ImageView playButton4 = rootView.findViewById(id);
      if (playButton4 == null) {
        break missingId;
      }

      id = R.id.playButton5;
      ImageView playButton5 = rootView.findViewById(id);
      if (playButton5 == null) {
        break missingId;
      }

      id = R.id.spotlightIcon;
      ImageView spotlightIcon = rootView.findViewById(id);
      if (spotlightIcon == null) {
        break missingId;
      }

      // Only lookup whose id comes from carbon.R instead of the app's R class, so the layout's
      // title TextView must carry that id for bind to find it.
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

      // Reached only when all 32 lookups returned non-null. A root that is not a FrameLayout
      // passes every lookup and then fails on this cast instead of producing the missing-id
      // message.
      return new MdrtAppwidgetLargeBinding((FrameLayout) rootView, articleContainer2,
          articleContainer3, articleContainer4, articleContainer5, articleImage2,
          articleImage2Container, articleImage3, articleImage3Container, articleImage4,
          articleImage4Container, articleImage5, articleImage5Container, articleTitle2,
          articleTitle3, articleTitle4, articleTitle5, featuredArticleContainer,
          featuredArticleImage, featuredArticleImageContainer, featuredArticleTitle,
          featuredPlayButton, loadingIndicator, nonFeaturedSectionTitle, notSignedInContainer,
          playButton2, playButton3, playButton4, playButton5, spotlightIcon, title,
          widgetInfoContainer, widgetSignInText);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, if
    // articleImage2Container is absent, the message ends in id/articleImage2Container and points
    // at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that wants to handle a layout lacking one of
    // these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
