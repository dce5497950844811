/*
 * Maps update_mentorship_card to one object of typed view references: four CheckBoxes, four carbon
 * LinearLayouts, three TextViews, a CardButton and the skip button's own SkipButtonBinding. Both
 * inflate overloads end in bind, which searches the tree id by id in a fixed order. It throws a
 * NullPointerException naming the first absent view. The skip button is wrapped midway, so its
 * binding is built before the last two checkboxes are checked. All references are final, so the
 * object stays tied to the tree it was built from.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.profile.views.CardButton;

public final class UpdateMentorshipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseAllApplyLabel;

  @NonNull
  public final CheckBox isMenteeCheckbox;

  @NonNull
  public final CheckBox isMentorCheckbox;

  @NonNull
  public final TextView mentorshipDescription;

  @NonNull
  public final TextView mentorshipLabel;

  @NonNull
  public final LinearLayout optionIsAMentee;

  @NonNull
  public final LinearLayout optionIsAMentor;

  @NonNull
  public final LinearLayout optionWantToBeAMentee;

  @NonNull
  public final LinearLayout optionWillingToMentor;

  @NonNull
  public final CardButton saveButton;

  /**
   * This is a nested binding for the skip-button subtree rather than a View; its children are
   * reached through it.
   */
  @NonNull
  public final SkipButtonBinding skipButton;

  @NonNull
  public final CheckBox wantToBeMenteeCheckbox;

  @NonNull
  public final CheckBox willingToMentorCheckbox;

  private UpdateMentorshipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseAllApplyLabel, @NonNull CheckBox isMenteeCheckbox,
      @NonNull CheckBox isMentorCheckbox, @NonNull TextView mentorshipDescription,
      @NonNull TextView mentorshipLabel, @NonNull LinearLayout optionIsAMentee,
      @NonNull LinearLayout optionIsAMentor, @NonNull LinearLayout optionWantToBeAMentee,
      @NonNull LinearLayout optionWillingToMentor, @NonNull CardButton saveButton,
      @NonNull SkipButtonBinding skipButton, @NonNull CheckBox wantToBeMenteeCheckbox,
      @NonNull CheckBox willingToMentorCheckbox) {
    this.rootView = rootView;
    this.chooseAllApplyLabel = chooseAllApplyLabel;
    this.isMenteeCheckbox = isMenteeCheckbox;
    this.isMentorCheckbox = isMentorCheckbox;
    this.mentorshipDescription = mentorshipDescription;
    this.mentorshipLabel = mentorshipLabel;
    this.optionIsAMentee = optionIsAMentee;
    this.optionIsAMentor = optionIsAMentor;
    this.optionWantToBeAMentee = optionWantToBeAMentee;
    this.optionWillingToMentor = optionWillingToMentor;
    this.saveButton = saveButton;
    this.skipButton = skipButton;
    this.wantToBeMenteeCheckbox = wantToBeMenteeCheckbox;
    this.willingToMentorCheckbox = willingToMentorCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateMentorshipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateMentorshipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the view is added by hand when requested, so parent only
    // shapes layout parameters here. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.update_mentorship_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateMentorshipCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first records its id, so breaking out leaves id pointing at the first missing
    // view. For example, if isMentorCheckbox is absent, chooseAllApplyLabel and isMenteeCheckbox
    // pass, id becomes R.id.isMentorCheckbox, and that name ends up in the error.
    missingId: {
      id = R.id.chooseAllApplyLabel;
      TextView chooseAllApplyLabel = rootView.findViewById(id);
      if (chooseAllApplyLabel == null) {
        break missingId;
      }

      id = R.id.isMenteeCheckbox;
      CheckBox isMenteeCheckbox = rootView.findViewById(id);
      if (isMenteeCheckbox == null) {
        break missingId;
      }

      id = R.id.isMentorCheckbox;
      CheckBox isMentorCheckbox = rootView.findViewById(id);
      if (isMentorCheckbox == null) {
        break missingId;
      }

      id = R.id.mentorshipDescription;
      TextView mentorshipDescription = rootView.findViewById(id);
      if (mentorshipDescription == null) {
        break missingId;
      }

      id = R.id.mentorshipLabel;
      TextView mentorshipLabel = rootView.findViewById(id);
      if (mentorshipLabel == null) {
        break missingId;
      }

      id = R.id.optionIsAMentee;
      LinearLayout optionIsAMentee = rootView.findViewById(id);
      if (optionIsAMentee == null) {
        break missingId;
      }

      id = R.id.optionIsAMentor;
      LinearLayout optionIsAMentor = rootView.findViewById(id);
      if (optionIsAMentor == null) {
        break missingId;
      }

      id = R.id.optionWantToBeAMentee;
      LinearLayout optionWantToBeAMentee = rootView.findViewById(id);
      if (optionWantToBeAMentee == null) {
        break missingId;
      }

      id = R.id.optionWillingToMentor;
      LinearLayout optionWillingToMentor = rootView.findViewById(id);
      if (optionWillingToMentor == null) {
        break missingId;
      }

      id = R.id.saveButton;
      CardButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      // The skip button is looked up as a plain View because its children are typed by
      // SkipButtonBinding.bind, not here.
      View skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }
      // This runs before wantToBeMenteeCheckbox and willingToMentorCheckbox are looked up, so
      // anything SkipButtonBinding.bind throws surfaces before either checkbox is checked.
      SkipButtonBinding binding_skipButton = SkipButtonBinding.bind(skipButton);

      id = R.id.wantToBeMenteeCheckbox;
      CheckBox wantToBeMenteeCheckbox = rootView.findViewById(id);
      if (wantToBeMenteeCheckbox == null) {
        break missingId;
      }

      id = R.id.willingToMentorCheckbox;
      CheckBox willingToMentorCheckbox = rootView.findViewById(id);
      if (willingToMentorCheckbox == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class fails with
      // ClassCastException instead of the missing-id error.
      return new UpdateMentorshipCardBinding((ConstraintLayout) rootView, chooseAllApplyLabel,
          isMenteeCheckbox, isMentorCheckbox, mentorshipDescription, mentorshipLabel,
          optionIsAMentee, optionIsAMentor, optionWantToBeAMentee, optionWillingToMentor,
          saveButton, binding_skipButton, wantToBeMenteeCheckbox, willingToMentorCheckbox);
    }
    // This is reached only through a break; the resource name of the recorded id makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
