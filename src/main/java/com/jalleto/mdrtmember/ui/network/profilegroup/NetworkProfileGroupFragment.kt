/*
 * Shows one profile group: the header texts come from the navigation arguments, and three member
 * lists are fetched through NetworkProfileGroupActions, which reports back through
 * showProfileGroupDetail and toggleLoadingDialog. Groups 1 and 2 show a preview of at most three
 * users, with a link to the full list. Group 3 keeps growing, one page at a time, as the scroll
 * content reaches its bottom. The group-loaded flags decide whether the spinner animates, and
 * loadingGroup3Page lets only one extra page request run at a time. The link label sends the user
 * to an edit screen, a navigation destination or a website, picked by the group type. Edit screens
 * started with request code 1015 hand back an edited UserProfile, which is written into the view
 * model scoped to the activity.
 */
package com.jalleto.mdrtmember.ui.network.profilegroup

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.analytics.MDRTAnalyticsHelper
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.network.model.ProfileGroup
import com.jalleto.mdrtmember.ui.network.model.ProfileGroupDetailResponse
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.edit.connect.EditProfileConnectActivity
import com.jalleto.mdrtmember.ui.profile.edit.professional.EditProfessionalInfoActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profile.viewmodel.UserProfileViewModel
import com.jalleto.mdrtmember.ui.userList.UserListType
import com.jalleto.mdrtmember.ui.userList.adapter.UserAdapter

/**
 * Acts as the view of the profile group contract and as the click listener for every UserAdapter
 * it builds.
 */
