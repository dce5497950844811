/*
 * Hosts the network tab: it inflates the tab layout, attaches a back-press handler tied to the
 * activity and nav controller, paints the status bar black on every resume, and lets the tab bar
 * reset it by popping back to the network screen.
 */
package com.jalleto.mdrtmember.ui.network.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.navigation.NavTabRessettable
import com.jalleto.mdrtmember.ui.home.HomeTabBackPressedListener

class HomeNetworkTabFragment: BaseFragment(), NavTabRessettable {

    private var backPressedListener: HomeTabBackPressedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_network_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is rebuilt on each view creation, so the handler always holds the nav controller of
        // the current view.
        backPressedListener = HomeTabBackPressedListener(this, requireActivity(), findNavController())
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(Color.BLACK)
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun refreshNavigationTab() {
        // This pops every destination above networkFragment but keeps networkFragment itself,
        // because inclusive is false; if networkFragment is not on the back stack, nothing is
        // popped.
        findNavController().popBackStack(R.id.networkFragment, false)
    }
}
