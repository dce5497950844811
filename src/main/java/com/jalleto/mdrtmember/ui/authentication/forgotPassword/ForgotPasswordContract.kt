/*
 * Pairs the forgot-password view and actions interfaces: both actions reply through showResponse,
 * while the loading and error calls the actions use come from BaseViews.
 */
package com.jalleto.mdrtmember.ui.authentication.forgotPassword

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.ui.authentication.request.ForgotPasswordRequest

class ForgotPasswordContract {
    interface Views : BaseViews {
        fun showResponse(response: BasicResponse)
    }

    interface Actions : BaseActions {
        fun sendTemporaryPassword(request: ForgotPasswordRequest)
        fun updatePassword(request: ForgotPasswordRequest)
    }
}
