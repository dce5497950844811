/*
 * Holds typed references to the privacy preferences screen's views so callers can reach each row
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * every view by ID and stops at the first one that is absent, throwing with that ID's resource
 * name. Only a fully resolved set of views reaches the private constructor, so every public field
 * is non-null once an instance exists, and the root must be a LinearLayout.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.settings.SettingsRow;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; every field is final
 * and set once in the constructor.
 */
public final class FragmentPrivacyPreferencesBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root view only through getRoot, which returns the same
   * LinearLayout that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LinearLayout fields activityContainer, contactDetailsContainer, membershipInfoContainer,
   * personalInfoContainer and professionalBackgroundContainer are looked up like the rows and held
   * as plain LinearLayouts, so callers can change their children or visibility directly.
   */
  @NonNull
  public final LinearLayout activityContainer;

  /**
   * Each SettingsRow field refers to the row view found under the matching ID; bind throws rather
   * than leave any of them null.
   */
  @NonNull
  public final SettingsRow additionalLanguagesRow;

  @NonNull
  public final SettingsRow agencyRow;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final SettingsRow bioRow;

  @NonNull
  public final SettingsRow brokerDealerRow;

  @NonNull
  public final SettingsRow businessTypeRow;

  @NonNull
  public final SettingsRow companyRow;

  @NonNull
  public final LinearLayout contactDetailsContainer;

  @NonNull
  public final SettingsRow designationsRow;

  @NonNull
  public final SettingsRow emailRow;

  @NonNull
  public final SettingsRow expertiseRow;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final SettingsRow locationRow;

  @NonNull
  public final SettingsRow meetingAttendanceRow;

  @NonNull
  public final LinearLayout membershipInfoContainer;

  @NonNull
  public final SettingsRow mentorshipRow;

  @NonNull
  public final SettingsRow personalCompanyRow;

  @NonNull
  public final LinearLayout personalInfoContainer;

  @NonNull
  public final SettingsRow phoneRow;

  @NonNull
  public final SettingsRow photoRow;

  @NonNull
  public final SettingsRow preferredLanguageRow;

  @NonNull
  public final LinearLayout professionalBackgroundContainer;

  @NonNull
  public final SettingsRow shareMyActivityRow;

  @NonNull
  public final SettingsRow showNearbyRow;

  @NonNull
  public final TextView showProfileOthersExplanation;

  @NonNull
  public final SettingsRow showProfileOthersRow;

  @NonNull
  public final SettingsRow studyGroupRow;

  @NonNull
  public final SettingsRow topicsRow;

  @NonNull
  public final SettingsRow websiteRow;

  @NonNull
  public final SettingsRow yearsBusinessRow;

  @NonNull
  public final SettingsRow yearsMemberRow;

  /**
   * Private, so instances come only from bind. Arguments arrive in field order, which is also the
   * order bind checks the IDs in. Most arguments share the SettingsRow type, so reordering this
   * list without the call in bind would still compile and silently swap rows.
   */
  private FragmentPrivacyPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityContainer, @NonNull SettingsRow additionalLanguagesRow,
      @NonNull SettingsRow agencyRow, @NonNull ImageView backArrowImage,
      @NonNull SettingsRow bioRow, @NonNull SettingsRow brokerDealerRow,
      @NonNull SettingsRow businessTypeRow, @NonNull SettingsRow companyRow,
      @NonNull LinearLayout contactDetailsContainer, @NonNull SettingsRow designationsRow,
      @NonNull SettingsRow emailRow, @NonNull SettingsRow expertiseRow,
      @NonNull RelativeLayout llTopbar, @NonNull SettingsRow locationRow,
      @NonNull SettingsRow meetingAttendanceRow, @NonNull LinearLayout membershipInfoContainer,
      @NonNull SettingsRow mentorshipRow, @NonNull SettingsRow personalCompanyRow,
      @NonNull LinearLayout personalInfoContainer, @NonNull SettingsRow phoneRow,
      @NonNull SettingsRow photoRow, @NonNull SettingsRow preferredLanguageRow,
      @NonNull LinearLayout professionalBackgroundContainer,
      @NonNull SettingsRow shareMyActivityRow, @NonNull SettingsRow showNearbyRow,
      @NonNull TextView showProfileOthersExplanation, @NonNull SettingsRow showProfileOthersRow,
      @NonNull SettingsRow studyGroupRow, @NonNull SettingsRow topicsRow,
      @NonNull SettingsRow websiteRow, @NonNull SettingsRow yearsBusinessRow,
      @NonNull SettingsRow yearsMemberRow) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.additionalLanguagesRow = additionalLanguagesRow;
    this.agencyRow = agencyRow;
    this.backArrowImage = backArrowImage;
    this.bioRow = bioRow;
    this.brokerDealerRow = brokerDealerRow;
    this.businessTypeRow = businessTypeRow;
    this.companyRow = companyRow;
    this.contactDetailsContainer = contactDetailsContainer;
    this.designationsRow = designationsRow;
    this.emailRow = emailRow;
    this.expertiseRow = expertiseRow;
    this.llTopbar = llTopbar;
    this.locationRow = locationRow;
    this.meetingAttendanceRow = meetingAttendanceRow;
    this.membershipInfoContainer = membershipInfoContainer;
    this.mentorshipRow = mentorshipRow;
    this.personalCompanyRow = personalCompanyRow;
    this.personalInfoContainer = personalInfoContainer;
    this.phoneRow = phoneRow;
    this.photoRow = photoRow;
    this.preferredLanguageRow = preferredLanguageRow;
    this.professionalBackgroundContainer = professionalBackgroundContainer;
    this.shareMyActivityRow = shareMyActivityRow;
    this.showNearbyRow = showNearbyRow;
    this.showProfileOthersExplanation = showProfileOthersExplanation;
    this.showProfileOthersRow = showProfileOthersRow;
    this.studyGroupRow = studyGroupRow;
    this.topicsRow = topicsRow;
    this.websiteRow = websiteRow;
    this.yearsBusinessRow = yearsBusinessRow;
    this.yearsMemberRow = yearsMemberRow;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the outermost view of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; same as the three-argument form with null and false.
   */
  @NonNull
  public static FragmentPrivacyPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachment off, so parent only supplies layout parameters and
    // the returned view is the layout's own root rather than parent; attaching is done in the next
    // step instead.
    View root = inflater.inflate(R.layout.fragment_privacy_preferences, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so the lookups and the missing-view error live in one
    // place.
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPreferencesBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the ID whose view
    // was not found.
    int id;
    // The labeled block gives all failures a single exit: each null lookup breaks out, skipping
    // the constructor call, and control falls to the exception below. For example, if bioRow is
    // absent, the checks for activityContainer through backArrowImage pass, the bioRow check
    // breaks, and id equals R.id.bioRow.
    missingId: {
      id = R.id.activityContainer;
      // findViewById searches rootView and its descendants; a view with this ID but of another
      // type fails the implicit cast here with ClassCastException instead of yielding null.
      LinearLayout activityContainer = rootView.findViewById(id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.additionalLanguagesRow;
      SettingsRow additionalLanguagesRow = rootView.findViewById(id);
      if (additionalLanguagesRow == null) {
        break missingId;
      }

      id = R.id.agencyRow;
      SettingsRow agencyRow = rootView.findViewById(id);
      if (agencyRow == null) {
        break missingId;
      }

      // This ID and ll_topbar use underscored resource names while their fields are camel case, so
      // a renamed ID must match these exact names.
      id = R.id.back_arrow_image;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.bioRow;
      SettingsRow bioRow = rootView.findViewById(id);
      if (bioRow == null) {
        break missingId;
      }

      id = R.id.brokerDealerRow;
      SettingsRow brokerDealerRow = rootView.findViewById(id);
      if (brokerDealerRow == null) {
        break missingId;
      }

      id = R.id.businessTypeRow;
      SettingsRow businessTypeRow = rootView.findViewById(id);
      if (businessTypeRow == null) {
        break missingId;
      }

      id = R.id.companyRow;
      SettingsRow companyRow = rootView.findViewById(id);
      if (companyRow == null) {
        break missingId;
      }

      id = R.id.contactDetailsContainer;
      LinearLayout contactDetailsContainer = rootView.findViewById(id);
      if (contactDetailsContainer == null) {
        break missingId;
      }

      id = R.id.designationsRow;
      SettingsRow designationsRow = rootView.findViewById(id);
      if (designationsRow == null) {
        break missingId;
      }

      id = R.id.emailRow;
      SettingsRow emailRow = rootView.findViewById(id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.expertiseRow;
      SettingsRow expertiseRow = rootView.findViewById(id);
      if (expertiseRow == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.locationRow;
      SettingsRow locationRow = rootView.findViewById(id);
      if (locationRow == null) {
        break missingId;
      }

      id = R.id.meetingAttendanceRow;
      SettingsRow meetingAttendanceRow = rootView.findViewById(id);
      if (meetingAttendanceRow == null) {
        break missingId;
      }

      id = R.id.membershipInfoContainer;
      LinearLayout membershipInfoContainer = rootView.findViewById(id);
      if (membershipInfoContainer == null) {
        break missingId;
      }

      id = R.id.mentorshipRow;
      SettingsRow mentorshipRow = rootView.findViewById(id);
      if (mentorshipRow == null) {
        break missingId;
      }

      id = R.id.personalCompanyRow;
      SettingsRow personalCompanyRow = rootView.findViewById(id);
      if (personalCompanyRow == null) {
        break missingId;
      }

      id = R.id.personalInfoContainer;
      LinearLayout personalInfoContainer = rootView.findViewById(id);
      if (personalInfoContainer == null) {
        break missingId;
      }

      id = R.id.phoneRow;
      SettingsRow phoneRow = rootView.findViewById(id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.photoRow;
      SettingsRow photoRow = rootView.findViewById(id);
      if (photoRow == null) {
        break missingId;
      }

      id = R.id.preferredLanguageRow;
      SettingsRow preferredLanguageRow = rootView.findViewById(id);
      if (preferredLanguageRow == null) {
        break missingId;
      }

      id = R.id.professionalBackgroundContainer;
      LinearLayout professionalBackgroundContainer = rootView.findViewById(id);
      if (professionalBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.shareMyActivityRow;
      SettingsRow shareMyActivityRow = rootView.findViewById(id);
      if (shareMyActivityRow == null) {
        break missingId;
      }

      id = R.id.showNearbyRow;
      SettingsRow showNearbyRow = rootView.findViewById(id);
      if (showNearbyRow == null) {
        break missingId;
      }

      id = R.id.showProfileOthersExplanation;
      TextView showProfileOthersExplanation = rootView.findViewById(id);
      if (showProfileOthersExplanation == null) {
        break missingId;
      }

      id = R.id.showProfileOthersRow;
      SettingsRow showProfileOthersRow = rootView.findViewById(id);
      if (showProfileOthersRow == null) {
        break missingId;
      }

      id = R.id.studyGroupRow;
      SettingsRow studyGroupRow = rootView.findViewById(id);
      if (studyGroupRow == null) {
        break missingId;
      }

      id = R.id.topicsRow;
      SettingsRow topicsRow = rootView.findViewById(id);
      if (topicsRow == null) {
        break missingId;
      }

      id = R.id.websiteRow;
      SettingsRow websiteRow = rootView.findViewById(id);
      if (websiteRow == null) {
        break missingId;
      }

      id = R.id.yearsBusinessRow;
      SettingsRow yearsBusinessRow = rootView.findViewById(id);
      if (yearsBusinessRow == null) {
        break missingId;
      }

      // Last check; reaching the return below means every ID resolved.
      id = R.id.yearsMemberRow;
      SettingsRow yearsMemberRow = rootView.findViewById(id);
      if (yearsMemberRow == null) {
        break missingId;
      }

      // The cast requires the outermost view to be a LinearLayout; any other type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentPrivacyPreferencesBinding((LinearLayout) rootView, activityContainer,
          additionalLanguagesRow, agencyRow, backArrowImage, bioRow, brokerDealerRow,
          businessTypeRow, companyRow, contactDetailsContainer, designationsRow, emailRow,
          expertiseRow, llTopbar, locationRow, meetingAttendanceRow, membershipInfoContainer,
          mentorshipRow, personalCompanyRow, personalInfoContainer, phoneRow, photoRow,
          preferredLanguageRow, professionalBackgroundContainer, shareMyActivityRow, showNearbyRow,
          showProfileOthersExplanation, showProfileOthersRow, studyGroupRow, topicsRow, websiteRow,
          yearsBusinessRow, yearsMemberRow);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // <package>:id/bioRow, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
