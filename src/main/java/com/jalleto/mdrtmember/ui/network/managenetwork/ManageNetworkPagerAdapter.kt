/*
 * Supplies the two pages of the manage-network pager: position 0 gets ManageNetworkUserFragment,
 * and every other position gets ManageNetworkFollowingFragment.
 */
package com.jalleto.mdrtmember.ui.network.managenetwork

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

private const val NUM_PAGES = 2

class ManageNetworkPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
  override fun getItemCount(): Int = NUM_PAGES
  override fun createFragment(position: Int): Fragment {
    return if (position == 0) {
      ManageNetworkUserFragment()
    } else {
      ManageNetworkFollowingFragment()
    }
  }
}
