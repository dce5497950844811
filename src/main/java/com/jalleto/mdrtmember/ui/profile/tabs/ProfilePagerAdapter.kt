/*
 * Supplies the four fragment pages of a profile's tab pager. Each position maps to a follow list,
 * a liked list or a commented list, all built for the same profile type and user. getItem creates
 * pages on demand, and getCount fixes the page total.
 */
package com.jalleto.mdrtmember.ui.profile.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.tabs.clapped.LikedFragment
import com.jalleto.mdrtmember.ui.profile.tabs.commented.CommentedFragment
import com.jalleto.mdrtmember.ui.profile.tabs.follow.FollowListType
import com.jalleto.mdrtmember.ui.profile.tabs.follow.ProfileFollowListFragment

/**
 * The fragment manager must be non-null; the !! throws a NullPointerException otherwise.
 */
class ProfilePagerAdapter(fm: FragmentManager?, private val profileType: ProfileType, private val user: User) :
    FragmentStatePagerAdapter(fm!!) {

    /**
     * Positions follow the activity's tab order: 1 is followers, 2 liked and 3 commented, while 0
     * and any other position fall through to the followings list.
     */
    override fun getItem(pos: Int): Fragment {
        return when (pos) {
            1 -> ProfileFollowListFragment.newInstance(profileType, FollowListType.FOLLOWERS, user)
            2 -> LikedFragment.newInstance(profileType, user)
            3 -> CommentedFragment.newInstance(profileType, user)
            else -> ProfileFollowListFragment.newInstance(profileType, FollowListType.FOLLOWINGS, user)
        }
    }

    override fun getCount(): Int {
        return PROFILE_TAB_COUNT
    }

    companion object {
        // One page per tab: following, followers, claps, comments
        private const val PROFILE_TAB_COUNT = 4
    }

}
