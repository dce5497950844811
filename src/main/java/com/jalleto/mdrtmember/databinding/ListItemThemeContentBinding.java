/*
 * Binds a theme content card: a LinearLayout root with a bookmark widget, background and type
 * images, a viewed marker, subtitle, time and title texts, and a spacer view. inflate loads
 * list_item_theme_content and passes the root to bind. bind looks up all eight children by id in
 * field order and throws on the first one it cannot find. Once built, every field holds a non-null
 * view, so callers set images and text without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class ListItemThemeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final ImageView ivContentBackground;

  @NonNull
  public final ImageView ivContentType;

  @NonNull
  public final LinearLayout llViewed;

  @NonNull
  public final TextView tvContentSubtitle;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvContentTitle;

  /**
   * Typed as plain View, so only View methods such as visibility or layout params are available
   * without a cast.
   */
  @NonNull
  public final View viewContentSpace;

  private ListItemThemeContentBinding(@NonNull LinearLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull ImageView ivContentBackground,
      @NonNull ImageView ivContentType, @NonNull LinearLayout llViewed,
      @NonNull TextView tvContentSubtitle, @NonNull TextView tvContentTime,
      @NonNull TextView tvContentTitle, @NonNull View viewContentSpace) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.ivContentBackground = ivContentBackground;
    this.ivContentType = ivContentType;
    this.llViewed = llViewed;
    this.tvContentSubtitle = tvContentSubtitle;
    this.tvContentTime = tvContentTime;
    this.tvContentTitle = tvContentTitle;
    this.viewContentSpace = viewContentSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThemeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThemeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params, and attaching
    // happens in the next step. attachToParent true with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.list_item_theme_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThemeContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is rewritten before each lookup, and a break carries the id of the failed lookup out of
    // the block. For example, if iv_content_type and view_content_space are both absent, id holds
    // iv_content_type when the third check breaks, and the last check is never reached.
    missingId: {
      id = R.id.bookmarkButton;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(R.id.bookmarkButton);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.iv_content_background;
      ImageView ivContentBackground = rootView.findViewById(R.id.iv_content_background);
      if (ivContentBackground == null) {
        break missingId;
      }

      id = R.id.iv_content_type;
      ImageView ivContentType = rootView.findViewById(R.id.iv_content_type);
      if (ivContentType == null) {
        break missingId;
      }

      id = R.id.llViewed;
      LinearLayout llViewed = rootView.findViewById(R.id.llViewed);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.tv_content_subtitle;
      TextView tvContentSubtitle = rootView.findViewById(R.id.tv_content_subtitle);
      if (tvContentSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_content_time;
      TextView tvContentTime = rootView.findViewById(R.id.tv_content_time);
      if (tvContentTime == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(R.id.tv_content_title);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.view_content_space;
      // findViewById searches the root and all its descendants, so a view with this id nested
      // anywhere under the root satisfies the check.
      View viewContentSpace = rootView.findViewById(R.id.view_content_space);
      if (viewContentSpace == null) {
        break missingId;
      }

      return new ListItemThemeContentBinding((LinearLayout) rootView, bookmarkButton,
          ivContentBackground, ivContentType, llViewed, tvContentSubtitle, tvContentTime,
          tvContentTitle, viewContentSpace);
    }
    // Resolves the numeric id to its resource name, so the exception message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
