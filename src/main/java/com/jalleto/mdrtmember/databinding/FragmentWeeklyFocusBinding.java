/*
 * Binds the weekly focus layout: a FrameLayout root with one answer EditText, four TextViews for
 * the title, header, subheader and add-focus label, a close image, a link, a spinner component and
 * a Carbon save button. inflate returns bind's result for the freshly inflated root. bind resolves
 * the nine children by id in a fixed order, then returns a binding with final fields or throws
 * with the resource name of the first missing id.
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

public final class FragmentWeeklyFocusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addFocusLabel;

  @NonNull
  public final EditText answerText1;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final TextView editNotificationsLink;

  @NonNull
  public final TextView header;

  /**
   * A carbon.widget.Button, not the platform Button. A save_button of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final TextView title;

  private FragmentWeeklyFocusBinding(@NonNull FrameLayout rootView, @NonNull TextView addFocusLabel,
      @NonNull EditText answerText1, @NonNull ImageView closeButton,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull TextView editNotificationsLink, @NonNull TextView header, @NonNull Button saveButton,
      @NonNull TextView subheader, @NonNull TextView title) {
    this.rootView = rootView;
    this.addFocusLabel = addFocusLabel;
    this.answerText1 = answerText1;
    this.closeButton = closeButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.editNotificationsLink = editNotificationsLink;
    this.header = header;
    this.saveButton = saveButton;
    this.subheader = subheader;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot give the root parent-specific layout params, and the
    // caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind requires. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_weekly_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyFocusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // First in the lookup order, so a layout missing both addFocusLabel and title reports
      // addFocusLabel.
      id = R.id.addFocusLabel;
      TextView addFocusLabel = rootView.findViewById(id);
      if (addFocusLabel == null) {
        break missingId;
      }

      id = R.id.answerText1;
      EditText answerText1 = rootView.findViewById(id);
      if (answerText1 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.component_animated_spinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.editNotificationsLink;
      TextView editNotificationsLink = rootView.findViewById(id);
      if (editNotificationsLink == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }

      // Taken from the Carbon library's R class rather than the app's, so this view must carry
      // that library id in the layout.
      id = carbon.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentWeeklyFocusBinding((FrameLayout) rootView, addFocusLabel, answerText1,
          closeButton, componentAnimatedSpinner, editNotificationsLink, header, saveButton,
          subheader, title);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
