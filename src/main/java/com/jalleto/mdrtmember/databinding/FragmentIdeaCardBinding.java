/*
 * Gives typed access to the idea card's views: a header area and image, a title, a byline, body
 * text, previous and next arrows and a swipe hint. The root RelativeLayout is held twice,
 * privately as rootView_ for getRoot and publicly as rootView, and bind fills both from the same
 * cast root. Both inflate overloads end in bind, which stops at the first view it cannot find and
 * reports that view by name.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentIdeaCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout headerInfo;

  @NonNull
  public final TextView ideaBodyText;

  @NonNull
  public final TextView ideaByLine;

  @NonNull
  public final ImageView ideaHeaderImage;

  @NonNull
  public final TextView ideaTitle;

  @NonNull
  public final ImageView nextIdeaButton;

  @NonNull
  public final ImageView previousIdeaButton;

  /**
   * A public handle on the root, filled from the same view as rootView_, so changes made through
   * either field reach one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView swipeNextText;

  private FragmentIdeaCardBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout headerInfo, @NonNull TextView ideaBodyText,
      @NonNull TextView ideaByLine, @NonNull ImageView ideaHeaderImage,
      @NonNull TextView ideaTitle, @NonNull ImageView nextIdeaButton,
      @NonNull ImageView previousIdeaButton, @NonNull RelativeLayout rootView,
      @NonNull TextView swipeNextText) {
    this.rootView_ = rootView_;
    this.headerInfo = headerInfo;
    this.ideaBodyText = ideaBodyText;
    this.ideaByLine = ideaByLine;
    this.ideaHeaderImage = ideaHeaderImage;
    this.ideaTitle = ideaTitle;
    this.nextIdeaButton = nextIdeaButton;
    this.previousIdeaButton = previousIdeaButton;
    this.rootView = rootView;
    this.swipeNextText = swipeNextText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentIdeaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_idea_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerInfo;
      FrameLayout headerInfo = rootView.findViewById(id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.ideaBodyText;
      TextView ideaBodyText = rootView.findViewById(id);
      if (ideaBodyText == null) {
        break missingId;
      }

      id = R.id.ideaByLine;
      TextView ideaByLine = rootView.findViewById(id);
      if (ideaByLine == null) {
        break missingId;
      }

      id = R.id.ideaHeaderImage;
      ImageView ideaHeaderImage = rootView.findViewById(id);
      if (ideaHeaderImage == null) {
        break missingId;
      }

      id = R.id.ideaTitle;
      TextView ideaTitle = rootView.findViewById(id);
      if (ideaTitle == null) {
        break missingId;
      }

      id = R.id.nextIdeaButton;
      ImageView nextIdeaButton = rootView.findViewById(id);
      if (nextIdeaButton == null) {
        break missingId;
      }

      id = R.id.previousIdeaButton;
      ImageView previousIdeaButton = rootView.findViewById(id);
      if (previousIdeaButton == null) {
        break missingId;
      }

      // The root is cast here, before swipeNextText is searched. A root that is not a
      // RelativeLayout therefore throws ClassCastException even when swipeNextText is missing.
      // This local becomes the public rootView field.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.swipeNextText;
      TextView swipeNextText = rootView.findViewById(id);
      if (swipeNextText == null) {
        break missingId;
      }

      // The first and ninth arguments are the same view: the cast in this call fills rootView_,
      // and the earlier local fills rootView.
      return new FragmentIdeaCardBinding((RelativeLayout) rootView, headerInfo, ideaBodyText,
          ideaByLine, ideaHeaderImage, ideaTitle, nextIdeaButton, previousIdeaButton, rootView_,
          swipeNextText);
    }
    // Reached only through a break, with id still on the missing view. For example, if the first
    // four lookups succeed, id is R.id.ideaTitle and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
