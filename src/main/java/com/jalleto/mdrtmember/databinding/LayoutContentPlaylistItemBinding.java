/*
 * Binds a playlist item layout made of an image, title, member-status and content type/time text
 * views, and a BookmarkWidgetComponent. Both inflate overloads end in bind, which finds the five
 * children by id in a fixed order. bind throws a NullPointerException naming the first absent id.
 * Unlike the bindings with a typed root, this root is kept as a plain View and never cast, so the
 * layout's root element may be of any view type.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class LayoutContentPlaylistItemBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot gives callers no layout-specific methods unless they cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final TextView contentTypeAndTime;

  @NonNull
  public final ImageView feedItemImage;

  @NonNull
  public final TextView mediaMemberStatus;

  @NonNull
  public final TextView mediaTitle;

  private LayoutContentPlaylistItemBinding(@NonNull View rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull TextView contentTypeAndTime,
      @NonNull ImageView feedItemImage, @NonNull TextView mediaMemberStatus,
      @NonNull TextView mediaTitle) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.contentTypeAndTime = contentTypeAndTime;
    this.feedItemImage = feedItemImage;
    this.mediaMemberStatus = mediaMemberStatus;
    this.mediaTitle = mediaTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent only supplies layout params, then adds the view when
   * attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static LayoutContentPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_content_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentPlaylistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order and stop at the first gap. For example, if feedItemImage and
    // mediaTitle are both missing, the message names feedItemImage.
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

      id = R.id.feedItemImage;
      ImageView feedItemImage = rootView.findViewById(id);
      if (feedItemImage == null) {
        break missingId;
      }

      id = R.id.mediaMemberStatus;
      TextView mediaMemberStatus = rootView.findViewById(id);
      if (mediaMemberStatus == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = rootView.findViewById(id);
      if (mediaTitle == null) {
        break missingId;
      }

      // rootView is passed uncast, so no ClassCastException can arise here.
      return new LayoutContentPlaylistItemBinding(rootView, bookmarkButton, contentTypeAndTime,
          feedItemImage, mediaMemberStatus, mediaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
