/*
 * Hosts the onboarding flow in one fragment container. It starts on the swipeable pager and swaps
 * to CompleteAccountFragment when the pager reports skip or get started. Once terms are accepted
 * it hands off to interest editing. The pager finds this activity as its listener by itself, but
 * the completion fragment must be given it through setListener.
 */
package com.jalleto.mdrtmember.ui.onboarding

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity

class OnboardingActivity : BaseActivity(), CompleteAccountFragment.CompleteAccountListener, OnboardingPagerFragment.OnboardingPagerListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        ButterKnife.bind(this)
        setStatusBarColor(Color.BLACK)
        // On recreation the system restores a new CompleteAccountFragment instance that has no
        // listener, so it is looked up in the container and wired again; the pager needs no such
        // step.
        if (savedInstanceState == null) {
            setFragment(OnboardingPagerFragment())
        } else {
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as? CompleteAccountFragment)?.setListener(this)
        }
    }

    override fun injectComponent(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    /**
     * Skip and get started both lead to the same account-completion screen.
     */
    override fun onSkipForNowClicked() {
        val fragment: CompleteAccountFragment = CompleteAccountFragment()
        fragment.setListener(this)
        setFragment(fragment)
    }

    override fun onGetStartedClicked() {
        val fragment: CompleteAccountFragment = CompleteAccountFragment()
        fragment.setListener(this)
        setFragment(fragment)
    }

    override fun onTermsAccepted() {
        startActivity(EditInterestsActivity.newIntent(this, EditInterestsActivity.EditType.ONBOARDING))
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        // finish() removes onboarding from the task, so pressing back from interest editing does
        // not come back here.
        finish()
    }

    private fun setFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // The fragment is replaced without addToBackStack, so back leaves the activity instead of
        // returning to the previous fragment.
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }
}
