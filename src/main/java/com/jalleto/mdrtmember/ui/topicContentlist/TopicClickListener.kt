/*
 * Callback that a topic list uses to report a tapped topic.
 */
package com.jalleto.mdrtmember.ui.topicContentlist

import com.jalleto.mdrtmember.model.Topic

interface TopicClickListener {

    /**
     * Topic item clicked
     */
    fun onTopicClicked(tag: Topic)
}
