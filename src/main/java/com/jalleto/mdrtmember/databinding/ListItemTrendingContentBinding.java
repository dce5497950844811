/*
 * Wraps the list_item_trending_content layout: a LinearLayout root with a status text, bookmark
 * widget, background, content-type and play images, a viewed indicator, a progress bar and time
 * and title texts. inflate builds the view tree and then delegates to bind, which can also wrap a
 * view that was inflated elsewhere. bind resolves the nine child IDs in a fixed order and throws
 * on the first one it cannot find, so every field of a returned binding is non-null.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class ListItemTrendingContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleStatus;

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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ListItemTrendingContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleStatus, @NonNull BookmarkWidgetComponent bookmarkButton,
      @NonNull ImageView ivBackground, @NonNull ImageView ivContentType, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llViewed, @NonNull ProgressBar progressBar, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.articleStatus = articleStatus;
    this.bookmarkButton = bookmarkButton;
    this.ivBackground = ivBackground;
    this.ivContentType = ivContentType;
    this.ivPlay = ivPlay;
    this.llViewed = llViewed;
    this.progressBar = progressBar;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrendingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrendingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the item view; with attach true inflate would return the
    // parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.list_item_trending_content, parent, false);
    if (attachToParent) {
      // A true flag combined with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrendingContentBinding bind(@NonNull View rootView) {
    // Carries the ID most recently tried so the exception can name it.
    int id;
    missingId: {
      id = R.id.articleStatus;
      TextView articleStatus = rootView.findViewById(id);
      if (articleStatus == null) {
        break missingId;
      }

      id = R.id.bookmarkButton;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_content_type;
      ImageView ivContentType = rootView.findViewById(id);
      if (ivContentType == null) {
        break missingId;
      }

      // This layout uses ivPlay, whereas the top-content item uses iv_play_btn; each binding looks
      // up only its own layout's ID.
      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_viewed;
      LinearLayout llViewed = rootView.findViewById(id);
      if (llViewed == null) {
        break missingId;
      }

      // The progress bar is a required view like the others, so a layout without it cannot be
      // bound.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ListItemTrendingContentBinding((LinearLayout) rootView, articleStatus,
          bookmarkButton, ivBackground, ivContentType, ivPlay, llViewed, progressBar, tvTime,
          tvTitle);
    }
    // Converts the failing ID to its resource name, e.g. one ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
