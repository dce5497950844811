/*
 * Supplies the five home tabs to a view pager, creating a new fragment for a position whenever one
 * is requested.
 */
package com.jalleto.mdrtmember.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.ui.bookmarks.HomeBookmarkTabFragment
import com.jalleto.mdrtmember.ui.network.home.HomeNetworkTabFragment
import com.jalleto.mdrtmember.ui.profile.HomeProfileTabFragment
import com.jalleto.mdrtmember.ui.search.HomeSearchTabFragment

class HomePagerAdapter(fm: FragmentManager?, private val authService: AuthService)
    : FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Positions 0 to 4 map to home, bookmarks, search, network and profile; any other position
     * falls back to the home tab.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> HomeTabFragment()
            1 -> HomeBookmarkTabFragment()
            2 -> HomeSearchTabFragment()
            3 -> HomeNetworkTabFragment()
            4 -> HomeProfileTabFragment()
            else -> HomeTabFragment()
        }
    }

    override fun getCount(): Int = 5
}
