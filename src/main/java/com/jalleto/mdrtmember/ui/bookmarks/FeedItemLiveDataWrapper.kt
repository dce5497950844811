/*
 * Pairs a FeedItem with its BookmarkEventSource for FeedItemLiveData.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import com.jalleto.mdrtmember.model.FeedItem

class FeedItemLiveDataWrapper(
    var feedItem: FeedItem,
    var eventSource: BookmarkEventSource,
)
