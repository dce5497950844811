/*
 * Lets the user edit a profile's email, website and phone numbers, and choose which phone numbers
 * are preferred. The profile comes in through the fragment arguments and is kept in userProfile.
 * Email and website are edited in place. Phone numbers are edited in EditPhoneNumberActivity, and
 * the profile it returns replaces userProfile. The preferred-phone check marks are turned into a
 * settings update through SettingsActions, while email and website go through EditProfileActions.
 * An enabled save button means there are unsaved changes, and cancel and back both use it to
 * decide whether to ask before discarding. On close, the current userProfile is handed back to the
 * calling activity as its result.
 */
package com.jalleto.mdrtmember.ui.profile.edit.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.analytics.MDRTAnalyticsHelper
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.OnBackButtonListener
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.profile.edit.BaseEditProfileFragment
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileActions
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileContract
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profile.model.response.ProfileValuesResponse
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import com.jalleto.mdrtmember.ui.settings.SettingsActions
import com.jalleto.mdrtmember.ui.settings.SettingsContract
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics
import com.jalleto.mdrtmember.util.StringUtil
import com.jalleto.mdrtmember.widget.ErrorStateView
import com.jalleto.mdrtmember.widget.MDRTEditText

class EditContactInfoFragment : BaseEditProfileFragment(),
    OnBackButtonListener, DialogUtils.DiscardChangesDialogListener, EditProfileContract.View,
    SettingsContract.Views {

    companion object {
        /**
         * The profile is stored under the same extra key that onCreate reads back, so this is the
         * way to build the fragment.
         */
        fun newInstance(userProfile: UserProfile): EditContactInfoFragment {
            val args = Bundle()
            args.putSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)

            val fragment = EditContactInfoFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Holds a profile that is replaced whenever the phone editor returns one, and it is sent back
     * to the caller on close.
     */
    private lateinit var userProfile: UserProfile
    private lateinit var editProfileActions: EditProfileActions
    private lateinit var settingsActions: SettingsActions
    private lateinit var errorStateViewMap: HashMap<String, ErrorStateView>
    /**
     * Counts the check marks currently visible. Only setPreferPhoneNumberVisibility raises it, and
     * only changeCheckMarkVisibility lowers it, and it is kept at one or more so at least one
     * phone stays preferred.
     */
    private var preferPhoneNumberCount: Int = 0
    private var currentSelectedPhoneField: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no fallback, so if the argument is missing, the cast of null to UserProfile
        // throws.
        userProfile = arguments?.getSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") as UserProfile
        editProfileActions = EditProfileActions(requireContext(), this, authService, appSharedPrefs)
        settingsActions = SettingsActions(this, networkingService)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_contact_info, container, false)
    }

    /**
     * Order matters here. setupSaveButton disables save before anything else runs, and the view
     * must exist before setupPhonePrivacyOptions, because it can call saveUserSettings, which
     * reads the check marks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSaveButton()
        setupCancelButton()
        setupPhonePrivacyOptions()
        setupUserData()
        setupErrorViewMap()
    }

    /**
     * Drops the pending requests of both action objects so their callbacks no longer reach this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        editProfileActions.clearDisposables()
        settingsActions.clearDisposables()
    }

    private fun setupPhonePrivacyOptions() {
        val officeCheckMark = view!!.findViewById<View>(R.id.officeCheckMark)
        setPreferPhoneNumberVisibility(
            officeCheckMark,
            userProfile.contactInfo.preferOfficePhone
        )

        val mobileCheckMark = view!!.findViewById<View>(R.id.mobileCheckMark)
        setPreferPhoneNumberVisibility(
            mobileCheckMark,
            userProfile.contactInfo.preferMobilePhone
        )

        val homeCheckMark = view!!.findViewById<View>(R.id.homeCheckMark)
        setPreferPhoneNumberVisibility(
            homeCheckMark,
            userProfile.contactInfo.preferHomePhone
        )

        // If the profile prefers no phone, office becomes the default, which raises the count to
        // 1, and the setting is saved right away without waiting for the save button.
        if (preferPhoneNumberCount == 0) {
            setPreferPhoneNumberVisibility(officeCheckMark, true)

            // set user settings
            saveUserSettings()
        }

        view!!.findViewById<TextView>(R.id.officeSelectText).setOnClickListener {
            changeCheckMarkVisibility(view!!.findViewById(R.id.officeCheckMark))
        }
        view!!.findViewById<TextView>(R.id.mobileSelectText).setOnClickListener {
            changeCheckMarkVisibility(view!!.findViewById(R.id.mobileCheckMark))
        }
        view!!.findViewById<TextView>(R.id.homeSelectText).setOnClickListener {
            changeCheckMarkVisibility(view!!.findViewById(R.id.homeCheckMark))
        }
    }

    /**
     * Raises the count only when showing a mark. Hiding does not lower it, so callers that hide a
     * mark must decrement it themselves.
     */
    private fun setPreferPhoneNumberVisibility(checkMark: View, preferVisible: Boolean) {
        if (preferVisible) {
            checkMark.visibility = View.VISIBLE
            preferPhoneNumberCount++
        } else {
            checkMark.visibility = View.INVISIBLE
        }
    }

    /**
     * Unchecking is allowed only when another mark stays visible. With a count of 2, the mark
     * hides and the count drops to 1. With a count of 1, 1 - 1 is not above 0, so the mark stays.
     * Save is enabled after every tap, including a refused one.
     */
    private fun changeCheckMarkVisibility(checkMark: View) {
        if (checkMark.visibility == View.VISIBLE) {
            if (preferPhoneNumberCount - 1 > 0) {
                setPreferPhoneNumberVisibility(checkMark, false)
                preferPhoneNumberCount--
            }
        } else {
            setPreferPhoneNumberVisibility(checkMark, true)
        }
        setSaveButtonEnabled(true)
    }

    private fun setupUserData() {
        // Any text change in email or website marks the screen as changed by enabling save.
        val textChangedListener: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                setSaveButtonEnabled(true)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        }

        // The text is filled in before the watcher is attached.
        view!!.findViewById<MDRTEditText>(R.id.emailAddressText).setText(userProfile.contactInfo.email)
        view!!.findViewById<MDRTEditText>(R.id.emailAddressText).setOnTextChangedListener(textChangedListener)
        view!!.findViewById<MDRTEditText>(R.id.websiteText).setText(userProfile.contactInfo.website)
        view!!.findViewById<MDRTEditText>(R.id.websiteText).setOnTextChangedListener(textChangedListener)
        setupPhoneUserData()
    }

    /**
     * Shows the three formatted numbers and opens the phone editor on tap. It runs again after the
     * editor returns a new profile, which refreshes the text and sets up the click listeners
     * again.
     */
    private fun setupPhoneUserData() {
        val contactInfo = userProfile.contactInfo
        view!!.findViewById<TextView>(R.id.officePhoneNumberText).text =
            StringUtil.formatPhoneNumber(requireContext(), contactInfo.officePhoneCountryCode, contactInfo.officePhoneAreaCode,
                contactInfo.officePhoneNumber, contactInfo.officePhoneExtension)
        view!!.findViewById<TextView>(R.id.mobilePhoneNumberText).text =
            StringUtil.formatPhoneNumber(requireContext(), contactInfo.mobilePhoneCountryCode, contactInfo.mobilePhoneAreaCode,
                contactInfo.mobilePhoneNumber, null)
        view!!.findViewById<TextView>(R.id.homePhoneNumberText).text =
            StringUtil.formatPhoneNumber(requireContext(), contactInfo.homePhoneCountryCode, contactInfo.homePhoneAreaCode,
                contactInfo.homePhoneNumber, contactInfo.homePhoneExtension)

        view!!.findViewById<TextView>(R.id.officePhoneNumberText).setOnClickListener {
            currentSelectedPhoneField = view!!.findViewById<TextView>(R.id.officePhoneNumberText)
            startEditPhoneNumberActivity(getString(R.string.edit_phone_number_office_phone_number))
        }
        view!!.findViewById<TextView>(R.id.mobilePhoneNumberText).setOnClickListener {
            currentSelectedPhoneField = view!!.findViewById<TextView>(R.id.mobilePhoneNumberText)
            startEditPhoneNumberActivity(getString(R.string.edit_phone_number_mobile_phone_number))
        }
        view!!.findViewById<TextView>(R.id.homePhoneNumberText).setOnClickListener {
            currentSelectedPhoneField = view!!.findViewById<TextView>(R.id.homePhoneNumberText)
            startEditPhoneNumberActivity(getString(R.string.edit_phone_number_home_phone_number))
        }
    }

    private fun setupSaveButton() {
        setSaveButtonEnabled(false)
        // Sends two separate requests: the phone-preference settings from the check marks, and a
        // profile update that carries only email and website. Phone numbers are not part of this
        // request.
        view!!.findViewById<TextView>(R.id.saveButton).setOnClickListener {
            saveUserSettings()
            val updateUserProfileRequest = UpdateUserProfileRequest(
                email = view!!.findViewById<MDRTEditText>(R.id.emailAddressText).getText(),
                website = view!!.findViewById<MDRTEditText>(R.id.websiteText).getText()
            )
            editProfileActions.updateUserProfile(updateUserProfileRequest)
            sendEditProfileAnalytics()
        }
    }

    /**
     * The keys have to match the field names in the error map of the failed update response, and
     * errors for any other key are not shown.
     */
    private fun setupErrorViewMap() {
        errorStateViewMap = HashMap()
        errorStateViewMap["email"] = view!!.findViewById(R.id.emailAddressText)
        errorStateViewMap["website"] = view!!.findViewById(R.id.websiteText)
    }

    /**
     * Writes each check mark's visibility into the user setting held by authService, then sends it
     * as an update. When the user has no setting, nothing is changed or sent.
     */
    private fun saveUserSettings() {
        val userSetting = authService.user.userSetting
        userSetting?.isOfficePhoneEnabled = checkMarkEnabled(view!!.findViewById(R.id.officeCheckMark))
        userSetting?.isMobilePhoneEnabled = checkMarkEnabled(view!!.findViewById(R.id.mobileCheckMark))
        userSetting?.isHomePhoneEnabled = checkMarkEnabled(view!!.findViewById(R.id.homeCheckMark))
        val updateUserSettingRequest = if (userSetting != null) {
            UpdateUserSettingRequest.generateUpdateRequestFromUserSettings(userSetting)
        } else {
            null
        }
        updateUserSettingRequest?.let { settingsActions.updateUserSetting(it) }
    }

    private fun checkMarkEnabled(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }

    override fun getSaveButton(): TextView {
        return view!!.findViewById(R.id.saveButton)
    }

    override fun getCancelButton(): TextView {
        return view!!.findViewById(R.id.cancelButton)
    }

    /**
     * An enabled save button is treated as unsaved changes, so the discard dialog is shown.
     * Otherwise the screen closes with no prompt.
     */
    private fun setupCancelButton() {
        view!!.findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            if (view!!.findViewById<TextView>(R.id.saveButton).isEnabled) {
              DialogUtils.showDiscardChangesDialog(
                  requireContext(),
                  this
              )
            } else {
                closeScreen(requireActivity())
            }
        }
    }

    /**
     * The whole current profile goes to the editor, and 1015 is the request code that
     * onActivityResult checks for.
     */
    private fun startEditPhoneNumberActivity(title: String) {
        val intent = Intent(context, EditPhoneNumberActivity::class.java)
        intent.putExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
        intent.putExtra("com.jalleto.mdrtmember.TITLE_EXTRA", title)
        startActivityForResult(intent, 1015)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the phone editor with a profile extra replaces userProfile.
        // Cancelled or empty results leave the current data as it is.
        if (requestCode == 1015 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val profile = data.getSerializableExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA")
                if (profile != null) {
                    userProfile = profile as UserProfile
                    setupPhoneUserData()
                }
            }
        }
    }

    override fun injectComponent(appComponent: AppComponent?) {
        appComponent?.inject(this as BaseFragment)
    }

    override fun onDiscardClicked() {
        closeScreen(requireActivity())
    }

    /**
     * Email and website are copied from the fields into userProfile before closeScreen, so the
     * result handed back to the caller holds the saved values.
     */
    override fun onUserProfileUpdated(basicResponse: BasicResponse) {
        userProfile.contactInfo.email = view!!.findViewById<MDRTEditText>(R.id.emailAddressText).getText()
        userProfile.contactInfo.website = view!!.findViewById<MDRTEditText>(R.id.websiteText).getText()
        closeScreen(activity)

        MDRTAnalyticsHelper.sendEditProfileAnalytics(
            firebaseAnalytics, MDRTAnalytics.Screen.screenEditContactInfo, "success", null
        )
    }

    /**
     * Each error list is joined with two spaces after every entry, so ["a", "b"] shows as "a  b  "
     * on the matching field, which is put into its error state.
     */
    override fun onUserProfileUpdateFailed(basicResponse: BasicResponse) {
        val errorMap = basicResponse.errors
        errorMap?.forEach { (key, value) ->
            val errorView = errorStateViewMap[key]
            if (errorView != null) {
                errorView.setErrorState(true)
                val stringBuilder = StringBuilder()
                for (error in value) {
                    stringBuilder.append(error).append("  ")
                }
                errorView.setErrorText(stringBuilder.toString())
            }
        }
    }

    /**
     * Stores the setting returned by the server in authService, so later reads of
     * authService.user.userSetting see it.
     */
    override fun showUserSetting(userSettingResponse: UserSettingResponse) {
        userSettingResponse.userSetting?.let { authService.setUserSetting(it) }
    }

    /**
     * Every exit path goes through here, so the caller always gets userProfile under the profile
     * extra. The result code is 1015, the same number as the phone editor request code.
     */
    override fun closeScreen(activity: Activity?) {
        val intent = Intent()
        intent.putExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
        activity?.setResult(1015, intent)
        super.closeScreen(activity)
    }

    /**
     * Uses the same rule as the cancel button: an enabled save button brings up the discard
     * dialog, and otherwise the screen closes.
     */
    override fun onBackPresssed() {
        if (view!!.findViewById<TextView>(R.id.saveButton).isEnabled) {
            DialogUtils.showDiscardChangesDialog(
                requireContext(),
                this
            )
        } else {
            closeScreen(requireActivity())
        }
    }

    override fun getSaveSpinner(): AnimatedSpinnerComponent {
        return view!!.findViewById(R.id.componentAnimatedSpinner)
    }

    override fun onUserReceived(userInfoResponse: UserInfoResponse) {}

    override fun onProfileValuesLoaded(profileValuesResponse: ProfileValuesResponse) {}

    override fun onCancelClicked() {}
}
