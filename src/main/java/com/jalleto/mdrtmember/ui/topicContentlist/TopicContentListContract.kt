/*
 * Pairs the topic screen's Actions with its Views callbacks. Actions request a page of content for
 * a tag id, or refresh a topic by id. Views receive those results, and each result may arrive as
 * null.
 */
package com.jalleto.mdrtmember.ui.topicContentlist

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.topicContentlist.model.response.TopicContentItemsResponse
import com.jalleto.mdrtmember.ui.topicContentlist.model.response.TopicResponse

interface TopicContentListContract {

    interface Actions : BaseActions {
        fun getTopicThemeContents(
            tagId: Int, page: Int
        )

        fun updateTopic(id: Int)
    }

    interface Views : BaseViews {
        fun onTopicThemeContentsReceived(response: TopicContentItemsResponse?)
        fun onTopicUpdated(topicResponse: TopicResponse?)
    }
}
