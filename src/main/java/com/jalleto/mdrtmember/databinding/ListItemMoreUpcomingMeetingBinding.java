/*
 * Binds an upcoming-meeting list item rooted in a ConstraintLayout, with a date label, an image
 * and a title label. inflate builds the layout and delegates to bind. bind resolves the three
 * children in date, image, title order and throws a NullPointerException naming the first one that
 * is missing.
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

public final class ListItemMoreUpcomingMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedItemDate;

  @NonNull
  public final ImageView feedItemImage;

  @NonNull
  public final TextView feedItemTitle;

  private ListItemMoreUpcomingMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedItemDate, @NonNull ImageView feedItemImage,
      @NonNull TextView feedItemTitle) {
    this.rootView = rootView;
    this.feedItemDate = feedItemDate;
    this.feedItemImage = feedItemImage;
    this.feedItemTitle = feedItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoreUpcomingMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoreUpcomingMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.list_item_more_upcoming_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoreUpcomingMeetingBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.feedItemDate;
      TextView feedItemDate = rootView.findViewById(id);
      if (feedItemDate == null) {
        break missingId;
      }

      id = R.id.feedItemImage;
      ImageView feedItemImage = rootView.findViewById(id);
      if (feedItemImage == null) {
        break missingId;
      }

      id = R.id.feedItemTitle;
      TextView feedItemTitle = rootView.findViewById(id);
      if (feedItemTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast is checked last, so a wrong
      // root type surfaces as ClassCastException rather than as a missing-view error.
      return new ListItemMoreUpcomingMeetingBinding((ConstraintLayout) rootView, feedItemDate,
          feedItemImage, feedItemTitle);
    }
    // With the image absent, for example, id still holds R.id.feedItemImage and the message names
    // feedItemImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
