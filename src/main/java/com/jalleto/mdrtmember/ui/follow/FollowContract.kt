/*
 * Pairs the view and action interfaces of the follow screen: actions start the network calls and
 * views receive their outcomes.
 */
package com.jalleto.mdrtmember.ui.follow

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse

class FollowContract {

    interface Views : BaseViews {
        /**
         * Receives the updated user info after a successful follow.
         */
        fun showFollowResponse(userInfoResponse: UserInfoResponse)

        fun showUnfollowResponse(userInfoResponse: UserInfoResponse)
    }

    interface Actions : BaseActions {
        fun followUser(followUserRequest: FollowUserRequest)

        fun unfollowUser(followUserRequest: FollowUserRequest)

        /**
         * Has no matching success callback in Views.
         */
        fun hideUser(hideUserRequest: HideUserRequest)
    }
}
