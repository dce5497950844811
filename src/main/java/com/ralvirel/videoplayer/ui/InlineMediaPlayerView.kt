/*
 * A custom FrameLayout that inflates an ExoPlayer PlayerView and wires its extra buttons:
 * full-screen, picture-in-picture, cast and replay. setPlayer swaps the attached player and
 * registers this view as its event listener. It then refreshes the previous/next, replay and
 * media-control visibility and sets how the controller times out. Later player callbacks toggle
 * the replay button and the controller as playback starts, changes or ends. The public
 * showController flag limits every controller change, so while it is false the controller stays
 * off whatever the events request.
 */
package com.ralvirel.videoplayer.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.mediarouter.app.MediaRouteButton

import com.example.videoplayer.R
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.cast.framework.CastButtonFactory

import kotlinx.android.synthetic.main.layout_inline_media_player_view.view.*

private const val jumpTime = 10000L

/**
 * The view listens to its own attached player, so each player handed to setPlayer reports its play
 * and state changes back here.
 */
class InlineMediaPlayerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), MediaPlayerView,
    Player.EventListener {

    /**
     * The setter applies the new value at once. Later calls to showController(...) from event
     * callbacks also read this field.
     */
    var showController: Boolean = true
        set(value) {
            field = value
            showController(value)
        }

    init {
        inflate(context, R.layout.layout_inline_media_player_view, this)

        // Passing null installs the default handler, which opens FullScreenMediaPlayerActivity,
        // until a caller supplies its own listener.
        setFullScreenButtonListener(null)
        val playerView = findViewById<PlayerView>(R.id.exoPlayerView)
        initPlayerView(playerView)
    }

    override fun setPlayer(player: Player?) {
        exoPlayerView?.let {
            // Detaching from the previous player first stops callbacks from a player this view no
            // longer shows.
            it.player?.removeListener(this)
        }

        exoPlayerView.player = player
        player?.addListener(this)
        // Both checks do nothing for a null player, so detaching leaves the buttons as they were.
        checkVisibleControls(player)
        checkCastPlayer(player)
    }

    // Cast playback keeps the controller visible; local playback auto-hides it.
    private fun checkCastPlayer(player: Player?) {
        player?.let {
            if (player is CastPlayer) {
                // A zero timeout keeps the controller on screen, and touches no longer hide it
                // while casting.
                exoPlayerView.controllerShowTimeoutMs = 0
                exoPlayerView.controllerHideOnTouch = false
            } else {
                exoPlayerView.controllerShowTimeoutMs = 5000
                exoPlayerView.controllerHideOnTouch = true
            }
        }
    }

    val player: Player?
        get() {
            return exoPlayerView.player
        }

    fun setDefaultArtwork(defaultArtwork: Drawable?) {
        exoPlayerView?.let {
            it.defaultArtwork = defaultArtwork
        }
    }

    /**
     * Either branch replaces any earlier click listener on the same button.
     */
    fun setFullScreenButtonListener(listener: FullScreenButtonListener?) {
        listener?.let {
            exoPlayerView.findViewById<ImageButton>(R.id.exoFullScreenButton)
                .setOnClickListener {
                    listener.onFullScreenButtonClicked()
                }
        } ?: exoPlayerView.findViewById<ImageButton>(R.id.exoFullScreenButton)
            .setOnClickListener {
                openFullScreenMediaPlayerActivity()
            }

    }

    fun setPipButtonListener(listener: PipButtonListener?) {
        exoPlayerView.findViewById<ImageView>(R.id.pipButton).setOnClickListener {
            // N_MR1 is API 25, so clicks only act on Oreo and later, matching the hiding of the
            // button below O in initPlayerView. A null listener makes the click do nothing.
            if (VERSION.SDK_INT > VERSION_CODES.N_MR1) {
                listener?.onPipButtonClicked()
            }
        }
    }

    private fun initPlayerView(playerView: PlayerView) {
        CastButtonFactory.setUpMediaRouteButton(context, findViewById<MediaRouteButton>(R.id.castMediaButton))

        // The same 10-second step is used for both fast-forward and rewind.
        playerView.setControlDispatcher(
            DefaultControlDispatcher(jumpTime, jumpTime))

        if (VERSION.SDK_INT < VERSION_CODES.O) {
            exoPlayerView.findViewById<ImageView>(R.id.pipButton).visibility = View.GONE
        }

        // Replay hides the button, re-enables the controller (still subject to showController),
        // seeks to the first item at position 0 and resumes playback.
        findViewById<ImageButton>(R.id.replayButton).setOnClickListener {
            findViewById<ImageButton>(R.id.replayButton).visibility = View.INVISIBLE
            showController(true)
            player?.seekTo(0, 0)
            player?.playWhenReady = true
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        checkVisibleControls(player)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            findViewById<ImageButton>(R.id.replayButton).visibility = View.GONE
            showController(true)
        }
    }

    /**
     * When playback ends, the replay button appears and the controller is turned off.
     * onIsPlayingChanged reverses this once playback resumes.
     */
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) {
            findViewById<ImageButton>(R.id.replayButton).visibility = View.VISIBLE
            showController(false)
        }
    }

    private fun openFullScreenMediaPlayerActivity() {
        context.startActivity(Intent(context, FullScreenMediaPlayerActivity::class.java))
    }

    private fun checkVisibleControls(player: Player?) {
        player?.let {
            // Previous and next only show for playlists. With one item both are hidden, and with
            // two or more both are shown.
            exoPlayerView.setShowPreviousButton(it.mediaItemCount > 1)
            exoPlayerView.setShowNextButton(it.mediaItemCount > 1)

            // ENDED swaps the media controls for the replay button, and READY or BUFFERING swaps
            // them back. IDLE leaves both as they were.
            if (player.playbackState == Player.STATE_ENDED) {
                replayButton.visibility = View.VISIBLE
                exoPlayerView.findViewById<LinearLayout>(R.id.mediaControls).visibility = View.INVISIBLE
            } else if (player.playbackState == Player.STATE_READY ||
                player.playbackState == Player.STATE_BUFFERING
            ) {
                replayButton.visibility = View.INVISIBLE
                exoPlayerView.findViewById<LinearLayout>(R.id.mediaControls).visibility = View.VISIBLE
            }
        }
    }

    private fun showController(show: Boolean) {
        // The result is showController && show. For example, showController=false with show=true
        // still sets useController to false.
        if (showController) {
            exoPlayerView.useController = show
        } else {
            exoPlayerView.useController = false
        }
    }

    /**
     * Callers implement these to take over the full-screen and picture-in-picture button clicks.
     */
    interface FullScreenButtonListener {
        fun onFullScreenButtonClicked()
    }

    interface PipButtonListener {
        fun onPipButtonClicked()
    }
}
