/*
 * Shows the members of one profile group as a list that loads more pages as the user scrolls.
 * onCreate reads the group and its type from the arguments that newInstance serialized, and
 * creates the NetworkProfileGroupActions presenter with this fragment as its view. onViewCreated
 * requests page 1, and each answer comes back through showProfileGroupDetail. The first answer
 * builds the adapter over the shared users list and attaches the scroll listener. Later answers
 * change that same list and notify the adapter.
 */
package com.jalleto.mdrtmember.ui.network.profilegroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.network.model.ProfileGroup
import com.jalleto.mdrtmember.ui.network.model.ProfileGroupDetailResponse
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.userList.UserListType
import com.jalleto.mdrtmember.ui.userList.adapter.UserAdapter

class NetworkViewAllMembersFragment : BaseFragment(),
    NetworkProfileGroupContract.Views,
    UserAdapter.UserAdapterListener {

    companion object {
        val PROFILE_GROUP_KEY = "com.jalleto.mdrtmember.ui.network.profilegroup.PROFILE_ID_EXTRA"
        val PROFILE_GROUP_TYPE_KEY = "com.jalleto.mdrtmember.ui.network.profilegroup.PROFILE_GROUP_EXTRA"

        /**
         * Both values go in under the same keys that onCreate reads and casts, so callers should
         * create the fragment through this method.
         */
        fun newInstance(profileGroup: ProfileGroup, profileGroupType: NetworkProfileGroupContract.ProfileGroupType) = NetworkViewAllMembersFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PROFILE_GROUP_KEY, profileGroup)
                putSerializable(PROFILE_GROUP_TYPE_KEY, profileGroupType)
            }
        }
    }

    /**
     * Stays null until the first answer reaches setupMembersList.
     */
    private var endlessScrollListener: EndlessScrollListener? = null
    private lateinit var profileGroup: ProfileGroup
    private lateinit var profileGroupType: NetworkProfileGroupContract.ProfileGroupType
    private lateinit var networkProfileGroupActions: NetworkProfileGroupActions
    /**
     * Page number of the last answer, taken from its metaData; onLoadMore uses it to choose the
     * next page.
     */
    private var currentPage = 1
    /**
     * The adapter is built over this list, so it is changed in place and then notifyDataSetChanged
     * is called. It outlives the view, which is why the first answer for a new view clears it.
     */
    private val users = mutableListOf<User>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit fields are set only when the arguments hold both keys; onViewCreated reads
        // profileGroup right away.
        arguments?.getSerializable(NetworkViewAllMembersFragment.PROFILE_GROUP_KEY)?.apply {
            profileGroup = this as ProfileGroup
        }

        arguments?.getSerializable(NetworkViewAllMembersFragment.PROFILE_GROUP_TYPE_KEY)?.apply {
            profileGroupType = this as NetworkProfileGroupContract.ProfileGroupType
        }

        // The presenter holds this fragment as its view and answers through
        // showProfileGroupDetail.
        networkProfileGroupActions = NetworkProfileGroupActions(this, networkingService)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_network_view_all_members, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.backArrowImage).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.toolbarTitleText).text = profileGroup.headline

        // Loads page 1, also for a view created again, whose new list starts empty; later pages
        // come from the scroll listener.
        networkProfileGroupActions.getProfileGroupDetail(profileGroup.id,
            profileGroupType, 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposables are cleared here, not when the view is destroyed, so an answer can still
        // arrive with no view; showProfileGroupDetail checks for that.
        networkProfileGroupActions.clearDisposables()
    }

    /**
     * Only called while the list has no adapter, so the listener below is attached once per view;
     * a null list does nothing.
     */
    private fun setupMembersList(users: List<User>?) {
        if (users != null) {
            val llm = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.membersList).apply {
                layoutManager = llm
                adapter = UserAdapter(users, false, UserListType.SEARCH, this@NetworkViewAllMembersFragment)
            }

            endlessScrollListener = object : EndlessScrollListener(llm) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    var pageNumber = page
                    // The listener's page can fall behind the server's. For example, if
                    // currentPage is 3 and the listener asks for page 2, the listener is given 4
                    // and the item count through restoreState, and page 4 is requested.
                    if (pageNumber <= currentPage) {
                        restoreState(currentPage + 1, totalItemsCount)
                        pageNumber = currentPage + 1
                    }

                    networkProfileGroupActions.getProfileGroupDetail(profileGroup.id,
                        profileGroupType, pageNumber)
                }

            }

            requireView().findViewById<RecyclerView>(R.id.membersList).addOnScrollListener(endlessScrollListener!!)
        }
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun showProfileGroupDetail(
        profileGroup: NetworkProfileGroupContract.ProfileGroupType,
        response: ProfileGroupDetailResponse
    ) {
        // Answers can arrive after the view is gone, because disposables are cleared only in
        // onDestroy.
        if (view == null) return
        currentPage = response.metaData.currentPage
        requireView().findViewById<RecyclerView>(R.id.membersList).apply {
            // No adapter means this is the first answer since the view was created, so the list is
            // rebuilt from this page alone.
            if (this.adapter == null) {
                users.clear()
                users.addAll(response.users as Iterable<User>)
                setupMembersList(users)
            } else {
                // A page-1 answer on an existing adapter replaces the contents instead of
                // appending to them.
                if (currentPage == 1) {
                    users.clear()
                }
                users.addAll(response.users as Iterable<User>)
                this.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onUserClicked(user: User, position: Int) {
        // Opens the tapped user as another member's profile, with a slide transition.
        startActivity(ProfileActivity.newIntent(context,
            ProfileType.otherProfile, user))
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
