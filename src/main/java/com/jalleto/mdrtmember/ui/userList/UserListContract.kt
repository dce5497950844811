/*
 * Declares the contract for the user list: the Actions side requests clap users or followers for
 * an id and page, and the Views side receives each resulting UserListResponse through showUsers.
 */
package com.jalleto.mdrtmember.ui.userList

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.response.UserListResponse

class UserListContract {
    interface Actions: BaseActions {
        val suggestedMembers: Unit?
        fun getClapUsers(id: Int, page: Int)
        fun getFollowers(id: Int, page: Int)
    }

    interface Views: BaseViews {
        fun showUsers(response: UserListResponse)
    }
}
