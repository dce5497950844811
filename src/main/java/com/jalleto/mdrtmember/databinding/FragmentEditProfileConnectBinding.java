/*
 * Holds typed references to nine child views of the fragment_edit_profile_connect layout, whose
 * root must be a ScrollView. inflate builds the tree and passes it to bind, and bind can also be
 * called on an existing tree. Each lookup in bind is checked for null in turn. The binding is
 * built only when all succeed; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentEditProfileConnectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The nine public view fields come in three sets of arrow, container and title. None can be null
   * once the constructor runs, because bind rejects a null for each.
   */
  @NonNull
  public final ImageView businessContinuityArrow;

  @NonNull
  public final RelativeLayout businessContinuityContainer;

  @NonNull
  public final TextView businessContinuityTitle;

  @NonNull
  public final ImageView mentoringArrow;

  @NonNull
  public final RelativeLayout mentoringContainer;

  @NonNull
  public final TextView mentoringTitle;

  @NonNull
  public final ImageView studyGroupsArrow;

  @NonNull
  public final RelativeLayout studyGroupsContainer;

  @NonNull
  public final TextView studyGroupsTitle;

  private FragmentEditProfileConnectBinding(@NonNull ScrollView rootView,
      @NonNull ImageView businessContinuityArrow,
      @NonNull RelativeLayout businessContinuityContainer,
      @NonNull TextView businessContinuityTitle, @NonNull ImageView mentoringArrow,
      @NonNull RelativeLayout mentoringContainer, @NonNull TextView mentoringTitle,
      @NonNull ImageView studyGroupsArrow, @NonNull RelativeLayout studyGroupsContainer,
      @NonNull TextView studyGroupsTitle) {
    this.rootView = rootView;
    this.businessContinuityArrow = businessContinuityArrow;
    this.businessContinuityContainer = businessContinuityContainer;
    this.businessContinuityTitle = businessContinuityTitle;
    this.mentoringArrow = mentoringArrow;
    this.mentoringContainer = mentoringContainer;
    this.mentoringTitle = mentoringTitle;
    this.studyGroupsArrow = studyGroupsArrow;
    this.studyGroupsContainer = studyGroupsContainer;
    this.studyGroupsTitle = studyGroupsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below so bind receives the inflated root rather than the parent, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_profile_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id left on the missing view. The block
    // itself ends in a return, so the code after it runs only on failure.
    missingId: {
      // Lookup order decides which id is reported when several are absent: only the first missing
      // one in this sequence is named.
      id = R.id.businessContinuityArrow;
      ImageView businessContinuityArrow = rootView.findViewById(id);
      if (businessContinuityArrow == null) {
        break missingId;
      }

      id = R.id.businessContinuityContainer;
      RelativeLayout businessContinuityContainer = rootView.findViewById(id);
      if (businessContinuityContainer == null) {
        break missingId;
      }

      id = R.id.businessContinuityTitle;
      TextView businessContinuityTitle = rootView.findViewById(id);
      if (businessContinuityTitle == null) {
        break missingId;
      }

      id = R.id.mentoringArrow;
      ImageView mentoringArrow = rootView.findViewById(id);
      if (mentoringArrow == null) {
        break missingId;
      }

      id = R.id.mentoringContainer;
      RelativeLayout mentoringContainer = rootView.findViewById(id);
      if (mentoringContainer == null) {
        break missingId;
      }

      id = R.id.mentoringTitle;
      TextView mentoringTitle = rootView.findViewById(id);
      if (mentoringTitle == null) {
        break missingId;
      }

      id = R.id.studyGroupsArrow;
      ImageView studyGroupsArrow = rootView.findViewById(id);
      if (studyGroupsArrow == null) {
        break missingId;
      }

      id = R.id.studyGroupsContainer;
      RelativeLayout studyGroupsContainer = rootView.findViewById(id);
      if (studyGroupsContainer == null) {
        break missingId;
      }

      id = R.id.studyGroupsTitle;
      TextView studyGroupsTitle = rootView.findViewById(id);
      if (studyGroupsTitle == null) {
        break missingId;
      }

      // The ScrollView cast is checked only after all nine lookups pass; a different root type
      // throws ClassCastException here.
      return new FragmentEditProfileConnectBinding((ScrollView) rootView, businessContinuityArrow,
          businessContinuityContainer, businessContinuityTitle, mentoringArrow, mentoringContainer,
          mentoringTitle, studyGroupsArrow, studyGroupsContainer, studyGroupsTitle);
    }
    // Converts the recorded id into its resource name, so a missing mentoringTitle, for example,
    // is reported under that entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
