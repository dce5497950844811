/*
 * Declares the contract between a bookmarks view and its actions. Actions adds or removes a
 * bookmark for a feed item in a given language, and can toggle one from the item itself or from an
 * id plus its current state. Views reports the result back.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.FeedItem

class BookmarksContract {
    interface Views : BaseViews {
        fun showBookmarkItemSuccess(response: BookmarkItemResponse)
        fun toggleBookmarkItemFailed(feedItem: FeedItem?)
    }

    interface Actions : BaseActions {
        fun bookmarkItem(bookmarkItemRequest: BookmarkItemRequest, feedItem: FeedItem?, languageCode: String)
        fun unbookmarkItem(bookmarkItemRequest: BookmarkItemRequest, feedItem: FeedItem?, languageCode: String)
        fun toggleBookmark(feedItem: FeedItem?, languageCode: String)
        fun toggleBookmark(id: Int, isBookmarked: Boolean, languageCode: String)
    }
}
