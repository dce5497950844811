/*
 * Edits one of three phone numbers (office, mobile or home) on a user profile, choosing which by
 * comparing the title argument with three string resources. onCreate reads the title and profile
 * from the arguments and builds EditProfileActions with this fragment as its contract view, so
 * that onViewCreated can fill the fields and wire the buttons. A text change enables Save, and a
 * Save tap sends an UpdateUserProfileRequest. The outcome comes back through onUserProfileUpdated
 * or onUserProfileUpdateFailed. On success the edited values are copied into the in-memory
 * profile, which closeScreen returns to the host activity as a result extra.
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
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.listener.OnBackButtonListener
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.profile.edit.BaseEditProfileFragment
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileActions
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileContract
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profile.model.response.ProfileValuesResponse
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics
import com.jalleto.mdrtmember.widget.ErrorStateView
import com.jalleto.mdrtmember.widget.MDRTEditText

/**
 * The phone type is decided only by exact string equality on title. If title matches none of the
 * three resources, the fields stay unfilled and Save sends a request with no phone fields set.
 */
class EditPhoneNumberFragment: BaseEditProfileFragment(), OnBackButtonListener, DialogUtils.DiscardChangesDialogListener, EditProfileContract.View {

    /**
     * The title serves as both the toolbar text and the mode selector that each setup and save
     * branch checks.
     */
    private lateinit var title: String
    /**
     * Its contactInfo is changed in place after a successful update and then returned to the
     * caller in closeScreen.
     */
    private lateinit var userProfile: UserProfile
    private lateinit var editProfileActions: EditProfileActions
    /**
     * Maps server error keys to input views. The same four views are registered under the office,
     * mobile and home keys, so whichever type reports an error, it lands on the shared fields.
     */
    private lateinit var errorStateViewMap: HashMap<String, ErrorStateView>

    /**
     * This and the next two getters look the view up on every call through requireView, so they
     * only work after onCreateView has returned a view.
     */
    override fun getSaveButton(): TextView =
        requireView().findViewById(R.id.saveButton)

    override fun getSaveSpinner(): AnimatedSpinnerComponent =
        requireView().findViewById(R.id.componentAnimatedSpinner)

    override fun getCancelButton(): TextView =
        requireView().findViewById(R.id.cancelButton)

