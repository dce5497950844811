/*
 * Lets the member choose one primary app language and any number of additional content languages
 * from two selectable lists. On creation it asks the language actions object for the stored
 * choices, which come back through onPrimaryLanguageLoaded and onAdditionalLanguagesLoaded; these
 * build the two adapters, and the additional list leaves out whatever is selected as primary. Any
 * selection change enables Save, which sends both choices in one call. When the primary language
 * is reported as set, its code is stored in shared prefs and the app restarts at the home screen;
 * the reported additional languages are logged to analytics. Back or Cancel asks whether to
 * discard changes only while Save is enabled, and a link in the explanation text fetches the
 * profile and opens the personal info editor.
 */
package com.jalleto.mdrtmember.ui.settings

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentLanguageSettingsBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.OnBackButtonListener
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.profile.ProfileActions
import com.jalleto.mdrtmember.ui.profile.ProfileContract
import com.jalleto.mdrtmember.ui.profile.edit.personal.EditPersonalInfoActivity
import com.jalleto.mdrtmember.ui.profile.model.response.UserProfileResponse
import com.jalleto.mdrtmember.ui.settings.model.Language
import com.jalleto.mdrtmember.ui.settings.model.UpdateAdditionalContentLanguagesRequest
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics
import java.io.Serializable
import java.util.Locale

