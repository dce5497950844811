/*
 * Shows the signed-in user's followers and following as two tabs over a ViewPager2 that cannot be
 * swiped. The ViewModel is obtained through the activity, so it outlives this fragment. Tab titles
 * start from the cached authService.user. Each resume fetches the user again, and the observer
 * rewrites both titles from the fresh counts. It then stores that user back into authService.
 */
package com.jalleto.mdrtmember.ui.network.managenetwork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.network.viewmodel.ManageNetworkViewModel

class ManageNetworkFragment : BaseFragment() {
  private lateinit var manageNetworkViewModel: ManageNetworkViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The factory builds the ViewModel only when the activity has none, so networkingService is
    // used at first creation only.
    manageNetworkViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(aClass: Class<T>): T {
        return ManageNetworkViewModel(networkingService) as T
      }
    }
    )[ManageNetworkViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_manage_network, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupBackButton()
    // The tabs must be attached before the observer is registered, because it finds the tabs by
    // index and its safe calls skip any tab not yet there.
    setupTabLayout()
    setupUser()
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so returning from another screen refreshes the counts.
    manageNetworkViewModel.getUser(authService.user.id)
  }

  private fun setupUser() {
    manageNetworkViewModel.user.observe(viewLifecycleOwner) { resource: Resource<out Any?> ->
      val user = (resource.data as UserInfoResponse?)?.user
      if (user != null) {
        // The count picks the plural form and also fills the placeholder, so a followerCount of 1
        // yields the singular string.
        view?.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(0)?.text =
          resources.getQuantityString(
            R.plurals.profile_followers,
            user.followerCount,
            user.followerCount
          )
        view?.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)?.text =
          getString(R.string.profile_following, user.followingCount)
        // Updating authService keeps later mediator title callbacks from using counts older than
        // the ones just shown.
        authService.updateUserInfo(user)
      }
    }
  }

  private fun setupTabLayout() {
    // With swiping off, pages change only through tab taps.
    requireView().findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
    requireView().findViewById<ViewPager2>(R.id.viewPager).adapter =
      ManageNetworkPagerAdapter(this)
    TabLayoutMediator(
      requireView().findViewById(R.id.tabLayout),
      requireView().findViewById(R.id.viewPager)
    ) { tab: TabLayout.Tab, position: Int ->
      val title: String = if (position == 0)
        // These counts come from the cached user and can be stale until the observer replaces the
        // text.
        resources.getQuantityString(
          R.plurals.profile_followers,
          authService.user.followerCount, authService.user.followerCount
        )
      else getString(R.string.profile_following, authService.user.followingCount)
      tab.text = title
    }.attach()
  }

  private fun setupBackButton() {
    requireView().findViewById<ImageView>(R.id.backArrowImage).setOnClickListener {
      findNavController().popBackStack()
    }
  }

  override fun injectComponent(component: AppComponent?) {
    component?.inject(this)
  }
}
