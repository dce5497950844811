/*
 * Shows three "connect" sections (study groups, mentoring, business continuity), each opening a
 * child fragment through the host Listener, and saves their interests to the server. Every child
 * receives the same userProfile reference that saveProfile later reads, plus the host's cancel and
 * save views. Children report back through one shared EditProfileNavigationListener, whose save
 * callbacks log analytics and then call saveProfile. EditProfileActions answers through the
 * EditProfileContract.View methods. On success, the profile is set as the activity result and the
 * back stack is popped.
 */
package com.jalleto.mdrtmember.ui.profile.edit.connect

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.analytics.MDRTAnalyticsHelper
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileActions
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileContract
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profile.model.response.ProfileValuesResponse
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import com.jalleto.mdrtmember.util.MDRTAnalytics
import java.io.Serializable

/**
 * actionCancel is only passed through to the children, while this fragment itself only disables
 * and greys actionSave.
 */
class EditProfileConnectFragment(
    private var userProfile: UserProfile,
    private val listener: Listener,
    private val actionCancel: TextView,
    private val actionSave: TextView
) : BaseFragment(), EditProfileContract.View {

    /**
     * Implemented by the host to show a child fragment under a title and to control the toolbar's
     * back arrow and title.
     */
    interface Listener {
        fun navigateTo(title: String, fragment: Fragment)
        fun showBackArrow(show: Boolean)
        fun updateTitle(title: String)
    }

    /**
     * Set in onCreate, so onDestroy and any save must come after onCreate has run.
     */
    private lateinit var editProfileActions: EditProfileActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.WHITE)
        // Passing this as the view routes request results back into onUserProfileUpdated and
        // onUserProfileUpdateFailed.
        editProfileActions = EditProfileActions(
            requireContext(),
            this,
            authService,
            appSharedPrefs
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_edit_profile_connect, container, false)

    override fun onDestroy() {
        super.onDestroy()
        editProfileActions.clearDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One instance is shared by all three children, and the three save callbacks differ only
        // in the analytics screen they report.
        val navigationListener = object : EditProfileNavigationListener {
            // Restores the back arrow and title that setupConnectButton changed before navigating,
            // then pops the child off the back stack.
            override fun toPreviousScreen() {
                listener.showBackArrow(true)
                listener.updateTitle(getString(R.string.edit_profile_connect_title))
                fragmentManager?.popBackStack()
            }

            // Puts Save into the same disabled, grey state that setupConnectButton sets when a
            // section opens.
            override fun resetSaveButton() {
                actionSave.isEnabled = false
                actionSave.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.brown_grey
                    )
                )
            }

            override fun onSaveStudyGroups() {
                MDRTAnalyticsHelper.sendEditProfileAnalytics(firebaseAnalytics, MDRTAnalytics.Screen.screenEditStudyGroups, "success", null)
                saveProfile()
            }

            override fun onSaveMentoring() {
                MDRTAnalyticsHelper.sendEditProfileAnalytics(firebaseAnalytics, MDRTAnalytics.Screen.screenEditMentoring, "success", null)
                saveProfile()
            }

            override fun onSaveBusinessContinuity() {
                MDRTAnalyticsHelper.sendEditProfileAnalytics(firebaseAnalytics, MDRTAnalytics.Screen.screenEditBusinessContinuity, "success", null)
                saveProfile()
            }
        }

        // Each child fragment is built once here, so every tap on the same row navigates to that
        // same instance.
        requireView().findViewById<ViewGroup>(R.id.studyGroupsContainer).also {
            setupConnectButton(
                it,
                StudyGroupsFragment(userProfile, navigationListener, actionCancel, actionSave),
                getString(R.string.connect_study_groups_title)
            )
        }

        requireView().findViewById<ViewGroup>(R.id.mentoringContainer).also {
            setupConnectButton(
                it,
                MentoringFragment(userProfile, navigationListener, actionCancel, actionSave),
                getString(R.string.connect_mentoring_title)
            )
        }

        requireView().findViewById<ViewGroup>(R.id.businessContinuityContainer).also {
            setupConnectButton(
                it,
                BusinessContinuityFragment(userProfile, navigationListener, actionCancel, actionSave),
                getString(R.string.connect_business_continuity_title)
            )
        }
    }

    // Sends only the "connect" interests; all other profile fields are left unset.
    private fun saveProfile() {
        // If successionPlanning is null, acquisition and interestedParties are sent as null.
        userProfile.interestsInfo.let {
            val successionPlanning = it.successionPlanning
            editProfileActions.updateUserProfile(
                request = UpdateUserProfileRequest(
                    acquisition = successionPlanning?.acquisition,
                    interestedParties = successionPlanning?.interested_parties,
                    inStudyGroup = it.inStudyGroup,
                    joinStudyGroup = it.joinStudyGroup,
                    mentor = it.mentor,
                    mentee = it.mentee,
                    wantsToMentor = it.wantsToMentor,
                    wantsToBeMentee = it.wantsToBeMentee
                )
            )
        }
    }

    private fun setupConnectButton(
        container: ViewGroup,
        fragment: Fragment,
        title: String
    ) {
        // Save starts disabled and grey on every navigation, and the back arrow stays hidden until
        // toPreviousScreen or onUserProfileUpdated shows it again.
        container.setOnClickListener {
            listener.showBackArrow(false)
            actionSave.isEnabled = false
            actionSave.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.brown_grey
                )
            )
            listener.navigateTo(title, fragment)
        }
    }

    override fun injectComponent(component: AppComponent?) {
        // The cast picks the BaseFragment inject overload, so only members declared for
        // BaseFragment are injected.
        component?.inject(this as BaseFragment)
    }

    /**
     * Empty because this screen only sends updates and never loads profile values or user info.
     */
    override fun onProfileValuesLoaded(response: ProfileValuesResponse) {}

    override fun onUserReceived(response: UserInfoResponse) {}

    override fun onUserProfileUpdated(response: BasicResponse) {
        val intentData = Intent()
        // The same userProfile object is returned under this key with result code 1015, so the
        // calling activity can read the edited profile.
        intentData.putExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile as Serializable)
        activity?.apply {
            setResult(1015, intentData)
        }
        listener.showBackArrow(true)
        listener.updateTitle(getString(R.string.edit_profile_connect_title))
        // Performs the same toolbar restore and pop as toPreviousScreen.
        fragmentManager?.popBackStack()
    }

    /**
     * On failure, the screen, title and Save state are left exactly as they were.
     */
    override fun onUserProfileUpdateFailed(response: BasicResponse) {}

    /**
     * Requires the host activity to be an EditProfileConnectActivity, or the cast fails.
     */
    override fun toggleLoadingDialog(show: Boolean) {
        (activity as EditProfileConnectActivity).toggleLoadingDialog(show)
    }

}
