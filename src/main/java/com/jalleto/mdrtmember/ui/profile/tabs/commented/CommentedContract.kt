/*
 * Pairs the comments view with its actions: Actions fetches a page by user id, and Views receives
 * the parsed response.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.commented

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews

interface CommentedContract {
    interface Views : BaseViews {
        fun onUserCommentsReceived(commentResponse: UserCommentResponse)
    }
    interface Actions : BaseActions {
        fun getUserComments(userId: Int, page: Int)
    }
}
