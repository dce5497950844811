/*
 * Shows one profile by putting a ProfileFragment, built from the intent extras, into its
 * container. onCreate reads the profile type and user from the extras before it creates the
 * fragment. When no user is passed, or for the own profile, it uses the signed-in user. Each
 * resume checks unread notifications only for the own profile and records the analytics screen.
 */
package com.jalleto.mdrtmember.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.util.MDRTAnalytics

class ProfileActivity : BaseActivity() {

    /**
     * Every use goes through a safe call, so nothing runs while this is null.
     */
    var actions: ProfileActions? = null

    var user: User? = null

    var profileType: ProfileType = ProfileType.myProfile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_profile)
        setStatusBarColor(Color.BLACK)

        // This must run before the fragment is made, because the fragment gets profileType and
        // user. With no extras, the defaults of myProfile and a null user stay.
        parseArgs(intent?.extras)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, ProfileFragment.newInstance(profileType, user))
            commit()
        }
    }

    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        actions?.clearDisposables()
    }

    override fun onResume() {
        super.onResume()
        checkForUnreadNotifications()
        setAnalyticsCurrentScreen(MDRTAnalytics.Screen.screenNameMemberProfile, null)
    }

    private fun checkForUnreadNotifications() {
        if (profileType == ProfileType.myProfile) {
            actions?.checkIfUserHasUnreadNotifications()
        }
    }

    //-----------------------------------
    // Private Members
    //-----------------------------------

    private fun parseArgs(extras: Bundle?) {
        if (extras == null) return

        // When extras exist, they must hold a ProfileType under this key, because the non-null
        // cast throws otherwise.
        profileType = extras.get(EXTRA_PROFILE_TYPE) as ProfileType
        user = extras.get(EXTRA_USER) as User?
        if (user == null || profileType == ProfileType.myProfile) {
            user = authService.user
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (profileType == ProfileType.myProfile) {
            // This is set right after super.onBackPressed, so these animations are used for the
            // exit; the own profile and other profiles slide in opposite directions.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    //-----------------------------------
    // Static Members
    //-----------------------------------

    companion object {

        const val EXTRA_PROFILE_TYPE = "extra_profile_type"
        const val EXTRA_USER = "extra_user"

        /**
         * Get the new intent object
         */
        @JvmStatic
        fun newIntent(context: Context?, profileType: ProfileType, user: User?): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            // parseArgs reads both extras back under these same keys; passing a null user leads
            // parseArgs to use the signed-in user.
            intent.putExtra(EXTRA_PROFILE_TYPE, profileType)
            intent.putExtra(EXTRA_USER, user)
            return intent
        }
    }
}
