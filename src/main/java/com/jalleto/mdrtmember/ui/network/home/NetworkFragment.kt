/*
 * Builds the member network home screen. On each new view it wires the recent-activity list and
 * buttons, then asks NetworkActions for suggested members, profile groups, the member spotlight
 * and recent activity, and loads the signed-in user's profile into an activity-scoped
 * UserProfileViewModel. NetworkActions and FollowActions call back into the Views methods here,
 * which fill the shared RecentActivityAdapter, the horizontal group list and the spotlight card.
 * Clicking a member asks NetworkActions for the full user, and onUserReceived then opens
 * ProfileActivity, while follow and unfollow go through FollowActions.
 */
package com.jalleto.mdrtmember.ui.network.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.analytics.MDRTAnalyticsHelper
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.setImageUrl
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.networking.CancelSuggestedMemberRequest
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.follow.FollowActions
import com.jalleto.mdrtmember.ui.follow.FollowContract
import com.jalleto.mdrtmember.ui.follow.FollowUserRequest
import com.jalleto.mdrtmember.ui.network.model.MemberSpotlight
import com.jalleto.mdrtmember.ui.network.model.MemberSpotlightResponse
import com.jalleto.mdrtmember.ui.network.model.ProfileGroup
import com.jalleto.mdrtmember.ui.network.model.ProfileGroupResponse
import com.jalleto.mdrtmember.ui.network.model.ProfileGroupsResponse
import com.jalleto.mdrtmember.ui.network.model.RecentActivityResponse
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.viewmodel.UserProfileViewModel
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics

import kotlinx.android.synthetic.main.fragment_network.*

class NetworkFragment : BaseFragment(R.layout.fragment_network), NetworkContract.Views, FollowContract.Views {
    private var userProfileViewModel: UserProfileViewModel? = null
    private var userList: ArrayList<User>? = null
    // Set by showProfileGroups and reset for each new view, this flag alone decides whether
    // toggleLoadingDialog animates the main spinner.
    private var profileGroupsLoaded = false
    // Because it is lateinit, any read before onViewCreated assigns it throws
    // UninitializedPropertyAccessException.
    private lateinit var networkActions: NetworkActions
    private var followActions: FollowActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity() scopes the view model to the host activity, so it outlives this
        // fragment's view and is shared with other fragments of that activity.
        userProfileViewModel = ViewModelProvider(requireActivity()).get(
            UserProfileViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userList = null
        setupRecentActivityList()
        setupListeners()
        // The list listeners set up above only read networkActions when a row is clicked, so
        // assigning it after setupRecentActivityList still works.
        networkActions = NetworkActions(this, networkingService)
        followActions = FollowActions(networkingService, this)
        // This is reset before getProfileGroups, so the main spinner animates again for this view
        // until the groups arrive.
        profileGroupsLoaded = false
        // Each of the four requests reports back through its own show callback below.
        networkActions.getMembersYouShouldFollow()
        networkActions.getProfileGroups()
        networkActions.getMemberSpotlight()
        networkActions.getRecentActivity()
        // The group links hand this profile to the edit screens (NetworkProfileGroupFragment).
        userProfileViewModel?.getUserProfile(authService.user.id, networkingService)
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than onViewCreated, so it is applied again each time the
        // fragment returns to the foreground.
        setStatusBarColor(Color.BLACK)
    }

    // The actions are released when the view goes away, since onViewCreated rebuilds them for
    // each new view.
    override fun onDestroyView() {
        super.onDestroyView()
        networkActions.clearDisposables()
        followActions?.clearDisposables()
    }

