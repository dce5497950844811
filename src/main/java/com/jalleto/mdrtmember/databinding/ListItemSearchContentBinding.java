/*
 * Wraps one inflated search-content row, a LinearLayout root, and keeps direct references to its
 * bookmark widget, two containers and four text views, so callers skip repeated lookups. The
 * inflate overloads load list_item_search_content and end in bind, or an existing row view can be
 * passed straight to bind. bind resolves every child by id before building the object, so an
 * instance only exists when all seven children were found. After construction the fields never
 * change.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class ListItemSearchContentBinding implements ViewBinding {
  /**
   * The same object the children were looked up in; getRoot hands it back so callers can add or
   * reuse the whole row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout llViewed;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTypeAndTime;

  @NonNull
  public final TextView tvTitle;

  private ListItemSearchContentBinding(@NonNull LinearLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout llViewed, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
      @NonNull TextView tvContentTypeAndTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.infoContainer = infoContainer;
    this.llViewed = llViewed;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvContentTypeAndTime = tvContentTypeAndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from that
    // parent while the view stays detached. Attaching is done by hand next, so attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so when a break leaves the block, id names the missing
    // view. Checks run in field order: with both tvAuthor and tvTitle absent, the message names
    // tvAuthor.
    missingId: {
      id = R.id.bookmarkButton;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(R.id.bookmarkButton);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = rootView.findViewById(R.id.infoContainer);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.llViewed;
      LinearLayout llViewed = rootView.findViewById(R.id.llViewed);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(R.id.tvAuthor);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTypeAndTime;
      TextView tvContentTypeAndTime = rootView.findViewById(R.id.tvContentTypeAndTime);
      if (tvContentTypeAndTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, and a different root type throws ClassCastException
      // here, after every child was found.
      return new ListItemSearchContentBinding((LinearLayout) rootView, bookmarkButton,
          infoContainer, llViewed, tvAuthor, tvContent, tvContentTypeAndTime, tvTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message, for
    // example ending in id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
