/*
 * Pairs a view that turns a login response into a session with an actions side that sends the
 * login request, each extending the shared base contracts.
 */
package com.jalleto.mdrtmember.ui.authentication

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.authentication.request.LoginRequest
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse

class AuthenticationContract {

    interface Views : BaseViews {
        fun createSession(response: UserInfoResponse)
    }

    interface Actions : BaseActions {
        fun login(request: LoginRequest)
    }

}
