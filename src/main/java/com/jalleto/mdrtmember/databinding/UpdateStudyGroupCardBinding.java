/*
 * Maps update_study_group_card to one object of typed view references: three TextViews, two
 * CheckBoxes, two carbon LinearLayouts, a CardButton and the skip button's own SkipButtonBinding.
 * Both inflate overloads end in bind, which searches the tree id by id in a fixed order. It throws
 * a NullPointerException naming the first absent view. studyGroupDescription is checked last,
 * after the skip button has already been wrapped.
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

public final class UpdateStudyGroupCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseAllApplyLabel;

  @NonNull
  public final TextView interestedStudyGroupLabel;

  @NonNull
  public final CheckBox isInGroupCheckBox;

  @NonNull
  public final CheckBox lookingForGroupCheckbox;

  @NonNull
  public final LinearLayout optionInAGroup;

  @NonNull
  public final LinearLayout optionLookingForGroup;

  @NonNull
  public final CardButton saveButton;

  /**
   * This is a nested binding for the skip-button subtree, not a View; reach its children through
   * it.
   */
  @NonNull
  public final SkipButtonBinding skipButton;

  @NonNull
  public final TextView studyGroupDescription;

  private UpdateStudyGroupCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseAllApplyLabel, @NonNull TextView interestedStudyGroupLabel,
      @NonNull CheckBox isInGroupCheckBox, @NonNull CheckBox lookingForGroupCheckbox,
      @NonNull LinearLayout optionInAGroup, @NonNull LinearLayout optionLookingForGroup,
      @NonNull CardButton saveButton, @NonNull SkipButtonBinding skipButton,
      @NonNull TextView studyGroupDescription) {
    this.rootView = rootView;
    this.chooseAllApplyLabel = chooseAllApplyLabel;
    this.interestedStudyGroupLabel = interestedStudyGroupLabel;
    this.isInGroupCheckBox = isInGroupCheckBox;
    this.lookingForGroupCheckbox = lookingForGroupCheckbox;
    this.optionInAGroup = optionInAGroup;
    this.optionLookingForGroup = optionLookingForGroup;
    this.saveButton = saveButton;
    this.skipButton = skipButton;
    this.studyGroupDescription = studyGroupDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateStudyGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateStudyGroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added by hand when asked, so parent only shapes layout
    // parameters here. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.update_study_group_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateStudyGroupCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id set to the first missing
    // view. For example, if lookingForGroupCheckbox is absent, the first three lookups pass and
    // that checkbox's name appears in the error.
    missingId: {
      id = R.id.chooseAllApplyLabel;
      TextView chooseAllApplyLabel = rootView.findViewById(id);
      if (chooseAllApplyLabel == null) {
        break missingId;
      }

      id = R.id.interestedStudyGroupLabel;
      TextView interestedStudyGroupLabel = rootView.findViewById(id);
      if (interestedStudyGroupLabel == null) {
        break missingId;
      }

      id = R.id.isInGroupCheckBox;
      CheckBox isInGroupCheckBox = rootView.findViewById(id);
      if (isInGroupCheckBox == null) {
        break missingId;
      }

      id = R.id.lookingForGroupCheckbox;
      CheckBox lookingForGroupCheckbox = rootView.findViewById(id);
      if (lookingForGroupCheckbox == null) {
        break missingId;
      }

      id = R.id.optionInAGroup;
      LinearLayout optionInAGroup = rootView.findViewById(id);
      if (optionInAGroup == null) {
        break missingId;
      }

      id = R.id.optionLookingForGroup;
      LinearLayout optionLookingForGroup = rootView.findViewById(id);
      if (optionLookingForGroup == null) {
        break missingId;
      }

      id = R.id.saveButton;
      CardButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      // The skip button is fetched as a plain View, since SkipButtonBinding.bind types its
      // children itself.
      View skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }
      // Wrapping happens before studyGroupDescription is searched, so anything
      // SkipButtonBinding.bind throws surfaces ahead of that check.
      SkipButtonBinding binding_skipButton = SkipButtonBinding.bind(skipButton);

      id = R.id.studyGroupDescription;
      TextView studyGroupDescription = rootView.findViewById(id);
      if (studyGroupDescription == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root fails with ClassCastException.
      return new UpdateStudyGroupCardBinding((ConstraintLayout) rootView, chooseAllApplyLabel,
          interestedStudyGroupLabel, isInGroupCheckBox, lookingForGroupCheckbox, optionInAGroup,
          optionLookingForGroup, saveButton, binding_skipButton, studyGroupDescription);
    }
    // This is reached only through a break; the resource name of the recorded id identifies the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
