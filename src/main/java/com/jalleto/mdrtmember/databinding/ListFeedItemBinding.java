/*
 * Binds a feed list row to typed fields: a ConstraintLayout with an image, a play icon, and title,
 * time, meeting type and viewed texts. inflate creates the row and passes its root to bind, which
 * can also be called on an existing view. bind looks up six children in a fixed order and throws
 * on the first missing one, so a binding exists only when all six are present.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ListFeedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedItemImage;

  @NonNull
  public final TextView feedItemMeetingType;

  @NonNull
  public final ImageView feedItemPlayIcon;

  @NonNull
  public final TextView feedItemTime;

  @NonNull
  public final TextView feedItemTitle;

  @NonNull
  public final TextView feedItemViewed;

  private ListFeedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView feedItemImage,
      @NonNull TextView feedItemMeetingType, @NonNull ImageView feedItemPlayIcon,
      @NonNull TextView feedItemTime, @NonNull TextView feedItemTitle,
      @NonNull TextView feedItemViewed) {
    this.rootView = rootView;
    this.feedItemImage = feedItemImage;
    this.feedItemMeetingType = feedItemMeetingType;
    this.feedItemPlayIcon = feedItemPlayIcon;
    this.feedItemTime = feedItemTime;
    this.feedItemTitle = feedItemTitle;
    this.feedItemViewed = feedItemViewed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. The row is attached afterwards only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFeedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout ids here use underscores while fields use camel case; for example, feed_item_image
      // fills feedItemImage. Renaming an id in the layout means changing the R.id reference here.
      id = R.id.feed_item_image;
      ImageView feedItemImage = rootView.findViewById(id);
      if (feedItemImage == null) {
        break missingId;
      }

      id = R.id.feed_item_meeting_type;
      TextView feedItemMeetingType = rootView.findViewById(id);
      if (feedItemMeetingType == null) {
        break missingId;
      }

      id = R.id.feed_item_play_icon;
      ImageView feedItemPlayIcon = rootView.findViewById(id);
      if (feedItemPlayIcon == null) {
        break missingId;
      }

      id = R.id.feed_item_time;
      TextView feedItemTime = rootView.findViewById(id);
      if (feedItemTime == null) {
        break missingId;
      }

      id = R.id.feed_item_title;
      TextView feedItemTitle = rootView.findViewById(id);
      if (feedItemTitle == null) {
        break missingId;
      }

      // Checked last, so when several views are absent the message names the earliest one in
      // lookup order, such as feed_item_image, not this one.
      id = R.id.feed_item_viewed;
      TextView feedItemViewed = rootView.findViewById(id);
      if (feedItemViewed == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout shows up
      // as ClassCastException only once the six children are found.
      return new ListFeedItemBinding((ConstraintLayout) rootView, feedItemImage, feedItemMeetingType,
          feedItemPlayIcon, feedItemTime, feedItemTitle, feedItemViewed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
