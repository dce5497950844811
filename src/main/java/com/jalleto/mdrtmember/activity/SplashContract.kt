package com.jalleto.mdrtmember.activity

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.home.AppVersionResponse

/**
 * Pairs the view callbacks with the actions that drive them on the splash screen.
 */
class SplashContract {
    interface Views : BaseViews {
        fun onUserRetrieved(response: UserInfoResponse)
        fun onUserRetrievedFailed()
        /**
         * Null when the version could not be fetched and the start goes on without it.
         */
        fun showAppVersion(response: AppVersionResponse?)
    }

    interface Actions : BaseActions {
        /**
         * Loads the user whose result arrives through onUserRetrieved or onUserRetrievedFailed.
         */
        fun getUser(userDN: Int)

        fun getAppVersion()
    }
}
