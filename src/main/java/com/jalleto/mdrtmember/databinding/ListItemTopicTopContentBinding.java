/*
 * Wraps the list_item_topic_top_content layout: a LinearLayout root holding a bookmark widget,
 * title and duration texts, background, content-type and play images, a viewed indicator, a header
 * text and a plain divider view. inflate builds the tree from the layout resource and hands its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind checks the ten
 * child IDs in a fixed order and stops at the first one missing, so one failure reports only one
 * ID even if several are absent.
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

public final class ListItemTopicTopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final RelativeLayout bottomItemInfo;

  /**
   * Typed as a plain View, so any widget class with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView highlightsHeaderText;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivContentType;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final LinearLayout llViewed;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  private ListItemTopicTopContentBinding(@NonNull LinearLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull RelativeLayout bottomItemInfo,
      @NonNull View headerDivider, @NonNull TextView highlightsHeaderText,
      @NonNull ImageView ivBackground, @NonNull ImageView ivContentType,
      @NonNull ImageView ivPlayBtn, @NonNull LinearLayout llViewed, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.bottomItemInfo = bottomItemInfo;
    this.headerDivider = headerDivider;
    this.highlightsHeaderText = highlightsHeaderText;
    this.ivBackground = ivBackground;
    this.ivContentType = ivContentType;
    this.ivPlayBtn = ivPlayBtn;
    this.llViewed = llViewed;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopicTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopicTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the item view itself; attaching here would make
    // inflate return the parent instead.
    View root = inflater.inflate(R.layout.list_item_topic_top_content, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopicTopContentBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      // Each lookup searches the whole subtree under rootView, so a matching ID nested anywhere
      // inside counts as present.
      id = R.id.bookmarkButton;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.bottomItemInfo;
      RelativeLayout bottomItemInfo = rootView.findViewById(id);
      if (bottomItemInfo == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.highlightsHeaderText;
      TextView highlightsHeaderText = rootView.findViewById(id);
      if (highlightsHeaderText == null) {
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

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.ll_viewed;
      LinearLayout llViewed = rootView.findViewById(id);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ListItemTopicTopContentBinding((LinearLayout) rootView, bookmarkButton,
          bottomItemInfo, headerDivider, highlightsHeaderText, ivBackground, ivContentType,
          ivPlayBtn, llViewed, tvDuration, tvTitle);
    }
    // Turns the numeric ID into its resource name, e.g. an entry ending in id/ll_viewed when the
    // viewed indicator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
