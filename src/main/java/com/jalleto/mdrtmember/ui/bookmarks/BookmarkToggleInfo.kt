/*
 * Pairs a feed item with an undo flag that defaults to false.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import com.jalleto.mdrtmember.model.FeedItem

class BookmarkToggleInfo(
    var feedItem: FeedItem,
    var isUndo: Boolean = false
)
