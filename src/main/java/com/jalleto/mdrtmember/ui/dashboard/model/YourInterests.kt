/*
 * Pairs one topic with its feed items from JSON, and Jackson writes the private fields.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic

import java.util.ArrayList

class YourInterests {
    @JsonProperty("id")
    private var id: Int? = null

    @JsonProperty("topic")
    var topic: Topic? = null
        /**
         * Only this class and Jackson can assign topic.
         */
        private set


    /**
     * Starts as an empty list rather than null.
     */
    @JsonProperty("contents")
    private val contents = ArrayList<FeedItem>()



    val content: ArrayList<FeedItem>
        get() = contents
}
