/*
 * Shows the signed-in user's privacy switches, fills them from the setting cached on authService,
 * and sends every change back to the server. onViewCreated calls setupSwitches, which copies each
 * stored flag onto its row and then attaches the change listeners. Any change runs
 * updateUserPrivacyPreferences, which copies the states of all rows back onto the cached setting,
 * builds an update request and hands it to SettingsActions. The member directory switch also shows
 * or hides the detailed option groups through hidePrivacyOptions. When the server answers,
 * showUserSetting stores the returned setting on authService.
 */
package com.jalleto.mdrtmember.ui.settings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentPrivacyPreferencesBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse
import com.jalleto.mdrtmember.util.DialogUtils

class PrivacyPreferencesFragment : BaseFragment(), SettingsContract.Views {

  /**
   * Built in onCreate from this fragment, as the view, and the base class's networkingService;
   * updateUserPrivacyPreferences needs it, so no switch change can be handled before onCreate.
   */
  private lateinit var settingsActions: SettingsActions

  /**
   * Assigned in onCreateView; reading it earlier throws because the property is lateinit.
   */
  private lateinit var binding: FragmentPrivacyPreferencesBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Created here rather than in onViewCreated, so one instance serves the whole fragment
    // lifetime even when the view is rebuilt.
    settingsActions = SettingsActions(this, networkingService)
  }

  override fun onResume() {
    super.onResume()

    setStatusBarColor(Color.WHITE)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The third argument is false because the fragment manager attaches the returned root itself.
    binding = FragmentPrivacyPreferencesBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Each row gets its stored state before its listener is attached, so the initial fill does not
    // reach the change listeners.
    setupSwitches()
    binding.backArrowImage.setOnClickListener {
      findNavController().popBackStack()
    }
    // The directory row is filled only here, after setupSwitches has attached its listener, and
    // the detail groups are shown or hidden to match. If no setting is cached, rows keep their
    // layout defaults and visibility is left as inflated.
    authService.user.userSetting?.let {
      binding.showProfileOthersRow.checked = it.isMemberDirectoryEnabled
      hidePrivacyOptions(it.isMemberDirectoryEnabled)
    }
  }

  // Set Switch State correctly based on user settings
  private fun setupSwitches() {
    authService.user.userSetting?.let {
      binding.apply {
        shareMyActivityRow.checked = it.isShareActivityEnabled
        showNearbyRow.checked = it.isShowNearbyEnabled
        photoRow.checked = it.isPhotoEnabled
        bioRow.checked = it.isBioEnabled
        locationRow.checked = it.isLocationEnabled
        preferredLanguageRow.checked = it.isPreferredLanguageEnabled
        additionalLanguagesRow.checked = it.isAdditionalLanguagesEnabled
        phoneRow.checked = it.isPhoneEnabled
        emailRow.checked = it.isEmailEnabled
        websiteRow.checked = it.isWebsiteEnabled
        yearsBusinessRow.checked = it.isYearsInTheBusinessEnabled
        designationsRow.checked = it.isDesignationsEnabled
        companyRow.checked = it.isPrimaryCompanyEnabled
        brokerDealerRow.checked = it.isBrokerDealerEnabled
        agencyRow.checked = it.isAgencyEnabled
        personalCompanyRow.checked = it.isPersonalCompanyEnabled
        businessTypeRow.checked = it.isBusinessTypeEnabled
        expertiseRow.checked = it.isKnowledgeAreasEnabled
        topicsRow.checked = it.isTagsEnabled
        yearsMemberRow.checked = it.isYearsOfMembershipEnabled
        studyGroupRow.checked = it.isStudyGroupEnabled
        mentorshipRow.checked = it.isMentorshipEnabled
        meetingAttendanceRow.checked = it.isMeetingAttendanceEnabled
      }
    }

    // Member Directory Toggle/Switch
    binding.showProfileOthersRow.setCheckedChangeListener(object: SettingsRow.CheckedChangedListener {
      override fun onCheckedChanged(view: View, isChecked: Boolean) {
        // Visibility is updated first and then the full set of row states is sent, so the request
        // always includes the new directory value.
        hidePrivacyOptions(isChecked)
        updateUserPrivacyPreferences()
      }
    })

    // Spotlight Warning Dialog
    val switchCheckedChangedListener = object: SettingsRow.CheckedChangedListener {
      override fun onCheckedChanged(view: View, isChecked: Boolean) {
        // The warning appears only when three things hold: the user is spotlighted, the switch is
        // being turned off, and the row is share activity, bio or photo. For example, a
        // spotlighted user turning photo off sees the dialog, while turning it back on, or turning
        // phone off, sends the update at once.
        if (authService.user.spotlighted && !isChecked && (view.id == binding.shareMyActivityRow.id ||
          view.id == binding.bioRow.id || view.id == binding.photoRow.id)) {

          // show dialog
          DialogUtils.createConfirmationDialog(context = requireContext(), listener = object: DialogUtils.Listener {
            override fun onPositiveButtonClicked() {
              // Continue leaves the row off and sends the current states of all rows.
              updateUserPrivacyPreferences()
            }

            override fun onNegativeButtonClicked() {
              // Cancel turns the row back on. No request is sent from this branch, so the cached
              // setting keeps its earlier values.
              val settingsRow: SettingsRow = view as SettingsRow
              settingsRow.checked = true
            }
          },
            R.string.btn_continue,
            R.string.btn_cancel,
            R.string.privacy_spotlight_warning,
            false
          ).show()

          // Returning here keeps the update waiting on the dialog choice instead of sending the
          // unchecked state immediately.
          return
        }

        updateUserPrivacyPreferences()
      }
    }

    binding.apply {
      shareMyActivityRow.setCheckedChangeListener(switchCheckedChangedListener)
      showNearbyRow.setCheckedChangeListener(switchCheckedChangedListener)
      photoRow.setCheckedChangeListener(switchCheckedChangedListener)
      bioRow.setCheckedChangeListener(switchCheckedChangedListener)
      locationRow.setCheckedChangeListener(switchCheckedChangedListener)
      preferredLanguageRow.setCheckedChangeListener(switchCheckedChangedListener)
      additionalLanguagesRow.setCheckedChangeListener(switchCheckedChangedListener)
      phoneRow.setCheckedChangeListener(switchCheckedChangedListener)
      emailRow.setCheckedChangeListener(switchCheckedChangedListener)
      websiteRow.setCheckedChangeListener(switchCheckedChangedListener)
      yearsBusinessRow.setCheckedChangeListener(switchCheckedChangedListener)
      designationsRow.setCheckedChangeListener(switchCheckedChangedListener)
      companyRow.setCheckedChangeListener(switchCheckedChangedListener)
      brokerDealerRow.setCheckedChangeListener(switchCheckedChangedListener)
      agencyRow.setCheckedChangeListener(switchCheckedChangedListener)
      personalCompanyRow.setCheckedChangeListener(switchCheckedChangedListener)
      businessTypeRow.setCheckedChangeListener(switchCheckedChangedListener)
      expertiseRow.setCheckedChangeListener(switchCheckedChangedListener)
      photoRow.setCheckedChangeListener(switchCheckedChangedListener)
      topicsRow.setCheckedChangeListener(switchCheckedChangedListener)
      yearsMemberRow.setCheckedChangeListener(switchCheckedChangedListener)
      studyGroupRow.setCheckedChangeListener(switchCheckedChangedListener)
      mentorshipRow.setCheckedChangeListener(switchCheckedChangedListener)
      meetingAttendanceRow.setCheckedChangeListener(switchCheckedChangedListener)
    }

  }

  // Grab all user setting switch/toggle states
  fun updateUserPrivacyPreferences() {
    // Every row's state is written onto the setting object read from authService, unchanged rows
    // included, so each request carries the complete set of flags, not just the one that changed.
    val userSetting = authService.user.userSetting
    userSetting?.let {
      binding.apply {
        it.isMemberDirectoryEnabled = showProfileOthersRow.checked
        it.isShareActivityEnabled = shareMyActivityRow.checked
        it.isShowNearbyEnabled = showNearbyRow.checked
        it.isPhotoEnabled = photoRow.checked
        it.isBioEnabled = bioRow.checked
        it.isLocationEnabled = locationRow.checked
        it.isPreferredLanguageEnabled = preferredLanguageRow.checked
        it.isAdditionalLanguagesEnabled = additionalLanguagesRow.checked
        it.isPhoneEnabled = phoneRow.checked
        it.isEmailEnabled = emailRow.checked
        it.isWebsiteEnabled = websiteRow.checked
        it.isYearsInTheBusinessEnabled = yearsBusinessRow.checked
        it.isDesignationsEnabled = designationsRow.checked
        it.isPrimaryCompanyEnabled = companyRow.checked
        it.isBrokerDealerEnabled = brokerDealerRow.checked
        it.isAgencyEnabled = agencyRow.checked
        it.isPersonalCompanyEnabled = personalCompanyRow.checked
        it.isBusinessTypeEnabled = businessTypeRow.checked
        it.isKnowledgeAreasEnabled = expertiseRow.checked
        it.isTagsEnabled = topicsRow.checked
        it.isYearsOfMembershipEnabled = yearsMemberRow.checked
        it.isStudyGroupEnabled = studyGroupRow.checked
        it.isMentorshipEnabled = mentorshipRow.checked
        it.isMeetingAttendanceEnabled = meetingAttendanceRow.checked
      }
    }
    // When no setting is cached, no request is built, nothing is sent and no analytics event is
    // logged, so the whole method does nothing.
    val updateUserSettingRequest = userSetting?.let{ UpdateUserSettingRequest.generateUpdateRequestFromUserSettings(it)}
    updateUserSettingRequest?.let {
      settingsActions.updateUserSetting(it)
      // The event is logged as soon as the request is handed to SettingsActions, whether or not
      // the server later accepts it.
      firebaseAnalytics.logEvent("setting_privacy", null)
    }
  }

  /**
   * The parameter is the directory switch state. When it is true, the five option groups are
   * visible and the explanation text is hidden. When it is false, the groups are gone and only the
   * explanation shows.
   */
  private fun hidePrivacyOptions(isChecked: Boolean) {
    val privacyRowVisibility = if (isChecked) View.VISIBLE else View.GONE
    binding.activityContainer.visibility = privacyRowVisibility
    binding.personalInfoContainer.visibility = privacyRowVisibility
    binding.contactDetailsContainer.visibility = privacyRowVisibility
    binding.professionalBackgroundContainer.visibility = privacyRowVisibility
    binding.membershipInfoContainer.visibility = privacyRowVisibility
    binding.showProfileOthersExplanation.visibility = if (isChecked) View.GONE else View.VISIBLE
  }

  override fun injectComponent(appComponent: AppComponent?) {
    // The fragment is injected through its BaseFragment type, so the base class fields used here,
    // such as authService and networkingService, are the ones filled in. When the component is
    // null, nothing is injected.
    appComponent?.inject(this as BaseFragment)
  }

  override fun showUserSetting(userSettingResponse: UserSettingResponse) {
    // A response without a setting is ignored, so the cached setting keeps whatever
    // updateUserPrivacyPreferences last wrote onto it.
    userSettingResponse.userSetting?.let{ authService.setUserSetting(it) }
  }

  companion object {
    /**
     * Takes no arguments, because the fragment reads everything it needs from authService.
     */
    fun newInstance(): PrivacyPreferencesFragment {
      return PrivacyPreferencesFragment()
    }
  }
}
