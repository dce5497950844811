/*
 * Pairs the follow-list view and action interfaces. The actions load one page of followings,
 * followers or suggested members, and the view receives it through showFollowList.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.follow

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.response.UserListResponse

class FollowListContract {
    interface Views : BaseViews {
        fun showFollowList(response: UserListResponse)
    }

    interface Actions : BaseActions {
        fun getFollowList(listType: FollowListType, id: Int, page: Int)
        fun getMembersYouShouldFollow(page: Int)
    }
}
