/*
 * Gives typed access to the study groups layout: a LinearLayout root holding two CheckBoxes and
 * two LinearLayout option rows. Both inflate overloads inflate the layout and hand its root to
 * bind. bind resolves the four children by id and either returns a binding with final fields or
 * throws, naming the first missing id.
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

public final class FragmentStudyGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxIsInGroup;

  @NonNull
  public final CheckBox checkboxLookingForGroup;

  @NonNull
  public final LinearLayout optionInAGroup;

  @NonNull
  public final LinearLayout optionLookingForGroup;

  private FragmentStudyGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxIsInGroup, @NonNull CheckBox checkboxLookingForGroup,
      @NonNull LinearLayout optionInAGroup, @NonNull LinearLayout optionLookingForGroup) {
    this.rootView = rootView;
    this.checkboxIsInGroup = checkboxIsInGroup;
    this.checkboxLookingForGroup = checkboxLookingForGroup;
    this.optionInAGroup = optionInAGroup;
    this.optionLookingForGroup = optionLookingForGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-specific layout params, and the caller must attach
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs. Passing
    // parent still lets the root's layout params match the parent's type. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_study_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both checkboxes were missing, only
      // checkbox_is_in_group would appear in the message.
      id = R.id.checkbox_is_in_group;
      CheckBox checkboxIsInGroup = rootView.findViewById(id);
      if (checkboxIsInGroup == null) {
        break missingId;
      }

      id = R.id.checkbox_looking_for_group;
      CheckBox checkboxLookingForGroup = rootView.findViewById(id);
      if (checkboxLookingForGroup == null) {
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

      // The root is cast to LinearLayout only here, after every lookup has passed. A root of
      // another type throws ClassCastException instead of the missing-view exception.
      return new FragmentStudyGroupsBinding((LinearLayout) rootView, checkboxIsInGroup,
          checkboxLookingForGroup, optionInAGroup, optionLookingForGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
