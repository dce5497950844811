/*
 * Defines the view and action sides of the profile group screen, plus the group kinds it can load.
 */
package com.jalleto.mdrtmember.ui.network.profilegroup

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.network.model.ProfileGroupDetailResponse

class NetworkProfileGroupContract {

    enum class ProfileGroupType(val value: String) {
        /**
         * Each value string is what getProfileGroupDetail sends to the service to select the
         * group.
         */
        PROFILE_GROUP_1("group_1"),
        PROFILE_GROUP_2("group_2"),
        PROFILE_GROUP_3("group_3")
    }

    interface Views: BaseViews {
        fun showProfileGroupDetail(profileGroup: ProfileGroupType, response: ProfileGroupDetailResponse)
    }

    interface Actions: BaseActions {
        fun getProfileGroupDetail(profileGroupId: Int, profileGroup: ProfileGroupType, page: Int)
    }

}
