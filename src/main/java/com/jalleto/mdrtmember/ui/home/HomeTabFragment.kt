package com.jalleto.mdrtmember.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.navigation.NavTabRessettable

/**
 * Host of the home tab: its layout holds the nav host whose start destination is the dashboard.
 */
class HomeTabFragment : BaseFragment(), NavTabRessettable {

  /**
   * Kept in a field so the listener is held for as long as this fragment exists.
   */
  private var backPressedListener: HomeTabBackPressedListener? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_home_tab, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Built after the view exists because it needs the activity and this fragment's nav
    // controller, which are not available earlier.
    backPressedListener =
        HomeTabBackPressedListener(this, requireActivity(), findNavController())
  }

  /**
   * The component may be null; then nothing is injected and no error is raised.
   */
  override fun injectComponent(component: AppComponent?) {
    component?.inject(this)
  }

  /**
   * Pops back to dashboardFragment and keeps it, so reselecting the tab shows the dashboard instead
   * of a deeper screen.
   */
  override fun refreshNavigationTab() {
    // false keeps dashboardFragment on the stack. If it is not on the back stack, the call returns
    // false and nothing changes.
    findNavController().popBackStack(R.id.dashboardFragment, false)
  }
}
