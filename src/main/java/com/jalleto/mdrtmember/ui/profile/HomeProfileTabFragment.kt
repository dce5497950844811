/*
 * Hosts the member dashboard navigation graph inside a home tab. When its view is created, it
 * starts that graph with the signed-in user's own profile as arguments. It then attaches a
 * back-press listener bound to the same NavController. Resetting the tab pops back to the
 * dashboard's start fragment.
 */
package com.jalleto.mdrtmember.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.navigation.NavTabRessettable
import com.jalleto.mdrtmember.ui.home.HomeTabBackPressedListener
import com.jalleto.mdrtmember.ui.profile.model.ProfileType

/**
 * A simple [Fragment] subclass.
 *
 */
class HomeProfileTabFragment : BaseFragment(), NavTabRessettable {

    /**
     * It is set only in onViewCreated, so it does not exist before the view does.
     */
    private lateinit var backPressedListener: HomeTabBackPressedListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_profile_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start arguments for the member dashboard graph: own profile of the signed-in user.
        val bundle = bundleOf("extra_profile_type" to ProfileType.myProfile,
                              "extra_user" to authService.user)
        // The NavController is found from this fragment's view, so this must run after
        // super.onViewCreated; the bundle becomes the arguments of the graph's start destination.
        findNavController().setGraph(R.navigation.navigation_member_dashboard,bundle)

        // It is created after setGraph, so the listener gets a controller that already holds the
        // dashboard graph.
        backPressedListener = HomeTabBackPressedListener(this, requireActivity(), findNavController())
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun refreshNavigationTab() {
        // Passing false keeps memberDashboardFragment and removes only the destinations above it;
        // if it is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.memberDashboardFragment,false)
    }

}
