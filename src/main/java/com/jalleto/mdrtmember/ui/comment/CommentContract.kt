/*
 * Declares the view and action interfaces for reporting and deleting a comment. CommentActions
 * implements Actions and calls back into Views.
 */
package com.jalleto.mdrtmember.ui.comment

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.request.ReportRequest

class CommentContract {
    interface Views : BaseViews {
        /**
         * reported is true after a report and false after a delete.
         */
        fun commentReportedOrDeleted(reported: Boolean, response: CommentsResponse)
    }

    interface Actions : BaseActions {
        fun reportComment(id: Int, reportRequest: ReportRequest)
        fun deleteComment(id: Int)
    }
}
