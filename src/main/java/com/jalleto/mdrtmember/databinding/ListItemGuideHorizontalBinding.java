/*
 * Binds the horizontal guide list-item layout to four typed children. Here both ConstraintLayout
 * and ImageView are the Carbon library types imported above. bind looks up the bookmark component,
 * image, title and viewed container in that order, and throws naming the first one that is absent.
 * Unlike ListItemGuideBinding, it has no label field.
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

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class ListItemGuideHorizontalBinding implements ViewBinding {
  /**
   * A Carbon ConstraintLayout, so getRoot returns that type and bind's cast requires it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final LinearLayout viewedContainer;

  private ListItemGuideHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull ImageView guideImage,
      @NonNull TextView guideTitle, @NonNull LinearLayout viewedContainer) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.guideImage = guideImage;
    this.guideTitle = guideTitle;
    this.viewedContainer = viewedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGuideHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGuideHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent only supplies layout params, and addView below attaches when
    // asked.
    View root = inflater.inflate(R.layout.list_item_guide_horizontal, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGuideHorizontalBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in id.
    int id;
    missingId: {
      // The same raw integer used by the other bookmark lookups, handled like any R.id lookup.
      id = 2131362032;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.guideImage;
      ImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.guideTitle;
      TextView guideTitle = rootView.findViewById(id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.viewedContainer;
      LinearLayout viewedContainer = rootView.findViewById(id);
      if (viewedContainer == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded.
      return new ListItemGuideHorizontalBinding((ConstraintLayout) rootView, bookmarkButton,
          guideImage, guideTitle, viewedContainer);
    }
    // For example, if guideTitle is absent, id holds R.id.guideTitle and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
