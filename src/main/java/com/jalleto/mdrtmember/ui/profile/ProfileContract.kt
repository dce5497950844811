/*
 * Defines the two sides of the profile screen. Actions starts work such as loading a profile or
 * user, blocking or unblocking, and sending the device token. Views receives the results,
 * including a profileNotFound signal and a callback after a block status change.
 */
package com.jalleto.mdrtmember.ui.profile

import android.content.Context
import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.profile.model.BlockUserRequest
import com.jalleto.mdrtmember.ui.profile.model.response.UserProfileResponse

/**
 * Contract for MDRT Profile screen
 */

interface ProfileContract {

    interface Actions : BaseActions {

        fun checkIfUserHasUnreadNotifications()

        fun getProfile(id: Int)

        fun getUser(id:Int)

        /**
         * These take the auth service and context so the implementation can build its own
         * networking client on each call.
         */
        fun blockUser(request: BlockUserRequest, authService: AuthService, context: Context)

        fun unblockUser(request: BlockUserRequest, authService: AuthService, context: Context)

        fun sendDeviceToken(refreshedToken: String, deviceString: String)

    }

    interface Views : BaseViews {

        fun onUnreadNotificationResultReceived(hasUnreadNotifications: Boolean)

        fun showProfile(response: UserProfileResponse)

        fun onUserReceived(response: UserInfoResponse)

        fun onUserBlockedStatusChanged()

        fun profileNotFound()
    }
}
