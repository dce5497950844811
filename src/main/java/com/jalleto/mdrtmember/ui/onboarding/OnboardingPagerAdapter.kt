/*
 * Feeds the pager a fixed five pages, each an OnboardingFragment whose step equals its position, 0
 * to 4.
 */
package com.jalleto.mdrtmember.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class OnboardingPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return OnboardingFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return 5
    }
}