    companion object {
        // These argument keys must match the ones read in onCreate. closeScreen reuses the profile
        // key for the result intent.
        fun newInstance(title: String, userProfile: UserProfile): EditPhoneNumberFragment {
            val args = Bundle()
            args.putSerializable("com.jalleto.mdrtmember.TITLE_EXTRA", title)
            args.putSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
            val fragment = EditPhoneNumberFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun injectComponent(appComponent: AppComponent?) {
        appComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts throw if the argument is absent, so the fragment must be created through
        // newInstance.
        title = arguments?.getSerializable("com.jalleto.mdrtmember.TITLE_EXTRA") as String
        userProfile = arguments?.getSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") as UserProfile

        // This is built once per fragment creation, so it exists before any Save tap can reach it.
        editProfileActions = EditProfileActions(
                context = requireContext(),
                view = this,
                authService = authService,
                appSharedPrefs = appSharedPrefs
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_edit_phone_number, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.toolbarTitleText).text = title

        // Mobile numbers have no extension, so its label and field are hidden. The mobile branches
        // in setupUserData, setupSaveButton and updateUserProfile likewise never touch extText.
        if (title == getString(R.string.edit_phone_number_mobile_phone_number)) {
            requireView().findViewById<TextView>(R.id.extLabel).visibility = View.GONE
            requireView().findViewById<MDRTEditText>(R.id.extText).visibility = View.GONE
        }

        // setupUserData attaches the change listeners after filling the fields, and
        // setupSaveButton then disables Save. Together these ensure the prefilled values do not
        // count as edits.
        setupErrorViewMap()
        setupUserData()
        setupSaveButton()
        setupCancelButton()
    }

    private fun setupErrorViewMap() {
        errorStateViewMap = HashMap()
        // Keys must equal the server's error keys exactly. Any key not listed here is ignored in
        // onUserProfileUpdateFailed. Note that office uses "_country_code" while mobile and home
        // use "_country".
        errorStateViewMap.put("office_phone_country_code", requireView().findViewById(R.id.countryCodeText))
        errorStateViewMap.put("office_phone_area_code", requireView().findViewById(R.id.areaCodeText))
        errorStateViewMap.put("office_phone_number", requireView().findViewById(R.id.phoneNumberText))
        errorStateViewMap.put("office_phone_extension", requireView().findViewById(R.id.extText))

        errorStateViewMap.put("mobile_phone_country", requireView().findViewById(R.id.countryCodeText))
        errorStateViewMap.put("mobile_phone_area_code", requireView().findViewById(R.id.areaCodeText))
        errorStateViewMap.put("mobile_phone_number", requireView().findViewById(R.id.phoneNumberText))
        errorStateViewMap.put("mobile_phone_extension", requireView().findViewById(R.id.extText))

        errorStateViewMap.put("home_phone_country", requireView().findViewById(R.id.countryCodeText))
        errorStateViewMap.put("home_phone_area_code", requireView().findViewById(R.id.areaCodeText))
        errorStateViewMap.put("home_phone_number", requireView().findViewById(R.id.phoneNumberText))
        errorStateViewMap.put("home_phone_extension", requireView().findViewById(R.id.extText))
    }

    private fun setupUserData() {
        // Fills the fields from contactInfo for the selected phone type.
        if (title == getString(R.string.edit_phone_number_office_phone_number)) {
            requireView().findViewById<MDRTEditText>(R.id.countryCodeText).setText(userProfile.contactInfo.officePhoneCountryCode)
            requireView().findViewById<MDRTEditText>(R.id.areaCodeText).setText(userProfile.contactInfo.officePhoneAreaCode)
            requireView().findViewById<MDRTEditText>(R.id.phoneNumberText).setText(userProfile.contactInfo.officePhoneNumber)
            requireView().findViewById<MDRTEditText>(R.id.extText).setText(userProfile.contactInfo.officePhoneExtension)
        } else if (title == getString(R.string.edit_phone_number_mobile_phone_number)) {
            requireView().findViewById<MDRTEditText>(R.id.countryCodeText).setText(userProfile.contactInfo.mobilePhoneCountryCode)
            requireView().findViewById<MDRTEditText>(R.id.areaCodeText).setText(userProfile.contactInfo.mobilePhoneAreaCode)
            requireView().findViewById<MDRTEditText>(R.id.phoneNumberText).setText(userProfile.contactInfo.mobilePhoneNumber)
        } else if (title == getString(R.string.edit_phone_number_home_phone_number)) {
            requireView().findViewById<MDRTEditText>(R.id.countryCodeText).setText(userProfile.contactInfo.homePhoneCountryCode)
            requireView().findViewById<MDRTEditText>(R.id.areaCodeText).setText(userProfile.contactInfo.homePhoneAreaCode)
            requireView().findViewById<MDRTEditText>(R.id.phoneNumberText).setText(userProfile.contactInfo.homePhoneNumber)
            requireView().findViewById<MDRTEditText>(R.id.extText).setText(userProfile.contactInfo.homePhoneExtension)
        }

        // Any keystroke in any field enables Save, even one that restores the original value. No
        // comparison with the stored profile is made.
        val changeListener = object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setSaveButtonEnabled(true)
            }
        }

        // One shared listener is attached after setText, so prefilling never triggers it.
        requireView().findViewById<MDRTEditText>(R.id.countryCodeText).setOnTextChangedListener(changeListener)
        requireView().findViewById<MDRTEditText>(R.id.areaCodeText).setOnTextChangedListener(changeListener)
        requireView().findViewById<MDRTEditText>(R.id.phoneNumberText).setOnTextChangedListener(changeListener)
        requireView().findViewById<MDRTEditText>(R.id.extText).setOnTextChangedListener(changeListener)
    }

    private fun setupSaveButton() {
        // Save starts disabled, and its enabled state is later read by the cancel handler as the
        // "has unsaved edits" flag.
        setSaveButtonEnabled(false)

        // The request object is created once, outside the click listener. Repeated taps reuse it
        // and overwrite the current type's fields on each tap.
        val updateUserProfileRequest = UpdateUserProfileRequest()
        requireView().findViewById<TextView>(R.id.saveButton).setOnClickListener {
            if (title == getString(R.string.edit_phone_number_office_phone_number)) {
                updateUserProfileRequest.officeCountryCode= requireView().findViewById<MDRTEditText>(R.id.countryCodeText).getText()
                updateUserProfileRequest.officePhoneAreaCode = requireView().findViewById<MDRTEditText>(R.id.areaCodeText).getText()
                updateUserProfileRequest.officePhoneNumber = requireView().findViewById<MDRTEditText>(R.id.phoneNumberText).getText()
                updateUserProfileRequest.officePhoneExtension = requireView().findViewById<MDRTEditText>(R.id.extText).getText()
            } else if(title == getString(R.string.edit_phone_number_mobile_phone_number)) {
                updateUserProfileRequest.mobilePhoneCountryCode = requireView().findViewById<MDRTEditText>(R.id.countryCodeText).getText()
                updateUserProfileRequest.mobilePhoneAreaCode = requireView().findViewById<MDRTEditText>(R.id.areaCodeText).getText()
                updateUserProfileRequest.mobilePhoneNumber = requireView().findViewById<MDRTEditText>(R.id.phoneNumberText).getText()
            } else if(title == getString(R.string.edit_phone_number_home_phone_number)) {
                updateUserProfileRequest.homePhoneCountryCode = requireView().findViewById<MDRTEditText>(R.id.countryCodeText).getText()
                updateUserProfileRequest.homePhoneAreaCode = requireView().findViewById<MDRTEditText>(R.id.areaCodeText).getText()
                updateUserProfileRequest.homePhoneNumber = requireView().findViewById<MDRTEditText>(R.id.phoneNumberText).getText()
                updateUserProfileRequest.homePhoneExtension = requireView().findViewById<MDRTEditText>(R.id.extText).getText()
            }

            // The analytics event is sent right after the request is issued, before success or
            // failure is known.
            editProfileActions.updateUserProfile(updateUserProfileRequest)
            sendEditProfileAnalytics()
        }
    }

