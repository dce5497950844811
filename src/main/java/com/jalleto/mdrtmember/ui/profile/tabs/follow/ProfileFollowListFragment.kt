/*
 * Shows a paged list of a user's followers or followings and keeps it in step with follow changes
 * made on the profile screen. onCreateView reads the arguments and creates FollowListActions with
 * this fragment as its view. onViewCreated sets up the list and loads page 1, and
 * FollowListActions reports each page back through showFollowList. showFollowList builds or
 * extends the adapter, and checkEmptyStates then picks the empty-state UI. For the owner's own
 * empty followings list, checkEmptyStates switches to loading suggested members. Tapping a row
 * opens the profile for a result, and onActivityResult patches the row that was tapped.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.follow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.analytics.MDRTAnalyticsHelper
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.ui.component.EmptyStateComponent
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.tabs.follow.FollowListContract.Views
import com.jalleto.mdrtmember.ui.userList.UserListType
import com.jalleto.mdrtmember.ui.userList.adapter.UserAdapter
import com.jalleto.mdrtmember.ui.userList.adapter.UserAdapter.UserAdapterListener
import kotlinx.android.synthetic.main.fragment_profile_follow.*

class ProfileFollowListFragment : BaseFragment(), Views, UserAdapterListener {

    // Holds the page number the server last reported in showFollowList; getUserList(1) sets it
    // back to 1.
    private var currentPage = 1
    private var profileType = ProfileType.myProfile
    private var followListType = FollowListType.FOLLOWERS
    private var actions: FollowListActions? = null
    // A null value tells showFollowList that no adapter exists for the current mode, so the next
    // response creates a new one instead of appending.
    private var userList: ArrayList<User>? = null
    private var user: User? = null
    private lateinit var endlessScrollListener: EndlessScrollListener
    // Set in onUserClicked and read when the profile screen returns, so the follow change is
    // applied to that row.
    private var currentSelectedIndex: Int = 0
    // While true, getUserList fetches suggested members instead of the follow list. Only
    // loadMembersYouShouldKnow sets it; a refresh or a follow from the profile screen clears it.
    private var isLoadingSuggestedMembers: Boolean = false

    // Only request code 1010 from onUserClicked is handled, and only on the owner's own profile;
    // other profiles' lists are left unchanged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // The profile screen returns no data when the member was unfollowed there
            if (requestCode == 1010 && (profileType == ProfileType.myProfile)) {
                if (data == null) {
                    handleUnfollowFromDetail()
                } else {
                    handleFollowFromDetail()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_profile_follow, container, false)
        // Must run before the actions are created and before onViewCreated, because getUserList
        // and checkEmptyStates read user, followListType and profileType.
        parseArgs(arguments)
        // FollowListActions reports results back through the Views callbacks on this fragment,
        // such as showFollowList.
        actions = FollowListActions(networkingService, this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // setupUI has to come first: getUserList(1) calls resetState on the lateinit scroll
        // listener.
        getUserList(currentPage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending requests would deliver into the destroyed view; onViewCreated loads again.
        actions?.clearDisposables()
    }

    override fun onDestroy() {
        super.onDestroy()
        actions?.clearDisposables()
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    // The keys match the ones newInstance writes; without arguments the defaults stay in place and
    // user stays null.
    private fun parseArgs(arguments: Bundle?) = arguments?.let {
        profileType = it["extra_profile_type"] as ProfileType
        followListType = it[EXTRA_FOLLOW_LIST_TYPE] as FollowListType
        user = it["extra_user"] as User
    }

    private fun setupUI() {
        val rvLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvUsers.layoutManager = rvLayoutManager

        endlessScrollListener = object : EndlessScrollListener(rvLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Never request a page that has already been loaded
                val loadPage: Int
                // Example: the listener asks for page 2 but currentPage is already 3, so its state
                // is moved to page 4 and page 4 is requested.
                if (page <= currentPage) {
                    restoreState(currentPage + 1, totalItemsCount)
                    loadPage = currentPage + 1
                } else loadPage = page
                getUserList(loadPage)
            }
        }
        rvUsers.addOnScrollListener(endlessScrollListener)

        // A pull-to-refresh empties the rows, leaves suggested mode and reloads page 1 of the real
        // follow list.
        swipeRefreshLayout.setOnRefreshListener {
            userList?.clear()
            if (rvUsers.adapter != null) {
                rvUsers.adapter?.notifyDataSetChanged()
            }
            isLoadingSuggestedMembers = false
            getUserList(1)
        }
    }

    private fun getUserList(page: Int) {
        // Page 1 means starting over: the scroll listener and page counter are reset, and userList
        // is nulled so the response builds a fresh adapter.
        if (page == 1) {
            endlessScrollListener.resetState()
            currentPage = page
            userList = null
        }
        if (isLoadingSuggestedMembers) {
            actions?.getMembersYouShouldFollow(page)
        } else {
            // With no user in the arguments, no follow-list request is made.
            user?.let {
                actions?.getFollowList(followListType, it.id, page)
            }
        }
    }

    override fun toggleLoadingDialog(show: Boolean) {}

    override fun showFollowList(response: UserListResponse) {
        swipeRefreshLayout?.isRefreshing = false
        // Falls back to 0 when the response has no paging metadata.
        val newPage = response.pagingMetaData?.currentPage ?: 0
        currentPage = newPage

        // There are three cases: no list yet, so build the adapter; page 1 arriving over an
        // existing list, so replace its contents; any other page, so append.
        if (userList == null) {
            userList = response.users as ArrayList<User>?
            if (isLoadingSuggestedMembers) {
                // Suggested members use the PROFILE_EMPTY_STATE list type so the adapter can
                // present them apart from real followers or followings.
                rvUsers.adapter = UserAdapter(
                    response.users,
                    true,
                    UserListType.PROFILE_EMPTY_STATE,
                    this
                )
            } else {
                val userListType =
                    if (followListType == FollowListType.FOLLOWERS) UserListType.PROFILE_FOLLOWERS else UserListType.PROFILE_FOLLOWING
                rvUsers.adapter = UserAdapter(
                    response.users,
                    true,
                    userListType,
                    this
                )
            }
        } else if (newPage == 1) {
            userList?.clear()
            userList?.addAll(response.users ?: arrayListOf())
            rvUsers.adapter?.notifyDataSetChanged()
        } else {
            userList?.addAll(response.users ?: arrayListOf())
            rvUsers.adapter?.notifyDataSetChanged()
        }

        checkEmptyStates()
    }

    private fun checkEmptyStates() {
        // A list that was never loaded counts as empty.
        var hasZeroUsers = userList?.isEmpty() ?: true
        if (!hasZeroUsers) {
            componentEmptyState.visibility = View.GONE
            llEmptyPublic.visibility = View.INVISIBLE
        } else {
            when (profileType) {
                ProfileType.myProfile -> {
                    // An empty followers list on the owner's profile shows the follower
                    // empty-state component.
                    if (followListType == FollowListType.FOLLOWERS) {
                        componentEmptyState.setupEmptyState(
                            EmptyStateComponent.EmptyStateType.MY_PROFILE_FOLLOWER,
                            null
                        )
                        componentEmptyState.visibility = View.VISIBLE
                    } else {
                        componentEmptyState.visibility = View.GONE
                        // An empty followings list loads suggestions once. The flag check stops a
                        // second request when the suggestions come back empty as well.
                        if (!isLoadingSuggestedMembers) {
                            loadMembersYouShouldKnow()
                        }
                    }
                    llEmptyPublic.visibility = View.INVISIBLE
                }
                ProfileType.otherProfile -> {
                    // On another member's profile, the empty text names that member in the
                    // local-language form of their name.
                    if (followListType == FollowListType.FOLLOWERS) {
                        tvEmpty.text =
                            getString(R.string.profile_followers_empty, user?.getFullNameWithLocalLanguage(requireContext()))
                    } else {
                        tvEmpty.text =
                            getString(R.string.profile_following_empty, user?.getFullNameWithLocalLanguage(requireContext()))
                    }
                    componentEmptyState.visibility = View.GONE
                    llEmptyPublic.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    private fun loadMembersYouShouldKnow() {
        isLoadingSuggestedMembers = true
        getUserList(1)
    }

    // After an unfollow in the followings list, the row is removed and the empty state is checked
    // again. In the followers list the row stays, marked as not followed.
    private fun handleUnfollowFromDetail() {
        if (followListType == FollowListType.FOLLOWINGS) {
            if (rvUsers.adapter is UserAdapter) {
                (rvUsers.adapter as UserAdapter).removeItem(currentSelectedIndex)
            }
            checkEmptyStates()
        } else {
            val user = userList?.let {
                // The bounds check skips the update when the stored index no longer points into
                // the list.
                if (currentSelectedIndex < it.size) it[currentSelectedIndex] else null
            }
            if (user != null) {
                user.isFollowed = false
                if (rvUsers.adapter is UserAdapter) {
                    (rvUsers.adapter as UserAdapter).updateItem(currentSelectedIndex, user)
                }
            }
        }
    }

    // After a follow in the followers list, the row is marked as followed. In the followings list,
    // a follow made from the suggestions means the real list now has content, so suggested mode
    // ends and page 1 of followings is reloaded.
    private fun handleFollowFromDetail() {
        if (followListType == FollowListType.FOLLOWERS) {
            val user = userList?.let {
                if (currentSelectedIndex < it.size) it[currentSelectedIndex] else null
            }
            if (user != null) {
                user.isFollowed = true
                if (rvUsers.adapter is UserAdapter) {
                    (rvUsers.adapter as UserAdapter).updateItem(currentSelectedIndex, user)
                }
            }
        } else {
            if (isLoadingSuggestedMembers) {
                isLoadingSuggestedMembers = false
                currentPage = 1
                userList = null
                getUserList(currentPage)
            }
        }
    }

    // Logs a list-selection event only when browsing another member's lists.
    private fun sendAnalytics() {
        if (profileType == ProfileType.otherProfile) {
            when (followListType) {
                FollowListType.FOLLOWINGS -> {
                    firebaseAnalytics.logEvent("list_following_select", null)
                }
                FollowListType.FOLLOWERS -> {
                    firebaseAnalytics.logEvent("list_followers_select", null)
                }
                else -> {
                }
            }
        }
    }

    // Records the tapped position before opening the profile with request code 1010, so
    // onActivityResult knows which row to update.
    override fun onUserClicked(user: User?, position: Int) {
        sendAnalytics()
        currentSelectedIndex = position
        startActivityForResult(
            ProfileActivity.newIntent(
                activity,
                ProfileType.otherProfile,
                user
            ),
            1010
        )
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        MDRTAnalyticsHelper.sendMemberSelectAnalytics(firebaseAnalytics, authService, user!!)
    }

    companion object {

        private const val EXTRA_FOLLOW_LIST_TYPE = "EXTRA_FOLLOW_LIST_TYPE"

        /**
         * Stores every argument as Serializable under the keys that parseArgs reads.
         */
        fun newInstance(
            profileType: ProfileType,
            followListType: FollowListType,
            user: User
        ): ProfileFollowListFragment {
            val data = Bundle()
            data.putSerializable("extra_profile_type", profileType)
            data.putSerializable(EXTRA_FOLLOW_LIST_TYPE, followListType)
            data.putSerializable("extra_user", user)

            val fragment = ProfileFollowListFragment()
            fragment.arguments = data

            return fragment
        }
    }
}
