/*
 * Paged bookmark list reply: the "data" array maps to feed items and "meta" to paging details,
 * alongside the BasicResponse fields.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.model.response.BasicResponse

class AllBookmarksResponse(
    @JsonProperty("data") var bookmarkedItems: List<FeedItem>,
    @JsonProperty("meta") val pagingMetaData: PagingMetaData
) : BasicResponse()