class LanguageSettingsFragment : BaseFragment(),
    OnBackButtonListener,
    DialogUtils.DiscardChangesDialogListener,
    ProfileContract.Views,
    LanguageSettingsContract.Views {

    companion object {
        fun newInstance(): LanguageSettingsFragment {
            return LanguageSettingsFragment()
        }
    }

    private lateinit var profileActions: ProfileContract.Actions

    private lateinit var languageSettingActions: LanguageSettingsContract.Actions

    private lateinit var binding: FragmentLanguageSettingsBinding

    /**
     * Language codes from the supported-languages string array. Being a Set, any duplicate in the
     * array appears once, and toSet keeps the array's order.
     */
    private lateinit var supportedLanguages: Set<String>

    /**
     * Assigned only in onPrimaryLanguageLoaded. sendAppLanguageUpdateAnalytics reads it, so that
     * callback must have run first or the lateinit access throws.
     */
    private lateinit var primaryLanguage: Language

    /**
     * Holds the additional languages last loaded or set; it stays null until then, and the
     * analytics formatter turns null into an empty string.
     */
    private var additionalLanguages: List<Language>? = null

    /**
     * Assigned in onAdditionalLanguagesLoaded. refreshAdditionalContentLanguages uses it, so it
     * must be set before that method runs.
     */
    private lateinit var additionalLanguageListAdapter: LanguagesListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportedLanguages = resources.getStringArray(R.array.mdrt_app_supported_languages).toSet()
        profileActions = ProfileActions(networkingService, this, appSharedPrefs)
        languageSettingActions =
            LanguageSettingsActions(
                requireContext(),
                this,
                networkingService,
                authService,
                appSharedPrefs
            )
        // Starts the load before any view exists; the results come back through
        // onPrimaryLanguageLoaded and onAdditionalLanguagesLoaded.
        languageSettingActions.getPrimaryAndAdditionalLanguages()

        firebaseAnalytics.logEvent(MDRTAnalytics.Screen.screenLanguageSettings, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLanguageSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Save starts disabled and only a selection change in either list enables it, so its
        // enabled state also serves as the unsaved-changes flag that onBackPresssed checks.
        setSaveButtonEnabled(false)
        setupCancelButton()
        setupSaveButton()
        setupEditPersonalInfoLink()
    }

    override fun onDestroy() {
        super.onDestroy()
        languageSettingActions.clearDisposables()
    }

    private fun setupSaveButton() {
        binding.saveButton.setOnClickListener {
            // Takes the first selected item as the primary code; an empty selection list would
            // throw IndexOutOfBoundsException here.
            val primaryLanguageSelected =
                (binding.primaryLanguagesList.adapter as LanguagesListAdapter).getSelectedItems()[0]
            val selectedAdditionalLanguages =
                (binding.additionalLanguagesList.adapter as LanguagesListAdapter).getSelectedItems()

            val primaryRequest = UpdatePrimaryLanguageRequest(primaryLanguageSelected)
            val additionalRequest = UpdateAdditionalContentLanguagesRequest(selectedAdditionalLanguages)

            languageSettingActions.setPrimaryAndAdditionalLanguages(primaryRequest, additionalRequest)
        }
    }

    private fun setupCancelButton() {
        // Cancel goes through the same path as Back, including the discard prompt.
        binding.cancelButton.setOnClickListener { onBackPresssed() }
    }

    private fun setupEditPersonalInfoLink() {
        val editPersonalInfoExplanationText = SpannableString(
            getString(R.string.language_settings_explanation))

        val clickAction: ClickableSpan = object: ClickableSpan() {
            override fun onClick(view: View) {
                // Fetches the profile first; the editor opens only when showProfile receives the
                // response.
                profileActions.getProfile(authService.user.id)
            }
        }

        val editPersonalInfoTextEnding = getString(R.string.language_settings_explanation_profile)
        // Locates the profile phrase inside the full explanation. For example, a 40-character
        // explanation that ends with a 12-character phrase gives clickStart 28 and clickEnd 40.
        // The phrase must occur in the explanation, because indexOf returns -1 otherwise and
        // setSpan rejects that range.
        val clickStart = editPersonalInfoExplanationText.indexOf(editPersonalInfoTextEnding)
        val clickEnd = clickStart + editPersonalInfoTextEnding.length
        val clickTextColor = ForegroundColorSpan(
            ContextCompat.getColor(requireContext(),
                R.color.link_blue))

        // The click span and the colour span cover the same range, so exactly the tappable text
        // shows in link blue. SPAN_EXCLUSIVE_EXCLUSIVE stops the spans from spreading to text
        // inserted at either edge.
        editPersonalInfoExplanationText.setSpan(clickAction,
            clickStart,
            clickEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        editPersonalInfoExplanationText.setSpan(clickTextColor,
            clickStart,
            clickEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        binding.editPersonalInfoText.text = editPersonalInfoExplanationText
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.editPersonalInfoText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Keeps the enabled state and the text colour in step: blue when enabled, grey when disabled.
     */
    private fun setSaveButtonEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.saveButton.isEnabled = true
            binding.saveButton.setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.link_blue))
        } else {
            binding.saveButton.isEnabled = false
            binding.saveButton.setTextColor(
                ContextCompat.getColor(requireContext(),
                    R.color.brown_grey))
        }
    }

    override fun injectComponent(appComponent: AppComponent?) {
        appComponent?.inject(this as BaseFragment)
    }

    override fun onDiscardClicked() {
        closeScreen(activity)
    }

    override fun onBackPresssed() {
        // An enabled Save button means a selection changed since the load, so the user is asked
        // before anything is discarded.
        if (binding.saveButton.isEnabled) {
            DialogUtils.showDiscardChangesDialog(requireContext(), this)
        } else {
            closeScreen(activity)
        }
    }

    /**
     * Dismissing the discard dialog leaves the user on this screen with the selections unchanged,
     * so nothing needs to happen here.
     */
    override fun onCancelClicked() {

    }

    override fun showProfile(response: UserProfileResponse) {
        val editPersonalInfoIntent = Intent(context, EditPersonalInfoActivity::class.java)
        // The cast requires userProfile to implement Serializable, otherwise it throws
        // ClassCastException.
        editPersonalInfoIntent.putExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA",
            response.userProfile as Serializable)
        startActivityForResult(editPersonalInfoIntent, 1015)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onPrimaryLanguageLoaded(language: Language?) {
        // With no stored primary language, it builds one from the app language in shared prefs.
        // For example, "fr" gives Locale("fr").displayName, shown in the device locale, as the
        // name and "fr" as the abbreviation.
        primaryLanguage = language ?: run {
            val defaultLang: String = appSharedPrefs.getCurrentAppLanguage()
            Language(Locale(defaultLang).displayName, Locale(defaultLang).language)
        }

        with(binding.primaryLanguagesList) {
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(context)
            adapter = LanguagesListAdapter(
                appSharedPrefs,
                LanguagesListAdapter.AdapterSelectionType.SINGLE,
                object : LanguagesListAdapter.LanguageListListener {

                    // Choosing a new primary language removes it from the additional list and
                    // marks the screen as changed.
                    override fun onSelected(languageCode: String) {
                        refreshAdditionalContentLanguages()
                        setSaveButtonEnabled(true)
                    }

                    override fun onDeselected(languageCode: String) {
                        // Not applicable here
                    }
                }
            )
        };

        val languagesListAdapter = binding.primaryLanguagesList.adapter as LanguagesListAdapter
        languagesListAdapter.setLanguageList(supportedLanguages)
        languagesListAdapter.setSelectedItem(primaryLanguage.abbreviation)
    }

    override fun onAdditionalLanguagesLoaded(languages: List<Language>?) {
        additionalLanguages = languages

        with (binding.additionalLanguagesList) {
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(context)
            adapter = LanguagesListAdapter(
                appSharedPrefs,
                LanguagesListAdapter.AdapterSelectionType.MULTI,
                object: LanguagesListAdapter.LanguageListListener {
                    override fun onSelected(languageCode: String) {
                        setSaveButtonEnabled(true)
                    }

                    override fun onDeselected(languageCode: String) {
                        setSaveButtonEnabled(true)
                    }
                }
            )
        }

        additionalLanguageListAdapter = binding.additionalLanguagesList.adapter as LanguagesListAdapter

        // This reads the primary adapter's selection, so onPrimaryLanguageLoaded must already have
        // set that adapter up. The stored additional codes are marked only after the list is
        // filtered.
        refreshAdditionalContentLanguages()

        additionalLanguageListAdapter.setSelectedItems(generateListOfLanguages(languages))
    }

    override fun onUserBlockedStatusChanged() {
        // On listener, not relevant
    }

    override fun onUserReceived(response: UserInfoResponse) {
        // On listener, not relevant
    }

    override fun profileNotFound() {
        // On listener, not relevant
    }

    override fun onUnreadNotificationResultReceived(hasUnread: Boolean) {
        // On listener, not relevant
    }

    override fun onPrimaryLanguageSet(language: Language?) {
        // A null language is stored as an empty code.
        appSharedPrefs.setCurrentAppLanguage(language?.abbreviation ?: "")

        val goHomeIntent = Intent(context, HomeActivity::class.java)
        // Together, CLEAR_TASK and NEW_TASK start HomeActivity as the only activity in a fresh
        // task, dropping this screen and everything behind it.
        goHomeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(goHomeIntent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onAdditionalLanguagesSet(languages: List<Language>?) {
        // The field is updated before logging, because the analytics bundle reads it.
        additionalLanguages = languages

        sendAppLanguageUpdateAnalytics()
    }

    private fun sendAppLanguageUpdateAnalytics() {
        val languageUpdateParams = Bundle()
        // For example, primary "en" with additional "de" and "fr" logs additionalLanguages as
        // "de,fr", together with the device locale's language.
        languageUpdateParams.putString("primaryLanguage", primaryLanguage.abbreviation)
        languageUpdateParams.putString("additionalLanguages", formatToLanguageCodesList(additionalLanguages))
        languageUpdateParams.putString("deviceLanguage", Locale.getDefault().language)

        firebaseAnalytics.logEvent("setting_language", languageUpdateParams)
    }

    private fun refreshAdditionalContentLanguages() {
        // Removes the current primary code from the supported set while keeping the order. For
        // example, {en, de, fr} with en selected gives {de, fr}. The primary selection is read
        // again for every element, and an empty selection would throw.
        val newSupportedLanguages = supportedLanguages.filter {
            it != (binding.primaryLanguagesList.adapter as LanguagesListAdapter).getSelectedItems()[0]
        }.toSet()

        additionalLanguageListAdapter.setLanguageList(newSupportedLanguages)
    }

    /**
     * A null list gives an empty list, so no additional item is preselected.
     */
    private fun generateListOfLanguages(languages: List<Language>?): List<String> {
        val languageStrings = mutableListOf<String>()

        languages?.forEach {
            languageStrings.add(it.abbreviation)
        }

        return languageStrings
    }

    /**
     * Joins the codes with commas and no trailing comma. For example, [de, fr] gives "de,fr",
     * while null or an empty list gives "".
     */
    private fun formatToLanguageCodesList(languages: List<Language>?): String {
        val builder = StringBuilder()

        languages?.indices?.let { languagesIndices ->
            for (i in languagesIndices) {
                if (i == 0) {
                    builder.append("${languages[i].abbreviation}")
                } else {
                    builder.append(",")
                      .append("${languages[i].abbreviation}")
                }
            }
        }

        return builder.toString()
    }
}
