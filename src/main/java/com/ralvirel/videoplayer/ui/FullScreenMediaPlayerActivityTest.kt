/*
 * Full-screen screen that sets up its manager the same way as FullScreenMediaPlayerActivity, also
 * initializes the shared Cast context, and loads a fixed playlist once the service connects.
 * Closing goes through the view's CloseListener rather than separate buttons. Loading the items,
 * setting the pending intent and setting the view all wait for onPlayerManagerReady, since the
 * manager skips calls made before the service is bound.
 */
package com.ralvirel.videoplayer.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvirel.videoplayer.MediaPlayerItem
import com.ralvirel.videoplayer.service.MediaPlayerServiceManager
import com.ralvirel.videoplayer.util.WindowHelper
import com.example.videoplayer.R
import com.google.android.gms.cast.framework.CastContext

class FullScreenMediaPlayerActivityTest : AppCompatActivity(),
    MediaPlayerServiceManager.MediaPlayerServiceManagerListener,
    FullScreenMediaPlayerView.PlaylistListener {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, FullScreenMediaPlayerActivityTest::class.java)
        }
    }

    //Cast
    private lateinit var castContext: CastContext

    private lateinit var mediaPlayerServiceManager: MediaPlayerServiceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_media_player)
        // Fetched before the manager is built; getSharedInstance initializes the Cast framework
        // for the app if that has not happened yet.
        castContext = CastContext.getSharedInstance(this)
        setupExitFullScreenButton()
        mediaPlayerServiceManager = MediaPlayerServiceManager(this, this, findViewById<FullScreenMediaPlayerView>(R.id.fullScreenMediaPlayerView), this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            WindowHelper.hideSystemUI(window, true)
        }
    }

    private fun setupExitFullScreenButton() {
        val mediaPlayerView = findViewById<FullScreenMediaPlayerView>(R.id.fullScreenMediaPlayerView)
        // finish() ends the activity, and its ON_DESTROY then makes the manager unbind.
        mediaPlayerView.setCloseListener(object : FullScreenMediaPlayerView.CloseListener {
            override fun onCloseButtonClicked() {
                finish()
            }
        })
    }

    private fun createPendingIntent(): PendingIntent {
        // Same request code 0 and flag as in FullScreenMediaPlayerActivity, but targeting this
        // class.
        return PendingIntent.getActivity(this, 0, Intent(this,
            FullScreenMediaPlayerActivityTest::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun onPlaylistButtonClicked() {

    }

    /**
     * Builds sample items whose title, artist and description are set as metadata on each
     * MediaPlayerItem.
     */
    override fun onPlayerManagerReady() {
        val mediaPlayerItem1 = MediaPlayerItem(Uri.parse("https://content.jwplatform.com/videos/ypF8rWIw-RkOLPv7E.mp4")).apply {
            title = "This is video #1"
            artist = "Author #1"
            description = "This is description for video #1"
        }
        val mediaPlayerItem2 = MediaPlayerItem(Uri.parse("https://media.example/api/media/Out-of-the-box%20marketing%20ideas%20CZ%20EN.mp4?asset=ASSET_TOKEN")).apply {
            title = "This is video #2"
            artist = "Author #2"
            description = "This is description for video #2"
        }
        val mediaPlayerItem3 = MediaPlayerItem(Uri.parse("https://broken.example/sfadsfadsfdasfdsa%20Out-of-the-box%20marketing%20ideas%20CZ%20EN.mp4?asset=ASSET_TOKEN")).apply {
            title = "This is video #3"
            description = "This is description for video #2"
        }
        // windowIndex and playbackPosition default to 0, so playback starts at the beginning of
        // the first item and begins at once since playWhenReady is true.
        mediaPlayerServiceManager.setMediaPlayerItems(listOf(mediaPlayerItem1, mediaPlayerItem2), true)
        mediaPlayerServiceManager.setPendingIntent(createPendingIntent())
        // Sets the view again after loading; the manager stores it and attaches the connected
        // player to it.
        mediaPlayerServiceManager.setMediaPlayerView(findViewById<FullScreenMediaPlayerView>(R.id.fullScreenMediaPlayerView))
    }
}
