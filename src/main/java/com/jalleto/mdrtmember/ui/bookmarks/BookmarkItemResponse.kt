/*
 * Reply to a bookmark add or remove, with the updated feed item under "data".
 */
package com.jalleto.mdrtmember.ui.bookmarks

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.response.BasicResponse

class BookmarkItemResponse(
    @JsonProperty("data") var feedItem: FeedItem
) : BasicResponse()