    private fun setupCancelButton() {
        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            // An enabled Save button means edits were made, so the user is asked to confirm
            // discarding them. Otherwise the screen closes directly.
            if (requireView().findViewById<TextView>(R.id.saveButton).isEnabled) {
                DialogUtils.showDiscardChangesDialog(requireContext(), this)
            } else {
                onDiscardClicked()
            }
        }
    }

    /**
     * Discarding closes with the profile unchanged, because contactInfo is only written in
     * updateUserProfile after a successful update.
     */
    override fun onDiscardClicked() = closeScreen(activity)
    /**
     * Choosing cancel in the dialog keeps the user on this screen with their edits intact.
     */
    override fun onCancelClicked() {}

    override fun onProfileValuesLoaded(response: ProfileValuesResponse) { /** no-op **/ }
    override fun onUserReceived(response: UserInfoResponse) { /** no-op **/ }
    /**
     * The edited values must be copied into userProfile before closeScreen puts it into the result
     * intent. Otherwise the caller would receive the old numbers.
     */
    override fun onUserProfileUpdated(response: BasicResponse) {
        updateUserProfile()
        closeScreen(activity)
        MDRTAnalyticsHelper.sendEditProfileAnalytics(firebaseAnalytics, MDRTAnalytics.Screen.screenEditContactInfo, "success", null)
    }

    /**
     * Copies the current field text, not values from the server response, into contactInfo. It
     * uses the same per-type mapping as the Save click.
     */
    private fun updateUserProfile() {
        val contactInfo = userProfile.contactInfo

        if (title == getString(R.string.edit_phone_number_office_phone_number)) {
            contactInfo.officePhoneCountryCode = requireView().findViewById<MDRTEditText>(R.id.countryCodeText).getText()
            contactInfo.officePhoneAreaCode = requireView().findViewById<MDRTEditText>(R.id.areaCodeText).getText()
            contactInfo.officePhoneNumber = requireView().findViewById<MDRTEditText>(R.id.phoneNumberText).getText()
            contactInfo.officePhoneExtension = requireView().findViewById<MDRTEditText>(R.id.extText).getText()
        } else if (title == getString(R.string.edit_phone_number_mobile_phone_number)) {
            contactInfo.mobilePhoneCountryCode = requireView().findViewById<MDRTEditText>(R.id.countryCodeText).getText()
            contactInfo.mobilePhoneAreaCode = requireView().findViewById<MDRTEditText>(R.id.areaCodeText).getText()
            contactInfo.mobilePhoneNumber = requireView().findViewById<MDRTEditText>(R.id.phoneNumberText).getText()
        } else if (title == getString(R.string.edit_phone_number_home_phone_number)) {
            contactInfo.homePhoneCountryCode = requireView().findViewById<MDRTEditText>(R.id.countryCodeText).getText()
            contactInfo.homePhoneAreaCode = requireView().findViewById<MDRTEditText>(R.id.areaCodeText).getText()
            contactInfo.homePhoneNumber = requireView().findViewById<MDRTEditText>(R.id.phoneNumberText).getText()
            contactInfo.homePhoneExtension = requireView().findViewById<MDRTEditText>(R.id.extText).getText()
        }
    }

    /**
     * A null errors map does nothing, and keys without a registered view are skipped, so such
     * failures show no field error.
     */
    override fun onUserProfileUpdateFailed(response: BasicResponse) {
        val errorMap = response.errors
        errorMap?.let {
            for (entry in it.entries) {
                val key = entry.key
                val value = entry.value

                val errorStateView = errorStateViewMap[key]
                if (errorStateView != null) {
                    errorStateView.setErrorState(true)
                    val errorTextBuilder = StringBuilder()
                    // Each message is followed by two spaces. For example, ["Required", "Too
                    // short"] becomes "Required  Too short  ", and one analytics event is sent per
                    // matched key.
                    for (validationMsg in value) {
                        errorTextBuilder.append("$validationMsg  ")
                    }
                    errorStateView.setErrorText(errorTextBuilder.toString())
                    MDRTAnalyticsHelper.sendEditProfileAnalytics(firebaseAnalytics, MDRTAnalytics.Screen.screenEditContactInfo, "error", errorTextBuilder.toString())
                }
            }
        }
    }

    /**
     * Every close path (discard, back or success) sets RESULT_OK with the profile attached. If
     * activity is null, no result is set but super.closeScreen still runs.
     */
    override fun closeScreen(activity: Activity?) {
        val resultIntent = Intent()
        resultIntent.putExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        super.closeScreen(activity)
    }

    /**
     * Back closes immediately without the discard prompt that the cancel button shows.
     */
    override fun onBackPresssed() = closeScreen(activity)

}
