/*
 * Feeds the content detail's media to the player service once it is ready. The URI is mediaUrl,
 * else soundtrackUrl, else an empty string. The item carries the title and byline before it is set
 * on the activity's player manager and view; feedItem must be non-null.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import android.net.Uri

import com.ralvirel.videoplayer.MediaPlayerItem
import com.ralvirel.videoplayer.service.MediaPlayerServiceManager
import com.ralvirel.videoplayer.ui.InlineMediaPlayerView
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail

class PlayerManagerListener(private val feedItem: ResourceDetail?, private val activity:
ContentDetailActivity): MediaPlayerServiceManager.MediaPlayerServiceManagerListener,
        InlineMediaPlayerView.PipButtonListener {
    override fun onPlayerManagerReady() {
        val mediaUri = Uri.parse(feedItem!!.mediaUrl ?: feedItem.soundtrackUrl ?: "")
        val playerItem = MediaPlayerItem(mediaUri)
        playerItem.title = feedItem.title
        playerItem.artist = feedItem.authorByline
        activity.mediaPlayerServiceManager!!.setMediaPlayerItem(playerItem, true, 0)
        activity.mediaPlayerServiceManager!!.setMediaPlayerView(activity.playerView)
        // The detail must also be a FeedItem, otherwise this cast throws a ClassCastException.
        activity.setPlayerViewDefaultImage(feedItem as FeedItem)
        activity.playerView!!.setPipButtonListener(activity)
    }

    override fun onPipButtonClicked() {

    }

}
