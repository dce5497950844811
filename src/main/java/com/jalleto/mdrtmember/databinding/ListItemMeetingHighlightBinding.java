/*
 * Binds a meeting-highlight list item rooted in a LinearLayout. It exposes a bookmark control,
 * three images (background, content type, play), a viewed-state container and three text views.
 * bind resolves the eight children by id in a fixed order and builds the instance only after all
 * are found; any absent id ends in a NullPointerException naming it. Two TextView classes are
 * used, so each view under an id must match the class its field declares.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.TextView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class ListItemMeetingHighlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivContentType;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llViewed;

  /**
   * Uses carbon's TextView, the imported one. tvTime and tvTitle below are the framework TextView,
   * written out in full because the simple name already refers to carbon's class.
   */
  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  private ListItemMeetingHighlightBinding(@NonNull LinearLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull ImageView ivBackground,
      @NonNull ImageView ivContentType, @NonNull ImageView ivPlay, @NonNull LinearLayout llViewed,
      @NonNull TextView tvMeetingName, @NonNull android.widget.TextView tvTime,
      @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.ivBackground = ivBackground;
    this.ivContentType = ivContentType;
    this.ivPlay = ivPlay;
    this.llViewed = llViewed;
    this.tvMeetingName = tvMeetingName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMeetingHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMeetingHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params; with attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_meeting_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeetingHighlightBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bookmarkButton;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivContentType;
      ImageView ivContentType = rootView.findViewById(id);
      if (ivContentType == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llViewed;
      LinearLayout llViewed = rootView.findViewById(id);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.tvMeetingName;
      // The inferred type is carbon's TextView, so a framework TextView under tvMeetingName fails
      // the implicit cast with ClassCastException rather than the null check.
      TextView tvMeetingName = rootView.findViewById(id);
      if (tvMeetingName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // Fully qualified to pick the framework TextView, since the simple name TextView means
      // carbon's class in this file.
      android.widget.TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      android.widget.TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout matches getRoot's return type; it is checked only after all
      // eight children are found.
      return new ListItemMeetingHighlightBinding((LinearLayout) rootView, bookmarkButton,
          ivBackground, ivContentType, ivPlay, llViewed, tvMeetingName, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
