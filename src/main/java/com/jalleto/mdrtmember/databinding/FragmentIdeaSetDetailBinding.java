/*
 * Gives typed access to the idea set detail screen's views, including its card background, title,
 * description, counts, content list, scroll view and navigation controls, plus an included toolbar
 * held as a nested ToolbarDarkBinding. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and pass it to bind. bind runs sixteen lookups in a fixed
 * order, then builds an immutable binding. The first missing view stops the sequence and is
 * reported by its resource name, so the construction step runs only when every view exists.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.RelativeLayout;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;
import com.jalleto.mdrtmember.ui.ideas.IdeasSectionView;
import com.jalleto.mdrtmember.ui.ideas.views.GestureScrollView;

public final class FragmentIdeaSetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final TextView bookmarksCount;

  /**
   * A carbon RelativeLayout, as is likeContainer, because the carbon import takes the place of
   * android.widget.RelativeLayout throughout this file.
   */
  @NonNull
  public final RelativeLayout cardBackground;

  @NonNull
  public final ImageView cardBackgroundImage;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final IdeasSectionView ideasContentList;

  @NonNull
  public final TextView ideasDescription;

  @NonNull
  public final TextView ideasTitle;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final RelativeLayout likeContainer;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final GestureScrollView scrollView;

  @NonNull
  public final TextView swipeNextText;

  /**
   * A nested binding for the included toolbar, so its inner views are reached through this field
   * rather than by lookups in this class.
   */
  @NonNull
  public final ToolbarDarkBinding toolbar;

  private FragmentIdeaSetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull TextView bookmarksCount,
      @NonNull RelativeLayout cardBackground, @NonNull ImageView cardBackgroundImage,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull LinearLayout contentContainer, @NonNull IdeasSectionView ideasContentList,
      @NonNull TextView ideasDescription, @NonNull TextView ideasTitle,
      @NonNull LinearLayout infoContainer, @NonNull RelativeLayout likeContainer,
      @NonNull TextView likesCount, @NonNull ImageView nextButton,
      @NonNull GestureScrollView scrollView, @NonNull TextView swipeNextText,
      @NonNull ToolbarDarkBinding toolbar) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.bookmarksCount = bookmarksCount;
    this.cardBackground = cardBackground;
    this.cardBackgroundImage = cardBackgroundImage;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.contentContainer = contentContainer;
    this.ideasContentList = ideasContentList;
    this.ideasDescription = ideasDescription;
    this.ideasTitle = ideasTitle;
    this.infoContainer = infoContainer;
    this.likeContainer = likeContainer;
    this.likesCount = likesCount;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.swipeNextText = swipeNextText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaSetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaSetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params while inflating. It is attached in a
    // separate step that throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_idea_set_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaSetDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Sixteen lookups run in field order, and the labeled block exits at the first null with id
    // left on that view. With nextButton missing, the first twelve lookups succeed, id ends as
    // R.id.nextButton, and the message names it, while scrollView, swipeNextText and toolbar are
    // never searched.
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

      id = R.id.cardBackground;
      // findViewById returns whatever type this variable asks for, so a view with this id of
      // another class throws ClassCastException on assignment instead of breaking out to the
      // missing-view report.
      RelativeLayout cardBackground = rootView.findViewById(id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cardBackgroundImage;
      ImageView cardBackgroundImage = rootView.findViewById(id);
      if (cardBackgroundImage == null) {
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

      id = R.id.ideasContentList;
      // IdeasSectionView and GestureScrollView are app view classes, and the layout must use them
      // under these ids for binding to succeed.
      IdeasSectionView ideasContentList = rootView.findViewById(id);
      if (ideasContentList == null) {
        break missingId;
      }

      id = R.id.ideasDescription;
      TextView ideasDescription = rootView.findViewById(id);
      if (ideasDescription == null) {
        break missingId;
      }

      id = R.id.ideasTitle;
      TextView ideasTitle = rootView.findViewById(id);
      if (ideasTitle == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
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

      id = R.id.nextButton;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      GestureScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeNextText;
      TextView swipeNextText = rootView.findViewById(id);
      if (swipeNextText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and passed to ToolbarDarkBinding.bind, whose result
      // is the nested binding stored in the toolbar field.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDarkBinding binding_toolbar = ToolbarDarkBinding.bind(toolbar);

      // The root is cast only here, after every lookup, so a missing view is reported before a
      // root of the wrong type would be.
      return new FragmentIdeaSetDetailBinding((ConstraintLayout) rootView, bookmarkButton,
          bookmarksCount, cardBackground, cardBackgroundImage, componentAnimatedSpinner,
          contentContainer, ideasContentList, ideasDescription, ideasTitle, infoContainer,
          likeContainer, likesCount, nextButton, scrollView, swipeNextText, binding_toolbar);
    }
    // Runs only when a break leaves the block, and maps the id of the failed lookup to its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
