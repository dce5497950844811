/*
 * Holds typed references to the views of the weekly reflection fragment layout, so callers reach
 * each widget through a field instead of repeated lookups. Both inflate methods build the view
 * tree from R.layout.fragment_weekly_reflection and then call bind. bind looks up every required
 * child by id and only then calls the private constructor. A binding either has all thirteen child
 * fields set or is never created, because a missing view raises a NullPointerException naming its
 * id. All fields are final and set once, so a binding stays tied to the one root it was built
 * from.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.widget.RatingsView;

public final class FragmentWeeklyReflectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to FrameLayout, so
   * a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addFocusLabel;

  @NonNull
  public final EditText addFocusText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final TextView editNotificationsLink;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView howFeelLabel;

  @NonNull
  public final RatingsView howFeelRating;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText whatYourTakeaway;

  @NonNull
  public final TextView whatYourTakeawayLabel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * views as given and checks nothing itself.
   */
  private FragmentWeeklyReflectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addFocusLabel, @NonNull EditText addFocusText,
      @NonNull ImageView closeButton, @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull TextView editNotificationsLink, @NonNull TextView header,
      @NonNull TextView howFeelLabel, @NonNull RatingsView howFeelRating,
      @NonNull Button saveButton, @NonNull TextView subheader, @NonNull TextView title,
      @NonNull EditText whatYourTakeaway, @NonNull TextView whatYourTakeawayLabel) {
    this.rootView = rootView;
    this.addFocusLabel = addFocusLabel;
    this.addFocusText = addFocusText;
    this.closeButton = closeButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.editNotificationsLink = editNotificationsLink;
    this.header = header;
    this.howFeelLabel = howFeelLabel;
    this.howFeelRating = howFeelRating;
    this.saveButton = saveButton;
    this.subheader = subheader;
    this.title = title;
    this.whatYourTakeaway = whatYourTakeaway;
    this.whatYourTakeawayLabel = whatYourTakeawayLabel;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentWeeklyReflectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params. The view is then added by hand and bound. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentWeeklyReflectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weekly_reflection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyReflectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so when a view is absent the break leaves id holding that view's
    // id and skips the return. Checks run in field order, so if both addFocusLabel and closeButton
    // are missing, only addFocusLabel is reported.
    missingId: {
      id = R.id.addFocusLabel;
      TextView addFocusLabel = rootView.findViewById(id);
      if (addFocusLabel == null) {
        break missingId;
      }

      id = R.id.addFocusText;
      EditText addFocusText = rootView.findViewById(id);
      if (addFocusText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.edit_notifications_link;
      TextView editNotificationsLink = rootView.findViewById(id);
      if (editNotificationsLink == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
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

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }

      // The title view is looked up through the carbon library's R class rather than the app's R,
      // so the layout must give it that id.
      id = carbon.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.whatYourTakeaway;
      EditText whatYourTakeaway = rootView.findViewById(id);
      if (whatYourTakeaway == null) {
        break missingId;
      }

      id = R.id.whatYourTakeawayLabel;
      TextView whatYourTakeawayLabel = rootView.findViewById(id);
      if (whatYourTakeawayLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new FragmentWeeklyReflectionBinding((FrameLayout) rootView, addFocusLabel, addFocusText,
          closeButton, componentAnimatedSpinner, editNotificationsLink, header, howFeelLabel,
          howFeelRating, saveButton, subheader, title, whatYourTakeaway, whatYourTakeawayLabel);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // addFocusText gives a message ending in com.jalleto.mdrtmember:id/addFocusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
