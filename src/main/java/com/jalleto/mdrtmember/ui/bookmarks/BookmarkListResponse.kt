/*
 * Bookmark list reply mapped from success, data, meta and errors; meta may be absent, and errors
 * maps each key to its list of messages.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import java.io.Serializable

class BookmarkListResponse(
    @JsonProperty("success") val success: Boolean,
    @JsonProperty("data") val bookmarkItems: List<HomeContentItem>,
    @JsonProperty("meta") val pagingMetaData: PagingMetaData?,
    @JsonProperty("errors") var errors:Map<String,List<String>>
    ) : Serializable