    // networkActions is lateinit, so this assumes onViewCreated has run at least once.
    override fun onDestroy() {
        super.onDestroy()
        networkActions.clearDisposables()
        followActions?.clearDisposables()
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun toggleLoadingDialog(show: Boolean) {
        // The show argument is not read. The spinner animates until showProfileGroups has set
        // profileGroupsLoaded and stops on any call after that.
        if (profileGroupsLoaded) {
            componentAnimatedSpinner.toggleAnimation(false)
        } else {
            componentAnimatedSpinner.toggleAnimation(true)
        }
    }

    private fun setupListeners() {
        manageNetworkButton.setOnClickListener {
            findNavController().navigate(NetworkFragmentDirections.actionManageNetwork())
        }
        updateYourProfile.setOnClickListener {
            // The signed-in user and ProfileType.myProfile are passed under these string keys,
            // which the destination of action_member_dashboard has to read by the same names.
            val bundle = bundleOf(
                "extra_profile_type" to ProfileType.myProfile,
                "extra_user" to authService.user
            )
            findNavController().navigate(R.id.action_member_dashboard, bundle)
        }
    }

    private fun setupRecentActivityList() {
        // One adapter holds both suggested members and recent activity. The show callbacks later
        // cast recentActivityList.adapter back to RecentActivityAdapter, so it must be set before
        // they run.
        recentActivityList.adapter = RecentActivityAdapter(object :
            RecentActivityAdapter.RecentActivityAdapterListener {
            override fun onUserClicked(user: User) {
                // Only the id is sent. The fetched User comes back through onUserReceived, which
                // opens the profile.
                networkActions.getUser(user.id)
                MDRTAnalyticsHelper.sendMemberSelectAnalytics(
                    firebaseAnalytics,
                    authService, user
                )
            }

            override fun onFollowClicked(user: User) {
                // The choice reads the row's isFollowed flag. This code never changes that flag,
                // and the follow responses are ignored.
                if (user.isFollowed) {
                    followActions?.unfollowUser(FollowUserRequest(user.id))
                } else {
                    followActions?.followUser(FollowUserRequest(user.id))
                }

                // The same event name and source are logged for both follow and unfollow clicks.
                val bundle = Bundle()
                bundle.putString("source", MDRTAnalytics.Screen.screenNetwork)
                firebaseAnalytics.logEvent("member_following", bundle)
            }

            override fun onHideSuggestedMember(user: User) {
                // Its response goes to onSuggestedMemberCanceled, which is empty, so this screen
                // does not change the list after the request.
                networkActions.cancelSuggestedMember(CancelSuggestedMemberRequest(user.id))
            }
        })
        recentActivityList.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun showMembersYouShouldFollow(response: UserListResponse) {
        // A null users list leaves the adapter's suggested members as they were.
        if (response.users != null) {
            val recentActivityListAdapter = recentActivityList.adapter as RecentActivityAdapter
            recentActivityListAdapter.setSuggestedMembers(response.users)
        }
    }

    override fun showProfileGroups(response: ProfileGroupsResponse) {
        // This is set first, so toggleLoadingDialog calls from here on stop the main spinner.
        profileGroupsLoaded = true
        groupList?.layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.HORIZONTAL, false)
        groupList?.setHasFixedSize(true)
        val profileGroupList: MutableList<ProfileGroup> = ArrayList()
        for (profileGroup in response.profileGroups) {
            // A group is kept when at least one of its three counts is positive. For example,
            // counts 0, 0, 2 keep it, while 0, 0, 0 drop it.
            if (profileGroup.groupCount1 > 0 || profileGroup.groupCount2 > 0 || profileGroup.groupCount3 > 0) {
                profileGroupList.add(profileGroup)
            }
        }
        groupList?.adapter = NetworkGroupListAdapter(profileGroupList, object :
            NetworkGroupListAdapter.NetworkGroupListAdapterListener {
            override fun onProfileGroupClicked(profileGroup: ProfileGroup) {
                val bundle = Bundle()
                bundle.putInt("id", profileGroup.id)
                bundle.putString("name", profileGroup.label)
                firebaseAnalytics.logEvent("group_select", bundle)

                // The whole ProfileGroup object goes to the destination as its navigation
                // argument.
                val profileGroupDirection = NetworkFragmentDirections.actionNetworkProfileGroup(profileGroup)
                findNavController().navigate(profileGroupDirection)
            }
        })
    }

    override fun showProfileGroup(response: ProfileGroupResponse) {
        // This navigates to the same group destination as a list click, using the group carried in
        // the response.
        val profileGroupDirection = NetworkFragmentDirections.actionNetworkProfileGroup(
            response.profileGroup)
        findNavController().navigate(profileGroupDirection)
    }

    override fun showMemberSpotlight(response: MemberSpotlightResponse?) {
        val memberSpotlight = response?.memberSpotlight
        // A null response or a null spotlight hides the whole card.
        if (memberSpotlight != null) {
            profileImage.setImageUrl(memberSpotlight.imageInfo?.mobileSmallUrl)
            spotlightUserName.text = memberSpotlight.getFullNameWithLocalLanguage(requireContext())
            spotlightUserLocation.text = memberSpotlight.location
            userSpotlightBio.text = memberSpotlight.bio

            setupFollowButton(memberSpotlight)

            // The listener captures this memberSpotlight object and changes its followed field in
            // place, so later clicks read the updated state.
            spotlightFollowButton.setOnClickListener {
                if (memberSpotlight.followed) {
                    // Unfollowing needs confirmation in a dialog, while following happens at once.
                    showUnfollowWarning(memberSpotlight)
                } else {
                    // The flag and the button are updated without waiting for the follow request,
                    // whose response showFollowResponse ignores.
                    memberSpotlight.followed = true
                    followActions?.followUser(FollowUserRequest(memberSpotlight.id))
                    setupFollowButton(memberSpotlight)
                }
            }

            spotlightUserInfoContainer.setOnClickListener {
                // Like a list row, this fetches the user and opens the profile from
                // onUserReceived.
                networkActions.getUser(memberSpotlight.id)
            }

            // Additional info
            checkAddAccomplishment(
                memberSpotlight.mentor,
                R.drawable.ic_network_bullet_check, R.string.profile_bullets_mentoring_current
            )
            checkAddAccomplishment(
                memberSpotlight.wantsToMentor,
                R.drawable.ic_network_bullet_check, R.string.profile_bullets_mentoring_open
            )
            checkAddAccomplishment(
                memberSpotlight.wantsToBeMentee,
                R.drawable.ic_network_bullet_check, R.string.profile_bullets_mentoring_looking
            )
            checkAddAccomplishment(
                memberSpotlight.joinStudyGroup,
                R.drawable.ic_network_bullet_binoculars, R.string.profile_bullets_study_groups
            )
            // The bullet box is shown only when at least one of the four flags above added a
            // bullet, and it is hidden when all four are false.
            if (spotlightAccomplishments.childCount > 0) {
                spotlightAccomplishments.visibility = View.VISIBLE
            } else {
                spotlightAccomplishments.visibility = View.GONE
            }
            memberSpotlightContainer.visibility = View.VISIBLE
        } else {
            memberSpotlightContainer.visibility = View.GONE
        }
    }

    private fun showUnfollowWarning(memberSpotlight: MemberSpotlight) {
        val alertDialog = DialogUtils.createUnfollowAlertDialog(requireActivity(), object: DialogUtils.Listener {
            override fun onPositiveButtonClicked() {
                // Only the positive button unfollows. It then clears the local flag and redraws
                // the button.
                followActions?.unfollowUser(FollowUserRequest(memberSpotlight.id))
                memberSpotlight.followed = false
                setupFollowButton(memberSpotlight)
            }

            override fun onNegativeButtonClicked() {
            }

        }, memberSpotlight)
        alertDialog.show()
    }

    private fun setupFollowButton(memberSpotlight: MemberSpotlight) {
        // The follow button is hidden on the signed-in member's own spotlight. INVISIBLE, unlike
        // GONE, keeps its space in the layout.
        if (memberSpotlight.id != authService.user.id) {
            // A followed member gets the following label on a transparent background. Otherwise
            // the follow label appears on dodger_blue with a matching stroke.
            spotlightFollowButton.setText(if (memberSpotlight.followed) R.string.btn_following else R.string.btn_follow)
            spotlightFollowButton.setBackgroundColor(if (memberSpotlight.followed) ContextCompat.getColor(requireContext(), android.R.color.transparent) else ContextCompat.getColor(requireContext(), R.color.dodger_blue))
            spotlightFollowButton.setStroke(if (memberSpotlight.followed) -1 else ContextCompat.getColor(requireContext(), R.color.dodger_blue))
        } else {
            spotlightFollowButton.visibility = View.INVISIBLE
        }
    }

    override fun toggleMemberSpotlightSpinner(loading: Boolean) {
        // Unlike toggleLoadingDialog, this spinner follows the loading argument directly.
        spotlightAnimatedSpinner.toggleAnimation(loading)
    }

    // This callback and the two below are required by the contracts but do nothing on this screen.
    override fun onSuggestedMemberCanceled(response: BasicResponse) {
    }

    override fun showFollowResponse(userInfoResponse: UserInfoResponse) {
    }

    override fun showUnfollowResponse(userInfoResponse: UserInfoResponse) {
    }

    override fun onUserReceived(user: User) {
        openProfile(user)
    }

    override fun showRecentActivity(response: RecentActivityResponse?) {
        // A null response or a null activity list leaves the list and its title as they were.
        if (response != null && response.recentActivity != null) {
            val recentActivityListAdapter = recentActivityList.adapter as RecentActivityAdapter
            recentActivityListAdapter.setRecentActivity(response.recentActivity)

            // Hide if there are no activities
            val visibility = if (response.recentActivity.isNotEmpty()) View.VISIBLE else View.GONE
            recentActivityTitle.visibility = visibility
            recentActivityList.visibility = visibility
        }
    }

    private fun openProfile(user: User) {
        val userProfileIntent = ProfileActivity.newIntent(requireContext(), ProfileType.otherProfile, user)
        // The profile is started for a result with request code 1010, and the slide animation is
        // then applied to the host activity.
        startActivityForResult(userProfileIntent, 1010)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun checkAddAccomplishment(addToList: Boolean, drawableResourceId: Int, textResourceId: Int) {
        if (addToList) {
            // Each true flag inflates a new bullet unattached and appends it to
            // spotlightAccomplishments, while a false flag adds nothing.
            val inflater = LayoutInflater.from(context)
            // The cast throws if the root of layout_bullet_point_profile is not a TextView. The
            // drawable is placed on the start side.
            val bulletPoint = inflater.inflate(R.layout.layout_bullet_point_profile, spotlightAccomplishments, false) as TextView
            bulletPoint.setCompoundDrawablesWithIntrinsicBounds(drawableResourceId, 0, 0, 0)
            bulletPoint.setText(textResourceId)
            bulletPoint.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            spotlightAccomplishments.addView(bulletPoint)
        }
    }
}
