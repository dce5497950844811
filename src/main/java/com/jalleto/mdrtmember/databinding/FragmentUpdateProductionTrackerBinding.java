/*
 * Binds the production tracker update layout: a FrameLayout root with four answer EditTexts and
 * their labels, three currency TextViews, two link texts, a close image, a spinner component, a
 * header, a title and a save button. inflate hands the inflated root to bind. bind resolves each
 * of the 18 child views by id in a fixed order, then either builds a binding with final fields or
 * throws, naming the first id it could not find. Answers 1 to 3 each pair an EditText with a
 * currency TextView; answer 4 has a label and an EditText but no currency view.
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

/**
 * The constructor is private, so instances come only from the static inflate and bind methods.
 */
public final class FragmentUpdateProductionTrackerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView answer1Currency;

  @NonNull
  public final EditText answer1Text;

  @NonNull
  public final TextView answer2Currency;

  @NonNull
  public final EditText answer2Text;

  @NonNull
  public final TextView answer3Currency;

  @NonNull
  public final EditText answer3Text;

  @NonNull
  public final EditText answer4Text;

  @NonNull
  public final TextView answerLabel1;

  @NonNull
  public final TextView answerLabel2;

  @NonNull
  public final TextView answerLabel3;

  @NonNull
  public final TextView answerLabel4;

  @NonNull
  public final TextView changeCountryLink;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final TextView editNotificationsLink;

  @NonNull
  public final TextView header;

  /**
   * A carbon.widget.Button rather than android.widget.Button, so the layout's save_button must be
   * of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final Button saveButton;

  /**
   * Its id comes from the Carbon library's R class, not the app's, so the layout must tag this
   * view with that library id.
   */
  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after it has found every argument non-null.
   */
  private FragmentUpdateProductionTrackerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView answer1Currency, @NonNull EditText answer1Text,
      @NonNull TextView answer2Currency, @NonNull EditText answer2Text,
      @NonNull TextView answer3Currency, @NonNull EditText answer3Text,
      @NonNull EditText answer4Text, @NonNull TextView answerLabel1,
      @NonNull TextView answerLabel2, @NonNull TextView answerLabel3,
      @NonNull TextView answerLabel4, @NonNull TextView changeCountryLink,
      @NonNull ImageView closeButton, @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull TextView editNotificationsLink, @NonNull TextView header, @NonNull Button saveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.answer1Currency = answer1Currency;
    this.answer1Text = answer1Text;
    this.answer2Currency = answer2Currency;
    this.answer2Text = answer2Text;
    this.answer3Currency = answer3Currency;
    this.answer3Text = answer3Text;
    this.answer4Text = answer4Text;
    this.answerLabel1 = answerLabel1;
    this.answerLabel2 = answerLabel2;
    this.answerLabel3 = answerLabel3;
    this.answerLabel4 = answerLabel4;
    this.changeCountryLink = changeCountryLink;
    this.closeButton = closeButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.editNotificationsLink = editNotificationsLink;
    this.header = header;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateProductionTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be resolved against one, and the caller
    // must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateProductionTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent. With
    // attachToParent true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_update_production_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateProductionTrackerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if answer1Text and header were both missing, only
      // answer1Text would be named in the exception.
      id = R.id.answer1Currency;
      TextView answer1Currency = rootView.findViewById(id);
      if (answer1Currency == null) {
        break missingId;
      }

      id = R.id.answer1Text;
      EditText answer1Text = rootView.findViewById(id);
      if (answer1Text == null) {
        break missingId;
      }

      id = R.id.answer2Currency;
      TextView answer2Currency = rootView.findViewById(id);
      if (answer2Currency == null) {
        break missingId;
      }

      id = R.id.answer2Text;
      EditText answer2Text = rootView.findViewById(id);
      if (answer2Text == null) {
        break missingId;
      }

      id = R.id.answer3Currency;
      TextView answer3Currency = rootView.findViewById(id);
      if (answer3Currency == null) {
        break missingId;
      }

      id = R.id.answer3Text;
      EditText answer3Text = rootView.findViewById(id);
      if (answer3Text == null) {
        break missingId;
      }

      id = R.id.answer4Text;
      EditText answer4Text = rootView.findViewById(id);
      if (answer4Text == null) {
        break missingId;
      }

      id = R.id.answerLabel1;
      TextView answerLabel1 = rootView.findViewById(id);
      if (answerLabel1 == null) {
        break missingId;
      }

      id = R.id.answerLabel2;
      TextView answerLabel2 = rootView.findViewById(id);
      if (answerLabel2 == null) {
        break missingId;
      }

      id = R.id.answerLabel3;
      TextView answerLabel3 = rootView.findViewById(id);
      if (answerLabel3 == null) {
        break missingId;
      }

      id = R.id.answerLabel4;
      TextView answerLabel4 = rootView.findViewById(id);
      if (answerLabel4 == null) {
        break missingId;
      }

      id = R.id.changeCountryLink;
      TextView changeCountryLink = rootView.findViewById(id);
      if (changeCountryLink == null) {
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

      // Uses carbon.R.id.title rather than the app's R.id. If the layout gives its title a
      // different id, this lookup returns null and the exception names this Carbon id.
      id = carbon.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only now, after all 18 lookups succeeded. A root of
      // another type throws ClassCastException here.
      return new FragmentUpdateProductionTrackerBinding((FrameLayout) rootView, answer1Currency,
          answer1Text, answer2Currency, answer2Text, answer3Currency, answer3Text, answer4Text,
          answerLabel1, answerLabel2, answerLabel3, answerLabel4, changeCountryLink, closeButton,
          componentAnimatedSpinner, editNotificationsLink, header, saveButton, title);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
