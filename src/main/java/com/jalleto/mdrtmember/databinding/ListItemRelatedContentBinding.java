/*
 * Holds typed references to the views of a related-content list row: a RelativeLayout root with a
 * bookmark widget, content and content-type images, a mask view, a thumbnail container, a time
 * label with its duration text, a title, and a viewed indicator with its text. inflate always
 * inflates detached and then goes through bind, which looks up the ten children by id in a fixed
 * order and either builds the holder or throws, naming the first missing id.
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

public final class ListItemRelatedContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivContentType;

  /**
   * Typed as a plain View, so any view type may carry this id.
   */
  @NonNull
  public final View ivMask;

  @NonNull
  public final LinearLayout llViewed;

  @NonNull
  public final RelativeLayout thumbnail;

  @NonNull
  public final LinearLayout timeLabel;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewedText;

  private ListItemRelatedContentBinding(@NonNull RelativeLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull ImageView ivContent,
      @NonNull ImageView ivContentType, @NonNull View ivMask, @NonNull LinearLayout llViewed,
      @NonNull RelativeLayout thumbnail, @NonNull LinearLayout timeLabel,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle, @NonNull TextView viewedText) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.ivContent = ivContent;
    this.ivContentType = ivContentType;
    this.ivMask = ivMask;
    this.llViewed = llViewed;
    this.thumbnail = thumbnail;
    this.timeLabel = timeLabel;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.viewedText = viewedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRelatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added to parent afterwards only when asked,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.list_item_related_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRelatedContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the child just tried, so
    // when several are missing only the first in this order is reported.
    missingId: {
      id = R.id.bookmark_button;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_type;
      ImageView ivContentType = rootView.findViewById(id);
      if (ivContentType == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      View ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.llViewed;
      LinearLayout llViewed = rootView.findViewById(id);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RelativeLayout thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.time_label;
      LinearLayout timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewedText;
      TextView viewedText = rootView.findViewById(id);
      if (viewedText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ListItemRelatedContentBinding((RelativeLayout) rootView, bookmarkButton,
          ivContent, ivContentType, ivMask, llViewed, thumbnail, timeLabel, tvDuration, tvTitle,
          viewedText);
    }
    // getResourceName turns the numeric id into its resource name for the message; the failure is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
