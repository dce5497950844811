/*
 * Hosts the profile "connect" editing screens in one activity: it reads a UserProfile from the
 * intent, uses an intent extra to pick which fragment to show, and swaps each fragment into a
 * single container. Every fragment gets the shared profile plus this screen's save and cancel
 * views. Each fragment calls back through one of two listener objects to change the title bar or
 * header buttons, or to save. A save builds a partial UpdateUserProfileRequest from the profile's
 * interest fields and passes it to EditProfileActions, whose success callback closes the activity.
 * Header visibility also serves as navigation state, because a visible back arrow marks the root
 * screen.
 */
package com.jalleto.mdrtmember.ui.profile.edit.connect

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.OnBackButtonListener
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileActions
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileContract
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profile.model.response.ProfileValuesResponse
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest

import kotlinx.android.synthetic.main.activity_edit_profile_connect.*

class EditProfileConnectActivity : BaseActivity(), EditProfileContract.View {


    // Built in onCreate from this activity and the base activity's authService and appSharedPrefs;
    // its results come back through the EditProfileContract.View methods below.
    private lateinit var editProfileActions: EditProfileActions

    // Every fragment gets this one instance, and the save callbacks read the interest fields from
    // it, so each save sends whatever values it holds at that moment.
    private lateinit var userProfile: UserProfile


    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragments are built from this screen's views and listeners, which the system cannot
        // restore, so after a rotation or restore they are made again below from the intent.
        super.onCreate(null)
        setContentView(R.layout.activity_edit_profile_connect)

        // If the extra is missing or is not a UserProfile, this cast throws, so whoever starts
        // this screen must always supply it.
        userProfile = intent?.getSerializableExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") as UserProfile

        this.editProfileActions = EditProfileActions(this, this, authService, appSharedPrefs)


        // Starts in root header mode; the sub-screen branches below switch it off again.
        updateHeaderNav(true)

        // Given only to the root fragment, so it can push a sub-screen with its title and toggle
        // the header.
        val fragmentListener = object: EditProfileConnectFragment.Listener {
            override fun navigateTo(title: String, fragment: Fragment) {
                setTitleBarText(title)
                setFragment(fragment)
            }

            override fun showBackArrow(show: Boolean) {
                updateHeaderNav(show)
            }

            override fun updateTitle(title: String) {
                setTitleBarText(title)
            }

        }

        // Given only to the three sub-screen fragments; each save sends just the fields of its own
        // section and leaves the other request arguments at their defaults.
        val navigationListener = object: EditProfileNavigationListener {
            override fun onSaveStudyGroups() {
                val editRequest = UpdateUserProfileRequest(inStudyGroup = userProfile.interestsInfo.inStudyGroup, joinStudyGroup = userProfile.interestsInfo.joinStudyGroup)
                editProfileActions.updateUserProfile(editRequest)
            }

            override fun onSaveMentoring() {
                val editRequest = UpdateUserProfileRequest(mentor = userProfile.interestsInfo.mentor, mentee = userProfile.interestsInfo.mentee, wantsToMentor = userProfile.interestsInfo.wantsToMentor, wantsToBeMentee = userProfile.interestsInfo.wantsToBeMentee)
                editProfileActions.updateUserProfile(editRequest)
            }

            override fun onSaveBusinessContinuity() {
                // successionPlanning is nullable, so when it is absent both fields are sent as
                // null.
                val editRequest = UpdateUserProfileRequest(acquisition = userProfile.interestsInfo.successionPlanning?.acquisition, interestedParties = userProfile.interestsInfo.successionPlanning?.interested_parties)
                editProfileActions.updateUserProfile(editRequest)
            }

            override fun toPreviousScreen() {
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }

            override fun resetSaveButton() {
            }
        }

        // If this value is absent or unknown, the else branch runs and shows the root fragment.
        val screenToShow = intent?.extras?.getString(SCREEN_TO_SHOW_KEY)

        if (screenToShow == SHOW_STUDY_GROUPS) {
            setFragment(StudyGroupsFragment(userProfile, navigationListener,txt_action_cancel, txt_action_save))
            // Opening straight into a section hides the back arrow, so onBackPressed passes back
            // presses to the fragment instead of closing the activity.
            updateHeaderNav(false)

            val title = getString(R.string.connect_study_groups_title)
            setTitleBarText(title)
        } else if (screenToShow == SHOW_MENTORING) {
            setFragment(MentoringFragment(userProfile, navigationListener,txt_action_cancel, txt_action_save))

            updateHeaderNav(false)

            val title = getString(R.string.connect_mentoring_title)
            setTitleBarText(title)
        } else if (screenToShow == SHOW_BUSINESS_CONTINUITY) {
            setFragment(BusinessContinuityFragment(userProfile, navigationListener, txt_action_cancel, txt_action_save))

            updateHeaderNav(false)

            val title = getString(R.string.connect_business_continuity_title)
            setTitleBarText(title)
        } else {
            setFragment(EditProfileConnectFragment(userProfile, fragmentListener, txt_action_cancel, txt_action_save))
        }

        setStatusBarColor(Color.WHITE)

        backArrowImage.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }


    // When isRoot is true, only the back arrow shows; when false, only save and cancel show.
    // INVISIBLE keeps each view's space, so the layout does not shift.
    private fun updateHeaderNav(isRoot: Boolean) {
        backArrowImage.visibility = if (isRoot) View.VISIBLE else View.INVISIBLE
        txt_action_save.visibility = if (isRoot) View.INVISIBLE else View.VISIBLE
        txt_action_cancel.visibility = if (isRoot) View.INVISIBLE else View.VISIBLE
    }


    fun setTitleBarText(title: String) {
        this.txt_title_bar.text = title
    }

    private fun setFragment(fragment: Fragment) {
        // Every fragment, including the first, goes on the back stack under its class name; the
        // last two animations play when an entry is popped.
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.fragment_container, fragment).addToBackStack(fragment::class.java.simpleName).commit()
    }


    override fun onBackPressed() {
        // A visible back arrow means root mode, as set by updateHeaderNav.
        if (backArrowImage.visibility == View.VISIBLE) {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else {
            // Inside a sub-screen: let the shown fragments handle the back press
            supportFragmentManager.fragments.forEach {
                if (it is BaseFragment) {
                    (it as OnBackButtonListener).onBackPresssed()
                }
            }
        }
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun onUserReceived(response: UserInfoResponse) {
    }

    override fun onProfileValuesLoaded(response: ProfileValuesResponse) {
    }

    // A successful save closes the whole activity with the same slide used for going back.
    override fun onUserProfileUpdated(response: BasicResponse) {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onUserProfileUpdateFailed(response: BasicResponse) {
    }

    // Both actions are disabled while the spinner runs, so a second save cannot be sent during a
    // request.
    override fun toggleLoadingDialog(showSpinner: Boolean) {
        componentAnimatedSpinner.toggleAnimation(showSpinner)
        txt_action_save.isEnabled = !showSpinner

        txt_action_save.setTextColor(ContextCompat.getColor(this, R.color.brown_grey))
        txt_action_cancel.isEnabled = !showSpinner
    }


    companion object {
        /**
         * Key of the intent extra read in onCreate; the three values below select a sub-screen.
         */
        val SCREEN_TO_SHOW_KEY = "SCREEN_TO_SHOW"
        val SHOW_STUDY_GROUPS = "STUDY_GROUPS"
        val SHOW_MENTORING = "MENTORING"
        val SHOW_BUSINESS_CONTINUITY = "BUSINESS_CONTINUITY"
    }


}
