/*
 * Callbacks through which the meetings list reports row, play and bookmark taps to its host.
 */
package com.jalleto.mdrtmember.ui.meetings

import com.jalleto.mdrtmember.model.FeedItem

interface MeetingsListListener {
    fun onMeetingItemClicked(feedItem: FeedItem, position: Int)
    fun onPlayButtonClicked(item: FeedItem)
    fun onBookmarkClicked(feedItem: FeedItem)
}
