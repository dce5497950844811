/*
 * Binds the guide list-item layout, whose root is an AndroidX ConstraintLayout, to a bookmark
 * component, a Carbon image view, two text views and a LinearLayout. Either inflate overload
 * produces the root and hands it to bind. bind resolves the five children in field order and
 * constructs the holder only when all exist; otherwise it throws with the first missing id's
 * resource name. getRoot returns the root typed as ConstraintLayout.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class ListItemGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  /**
   * ImageView here is the Carbon type imported above, so the layout's guideImage must be a Carbon
   * ImageView.
   */
  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView guideLabel;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final LinearLayout viewedContainer;

  private ListItemGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull ImageView guideImage,
      @NonNull TextView guideLabel, @NonNull TextView guideTitle,
      @NonNull LinearLayout viewedContainer) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.guideImage = guideImage;
    this.guideLabel = guideLabel;
    this.guideTitle = guideTitle;
    this.viewedContainer = viewedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation. If attaching is asked for, addView does it, so bind always wraps the
    // item root.
    View root = inflater.inflate(R.layout.list_item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in id.
    int id;
    missingId: {
      // Uses the same raw integer as the horizontal content binding's bookmark lookup. The lookup
      // and failure path work like the R.id ones.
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

      id = R.id.guideLabel;
      TextView guideLabel = rootView.findViewById(id);
      if (guideLabel == null) {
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

      // The cast requires an AndroidX ConstraintLayout root.
      return new ListItemGuideBinding((ConstraintLayout) rootView, bookmarkButton, guideImage,
          guideLabel, guideTitle, viewedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
