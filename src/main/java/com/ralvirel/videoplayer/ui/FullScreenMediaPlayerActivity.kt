/*
 * Full-screen playback screen that inflates its layout, makes both the full-screen and close
 * buttons finish the activity, and hands its FullScreenMediaPlayerView to a
 * MediaPlayerServiceManager that binds to the playback service. Once the service is ready it
 * points the notification's pending intent back to this activity, and it hides system UI whenever
 * the window gains focus.
 */
package com.ralvirel.videoplayer.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.ralvirel.videoplayer.service.MediaPlayerServiceManager
import com.ralvirel.videoplayer.util.WindowHelper
import com.example.videoplayer.R

class FullScreenMediaPlayerActivity : AppCompatActivity(),
    MediaPlayerServiceManager.MediaPlayerServiceManagerListener,
    FullScreenMediaPlayerView.PlaylistListener {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, FullScreenMediaPlayerActivity::class.java)
        }
    }

    private lateinit var mediaPlayerServiceManager: MediaPlayerServiceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_media_player)
        setupExitFullScreenButton()
        // Passing this as lifecycle owner lets the manager bind on ON_CREATE and unbind on
        // ON_DESTROY.
        mediaPlayerServiceManager = MediaPlayerServiceManager(this, this, findViewById<FullScreenMediaPlayerView>(R.id.fullScreenMediaPlayerView), this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Runs on each focus gain, not only at creation.
            WindowHelper.hideSystemUI(window, true)
        }
    }

    private fun setupExitFullScreenButton() {
        findViewById<ImageButton>(R.id.exoFullScreenButton).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.exoCloseButton).setOnClickListener { finish() }
    }

    private fun createPendingIntent(): PendingIntent {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for this activity,
        // updating its extras if it already exists.
        return PendingIntent.getActivity(this, 0, Intent(this,
            FullScreenMediaPlayerActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun onPlaylistButtonClicked() {

    }

    /**
     * Runs only after the service connects, because the manager skips calls made earlier.
     */
    override fun onPlayerManagerReady() {
        mediaPlayerServiceManager.setPendingIntent(createPendingIntent())
    }
}
