/*
 * Lets a member edit their personal profile details and submit them. onCreate reads the
 * UserProfile passed through newInstance, and onViewCreated fills the fields and wires the
 * listeners. Tapping the country or a language row asks EditProfileActions for the allowed values.
 * onProfileValuesLoaded then opens EnumeratedListSelectionActivity with a filtered list, and
 * onActivityResult writes the pick back into userProfile and redraws the fields. Save copies the
 * field text into userProfile.personalInfo and sends an update; a success re-fetches the user and
 * returns the profile, while a failure marks the matching fields. Between a tap and its callbacks,
 * currentEnumeratedFieldSelected and currentSelectedField carry which field is being picked.
 */
package com.jalleto.mdrtmember.ui.profile.edit.personal

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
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
import com.jalleto.mdrtmember.ui.profile.edit.EnumeratedListSelectionActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileValue
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profile.model.response.ProfileValuesResponse
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics
import com.jalleto.mdrtmember.widget.ErrorStateView
import com.jalleto.mdrtmember.widget.MDRTEditText
import com.jalleto.mdrtmember.widget.MDRTTextView

class EditPersonalInfoFragment : BaseEditProfileFragment(), OnBackButtonListener,
    DialogUtils.DiscardChangesDialogListener, EditProfileContract.View {

    /**
     * Mutated in place by Save and by picker results; this same object is handed back to the
     * caller in onUserReceived.
     */
    private lateinit var userProfile: UserProfile

    /**
     * Keys are the server's error field names as they appear in response.errors; errors whose key
     * is not in this map are not shown.
     */
    private lateinit var errorStateViewMap: HashMap<String, ErrorStateView>

    private lateinit var editProfileActions: EditProfileActions

    /**
     * Set when a picker field is tapped and read by onProfileValuesLoaded,
     * generateProfileValuesList and onActivityResult; being lateinit, reading either before any
     * tap throws.
     */
    private lateinit var currentEnumeratedFieldSelected: ENUMERATED_FIELD_SELECTED
    /**
     * The row whose value the picker replaces; for additional languages it is one dynamically
     * created row.
     */
    private lateinit var currentSelectedField: MDRTTextView

    private enum class ENUMERATED_FIELD_SELECTED {
        COUNTRIES, PREFERRED_LANGUAGE, ADDITIONAL_LANGUAGES
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate and written in onUserReceived.
         */
        fun newInstance(userProfile: UserProfile) : EditPersonalInfoFragment {
            val bundle = Bundle()
            bundle.putSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
            val fragment = EditPersonalInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be built through newInstance; with no arguments the non-null cast
        // fails.
        userProfile = arguments?.getSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") as UserProfile
        // Holds disposables that are released in onDestroy.
        editProfileActions =
            EditProfileActions(requireContext(), this, authService, appSharedPrefs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_personal_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The error map is built before anything can trigger a failed update.
        setupErrorViewMap()
        // Fields are filled before their text watchers are attached, so loading the profile does
        // not mark the form as changed.
        setupFields()
        // Runs after setupFields so the Save button always starts disabled.
        setupSaveButton()
        setupCancelButton()
        setupTextViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        editProfileActions.clearDisposables()
    }

    private fun setupErrorViewMap() {
        errorStateViewMap = HashMap()
        errorStateViewMap["nickname"] =
            requireView().findViewById(R.id.preferredNameText)
        errorStateViewMap["local_language_preferred_name"] =
            requireView().findViewById(R.id.localPreferredNameText)
        errorStateViewMap["country"] = requireView().findViewById(R.id.countryText)
        errorStateViewMap["state"] = requireView().findViewById(R.id.stateText)
        errorStateViewMap["city"] = requireView().findViewById(R.id.cityText)
        errorStateViewMap["preferred_language"] =
            requireView().findViewById(R.id.preferredLanguageText)
    }

    private fun setupSaveButton() {
        // The Save button's enabled state doubles as the unsaved-changes flag checked in
        // onBackPresssed.
        this.setSaveButtonEnabled(false)
        requireView().findViewById<TextView>(R.id.saveButton).setOnClickListener {
            // Visible field text is written back into the profile first, so the request and the
            // returned profile agree; additionalLanguages is not read from views because picker
            // results already keep it current.
            with(userProfile.personalInfo) {
                nickname = requireView().findViewById<MDRTEditText>(R.id.preferredNameText).getText()
                localPreferredName =
                    requireView().findViewById<MDRTEditText>(R.id.localPreferredNameText).getText()
                country = requireView().findViewById<MDRTTextView>(R.id.countryText).getText()
                state = requireView().findViewById<MDRTEditText>(R.id.stateText).getText()
                city = requireView().findViewById<MDRTEditText>(R.id.cityText).getText()
                preferredLanguage =
                    requireView().findViewById<MDRTTextView>(R.id.preferredLanguageText).getText()
                editProfileActions
                    .updateUserProfile(
                        UpdateUserProfileRequest(
                            this.nickname, this.localPreferredName,
                            city = this.city,
                            state = this.state,
                            country = this.country,
                            preferredLanguage = this.preferredLanguage,
                            additionalLanguages = this.additionalLanguages
                        )
                    )
                // Sent as soon as the request is issued; the outcome is reported separately in
                // onUserReceived or onUserProfileUpdateFailed.
                sendEditProfileAnalytics()
            }
        }
    }

    private fun setupTextViews() {
        // Country and preferred language share one picker flow and differ only in the value list
        // requested and the field tag stored.
        requireView().findViewById<MDRTTextView>(R.id.countryText).apply {
            setOnClickListener {
                mdrtTextViewSelected(
                    this,
                    EditProfileContract.ProfileValue.COUNTRIES
                )
                currentEnumeratedFieldSelected = ENUMERATED_FIELD_SELECTED.COUNTRIES
            }
        }

        requireView().findViewById<MDRTTextView>(R.id.preferredLanguageText).apply {
            setOnClickListener {
                mdrtTextViewSelected(
                    this,
                    EditProfileContract.ProfileValue.LANGUAGES
                )
                currentEnumeratedFieldSelected = ENUMERATED_FIELD_SELECTED.PREFERRED_LANGUAGE
            }
        }
    }

    private fun mdrtTextViewSelected(mdrtTextView: MDRTTextView, profileValue: EditProfileContract.ProfileValue) {
        // The value list arrives later through onProfileValuesLoaded, which reads
        // currentSelectedField set below.
        editProfileActions.getProfileValues(profileValue)
        currentSelectedField = mdrtTextView
    }

    private fun setupFields() {
        val personalInfo = userProfile.personalInfo
        // Any keystroke enables Save, even if the text ends up identical to the original.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this@EditPersonalInfoFragment.setSaveButtonEnabled(true)
            }

            override fun afterTextChanged(s: Editable) {}
        }
        requireView().findViewById<MDRTEditText>(R.id.preferredNameText).setText(
            personalInfo.nickname)
        requireView().findViewById<MDRTEditText>(R.id.localPreferredNameText).setText(
            personalInfo.localPreferredName)
        requireView().findViewById<MDRTTextView>(R.id.countryText).setText(personalInfo.country)
        requireView().findViewById<MDRTEditText>(R.id.stateText).setText(personalInfo.state)
        requireView().findViewById<MDRTEditText>(R.id.cityText).setText(personalInfo.city)
        // Evaluated after the country is filled so a non-US/Canada profile hides and clears its
        // state.
        checkShowStateSection()
        requireView().findViewById<MDRTEditText>(R.id.preferredNameText)
            .setOnTextChangedListener(textWatcher)
        requireView().findViewById<MDRTEditText>(R.id.localPreferredNameText)
            .setOnTextChangedListener(textWatcher)
        requireView().findViewById<MDRTEditText>(R.id.stateText).setOnTextChangedListener(
            textWatcher
        )
        requireView().findViewById<MDRTEditText>(R.id.cityText).setOnTextChangedListener(
            textWatcher
        )
        setupLanguageFields()
    }

    private fun setupCancelButton() {
        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            onBackPresssed()
        }
    }

    private fun setupLanguageFields() {
        requireView().findViewById<MDRTTextView>(R.id.preferredLanguageText).setText(
            userProfile.personalInfo.preferredLanguage)
        // Cleared first because this runs again after every language pick; without it rows would
        // pile up.
        requireView().findViewById<LinearLayout>(R.id.additionalLanguagesContainer).removeAllViews()
        userProfile.personalInfo.additionalLanguages?.let {
            it.forEach { preferredLanguage ->
                createMDRTTextView(preferredLanguage)
            }
        }
        // A trailing blank row lets the user add a language, e.g. two saved languages give three
        // rows, the last one empty.
        createMDRTTextView("")
    }

    private fun createMDRTTextView(language: String): MDRTTextView {
        val mdrtTextView = MDRTTextView(requireContext(), null)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Converts 8dp to pixels, e.g. density 2.0 gives a 16px top margin.
        val scale: Float = requireContext().getResources().getDisplayMetrics().density
        params.setMargins(0, (8 * scale).toInt(), 0, 0)
        mdrtTextView.layoutParams = params
        mdrtTextView.setText(language)
        // Each row captures its own view, so a tap edits that specific language.
        mdrtTextView.setOnClickListener {
            mdrtTextViewSelected(
                mdrtTextView,
                EditProfileContract.ProfileValue.LANGUAGES
            )
            currentEnumeratedFieldSelected = ENUMERATED_FIELD_SELECTED.ADDITIONAL_LANGUAGES
            currentSelectedField = mdrtTextView
        }
        requireView().findViewById<LinearLayout>(R.id.additionalLanguagesContainer)
            .addView(mdrtTextView)
        return mdrtTextView
    }

    /**
     * Builds the list shown in the picker. Additional-language lists drop values already used
     * elsewhere, but keep the tapped row's own value. Example: preferred "English", additional
     * ["French"], values [English, French, Spanish]. Tapping the blank row gives [Spanish];
     * tapping the "French" row gives [French, Spanish].
     */
    private fun generateProfileValuesList(profileValues: List<ProfileValue>): ArrayList<String> {
        val profileStringArray = ArrayList<String>()
        profileValues.forEach { profileValue ->
            val personalInfo = userProfile.personalInfo
            if (currentEnumeratedFieldSelected == ENUMERATED_FIELD_SELECTED.PREFERRED_LANGUAGE) {
                profileStringArray.add(profileValue.value)
            } else if (currentEnumeratedFieldSelected == ENUMERATED_FIELD_SELECTED.ADDITIONAL_LANGUAGES) {
                if (personalInfo.additionalLanguages == null) {
                    // Created here so the add in onActivityResult has a list to append to; adding
                    // to a null list would silently do nothing.
                    personalInfo.additionalLanguages = ArrayList<String>()
                }
                // Hide languages already chosen in another field, but keep the selected field's own value
                if (currentSelectedField.getText() != profileValue.value) {
                    // The preferred language is compared for equality, and a missing preferred
                    // language hides nothing.
                    if (personalInfo.additionalLanguages!!.contains(profileValue.value) || personalInfo.preferredLanguage == (
                            profileValue.value
                        )
                    ) {
                        // Skips this value only; forEach continues with the next one.
                        return@forEach
                    }
                }
                profileStringArray.add(profileValue.value)
            } else if (currentEnumeratedFieldSelected == ENUMERATED_FIELD_SELECTED.COUNTRIES) {
                profileStringArray.add(profileValue.value)
            }
        }
        return profileStringArray
    }

    private fun checkShowStateSection() {
        // Only the exact names "United States" and "Canada", after trimming, show the state field.
        val countryText = requireView().findViewById<MDRTTextView>(R.id.countryText).getText().trim()
        if (countryText != "United States" && countryText != "Canada") {
            requireView().findViewById<TextView>(R.id.stateLabel).visibility = View.GONE
            requireView().findViewById<MDRTEditText>(R.id.stateText).visibility = View.GONE
            // Both the view and the model are cleared so a state left over from an earlier country
            // is not saved.
            requireView().findViewById<MDRTEditText>(R.id.stateText).setText("")
            userProfile.personalInfo.state = ""
        } else {
            requireView().findViewById<TextView>(R.id.stateLabel).visibility = View.VISIBLE
            requireView().findViewById<MDRTEditText>(R.id.stateText).visibility = View.VISIBLE
        }
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun onDiscardClicked() {
        closeScreen(activity)
    }

    override fun onUserProfileUpdated(response: BasicResponse) {
        // The update response carries no user, so the fresh user is fetched and handled in
        // onUserReceived.
        editProfileActions.getUser(authService.user.id)
    }

    override fun onProfileValuesLoaded(response: ProfileValuesResponse) {
        // Languages use one title for both preferred and additional pickers.
        var title: String = if (currentEnumeratedFieldSelected == ENUMERATED_FIELD_SELECTED.COUNTRIES)
            getString(R.string.edit_personal_info_countries)
        else
            getString(R.string.edit_personal_info_languages)
        // Passed so the picker can mark the value the field currently holds.
        var currentProfileValue = currentSelectedField.getText()
        startActivityForResult(
            EnumeratedListSelectionActivity.newIntent(
                requireContext(),
                title,
                currentProfileValue,
                generateProfileValuesList(response.profileValues)
            ),
            EnumeratedListSelectionActivity.PICK_ENUMERATED_VALUE_REQUEST
        )
        // Applied right after starting the picker so the slide plays on this transition.
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onUserProfileUpdateFailed(response: BasicResponse) {
        // Each matched field gets its messages joined with two spaces, e.g. ["Too long",
        // "Invalid"] becomes "Too long  Invalid  ". One analytics error event is sent per matched
        // field.
        response.errors?.let { errorMap ->
            errorMap.forEach { (error, values) ->
                errorStateViewMap[error]?.apply {
                    this.setErrorState(true)
                    val errorTextBuilder = StringBuilder()
                    values.forEach { value ->
                        errorTextBuilder.append(value + "  ")
                    }
                    this.setErrorText(errorTextBuilder.toString())
                    MDRTAnalyticsHelper.sendEditProfileAnalytics(
                        firebaseAnalytics,
                        MDRTAnalytics.Screen.screenEditPersonalInfo,
                        "error",
                        errorTextBuilder.toString()
                    )
                }
            }
        }
    }

    override fun onUserReceived(response: UserInfoResponse) {
        // Requires the response to contain a user; a null user throws here before any result is
        // set.
        authService.updateUserInfo(response.user!!)
        val intent = Intent()
        intent.putExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
        // The result carries the edited profile, already updated by the Save click.
        activity?.setResult(1015, intent)
        closeScreen(activity)
        MDRTAnalyticsHelper.sendEditProfileAnalytics(
            firebaseAnalytics,
            MDRTAnalytics.Screen.screenEditPersonalInfo,
            "success",
            null
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EnumeratedListSelectionActivity.PICK_ENUMERATED_VALUE_REQUEST) {
            // Only result code 1014 is handled; any other result leaves every field unchanged.
            if (resultCode == 1014) {
                val valueSelected = data?.getStringExtra("com.jalleto.mdrtmember.VALUE_SELECTED_EXTRA")
                valueSelected?.let { value ->
                    if (currentSelectedField.getText() != value) {
                        when (currentEnumeratedFieldSelected) {
                            ENUMERATED_FIELD_SELECTED.PREFERRED_LANGUAGE -> {
                                userProfile.personalInfo.preferredLanguage = value
                                // A language cannot be both preferred and additional, so it is
                                // removed from the additional list; the rows are then rebuilt.
                                userProfile.personalInfo.additionalLanguages?.remove(value)
                                currentSelectedField.setText(value)
                                setupLanguageFields()
                            }
                            ENUMERATED_FIELD_SELECTED.ADDITIONAL_LANGUAGES -> {
                                // Replaces the row's language, e.g. row "French" picked as
                                // "German" turns [French] into [German]. On the blank row the
                                // remove finds nothing and the new value is simply appended.
                                if (currentSelectedField.getText() != value && value != "") {
                                    userProfile.personalInfo.additionalLanguages?.remove(
                                        currentSelectedField.getText()
                                    )
                                    userProfile.personalInfo.additionalLanguages?.add(value)
                                } else if (value == "")
                                    userProfile.personalInfo.additionalLanguages?.remove(
                                        currentSelectedField.getText()
                                    )
                                setupLanguageFields()
                            }
                            ENUMERATED_FIELD_SELECTED.COUNTRIES -> {
                                // Only the view changes here; the model's country is taken from
                                // this view when Save is clicked.
                                currentSelectedField.setText(value)
                                checkShowStateSection()
                            }
                            else -> {
                            }
                        }
                        // Any accepted change marks the form as dirty.
                        this.setSaveButtonEnabled(true)
                    }
                }
            }
        }
    }

    override fun onCancelClicked() {}

    override fun onBackPresssed() {
        // Leaving with changes pending asks for confirmation; the dialog's discard calls back into
        // onDiscardClicked.
        if (requireView().findViewById<TextView>(R.id.saveButton).isEnabled) {
            DialogUtils.showDiscardChangesDialog(requireContext(), this)
        } else {
            closeScreen(activity)
        }
    }

    /**
     * These accessors hand the layout's spinner and buttons to the base class.
     */
    override fun getSaveSpinner(): AnimatedSpinnerComponent {
        return requireView().findViewById(R.id.componentAnimatedSpinner)
    }

    override fun getSaveButton(): TextView {
        return requireView().findViewById(R.id.saveButton)
    }

    override fun getCancelButton(): TextView {
        return requireView().findViewById(R.id.cancelButton)
    }

}
