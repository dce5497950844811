/*
 * Hosts the bio edit screen by taking the serialized UserProfile from the launching intent and, on
 * first creation only, placing an EditBioFragment built from it into the editBioFragment
 * container. Back presses are handed to the hosted fragments instead of closing the activity.
 */
package com.jalleto.mdrtmember.ui.profile.edit.bio

import android.graphics.Color
import android.os.Bundle
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.OnBackButtonListener
import com.jalleto.mdrtmember.ui.profile.model.UserProfile

class EditBioActivity : BaseActivity() {

    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_bio)
        setStatusBarColor(Color.WHITE)

        if (intent != null) {
            val userProfileObj = intent.getSerializableExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA")
            // Skipping this when savedInstanceState exists keeps a recreated activity from adding
            // a second fragment on top of the one the fragment manager restores.
            if (userProfileObj != null && savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.editBioFragment, EditBioFragment.newInstance(userProfileObj as UserProfile))
                    .commit()
            }
        }
    }

    /**
     * super.onBackPressed() is never called, so the activity does not finish here. Each
     * BaseFragment is cast to OnBackButtonListener and decides whether to close.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments.forEach {
            if (it is BaseFragment) {
                (it as OnBackButtonListener).onBackPresssed()
            }
        }
    }

}
