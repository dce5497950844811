/*
 * Holds typed references to the root RelativeLayout of the theme feed item layout and to eight of
 * its child views. The inflate overloads inflate the layout resource and pass the resulting view
 * to bind. bind looks up each child by ID in a fixed order and builds the holder only when every
 * lookup succeeds; otherwise it throws, naming the first ID that was not found.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class ViewholderThemeFeedItemBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final LinearLayout cardItem;

  @NonNull
  public final TextView contentTime;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final ImageView ivContentBackground;

  @NonNull
  public final LinearLayout llViewed;

  @NonNull
  public final RelativeLayout rlThemeContent;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * child lookup has returned a non-null view.
   */
  private ViewholderThemeFeedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull LinearLayout cardItem,
      @NonNull TextView contentTime, @NonNull ImageView contentTypeIcon,
      @NonNull ImageView ivContentBackground, @NonNull LinearLayout llViewed,
      @NonNull RelativeLayout rlThemeContent, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.cardItem = cardItem;
    this.contentTime = contentTime;
    this.contentTypeIcon = contentTypeIcon;
    this.ivContentBackground = ivContentBackground;
    this.llViewed = llViewed;
    this.rlThemeContent = rlThemeContent;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderThemeFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent to derive layout
    // params from and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderThemeFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent; the parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.viewholder_theme_feed_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderThemeFeedItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the error below can name the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.bookmark_button;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.card_item;
      LinearLayout cardItem = rootView.findViewById(id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.content_time;
      TextView contentTime = rootView.findViewById(id);
      if (contentTime == null) {
        break missingId;
      }

      id = R.id.content_type_icon;
      ImageView contentTypeIcon = rootView.findViewById(id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_content_background;
      ImageView ivContentBackground = rootView.findViewById(id);
      if (ivContentBackground == null) {
        break missingId;
      }

      id = R.id.ll_viewed;
      LinearLayout llViewed = rootView.findViewById(id);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.rl_theme_content;
      RelativeLayout rlThemeContent = rootView.findViewById(id);
      if (rlThemeContent == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewholderThemeFeedItemBinding((RelativeLayout) rootView, bookmarkButton,
          cardItem, contentTime, contentTypeIcon, ivContentBackground, llViewed, rlThemeContent,
          titleTextView);
    }
    // Turns the numeric ID into its package:type/entry name; for example, if bookmark_button is
    // found but card_item is not, id still holds R.id.card_item and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
