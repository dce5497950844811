/*
 * Wraps the list_item_tot_popular layout, whose root is a carbon RelativeLayout holding a status
 * text, bookmark widget, background and content-type images, a viewed indicator and time and title
 * texts. inflate builds the tree from the layout resource and passes its root to bind; bind may
 * also be given a view created elsewhere. bind resolves the seven child IDs in order and throws on
 * the first one missing, so a returned binding has every field set.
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

import carbon.widget.RelativeLayout;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class ListItemTotPopularBinding implements ViewBinding {
  /**
   * Uses the carbon RelativeLayout type, not the Android one, so getRoot callers receive that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleStatus;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivContentType;

  @NonNull
  public final LinearLayout llViewed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ListItemTotPopularBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleStatus, @NonNull BookmarkWidgetComponent bookmarkButton,
      @NonNull ImageView ivBackground, @NonNull ImageView ivContentType,
      @NonNull LinearLayout llViewed, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.articleStatus = articleStatus;
    this.bookmarkButton = bookmarkButton;
    this.ivBackground = ivBackground;
    this.ivContentType = ivContentType;
    this.llViewed = llViewed;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTotPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTotPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that root is the item view and not the parent; adding to the parent
    // is done separately below.
    View root = inflater.inflate(R.layout.list_item_tot_popular, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTotPopularBinding bind(@NonNull View rootView) {
    // Records the ID under test so the error after the labeled block reports the exact missing
    // view.
    int id;
    missingId: {
      // Lookups run in a fixed order; if both articleStatus and tvTitle are missing, only
      // articleStatus is reported.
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

      id = R.id.ll_viewed;
      LinearLayout llViewed = rootView.findViewById(id);
      if (llViewed == null) {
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

      // The cast requires the root to be a carbon RelativeLayout; an Android RelativeLayout root
      // with the same layout would throw ClassCastException.
      return new ListItemTotPopularBinding((RelativeLayout) rootView, articleStatus, bookmarkButton,
          ivBackground, ivContentType, llViewed, tvTime, tvTitle);
    }
    // The message carries the full resource name, e.g. one ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
