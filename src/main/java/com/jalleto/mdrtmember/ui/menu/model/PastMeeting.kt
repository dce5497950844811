/*
 * One past meeting: title and type default to empty strings, and its content items may be null.
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.FeedItem

data class PastMeeting(

    @JsonProperty("title")
    val title: String = "",

    @JsonProperty("type")
    val type: String = "",

    @JsonProperty("contents")
    val feedItems: List<FeedItem>?

)
