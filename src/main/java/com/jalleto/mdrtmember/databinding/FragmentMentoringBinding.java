/*
 * Plain view binding for the fragment_mentoring layout, holding four CheckBox views and four
 * LinearLayout option views under a LinearLayout root. inflate always inflates without attaching,
 * adds the root to the parent itself when asked, and then hands the view to bind. bind looks up
 * all eight views by id and either builds the binding or throws, naming the first id it could not
 * find. Instances are fixed holders with no data variables and no rebinding.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentMentoringBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxIsAMentee;

  @NonNull
  public final CheckBox checkboxIsAMentor;

  @NonNull
  public final CheckBox checkboxWantToBeAMentee;

  @NonNull
  public final CheckBox checkboxWillingToMentor;

  @NonNull
  public final LinearLayout optionIsAMentee;

  @NonNull
  public final LinearLayout optionIsAMentor;

  @NonNull
  public final LinearLayout optionWantToBeAMentee;

  @NonNull
  public final LinearLayout optionWillingToMentor;

  /**
   * Private, so instances come only from bind and only after all eight lookups succeed.
   */
  private FragmentMentoringBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxIsAMentee, @NonNull CheckBox checkboxIsAMentor,
      @NonNull CheckBox checkboxWantToBeAMentee, @NonNull CheckBox checkboxWillingToMentor,
      @NonNull LinearLayout optionIsAMentee, @NonNull LinearLayout optionIsAMentor,
      @NonNull LinearLayout optionWantToBeAMentee, @NonNull LinearLayout optionWillingToMentor) {
    this.rootView = rootView;
    this.checkboxIsAMentee = checkboxIsAMentee;
    this.checkboxIsAMentor = checkboxIsAMentor;
    this.checkboxWantToBeAMentee = checkboxWantToBeAMentee;
    this.checkboxWillingToMentor = checkboxWillingToMentor;
    this.optionIsAMentee = optionIsAMentee;
    this.optionIsAMentor = optionIsAMentor;
    this.optionWantToBeAMentee = optionWantToBeAMentee;
    this.optionWillingToMentor = optionWillingToMentor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMentoringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout params that a parent would supply are not applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMentoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and attaches by hand afterwards. attachToParent set
    // to true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mentoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent, so the returned binding has every field set.
    return bind(root);
  }

  @NonNull
  public static FragmentMentoringBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, with id still holding
    // the missing view's id. Only a complete set of views reaches the return.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the first one in this
      // order is reported.
      id = R.id.checkbox_is_a_mentee;
      CheckBox checkboxIsAMentee = rootView.findViewById(id);
      if (checkboxIsAMentee == null) {
        break missingId;
      }

      id = R.id.checkbox_is_a_mentor;
      CheckBox checkboxIsAMentor = rootView.findViewById(id);
      if (checkboxIsAMentor == null) {
        break missingId;
      }

      id = R.id.checkbox_want_to_be_a_mentee;
      CheckBox checkboxWantToBeAMentee = rootView.findViewById(id);
      if (checkboxWantToBeAMentee == null) {
        break missingId;
      }

      id = R.id.checkbox_willing_to_mentor;
      CheckBox checkboxWillingToMentor = rootView.findViewById(id);
      if (checkboxWillingToMentor == null) {
        break missingId;
      }

      id = R.id.option_is_a_mentee;
      LinearLayout optionIsAMentee = rootView.findViewById(id);
      if (optionIsAMentee == null) {
        break missingId;
      }

      id = R.id.option_is_a_mentor;
      LinearLayout optionIsAMentor = rootView.findViewById(id);
      if (optionIsAMentor == null) {
        break missingId;
      }

      id = R.id.option_want_to_be_a_mentee;
      LinearLayout optionWantToBeAMentee = rootView.findViewById(id);
      if (optionWantToBeAMentee == null) {
        break missingId;
      }

      id = R.id.option_willing_to_mentor;
      LinearLayout optionWillingToMentor = rootView.findViewById(id);
      if (optionWillingToMentor == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new FragmentMentoringBinding((LinearLayout) rootView, checkboxIsAMentee,
          checkboxIsAMentor, checkboxWantToBeAMentee, checkboxWillingToMentor, optionIsAMentee,
          optionIsAMentor, optionWantToBeAMentee, optionWillingToMentor);
    }
    // Turns the numeric id into its resource name for the message. For example, if only the mentor
    // checkbox is absent, id holds R.id.checkbox_is_a_mentor when the break happens.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by returning null, which keeps the NonNull
    // result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
