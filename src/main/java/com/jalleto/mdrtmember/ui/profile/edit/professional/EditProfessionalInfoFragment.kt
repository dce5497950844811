/*
 * Lets the user edit the professional-background part of a UserProfile passed in through the
 * fragment arguments, and sends the edits to the server. Free-text fields are edited in place.
 * Designations, revenue sources, target markets, primary company and broker dealer are picked from
 * lists: a tap asks EditProfileActions for the allowed values, onProfileValuesLoaded opens
 * EnumeratedListSelectionActivity, and onActivityResult writes the choice into userProfile and
 * rebuilds the rows. The save button's enabled state also serves as the unsaved-changes flag that
 * back and cancel check. Saving copies the on-screen values into userProfile and builds an
 * UpdateUserProfileRequest, and the contract callbacks then either close the screen with the new
 * profile or mark failing fields.
 */
package com.jalleto.mdrtmember.ui.profile.edit.professional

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
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity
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

/**
 * Acts as the view for EditProfileContract, so EditProfileActions reports profile values, update
 * success and update failure back through the override methods below.
 */
class EditProfessionalInfoFragment : BaseEditProfileFragment(),
        OnBackButtonListener,
        DialogUtils.DiscardChangesDialogListener,
        EditProfileContract.View {

    /**
     * Working copy of the profile being edited. It is replaced wholesale when the expertise screen
     * returns a new one, and it is updated in place by the picker results and by
     * updateUserProfile.
     */
    private lateinit var userProfile: UserProfile
    /**
     * Created in onCreate and cleared in onDestroy. Every server call on this screen goes through
     * it.
     */
    private lateinit var editProfileActions: EditProfileActions
    /**
     * Maps the error keys in a failed update response to the field that should display them. Keys
     * not in this map are ignored.
     */
    private lateinit var errorStateViewMap: HashMap<String, ErrorStateView?>
    /**
     * Records which list-backed field was tapped last. It is set in the same click handler that
     * requests the values, and it is read when the values arrive and when the picker returns, so
     * it is only valid after a tap.
     */
    private lateinit var currentEnumeratedFieldSelected: EnumeratedFieldSelected
    /**
     * The exact row that was tapped. Its current text is treated as the value being replaced.
     */
    private lateinit var currentSelectedField: MDRTTextView

    /**
     * Reads the profile under the same argument key that newInstance writes, so the fragment must
     * be created through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userProfile = arguments?.getSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") as UserProfile
        editProfileActions = EditProfileActions(requireContext(), this, authService, appSharedPrefs)
    }

    /**
     * Wraps the profile in the argument Bundle so that onCreate can read it back.
     */
    companion object {
        fun newInstance(userProfile: UserProfile) : EditProfessionalInfoFragment {
            val args = Bundle()
            args.putSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
            val fragment = EditProfessionalInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_professional_info, container, false)
    }

    /**
     * The order of these calls matters. Each setup step reads requireView(), so none can run
     * before the view exists. setupSaveButton disables the button after setupUserData has filled
     * the fields, so the form starts out unchanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorViewMap()
        setupUserData()
        setupSaveButton()
        setupCancelButton()
        setupEditButtons()
        setupEnumeratedOptionFields()
    }

    /**
     * Calls clearDisposables on the actions object from onCreate, tying its pending work to the
     * fragment's lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        editProfileActions.clearDisposables()
    }

    /**
     * The map keys are the field names expected in the errors of a failed update response.
     */
    private fun setupErrorViewMap() {
        errorStateViewMap = hashMapOf()
        errorStateViewMap["years_in_the_business"] = view?.findViewById<View>(R.id.yearsInBusinessText) as ErrorStateView?
        errorStateViewMap["primary_company"] = view?.findViewById<View>(R.id.primaryCompanyText) as ErrorStateView?
        errorStateViewMap["broker_dealer"] = view?.findViewById<View>(R.id.brokerDealerText) as ErrorStateView?
        errorStateViewMap["personal_company"] = view?.findViewById<View>(R.id.personalCompanyText) as ErrorStateView?
    }

    /**
     * Rebuilds all three multi-value containers from userProfile. It runs at view creation and
     * again after each change to a list, so the rows always mirror the lists.
     */
    private fun setupEnumeratedOptionFields() {
        with(userProfile.professionalBackgroundInfo) {
            // Make sure the multi-value lists are never null
            if (designations == null) designations = ArrayList()
            if (revenueSources == null) revenueSources = ArrayList()
            if (targetMarkets == null) targetMarkets = ArrayList()

            // The last argument is the maximum number of entries: 2 for designations and 3 for
            // revenue sources and target markets. Once a list reaches its maximum, no empty row
            // for adding is shown.
            setupMultiOptionFields(requireView().findViewById(R.id.designationsContainer), designations, EditProfileContract.ProfileValue.DESIGNATIONS, EnumeratedFieldSelected.DESIGNATIONS, 2)
            setupMultiOptionFields(requireView().findViewById(R.id.revenueSourceContainer), revenueSources, EditProfileContract.ProfileValue.REVENUE_SOURCES, EnumeratedFieldSelected.PRIMARY_REVENUE_SOURCE, 3)
            setupMultiOptionFields(requireView().findViewById(R.id.targetMarketsContainer), targetMarkets, EditProfileContract.ProfileValue.TARGET_MARKETS, EnumeratedFieldSelected.TARGET_MARKETS, 3)
            setupSingleOptionFields(requireView().findViewById(R.id.primaryCompanyText), EditProfileContract.ProfileValue.PRIMARY_COMPANY, EnumeratedFieldSelected.PRIMARY_COMPANY)
            setupSingleOptionFields(requireView().findViewById(R.id.brokerDealerText), EditProfileContract.ProfileValue.BROKER_DEALERS, EnumeratedFieldSelected.BROKER_DEALERS)
        }
    }

    /**
     * Single-value fields keep one view for the life of the screen. Tapping it requests the values
     * and records the field so the result can be routed back to it.
     */
    private fun setupSingleOptionFields(text: MDRTTextView, value: EditProfileContract.ProfileValue, field: EnumeratedFieldSelected): Unit {
        text.setOnClickListener {
            mdrtTextViewSelected(text, value)
            currentEnumeratedFieldSelected = field
            currentSelectedField = text
        }
    }

    /**
     * Clears the container first so that repeated calls do not duplicate rows. One row is added
     * per value, in list order, so the child at index i matches list element i, which
     * updateUserProfile relies on.
     */
    private fun setupMultiOptionFields(container: ViewGroup, values: List<String>?, value: EditProfileContract.ProfileValue, field: EnumeratedFieldSelected, maxValue: Int): Unit {
        container.removeAllViews()
        // Add a field for each existing value
        values?.forEach {
            createMDRTTextView(container, it)?.setOnClickListener { view ->
                mdrtTextViewSelected(view as MDRTTextView, value)
                currentEnumeratedFieldSelected = field
                currentSelectedField = view
            }

        }
        addAdderField(container, values, value, field, maxValue)
    }

    /**
     * Appends an empty row while the list is below its maximum. For example, with two revenue
     * sources and a maximum of 3 there is one empty row, and with three there is none. Tapping the
     * empty row picks a value that is then added to the list.
     */
    private fun addAdderField(container: ViewGroup, values: List<String>?, value: EditProfileContract.ProfileValue, field: EnumeratedFieldSelected, maxValue: Int) {
        val items = values ?: listOf()
        if (items.size < maxValue)
            createMDRTTextView(container, "" )?.setOnClickListener { view ->
                mdrtTextViewSelected(view as MDRTTextView, value)
                currentEnumeratedFieldSelected = field
                currentSelectedField = view
            }

    }

    private fun setupEditButtons() {
        requireView().findViewById<TextView>(R.id.editExpertiseButton).setOnClickListener {
            // The expertise screen gets the whole profile and may return an updated one under
            // request code 1015, which onActivityResult handles.
            val intent = Intent(context, EditProfileExpertiseActivity::class.java)
            intent.putExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
            startActivityForResult(intent, 1015)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        requireView().findViewById<TextView>(R.id.editFollowedTopicsButton).setOnClickListener {
            // Followed topics are edited on a separate screen whose result is not read here, so it
            // does not enable save.
            activity?.startActivity(EditInterestsActivity.newIntent(requireContext(), EditInterestsActivity.EditType.SETTINGS))
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

    }

    /**
     * A single watcher is shared by both editable text fields, and any typing enables save.
     */
    private fun setupUserData() {
        val listener = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setSaveButtonEnabled(true)
            }

            override fun afterTextChanged(s: Editable?) {}
        }

        // A value of 0 leaves the field empty. On save, an empty or non-numeric entry is read back
        // as 0.
        if (userProfile.professionalBackgroundInfo.yearsInTheBusiness > 0) {
            requireView().findViewById<MDRTEditText>(R.id.yearsInBusinessText).setText(userProfile.professionalBackgroundInfo.yearsInTheBusiness.toString())
        }
        // The watcher is attached only after the text is set, so filling the fields from the
        // profile does not mark the form as changed. The same applies to the personal company
        // field below.
        requireView().findViewById<MDRTEditText>(R.id.yearsInBusinessText).setOnTextChangedListener(listener)
        requireView().findViewById<MDRTTextView>(R.id.primaryCompanyText).setText(userProfile.professionalBackgroundInfo.primaryCompany)
        requireView().findViewById<MDRTTextView>(R.id.brokerDealerText).setText(userProfile.professionalBackgroundInfo.brokerDealer)
        requireView().findViewById<MDRTEditText>(R.id.personalCompanyText).setText(userProfile.professionalBackgroundInfo.personalCompany)
        requireView().findViewById<MDRTEditText>(R.id.personalCompanyText).setOnTextChangedListener(listener)
    }

    private fun setupCancelButton() {
        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            onBackPresssed()
        }
    }

    /**
     * Starts disabled so that back and cancel close the screen without asking until something
     * changes.
     */
    private fun setupSaveButton() {
        setSaveButtonEnabled(false)
        requireView().findViewById<TextView>(R.id.saveButton).setOnClickListener {
            // This must run first, because the request is built from userProfile and this call
            // copies the on-screen values into it.
            updateUserProfile()

            val professionalBackgroundInfo = userProfile.professionalBackgroundInfo
            val updateUserProfileRequest = UpdateUserProfileRequest(
                    yearsInTheBusiness = professionalBackgroundInfo.yearsInTheBusiness,
                    designations = professionalBackgroundInfo.designations,
                    primaryCompany = professionalBackgroundInfo.primaryCompany,
                    brokerDealer = professionalBackgroundInfo.brokerDealer,
                    personalCompany = professionalBackgroundInfo.personalCompany,
                    revenueSources = professionalBackgroundInfo.revenueSources,
                    targetMarkets = professionalBackgroundInfo.targetMarkets,
                    knowledgeAreas = professionalBackgroundInfo.knowledgeAreas)
            editProfileActions.updateUserProfile(updateUserProfileRequest)
            sendEditProfileAnalytics()
        }
    }

    /**
     * Creates a full-width row with a top margin of 8 dp converted to pixels (density 2.0 gives 16
     * px) and adds it to the container. If the fragment has no context the view is null, so the
     * caller's listener is skipped.
     */
    private fun createMDRTTextView(container: ViewGroup, text: String): MDRTTextView? {
        val textView =  context?.let { MDRTTextView(it, null) }

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val d = context?.resources?.displayMetrics?.density
        params.setMargins(0,(d?.times(8f))?.toInt() ?: 0, 0,  0)
        textView?.layoutParams = params
        textView?.setText(text)

        container.addView(textView)
        return textView
    }

    /**
     * Only requests the values here. The picker opens later, in onProfileValuesLoaded, once the
     * response arrives.
     */
    private fun mdrtTextViewSelected(textView: MDRTTextView,value:  EditProfileContract.ProfileValue ) {
        editProfileActions.getProfileValues(value)
        currentSelectedField = textView
    }

    /**
     * Builds the picker options. For multi-value fields, values already in the list are left out
     * unless they are the tapped row's own value. For example, with designations [A, B], tapping A
     * and receiving A, B, C gives [A, C]. Single-value fields get every value.
     */
    private fun generateProfileValuesList(profileValues: List<ProfileValue>): java.util.ArrayList<String> {
        val values = arrayListOf<String>()
        val professionalBackgroundInfo = userProfile.professionalBackgroundInfo
        profileValues.forEach {
            when (currentEnumeratedFieldSelected) {
                EnumeratedFieldSelected.DESIGNATIONS -> {
                    // The check against false is needed because contains on a null list gives
                    // null. The lists are set to empty in setupEnumeratedOptionFields, so they are
                    // not null here.
                    if (currentSelectedField.getText() == it.value || professionalBackgroundInfo.designations?.contains(it.value) == false) {
                        values.add(it.value)
                    }
                }
                EnumeratedFieldSelected.PRIMARY_COMPANY -> {
                    values.add(it.value)
                }
                EnumeratedFieldSelected.BROKER_DEALERS -> {
                    values.add(it.value)
                }
                EnumeratedFieldSelected.PRIMARY_REVENUE_SOURCE -> {
                    if (currentSelectedField.getText() == it.value || professionalBackgroundInfo.revenueSources?.contains(it.value) == false) {
                        values.add(it.value)
                    }
                }
                EnumeratedFieldSelected.TARGET_MARKETS -> {
                    if (currentSelectedField.getText() == it.value || professionalBackgroundInfo.targetMarkets?.contains(it.value) == false) {
                        values.add(it.value)
                    }
                }
            }

        }
        return values
    }

    /**
     * Copies the on-screen state into userProfile.professionalBackgroundInfo. After this call,
     * that object and not the views is the source of the request.
     */
    private fun updateUserProfile() {
        val professionalBackgroundInfo = userProfile.professionalBackgroundInfo
        professionalBackgroundInfo.apply {
            // Surrounding spaces are trimmed and non-numbers become 0. For example, " 12 " becomes
            // 12 and "abc" becomes 0.
            yearsInTheBusiness = requireView().findViewById<MDRTEditText>(R.id.yearsInBusinessText).getText().trim().toIntOrNull() ?: 0
        }

        // Read the current values back from the fields in each container
        val designations = arrayListOf<String>()
        // Walks only as many children as the list has entries, so the trailing empty row is never
        // read. Each row is matched to its value by position.
        userProfile.professionalBackgroundInfo.designations?.forEachIndexed { index, _ ->
            val childAt = requireView().findViewById<LinearLayout>(R.id.designationsContainer).getChildAt(index) as MDRTTextView
            designations.add(childAt.getText())
        }

        professionalBackgroundInfo.apply {
            this.designations =designations
        }

        professionalBackgroundInfo.apply {
          primaryCompany = requireView().findViewById<MDRTTextView>(R.id.primaryCompanyText).getText()
        }

        professionalBackgroundInfo.apply {
            brokerDealer = requireView().findViewById<MDRTTextView>(R.id.brokerDealerText).getText()
        }

        professionalBackgroundInfo.apply {
            personalCompany = requireView().findViewById<MDRTEditText>(R.id.personalCompanyText).getText()
        }

        val revenueSources = arrayListOf<String>()
        userProfile.professionalBackgroundInfo.revenueSources?.forEachIndexed { index, _ ->
            val childAt = requireView().findViewById<LinearLayout>(R.id.revenueSourceContainer).getChildAt(index) as MDRTTextView
            revenueSources.add(childAt.getText())
        }

        userProfile.professionalBackgroundInfo.apply {
            this.revenueSources =revenueSources
        }

        val targetMarkets = arrayListOf<String>()
        userProfile.professionalBackgroundInfo.targetMarkets?.forEachIndexed { index, _ ->
            val childAt = requireView().findViewById<LinearLayout>(R.id.targetMarketsContainer).getChildAt(index) as MDRTTextView
            // Target market texts are trimmed before being stored. The other two lists keep the
            // row text as it is.
            targetMarkets.add(childAt.getText().trim())
        }

        userProfile.professionalBackgroundInfo.apply {
            this.targetMarkets =targetMarkets
        }

    }

    /**
     * Runs the injection that supplies services used here, such as authService and appSharedPrefs.
     */
    override fun injectComponent(appSubcomponent: AppComponent?) {
        appSubcomponent?.inject(this)
    }

    override fun onCancelClicked() {

    }

    /**
     * Closes the screen without saving after the user confirms discarding.
     */
    override fun onDiscardClicked() {
        closeScreen(activity)
    }

    override fun onUserReceived(response: UserInfoResponse) {

    }

    /**
     * Returns the edited profile to the calling activity with result code 1015, the same code this
     * fragment checks when the expertise screen returns a profile.
     */
    override fun onUserProfileUpdated(response: BasicResponse) {
        val intent = Intent().apply {
            putExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
        }
        activity?.setResult(1015, intent)
        closeScreen(activity)
        MDRTAnalyticsHelper.sendEditProfileAnalytics(firebaseAnalytics, MDRTAnalytics.Screen.screenEditProfessionalBackground, "success", null)
    }

    /**
     * Picks the picker title from the field recorded at tap time. The tapped row's text is passed
     * as the current selection.
     */
    override fun onProfileValuesLoaded(response: ProfileValuesResponse) {
        val title = when(currentEnumeratedFieldSelected) {
            EnumeratedFieldSelected.PRIMARY_COMPANY -> getString(R.string.edit_professional_primary_company_title)
            EnumeratedFieldSelected.DESIGNATIONS -> getString(R.string.edit_professional_designations_title)
            EnumeratedFieldSelected.PRIMARY_REVENUE_SOURCE -> getString(R.string.edit_professional_revenue_source_title)
            EnumeratedFieldSelected.TARGET_MARKETS -> getString(R.string.edit_professional_target_markets_title)
            EnumeratedFieldSelected.BROKER_DEALERS -> getString(R.string.edit_professional_broker_dealer_title)
        }

        val selectedValue = currentSelectedField.getText()
        startActivityForResult(
        EnumeratedListSelectionActivity.newIntent(requireContext(), title, selectedValue, generateProfileValuesList(response.profileValues)),
        EnumeratedListSelectionActivity.PICK_ENUMERATED_VALUE_REQUEST
        )

        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * For each error key that has a matching view, marks the view and shows all of that key's
     * messages joined together. Analytics is sent once per matched field.
     */
    override fun onUserProfileUpdateFailed(response: BasicResponse) {
        val errors = response.errors
        if (errors != null) {
            for (entry in errors) {
                errorStateViewMap[entry.key]?.let {
                    it.setErrorState(true)
                    val errorText = StringBuilder()
                    for(string in entry.value) {
                        // Each message is followed by two spaces. For example, [Required, Too
                        // long] becomes "Required  Too long  ".
                        errorText.append("$string  ")
                    }
                    it.setErrorText(errorText.toString())
                    MDRTAnalyticsHelper.sendEditProfileAnalytics(firebaseAnalytics, MDRTAnalytics.Screen.screenEditProfessionalBackground, "error", errorText.toString())

                }
            }
        }
    }

    /**
     * Handles two sources: the list picker, which returns a chosen string with result code 1014,
     * and the expertise screen (request code 1015), which returns a full profile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EnumeratedListSelectionActivity.PICK_ENUMERATED_VALUE_REQUEST) {
            if (resultCode == 1014) {
                val selectedValue = data?.getStringExtra("com.jalleto.mdrtmember.VALUE_SELECTED_EXTRA")
                selectedValue?.run {
                    updateEnumeratedValues(this)
                }
            }
        } else if (requestCode == 1015 && data != null && data.hasExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA")) {
            // Replaces the whole working profile, including the professional lists, and marks the
            // form as changed.
            userProfile =  data.getSerializableExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") as UserProfile
            setSaveButtonEnabled(true)
        }
    }

    /**
     * For list-backed fields, a different choice removes the tapped row's old value and adds the
     * new one at the end, then rebuilds the rows. For example, with [A, B], tapping A and choosing
     * C gives [B, C]. Choosing an empty value only removes. Picking from the empty row removes
     * nothing unless the list holds an empty string.
     */
    private fun updateEnumeratedValues(value: String) {
        when {
            currentEnumeratedFieldSelected == EnumeratedFieldSelected.DESIGNATIONS -> {
                if (currentSelectedField.getText() != value) {
                    (userProfile.professionalBackgroundInfo.designations as? ArrayList<String>)?.remove(currentSelectedField.getText())
                    if (value != "")  (userProfile.professionalBackgroundInfo.designations as? ArrayList<String>)?.add(value)
                    // Rebuilding is needed because adding or removing a value changes the number
                    // of rows and whether the empty row for adding is shown.
                    setupEnumeratedOptionFields()
                }
            }
            currentEnumeratedFieldSelected == EnumeratedFieldSelected.PRIMARY_REVENUE_SOURCE -> {
                if (currentSelectedField.getText() != value) {
                    (userProfile.professionalBackgroundInfo.revenueSources as? ArrayList<String>)?.remove(currentSelectedField.getText())
                    if (value != "") (userProfile.professionalBackgroundInfo.revenueSources as? ArrayList<String>)?.add(value)
                    setupEnumeratedOptionFields()
                }
            }
            currentEnumeratedFieldSelected == EnumeratedFieldSelected.TARGET_MARKETS -> {
                if (currentSelectedField.getText() != value) {
                    (userProfile.professionalBackgroundInfo.targetMarkets as? ArrayList<String>)?.remove(currentSelectedField.getText())
                    if (value != "") (userProfile.professionalBackgroundInfo.targetMarkets as? ArrayList<String>)?.add(value)
                    setupEnumeratedOptionFields()
                }
            }
            else -> {
               currentSelectedField.setText(value)
            }
        }
        // Save is enabled even when the same value was picked again.
        setSaveButtonEnabled(true)
    }

    /**
     * Asks for confirmation only when save is enabled, meaning something has changed since the
     * screen opened. Otherwise it closes at once.
     */
    override fun onBackPresssed() {
        if (requireView().findViewById<TextView>(R.id.saveButton).isEnabled) {
            DialogUtils.showDiscardChangesDialog(requireContext(), this)
        } else {
            closeScreen(activity)
        }
    }

    /**
     * The spinner, save button and cancel button are found in this fragment's layout each time
     * they are requested.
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

    /**
     * Identifies which list-backed field a picker request and its result belong to. Each entry
     * selects a title, a filtering rule and an update path.
     */
    private enum class EnumeratedFieldSelected {
        DESIGNATIONS,
        PRIMARY_COMPANY,
        BROKER_DEALERS,
        PRIMARY_REVENUE_SOURCE,
        TARGET_MARKETS
    }
}
