/*
 * Pairs the requests the network screen can make (Actions) with the callbacks its presenter makes
 * back on the main thread (Views); NetworkActions implements Actions and drives a Views instance.
 */
package com.jalleto.mdrtmember.ui.network.home

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.networking.CancelSuggestedMemberRequest
import com.jalleto.mdrtmember.ui.network.model.MemberSpotlightResponse
import com.jalleto.mdrtmember.ui.network.model.ProfileGroupResponse
import com.jalleto.mdrtmember.ui.network.model.ProfileGroupsResponse
import com.jalleto.mdrtmember.ui.network.model.RecentActivityResponse

class NetworkContract {

    interface Actions : BaseActions {
        fun getMembersYouShouldFollow()

        fun getProfileGroups()

        fun cancelSuggestedMember(request: CancelSuggestedMemberRequest)

        fun getMemberSpotlight()

        fun getProfileGroup(id: Int)

        fun getUser(id: Int)

        fun getRecentActivity()
    }

    interface Views : BaseViews {
        fun showMembersYouShouldFollow(response: UserListResponse)

        fun showProfileGroups(response: ProfileGroupsResponse)

        fun showProfileGroup(response: ProfileGroupResponse)

        fun onSuggestedMemberCanceled(response: BasicResponse)

        /**
         * Null means the request failed or errored, which is how NetworkActions reports those
         * cases.
         */
        fun showMemberSpotlight(response: MemberSpotlightResponse?)

        /**
         * NetworkActions sets this to true before the spotlight request and to false after every
         * outcome.
         */
        fun toggleMemberSpotlightSpinner(loading: Boolean)

        fun onUserReceived(user: User)

        /**
         * Null means the request failed or errored.
         */
        fun showRecentActivity(response: RecentActivityResponse?)
    }
}
