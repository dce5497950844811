/*
 * Wraps the search_result_guide_item layout so callers reach its bookmark widget, resource-count
 * text and title text through typed fields instead of repeated lookups. Both inflate overloads end
 * in bind, which resolves the three children once and throws if any is absent, so a built instance
 * holds three non-null child references.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class SearchResultGuideItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final TextView guideResourceCount;

  @NonNull
  public final TextView guideTitle;

  private SearchResultGuideItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull TextView guideResourceCount,
      @NonNull TextView guideTitle) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.guideResourceCount = guideResourceCount;
    this.guideTitle = guideTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself, while the parent still
    // supplies its layout params; passing true would make LayoutInflater return the parent
    // instead, which bind could not use, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.search_result_guide_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultGuideItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named below.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id set to the absent view; lookups run bookmark_button, guide_resource_count,
    // guide_title, so only the first missing one is reported.
    missingId: {
      id = R.id.bookmark_button;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.guide_resource_count;
      TextView guideResourceCount = rootView.findViewById(id);
      if (guideResourceCount == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = rootView.findViewById(id);
      if (guideTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new SearchResultGuideItemBinding((RelativeLayout) rootView, bookmarkButton,
          guideResourceCount, guideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
