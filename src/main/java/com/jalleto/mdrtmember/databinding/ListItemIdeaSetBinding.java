/*
 * Binds an idea-set list item rooted in a ConstraintLayout and exposes a bookmark control, an
 * image, a label, a title and a container for viewed state. The inflate overloads only inflate the
 * layout and delegate to bind. bind checks the five children in declaration order and stops at the
 * first absent one, so the exception names only that view even if later ids are absent too.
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

import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class ListItemIdeaSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An app-defined BookmarkWidgetComponent. The findViewById result is cast to this type, so the
   * view under bookmarkButton must be that component.
   */
  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final ImageView ideaImage;

  @NonNull
  public final TextView ideaLabel;

  @NonNull
  public final TextView ideaTitle;

  @NonNull
  public final LinearLayout viewedContainer;

  private ListItemIdeaSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull ImageView ideaImage,
      @NonNull TextView ideaLabel, @NonNull TextView ideaTitle,
      @NonNull LinearLayout viewedContainer) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.ideaImage = ideaImage;
    this.ideaLabel = ideaLabel;
    this.ideaTitle = ideaTitle;
    this.viewedContainer = viewedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIdeaSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIdeaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params on the root without
    // attaching it; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.list_item_idea_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIdeaSetBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // The labeled block stands in for early returns: success returns from inside it, and every
    // break falls through to the exception below.
    missingId: {
      id = R.id.bookmarkButton;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.ideaImage;
      ImageView ideaImage = rootView.findViewById(id);
      if (ideaImage == null) {
        break missingId;
      }

      id = R.id.ideaLabel;
      TextView ideaLabel = rootView.findViewById(id);
      if (ideaLabel == null) {
        break missingId;
      }

      id = R.id.ideaTitle;
      TextView ideaTitle = rootView.findViewById(id);
      if (ideaTitle == null) {
        break missingId;
      }

      id = R.id.viewedContainer;
      LinearLayout viewedContainer = rootView.findViewById(id);
      if (viewedContainer == null) {
        break missingId;
      }

      return new ListItemIdeaSetBinding((ConstraintLayout) rootView, bookmarkButton, ideaImage,
          ideaLabel, ideaTitle, viewedContainer);
    }
    // Runs only after a break, so id still holds the lookup that returned null; if only
    // viewedContainer is absent, the message names viewedContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
