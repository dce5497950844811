/*
 * Shows the users the current user follows as a paged list. When that list is empty, it shows an
 * empty state with a horizontal row of suggested members that can be followed or hidden. onCreate
 * gets two activity-scoped view models, and onViewCreated subscribes to their LiveData before
 * wiring the paging adapter and its load states. Following a suggested member sends the request
 * and drops the card right away. A successful follow then reloads the paged list and asks the
 * shared view model to refresh the user. Coming back from a profile screen with RESULT_OK also
 * reloads the list.
 */
package com.jalleto.mdrtmember.ui.network.managenetwork

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.network.viewmodel.ManageNetworkFollowingViewModel
import com.jalleto.mdrtmember.ui.network.viewmodel.ManageNetworkViewModel
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.themeFeed.adapter.HorizontalMembersAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ManageNetworkFollowingFragment : BaseFragment(R.layout.fragment_manage_network_following),
    UserListPagingDataAdapter.UserListAdapterListener,
    HorizontalMembersAdapter.Listener {

    /**
     * Built through the custom factory in onCreate and stored in the activity's ViewModelStore, so
     * it outlives this fragment's view and is shared with other callers in the same activity.
     */
    private lateinit var manageNetworkFollowingViewModel: ManageNetworkFollowingViewModel
    /**
     * Obtained with the default factory from the activity's store; this fragment only uses it to
     * call refreshUser after a successful follow.
     */
    private lateinit var manageNetworkViewModel: ManageNetworkViewModel

    private var suggestedMembersLoaded: Boolean = false

    /**
     * Assigned in setupFollowingList, so it exists only after onViewCreated, and a fresh adapter
     * is made each time the view is recreated.
     */
    internal lateinit var userListPagingDataAdapter: UserListPagingDataAdapter

    override fun injectComponent(component: AppComponent?) {
        component?.inject(fragment = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model needs networkingService passed to its constructor, which the default
        // factory cannot do; the unchecked cast holds because only ManageNetworkFollowingViewModel
        // is requested through this factory.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ManageNetworkFollowingViewModel(
                    networkingService = networkingService
                ) as T
            }
        }
        manageNetworkFollowingViewModel =
            ViewModelProvider(
                requireActivity(),
                factory
            ).get(ManageNetworkFollowingViewModel::class.java)
        manageNetworkViewModel =
            ViewModelProvider(
                requireActivity()
            ).get(
                ManageNetworkViewModel::class.java
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing before setupFollowingList is fine even though the follow observer uses the
        // adapter, because LiveData delivers only once the view lifecycle is started, after
        // onViewCreated returns.
        subscribeUI()
        setupFollowingList()
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume rather than once, so the colour is reapplied whenever this fragment
        // comes back to the foreground.
        setStatusBarColor(Color.BLACK)
    }

    private fun subscribeUI() {
        manageNetworkFollowingViewModel.suggestedMembers.observe(viewLifecycleOwner) { resource ->
            suggestedMembersLoaded = true
            // Only success builds the suggested row; loading and error leave the row as it was.
            when (resource.status) {
                Status.SUCCESS -> {
                    setupSuggestedMembers(resource)
                }
                Status.LOADING -> {

                }
                Status.ERROR -> {

                }
            }
        }
        // A successful follow from the suggested row changes who is followed, so the following
        // list is reloaded, and the shared view model refreshes the user so the tabs show the
        // changed follow count (asked only once the follow is done).
        manageNetworkFollowingViewModel.userFollowedSuccess.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    userListPagingDataAdapter.refresh()
                    manageNetworkViewModel.refreshUser()
                }
                else -> {

                }
            }
        }
    }

    private fun setupFollowingList() {
        userListPagingDataAdapter = UserListPagingDataAdapter(this)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.followersList)
        recyclerView.adapter = userListPagingDataAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // collectLatest drops the previous PagingData when a new one arrives, and the collection
        // is cancelled with the view lifecycle; the query uses the signed-in user's id.
        viewLifecycleOwner.lifecycleScope.launch {
            manageNetworkFollowingViewModel.getFollowingUsers(authService.user.id).collectLatest {
                userListPagingDataAdapter.submitData(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            userListPagingDataAdapter.loadStateFlow.collectLatest {
                requireView().findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner)
                    .toggleAnimation(
                        show = it.refresh is LoadState.Loading && userListPagingDataAdapter.itemCount == 0
                    )
                // The list is only ever shown here, never hidden; hiding it is left to
                // checkShowEmptyState.
                if (userListPagingDataAdapter.itemCount > 0) {
                    requireView().findViewById<RecyclerView>(R.id.followersList).visibility =
                        View.VISIBLE
                }
                // The empty check waits for refresh to finish, since itemCount is 0 until the
                // first page arrives and checking during loading would flash the empty state; an
                // error refresh triggers neither branch.
                if (it.refresh is LoadState.NotLoading) {
                    checkShowEmptyState()
                }
            }
        }
    }

    /**
     * Switches between the empty state and the list by itemCount. Suggested members are only
     * requested when the following list is empty, and again on each later refresh that ends empty.
     */
    internal fun checkShowEmptyState() {
        if (userListPagingDataAdapter.itemCount == 0) {
            requireView().findViewById<TextView>(R.id.followingDescription).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.followingEmpty).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.followersList).visibility = View.GONE
            manageNetworkFollowingViewModel.refreshSuggestedMembers()
        } else {
            requireView().findViewById<LinearLayout>(R.id.followingEmpty).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.followingDescription).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.followersList).visibility = View.VISIBLE
        }
    }

    /**
     * Registered as a property initialiser because registerForActivityResult must be called before
     * the fragment is created; any result other than RESULT_OK leaves the list untouched.
     */
    var userProfilePromptLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            when (activityResult.resultCode) {
                Activity.RESULT_OK -> {
                    userListPagingDataAdapter.refresh()
                }
            }
        }

    /**
     * Each success replaces the row's adapter with a new one. A null user list still shows the
     * title and the row, passing null to the adapter.
     */
    private fun setupSuggestedMembers(resource: Resource<UserListResponse>) {
        if (resource.status == Status.SUCCESS) {
            val recyclerView: RecyclerView = requireView().findViewById(R.id.suggestedMembers)
            recyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            // The users are copied into a mutable list so that removeItem can drop cards after a
            // follow or hide.
            recyclerView.adapter =
                HorizontalMembersAdapter(
                    resource.data?.users?.toMutableList(), this,
                    followable = true,
                    layoutId = R.layout.list_item_horizontal_member_dark
                )
            (requireView().findViewById(R.id.suggestedMembersTitle) as TextView).visibility =
                View.VISIBLE
            (requireView().findViewById(R.id.suggestedMembers) as RecyclerView).visibility =
                View.VISIBLE
        } else {
            (requireView().findViewById(R.id.suggestedMembersTitle) as TextView).visibility =
                View.GONE
            (requireView().findViewById(R.id.suggestedMembers) as RecyclerView).visibility =
                View.GONE
        }
    }

    private fun openUserProfile(user: User) {
        userProfilePromptLauncher.launch(
            ProfileActivity.newIntent(activity, ProfileType.otherProfile, user)
        )
        // Called right after launch so that the slide animation applies to the profile screen's
        // entry.
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    override fun onFollowerSelected(user: User) {
        openUserProfile(user)
    }

    override fun onMemberClicked(user: User, position: Int) {
        user?.let {
            openUserProfile(it)
        }
    }

    /**
     * The card is removed without waiting for the follow result; the list reload happens later in
     * the userFollowedSuccess observer. position is the card's index in the row's adapter.
     */
    override fun onMemberFollowClicked(user: User, position: Int) {
        user?.let {
            manageNetworkFollowingViewModel.followUser(it)
            (requireView().findViewById<RecyclerView>(R.id.suggestedMembers).adapter as HorizontalMembersAdapter).removeItem(
                position
            )
        }
    }

    override fun onMemberHideClicked(user: User, position: Int) {
        user?.let {
            (requireView().findViewById<RecyclerView>(R.id.suggestedMembers).adapter as HorizontalMembersAdapter).removeItem(
                position
            )
            // The card is removed locally before the view model is told to cancel this suggestion
            // by the member's id.
            manageNetworkFollowingViewModel.cancelSuggestedMember(it.id)
        }
    }
}
