/*
 * Enumerates the list contexts that UserViewHolder branches on; being Serializable, a value can be
 * stored in a Bundle.
 */
package com.jalleto.mdrtmember.ui.userList

import java.io.Serializable

enum class UserListType: Serializable {
    LIST_FOLLOWERS,
    SUGGESTED_MEMBERS,
    PROFILE_FOLLOWING,
    PROFILE_FOLLOWERS,
    PROFILE_EMPTY_STATE,
    CONTENT_DETAIL,
    CLAP_USERS,
    SEARCH
}
