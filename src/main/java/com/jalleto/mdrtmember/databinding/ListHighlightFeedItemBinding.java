/*
 * Binds a highlight feed item to typed fields: a ConstraintLayout with a bookmark component, a
 * title, a date, a content-type-and-time text and its container, a viewed container and an image.
 * Both inflate overloads end in bind, which can also be used on an existing root. bind looks up
 * seven children in order and throws naming the first absent id, so no field of a returned binding
 * is null.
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

public final class ListHighlightFeedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's BookmarkWidgetComponent, so the layout must declare this id with that class
   * or a subclass.
   */
  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final TextView contentTypeAndTime;

  @NonNull
  public final LinearLayout contentTypeAndTimeContainer;

  @NonNull
  public final TextView date;

  /**
   * A carbon ImageView, through the import, while the containers here are platform LinearLayouts.
   * The view with id feed_item_image must therefore be of the carbon type.
   */
  @NonNull
  public final ImageView feedItemImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewedContainer;

  private ListHighlightFeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull TextView contentTypeAndTime,
      @NonNull LinearLayout contentTypeAndTimeContainer, @NonNull TextView date,
      @NonNull ImageView feedItemImage, @NonNull TextView title,
      @NonNull LinearLayout viewedContainer) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.contentTypeAndTime = contentTypeAndTime;
    this.contentTypeAndTimeContainer = contentTypeAndTimeContainer;
    this.date = date;
    this.feedItemImage = feedItemImage;
    this.title = title;
    this.viewedContainer = viewedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHighlightFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHighlightFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.list_highlight_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHighlightFeedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bookmarkButton;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.contentTypeAndTime;
      TextView contentTypeAndTime = rootView.findViewById(id);
      if (contentTypeAndTime == null) {
        break missingId;
      }

      id = R.id.contentTypeAndTimeContainer;
      LinearLayout contentTypeAndTimeContainer = rootView.findViewById(id);
      if (contentTypeAndTimeContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // Uses the same id, feed_item_image, as the feed row binding, but this lookup expects the
      // carbon ImageView type.
      id = R.id.feed_item_image;
      ImageView feedItemImage = rootView.findViewById(id);
      if (feedItemImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewedContainer;
      LinearLayout viewedContainer = rootView.findViewById(id);
      if (viewedContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups pass.
      return new ListHighlightFeedItemBinding((ConstraintLayout) rootView, bookmarkButton,
          contentTypeAndTime, contentTypeAndTimeContainer, date, feedItemImage, title,
          viewedContainer);
    }
    // For example, a layout lacking only viewedContainer passes six lookups and breaks with id set
    // to R.id.viewedContainer, so the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
