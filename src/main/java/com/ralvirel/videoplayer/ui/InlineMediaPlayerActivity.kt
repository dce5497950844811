/*
 * Activity that hosts an inline player view. onCreate sets the layout and builds a
 * MediaPlayerServiceManager with this activity and that view. When the manager calls
 * onPlayerManagerReady, the activity loads one hard-coded item and a pending intent that reopens
 * this activity.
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
import com.example.videoplayer.R

class InlineMediaPlayerActivity : AppCompatActivity(),
    MediaPlayerServiceManager.MediaPlayerServiceManagerListener {

    private lateinit var mediaPlayerServiceManager: MediaPlayerServiceManager

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, InlineMediaPlayerActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inline_media_player)
        initPlayerManager()
    }

    private fun initPlayerManager() {
        // Must run after setContentView so that findViewById finds the inflated player view.
        mediaPlayerServiceManager = MediaPlayerServiceManager(
            this, this,
            findViewById<InlineMediaPlayerView>(R.id.mediaPlayerView),
            this
        )
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent for
     * this activity and update its extras instead of creating another.
     */
    private fun createPendingIntent() = PendingIntent.getActivity(
        this, 0,
        Intent(this, InlineMediaPlayerActivity::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    /**
     * Called back by the manager once it is ready, and the item and pending intent are handed over
     * only here.
     */
    override fun onPlayerManagerReady() {
        val mediaPlayerItem =
            MediaPlayerItem(Uri.parse("https://content.jwplatform.com/videos/ypF8rWIw-RkOLPv7E.mp4"))
                .apply {
                    title = "This is video #1"
                    description = "This is description for video #1"
                }
        mediaPlayerServiceManager.setMediaPlayerItem(mediaPlayerItem, true)
        mediaPlayerServiceManager.setPendingIntent(createPendingIntent())
    }

}
