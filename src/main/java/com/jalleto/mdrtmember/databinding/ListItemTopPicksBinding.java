/*
 * Binds a top-picks card with a LinearLayout root holding a status label, bookmark widget,
 * background, content-type and play images, a viewed marker, and time and title texts. inflate
 * loads list_item_top_picks and calls bind. bind resolves those eight children by id and builds
 * the binding only if all are present. Callers then drive the card through the public final
 * fields, which never change after construction.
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

public final class ListItemTopPicksBinding implements ViewBinding {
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
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ListItemTopPicksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleStatus, @NonNull BookmarkWidgetComponent bookmarkButton,
      @NonNull ImageView ivBackground, @NonNull ImageView ivContentType,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llViewed, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.articleStatus = articleStatus;
    this.bookmarkButton = bookmarkButton;
    this.ivBackground = ivBackground;
    this.ivContentType = ivContentType;
    this.ivPlay = ivPlay;
    this.llViewed = llViewed;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopPicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent with attachToRoot false gives the row layout params from that parent, and
    // the view stays detached until the addView below.
    View root = inflater.inflate(R.layout.list_item_top_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopPicksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first null lookup breaks out. articleStatus is checked first, so a layout missing every
    // child reports articleStatus.
    missingId: {
      id = R.id.articleStatus;
      TextView articleStatus = rootView.findViewById(R.id.articleStatus);
      if (articleStatus == null) {
        break missingId;
      }

      id = R.id.bookmarkButton;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(R.id.bookmarkButton);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivContentType;
      ImageView ivContentType = rootView.findViewById(R.id.ivContentType);
      if (ivContentType == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(R.id.ivPlay);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llViewed;
      LinearLayout llViewed = rootView.findViewById(R.id.llViewed);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // Found under the id tv_title rather than tvTitle, unlike the camel-case ids of the other
      // children; renaming either the field's id or the layout's id breaks this lookup.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A different root type
      // surfaces as ClassCastException, not as the missing-view message.
      return new ListItemTopPicksBinding((LinearLayout) rootView, articleStatus, bookmarkButton,
          ivBackground, ivContentType, ivPlay, llViewed, tvTime, tvTitle);
    }
    // getResourceName gives the package:id/name form of whichever id stopped the lookups, for
    // example ending in id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
