/*
 * Edits the bio of a UserProfile passed in the arguments and saves it through EditProfileActions.
 * The save button's enabled state doubles as the unsaved-changes flag: it starts disabled and is
 * enabled by any edit, and back or cancel then ask before discarding. Saving writes the trimmed
 * text into the shared profile object and sends an UpdateUserProfileRequest. Results come back
 * through the EditProfileContract.View callbacks. On success the updated profile is returned to
 * the activity with result code 1015 and the screen closes.
 */
package com.jalleto.mdrtmember.ui.profile.edit.bio

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import kotlinx.android.synthetic.main.fragment_edit_bio.*
import java.util.Locale

class EditBioFragment : BaseEditProfileFragment(),
    OnBackButtonListener, DialogUtils.DiscardChangesDialogListener, EditProfileContract.View {

    /**
     * Created in onCreate with this fragment as its view, so update results arrive in
     * onUserProfileUpdated and onUserProfileUpdateFailed.
     */
    private lateinit var editProfileActions: EditProfileActions
    /**
     * Mutated in place when saving, and the same object is put into the result intent on success.
     */
    private lateinit var userProfile: UserProfile
    /**
     * Used for the counter text and its colour change.
     */
    private val MAX_BIO_CHARS = 280

    companion object {
        /**
         * The argument key must match the one read back in onCreate.
         */
        fun newInstance(userProfile: UserProfile): EditBioFragment {
            val bundle = Bundle()
            bundle.putSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)

            val fragment = EditBioFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the argument is absent, so the fragment must be created through
        // newInstance.
        userProfile = arguments?.getSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") as UserProfile

        editProfileActions = EditProfileActions(
            requireContext(),
            this,
            authService,
            appSharedPrefs
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_bio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBioEditText()
        setupSaveButton()
        setupCancelButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // editProfileActions is set in onCreate, so it is always initialised by the time onDestroy
        // runs.
        editProfileActions.clearDisposables()
    }

    private fun setupBioEditText() {
        val bio = userProfile.personalInfo.bio
        bioEditText.setText(bio)
        // A null bio is shown as a count of 0.
        updateCharacterCount(bio?.length)

        // The listener is added after setText, so loading the existing bio does not enable save.
        bioEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCharacterCount(s!!.length)
                // Any edit enables save, even one that restores the original text, so leaving
                // afterwards brings up the discard prompt.
                setSaveButtonEnabled(true)
            }
        })

        bioEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                textActiveBar.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift
                // when focus changes.
                textActiveBar.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateCharacterCount(length: Int?) {
        // For example, a 42-character bio gives "42 / 280".
        val countText = String.format(Locale.getDefault(), "%d / %d",length ?: 0, MAX_BIO_CHARS)

        // The counter turns black only at exactly 280. Any other length, and null, stays
        // brown_grey.
        if (length == MAX_BIO_CHARS) {
            bioCharacterCount.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            bioCharacterCount.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.brown_grey))
        }

        bioCharacterCount.text = countText
    }

    private fun setupSaveButton() {
        setSaveButtonEnabled(false)
        saveButton.setOnClickListener {
            // The profile is changed before any confirmation, so it already holds the new bio even
            // if the dialog is cancelled.
            userProfile.personalInfo.bio = bioEditText.text.toString().trim()

            // A spotlighted user whose bio trims to empty, such as "   ", must confirm the
            // deletion. Choosing cancel does nothing and leaves save enabled.
            if (authService.user.spotlighted && userProfile.personalInfo.bio.isNullOrEmpty()) {
                DialogUtils.createConfirmationDialog(
                    requireContext(),
                    object : DialogUtils.Listener {
                            override fun onPositiveButtonClicked() {
                                saveUserProfile()
                            }

                            override fun onNegativeButtonClicked() {
                            }
                        }, R.string.btn_delete, R.string.btn_cancel,
                    R.string.profile_edit_bio_spotlight_warning
                ).show()
            } else {
                saveUserProfile()
            }
        }
    }

    private fun saveUserProfile() {
        // Only the bio field is sent.
        val updateProfileRequest = UpdateUserProfileRequest(
            bio = userProfile.personalInfo.bio
        )
        editProfileActions.updateUserProfile(updateProfileRequest)
        // Called right after the request is issued, before its result is known.
        sendEditProfileAnalytics()
    }

    private fun setupCancelButton() {
        cancelButton.setOnClickListener {
            onBackPresssed()
        }
    }

    override fun onUserReceived(response: UserInfoResponse) {}

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun onDiscardClicked() {
        // Closes without saving. userProfile may already hold edited text, but it is only returned
        // through the success result.
        closeScreen(activity)
    }

    override fun onProfileValuesLoaded(response: ProfileValuesResponse) {}

    override fun onUserProfileUpdated(response: BasicResponse) {
        val intent = Intent()
        intent.putExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
        // The caller receives the profile with the new bio under the same extra key used to launch
        // this screen.
        activity?.setResult(1015, intent)
        closeScreen(activity)
        MDRTAnalyticsHelper.sendEditProfileAnalytics(
            firebaseAnalytics,
            MDRTAnalytics.Screen.screenEditBio,
            "success",
            null
        )
    }

    override fun onUserProfileUpdateFailed(response: BasicResponse) {}

    override fun onBackPresssed() {
        // Attempt to discard changes
        // > if no changes made, just leave screen
        // > if changes made, show discard changes prompt
        if (saveButton.isEnabled) {
            DialogUtils.showDiscardChangesDialog(requireContext(), this)
        } else {
            closeScreen(activity)
        }
    }

    /**
     * These getters hand this layout's spinner and buttons to BaseEditProfileFragment.
     */
    override fun getSaveSpinner(): AnimatedSpinnerComponent {
        return componentAnimatedSpinner
    }

    override fun getSaveButton(): TextView {
        return saveButton
    }

    override fun getCancelButton(): TextView {
        return cancelButton
    }

    override fun onCancelClicked() {
        // do nothing
    }

}
