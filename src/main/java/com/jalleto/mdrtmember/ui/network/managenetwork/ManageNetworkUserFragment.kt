/*
 * Shows the signed-in user's followers as a paged list and opens a follower's profile when one is
 * tapped. onCreate gets a ManageNetworkFollowersViewModel scoped to the host activity.
 * onViewCreated then wires the RecyclerView to a UserListPagingDataAdapter and starts two
 * coroutines tied to the view lifecycle. One feeds paging data from getFollowers into the adapter,
 * and the other watches the adapter's load states to drive the spinner and empty state. Taps come
 * back from the adapter through onFollowerSelected, which this fragment implements as the
 * adapter's listener.
 */
package com.jalleto.mdrtmember.ui.network.managenetwork

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.component.EmptyStateComponent
import com.jalleto.mdrtmember.ui.network.viewmodel.ManageNetworkFollowersViewModel
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ManageNetworkUserFragment: BaseFragment(), UserListPagingDataAdapter.UserListAdapterListener {

    private lateinit var manageNetworkViewModel: ManageNetworkFollowersViewModel
    internal lateinit var userListPagingDataAdapter: UserListPagingDataAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity shares one view model instance with other fragments of the
        // same activity and keeps it across this fragment's recreation; the custom factory exists
        // because the view model needs networkingService in its constructor.
        manageNetworkViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(aClass: Class<T>): T {
                return ManageNetworkFollowersViewModel(networkingService) as T
            }
        }).get(ManageNetworkFollowersViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_manage_network_followers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFollowersList()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(Color.BLACK)
    }

    private fun setupFollowersList() {
        // A new adapter is built each time the view is created, so it never outlives the
        // RecyclerView it is attached to.
        userListPagingDataAdapter = UserListPagingDataAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.followersList).apply {
            adapter = userListPagingDataAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Collecting in viewLifecycleOwner's scope stops when the view is destroyed, so the
        // requireView calls below never run without a view; collectLatest drops a pending
        // submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            manageNetworkViewModel.getFollowers(authService.user.id).collectLatest {
                userListPagingDataAdapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            userListPagingDataAdapter.loadStateFlow.collectLatest {
                // The spinner runs only for a refresh while the list is empty, as on the first
                // load; a refresh with rows already showing keeps it hidden.
                requireView().findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner).toggleAnimation(it.refresh is LoadState.Loading && userListPagingDataAdapter.itemCount == 0)
                // This is rechecked on every load state change, so the empty state hides as soon
                // as any page puts items into the adapter.
                if (userListPagingDataAdapter.itemCount == 0) {
                    requireView().findViewById<EmptyStateComponent>(R.id.componentEmptyState).setupEmptyState(EmptyStateComponent.EmptyStateType.MANAGE_NETWORK_FOLLOWERS, null)
                    requireView().findViewById<EmptyStateComponent>(R.id.componentEmptyState).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<EmptyStateComponent>(R.id.componentEmptyState).visibility = View.GONE
                }
            }
        }
    }

    override fun onFollowerSelected(user: User) {
        // overridePendingTransition has to follow startActivity to apply the slide animation to
        // that launch.
        startActivity(ProfileActivity.newIntent(activity, ProfileType.otherProfile, user))
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun injectComponent(component: AppComponent?) {
        // With a null component nothing is injected.
        component?.inject(this)
    }

}
