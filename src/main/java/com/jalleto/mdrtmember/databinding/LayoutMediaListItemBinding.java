/*
 * Binds one media list item: a LinearLayout root holding author, content-type-and-time, date and
 * title TextViews, a BookmarkWidgetComponent and a viewed-container LinearLayout. inflate builds
 * the item from its layout resource, optionally attaches it, and hands the root to bind. bind
 * resolves the six children in declaration order and throws on the first missing one, so a
 * constructed instance has every field set.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class LayoutMediaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  /**
   * Typed as the app's own BookmarkWidgetComponent, so the bookmark_button id in the layout must
   * sit on that component, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final TextView contentTypeAndTime;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewedContainer;

  private LayoutMediaListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull TextView contentTypeAndTime,
      @NonNull TextView date, @NonNull TextView title, @NonNull LinearLayout viewedContainer) {
    this.rootView = rootView;
    this.author = author;
    this.bookmarkButton = bookmarkButton;
    this.contentTypeAndTime = contentTypeAndTime;
    this.date = date;
    this.title = title;
    this.viewedContainer = viewedContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the item itself while still giving it layout
    // params from parent. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.layout_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which id is reported when several views are missing. With both
    // date and title absent, the break happens at date, so only date is named, and title is
    // reported only after date is restored.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.bookmark_button;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.content_type_and_time;
      TextView contentTypeAndTime = rootView.findViewById(id);
      if (contentTypeAndTime == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewed_container;
      LinearLayout viewedContainer = rootView.findViewById(id);
      if (viewedContainer == null) {
        break missingId;
      }

      return new LayoutMediaListItemBinding((LinearLayout) rootView, author, bookmarkButton,
          contentTypeAndTime, date, title, viewedContainer);
    }
    // getResourceName yields package:type/name text, so the message carries the resource entry
    // name, such as viewed_container, rather than the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
