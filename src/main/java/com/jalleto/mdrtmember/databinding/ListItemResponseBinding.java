/*
 * Holds typed references to the views of a response list row: a ConstraintLayout root with date,
 * title, subheader, a how-feel label and rating, notes title and description, a menu button and a
 * divider. Callers either inflate the row, which always inflates detached and attaches by hand if
 * asked, or bind an existing view. Both paths end in bind, which requires all nine children and
 * fails on the first absent one.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.widget.RatingsView;

public final class ListItemResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Only the id matters here, so the divider is held as a plain View of any type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView howFeelLabel;

  @NonNull
  public final RatingsView howFeelRating;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView notesDescription;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final TextView title;

  private ListItemResponseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull View divider, @NonNull TextView howFeelLabel, @NonNull RatingsView howFeelRating,
      @NonNull ImageView menuButton, @NonNull TextView notesDescription,
      @NonNull TextView notesTitle, @NonNull TextView subheader, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.divider = divider;
    this.howFeelLabel = howFeelLabel;
    this.howFeelRating = howFeelRating;
    this.menuButton = menuButton;
    this.notesDescription = notesDescription;
    this.notesTitle = notesTitle;
    this.subheader = subheader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; addView below does that instead, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResponseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id records the current one, so a break leaves it naming
    // the missing child; for example, if both howFeelRating and title are absent, the error names
    // howFeelRating.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.howFeelLabel;
      TextView howFeelLabel = rootView.findViewById(id);
      if (howFeelLabel == null) {
        break missingId;
      }

      id = R.id.howFeelRating;
      RatingsView howFeelRating = rootView.findViewById(id);
      if (howFeelRating == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.notesDescription;
      TextView notesDescription = rootView.findViewById(id);
      if (notesDescription == null) {
        break missingId;
      }

      id = R.id.notesTitle;
      TextView notesTitle = rootView.findViewById(id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so a layout with a different root type fails
      // here.
      return new ListItemResponseBinding((ConstraintLayout) rootView, date, divider, howFeelLabel,
          howFeelRating, menuButton, notesDescription, notesTitle, subheader, title);
    }
    // The thrown message is the fixed prefix followed by the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
