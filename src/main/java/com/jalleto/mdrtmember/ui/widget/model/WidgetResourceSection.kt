package com.jalleto.mdrtmember.ui.widget.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.FeedItem

/**
 * The model which wraps a list of feed items.
 *
 * [section] is the section the FeedItems are contained in.
 *
 * [resources] is the actual list of resources.
 */
data class WidgetResourceSection(
    @JsonProperty("section") val section: String?,
    @JsonProperty("resources") val resources: List<FeedItem>?
)
