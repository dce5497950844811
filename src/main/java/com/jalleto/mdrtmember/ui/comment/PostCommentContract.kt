/*
 * Declares the comment screen's two sides: Views receives a page of comments or the posted-comment
 * response, and Actions loads a page or posts a request, each given an id and a language code.
 */
package com.jalleto.mdrtmember.ui.comment

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.profile.tabs.commented.UserCommentResponse

class PostCommentContract {
    interface Views : BaseViews {
        fun showComments(response: UserCommentResponse)
        fun showPostedComment(response: PostCommentResponse)
    }

    interface Actions : BaseActions {
        fun getComments(id: Int, page: Int, languageCode: String)
        fun postComment(id: Int, request: PostCommentRequest, languageCode: String)
    }
}
