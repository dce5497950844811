/*
 * Binds the horizontal content list-item layout, whose root is a RelativeLayout, to eight typed
 * children, including a bookmark component and a custom title text view. Both inflate paths end in
 * bind. bind resolves each child by id in field order and either constructs the holder or throws
 * with the first missing id's resource name. Callers use the public fields directly, and the
 * holder keeps no other state.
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
import com.jalleto.mdrtmember.widget.CustomLayoutChangedTextView;

public final class ListItemContentHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's BookmarkWidgetComponent, so the view found under its id must be that class
   * or a subclass of it.
   */
  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llViewed;

  @NonNull
  public final TextView tvExtraPadding;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as CustomLayoutChangedTextView, so the layout's title view must be that custom type
   * and not a plain TextView.
   */
  @NonNull
  public final CustomLayoutChangedTextView tvTitle;

  private ListItemContentHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull ImageView ivBackground,
      @NonNull ImageView ivType, @NonNull LinearLayout llContent, @NonNull LinearLayout llViewed,
      @NonNull TextView tvExtraPadding, @NonNull TextView tvTime,
      @NonNull CustomLayoutChangedTextView tvTitle) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.ivBackground = ivBackground;
    this.ivType = ivType;
    this.llContent = llContent;
    this.llViewed = llViewed;
    this.tvExtraPadding = tvExtraPadding;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContentHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The root is added by hand
    // afterwards, so the returned binding wraps the item root.
    View root = inflater.inflate(R.layout.list_item_content_horizontal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContentHorizontalBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in id.
    int id;
    missingId: {
      // Looked up through a raw integer rather than an R.id field. It behaves like the other
      // lookups, and on failure getResourceName below resolves this same number for the message.
      id = 2131362032;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llViewed;
      LinearLayout llViewed = rootView.findViewById(id);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.tvExtraPadding;
      TextView tvExtraPadding = rootView.findViewById(id);
      if (tvExtraPadding == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomLayoutChangedTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only if no lookup returned null. The root cast requires a RelativeLayout root.
      return new ListItemContentHorizontalBinding((RelativeLayout) rootView, bookmarkButton,
          ivBackground, ivType, llContent, llViewed, tvExtraPadding, tvTime, tvTitle);
    }
    // For example, if ivType is absent, id equals R.id.ivType at this point, and that id's name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