class NetworkProfileGroupFragment : BaseFragment(),
    NetworkProfileGroupContract.Views,
    UserAdapter.UserAdapterListener {

    /**
     * Built in onCreate with this fragment as its view; its disposables are cleared in onDestroy.
     */
    private lateinit var networkProfileGroupActions: NetworkProfileGroupActions
    /**
     * Copied from the navigation arguments in onCreate, before onViewCreated and setupPageInfo
     * read it.
     */
    private lateinit var profileGroup: ProfileGroup

    private val networkProfileGroupFragmentArgs by navArgs<NetworkProfileGroupFragmentArgs>()
    /**
     * Scoped to the activity, so it is shared with any other fragment of the same activity that
     * asks for this view model.
     */
    private lateinit var userProfileViewModel: UserProfileViewModel

    /**
     * User list callback
     * */
    override fun onUserClicked(user: User?, position: Int) {
        // Opens the tapped member as another user's profile, not as the signed-in user's own
        // profile.
        val profileIntent = ProfileActivity.newIntent(
            context,
            ProfileType.otherProfile,
            user
        )
        startActivity(profileIntent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // The member-select event is logged only after the profile screen has been launched.
        MDRTAnalyticsHelper.sendMemberSelectAnalytics(
            firebaseAnalytics,
            authService,
            user!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.profileGroup = networkProfileGroupFragmentArgs.profileGroup

        networkProfileGroupActions = NetworkProfileGroupActions(this, networkingService)

        // The activity is the owner here, so the profile written by onActivityResult is seen
        // outside this fragment too.
        userProfileViewModel =
            ViewModelProvider(requireActivity()).get(UserProfileViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the black status bar is set again each time the user comes back
        // to this screen.
        setStatusBarColor(Color.BLACK)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_network_profile_group,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow pops the navigation back stack instead of finishing the activity.
        requireView().findViewById<ImageView>(R.id.backArrowImage).setOnClickListener {
            findNavController().popBackStack()
        }

        // Runs each time a view is created, so coming back from the view-all screen loads all
        // three groups again from page 1.
        setupPageInfo()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes of the requests held by the actions object when the fragment itself is
        // destroyed, not when only its view is.
        networkProfileGroupActions.clearDisposables()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1015 is the request code used by resolveDestination and openEditConnectScreen. The
        // result code is not checked: any result that carries the profile extra is accepted.
        if (requestCode == 1015 && data != null && data.hasExtra(
                "com.jalleto.mdrtmember.USER_PROFILE_EXTRA"
            )
        ) {
            // Wrapped as a SUCCESS resource with a null message, so observers of the shared view
            // model get the edited profile.
            userProfileViewModel.userProfile.value = Resource(
                Status.SUCCESS,
                data.getSerializableExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") as UserProfile,
                null
            )
        }
    }

    private fun setupPageInfo() {
        requireView().findViewById<TextView>(R.id.toolbarTitleText).text = profileGroup.label
        requireView().findViewById<TextView>(R.id.descriptionText).text = profileGroup.description
        requireView().findViewById<TextView>(R.id.linkLabelText).text = profileGroup.linkLabel
        requireView().findViewById<TextView>(R.id.groupHeadlineText1).text =
            profileGroup.groupHeader1
        requireView().findViewById<TextView>(R.id.groupHeadlineText2).text =
            profileGroup.groupHeader2
        requireView().findViewById<TextView>(R.id.groupHeadlineText3).text =
            profileGroup.groupHeader3

        // Logs a group_link event with the group's label and id, then routes by the group type.
        requireView().findViewById<TextView>(R.id.linkLabelText).setOnClickListener {
            val params = Bundle()
            params.putString("name", profileGroup.label)
            params.putInt("id", profileGroup.id)
            firebaseAnalytics.logEvent("group_link", params)

            resolveDestination(profileGroup.groupType)
        }

        // Resets the flags so the spinner keeps animating until the first answer for each of the
        // three groups has come in.
        group1Loaded = false
        group2Loaded = false
        group3Loaded = false

        // All three page-1 requests start at once, and their answers can come back in any order.
        // showProfileGroupDetail tells them apart by type.
        networkProfileGroupActions.getProfileGroupDetail(
            profileGroup.id,
            NetworkProfileGroupContract.ProfileGroupType.PROFILE_GROUP_1,
            1
        )
        networkProfileGroupActions.getProfileGroupDetail(
            profileGroup.id,
            NetworkProfileGroupContract.ProfileGroupType.PROFILE_GROUP_2,
            1
        )
        networkProfileGroupActions.getProfileGroupDetail(
            profileGroup.id,
            NetworkProfileGroupContract.ProfileGroupType.PROFILE_GROUP_3,
            1
        )
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    /**
     * The spinner ignores show: it stops only when all three flags are true. For example, with
     * groups 1 and 2 loaded and group 3 still pending, it keeps animating. Every call hides the
     * more-items bar. A false show also clears loadingGroup3Page, which lets a later scroll ask
     * for another page.
     */
    override fun toggleLoadingDialog(show: Boolean) {
        view?.findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner)?.let {
            if (group1Loaded && group2Loaded && group3Loaded) {
                it.toggleAnimation(false)
            } else {
                it.toggleAnimation(true)
            }
        }

        view?.findViewById<ProgressBar>(R.id.moreItemsProgressBar)?.visibility = View.GONE
        if (!show) {
            loadingGroup3Page = false
        }
    }

    private var group1Loaded = false
    private var group2Loaded = false
    private var group3Loaded = false
    /**
     * Total page count from the latest group-3 answer. It stays 0 until the first answer arrives,
     * so scrolling cannot request page 2 before then.
     */
    private var group3TotalPages = 0
    /**
     * Set when a next-page request starts and cleared on its answer or on
     * toggleLoadingDialog(false). It stops the scroll listener from firing the same request more
     * than once while the view sits at the bottom.
     */
    private var loadingGroup3Page = false

    /**
     * Fills a preview list for group 1 or 2. When users is null, nothing is changed. The list,
     * headline and divider are only ever made visible here, never hidden.
     */
    private fun setupGroupList(
        response: ProfileGroupDetailResponse,
        profileGroupType: NetworkProfileGroupContract.ProfileGroupType,
        groupList: RecyclerView,
        groupListLink: TextView,
        groupHeadlineText: View,
        groupDivider: View
    ) {
        val layoutManager = LinearLayoutManager(activity)
        groupList.layoutManager = layoutManager
        // With nested scrolling off, the list moves with the enclosing scroll content instead of
        // scrolling on its own.
        groupList.isNestedScrollingEnabled = false

        response.users?.let {
            // A response with 10 users gives an adapter over subList(0, 3), a view of the first
            // three entries of the response list.
            if (it.size > 3) {
                groupList.adapter =
                    UserAdapter(it.subList(0, 3), false, UserListType.SEARCH, this)
            } else if (response.users != null) {
                groupList.adapter =
                    UserAdapter(it, false, UserListType.SEARCH, this)
            }

            // The link depends on the total count from the server, not on how many users came
            // back. With totalCount 10, the text is formatted with 10 and a tap opens the view-all
            // screen with this group and its type.
            if (response.metaData.totalCount > 3) {
                groupListLink.text =
                    getString(R.string.search_members_link, response.metaData.totalCount)
                groupListLink.visibility = View.VISIBLE
                groupListLink.setOnClickListener {
                    val bundle = bundleOf(
                        NetworkViewAllMembersFragment.PROFILE_GROUP_KEY to profileGroup,
                        NetworkViewAllMembersFragment.PROFILE_GROUP_TYPE_KEY to profileGroupType
                    )
                    findNavController().navigate(R.id.action_view_all_members, bundle)
                }
            }

            if (response.users!!.isNotEmpty()) {
                groupList.visibility = View.VISIBLE
                groupHeadlineText.visibility = View.VISIBLE
                groupDivider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The last group-3 page received. The scroll listener asks for the page after it.
     */
    private var currentPageGroup3 = 1
    /**
     * The adapter is built once over this same list. Later pages change the list in place and then
     * notify the adapter.
     */
    private val usersGroup3 = mutableListOf<User>()

    /**
     * Called only when groupList3 has no adapter yet, that is, on the first group-3 answer for the
     * current view.
     */
    private fun setupGroupList3() {
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.groupList3).let {
            it.layoutManager = layoutManager
            it.isNestedScrollingEnabled = false
            it.adapter =
                UserAdapter(
                    usersGroup3,
                    false,
                    UserListType.SEARCH,
                    this
                )
        }

        // Loads the next page of the third group once the content is scrolled to the bottom
        requireView().findViewById<NestedScrollView>(R.id.scrollableContent)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
                view?.let {
                    val nestedScrollView = view as NestedScrollView
                    // The last child is the scroll content. diff is the gap in pixels between its
                    // bottom and the bottom of the visible area. With a content bottom of 2400, a
                    // height of 800 and scrollY 1600, diff is 0, so the end has been reached.
                    val content = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
                    val diff =
                        content.bottom - (nestedScrollView.height + nestedScrollView.scrollY)

                    if (diff == 0) {
                        // With currentPageGroup3 at 2 and group3TotalPages at 3, page 3 is
                        // requested. Once page 3 has arrived, 3 + 1 is greater than 3, so no more
                        // requests are made.
                        if (!loadingGroup3Page && currentPageGroup3 + 1 <= group3TotalPages) {
                            loadingGroup3Page = true
                            networkProfileGroupActions.getProfileGroupDetail(
                                profileGroup.id,
                                NetworkProfileGroupContract.ProfileGroupType.PROFILE_GROUP_3,
                                currentPageGroup3 + 1
                            )
                            // The small progress bar stays on until the answer, or
                            // toggleLoadingDialog, hides it again.
                            requireView().findViewById<ProgressBar>(R.id.moreItemsProgressBar).visibility =
                                View.VISIBLE
                        }
                    }
                }
            })

        // Group 3's views are shown only when the first page held users. Later pages do not change
        // their visibility.
        if (usersGroup3.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.groupList3).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.groupHeadlineText3).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.groupDivider3).visibility = View.VISIBLE
        }
    }

    /**
     * Sends each answer to its group by type. Any type other than groups 1 and 2 is handled as the
     * paged third group.
     */
    override fun showProfileGroupDetail(
        profileGroupType: NetworkProfileGroupContract.ProfileGroupType,
        response: ProfileGroupDetailResponse
    ) {
        when (profileGroupType) {
            NetworkProfileGroupContract.ProfileGroupType.PROFILE_GROUP_1 -> {
                // The flag is set even when there is no view, so the spinner logic still counts
                // this group as answered.
                group1Loaded = true

                // An answer can arrive after the view is gone. The view?. check skips filling
                // lists that no longer exist.
                view?.findViewById<View>(R.id.groupList1)?.let {
                    val groupList1 = requireView().findViewById<RecyclerView>(R.id.groupList1)
                    val groupListLink1 = requireView().findViewById<TextView>(R.id.groupListLink1)
                    val groupHeadlineText1 = requireView().findViewById<View>(R.id.groupHeadlineText1)
                    val groupDivider1 = requireView().findViewById<View>(R.id.groupDivider1)
                    setupGroupList(
                        response,
                        profileGroupType,
                        groupList1,
                        groupListLink1,
                        groupHeadlineText1,
                        groupDivider1
                    )
                }
            }
            NetworkProfileGroupContract.ProfileGroupType.PROFILE_GROUP_2 -> {
                group2Loaded = true

                view?.findViewById<View>(R.id.groupList2)?.let {
                    val groupList2 = requireView().findViewById<RecyclerView>(R.id.groupList2)
                    val groupListLink2 = requireView().findViewById<TextView>(R.id.groupListLink2)
                    val groupHeadlineText2 = requireView().findViewById<View>(R.id.groupHeadlineText2)
                    val groupDivider2 = requireView().findViewById<View>(R.id.groupDivider2)
                    setupGroupList(
                        response,
                        profileGroupType,
                        groupList2,
                        groupListLink2,
                        groupHeadlineText2,
                        groupDivider2
                    )
                }
            }
            else -> {
                group3Loaded = true
                // Taken from every group-3 answer, so the paging limit follows the latest count
                // from the server.
                group3TotalPages = response.metaData.totalPages
                loadingGroup3Page = false

                view?.findViewById<ProgressBar>(R.id.moreItemsProgressBar)?.visibility =
                    View.GONE

                view?.findViewById<View>(R.id.groupList3)?.let {
                    // Page 1 (again on return from "See all") replaces the list, later pages add to it.
                    currentPageGroup3 = response.metaData.currentPage
                    if (currentPageGroup3 == 1) {
                        usersGroup3.clear()
                    }
                    response.users?.let { it1 ->
                        usersGroup3.addAll(
                            it1
                        )
                    }

                    val groupList3 = requireView().findViewById<RecyclerView>(R.id.groupList3)
                    // A newly created view has a RecyclerView without an adapter, so it gets set
                    // up again. An existing adapter is only told that its list changed.
                    if (groupList3.adapter == null) {
                        setupGroupList3()
                    } else {
                        groupList3.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Matches the group type against localized string resources. A null type or one that matches
     * none of them does nothing.
     */
    private fun resolveDestination(destination: String?) {
        when (destination) {
            getString(R.string.network_study_groups) -> {
                openEditConnectScreen(EditProfileConnectActivity.SHOW_STUDY_GROUPS)
            }
            getString(R.string.network_mentoring) -> {
                openEditConnectScreen(EditProfileConnectActivity.SHOW_MENTORING)
            }
            getString(R.string.network_business_continuity) -> {
                openEditConnectScreen(EditProfileConnectActivity.SHOW_BUSINESS_CONTINUITY)
            }
            getString(R.string.network_nearby) -> {
                // The nearby group opens the privacy preferences destination instead of an edit
                // screen.
                val action =
                    NetworkProfileGroupFragmentDirections.actionPrivacyPreferences()
                findNavController().navigate(action)
            }
            getString(R.string.network_cohort) -> {
                openWebsite(getString(R.string.network_cohort_destination))
            }
            getString(R.string.network_company) -> {
                // The company group opens the professional info editor with the current profile,
                // for a result handled under code 1015.
                val intent = Intent(context, EditProfessionalInfoActivity::class.java)
                intent.putExtra(
                    "com.jalleto.mdrtmember.USER_PROFILE_EXTRA",
                    userProfileViewModel.userProfile.value?.data
                )
                startActivityForResult(intent, 1015)
                activity?.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
            getString(R.string.network_annual_meeting) -> {
                openWebsite(getString(R.string.network_annual_meeting_destination))
            }
            getString(R.string.network_top_of_table) -> {
                openWebsite(getString(R.string.network_top_of_table_destination))
            }
            getString(R.string.network_global_conference) -> {
                openWebsite(getString(R.string.network_global_conference_destination))
            }
            getString(R.string.network_edge) -> {
                openWebsite(getString(R.string.network_edge_destination))
            }
        }
    }

    /**
     * Passes the view model's current profile data, which is null if no profile has loaded, plus
     * the key of the section to open. Results come back to onActivityResult under 1015.
     */
    private fun openEditConnectScreen(screenToShow: String) {
        val intent = Intent(context, EditProfileConnectActivity::class.java)
        intent.putExtra(
            "com.jalleto.mdrtmember.USER_PROFILE_EXTRA",
            userProfileViewModel.userProfile.value?.data
        )
        intent.putExtra(EditProfileConnectActivity.SCREEN_TO_SHOW_KEY, screenToShow)
        startActivityForResult(intent, 1015)
        activity?.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. No result is expected back.
     */
    private fun openWebsite(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    }
}
