/*
 * Bookmark add or remove body, naming the content item by its theme_content_id.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName(value = "bookmark")
class BookmarkItemRequest(
    @JsonProperty("theme_content_id") var theme_content_id: Int
)
