/*
 * Full-screen player view that wraps an ExoPlayer PlayerView from its inflated layout and connects
 * its cast, playlist, close, full-screen, replay and picture-in-picture buttons to listeners the
 * host supplies. The host passes a Player through setPlayer, and this view then registers itself
 * as that player's event listener. From then on, playback state, play/pause, is-playing and media
 * item events drive the visible controls and the title. checkVisibleControls, checkCastPlayer and
 * refreshTitle are the shared refresh steps: setPlayer runs all three, and each event callback
 * reruns the ones its event can affect.
 */
package com.ralvirel.videoplayer.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.videoplayer.R
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext

/**
 * Seek step in milliseconds (10000 ms, or 10 s), passed as both the fast-forward and the rewind
 * increment, so the order of the two constructor arguments does not matter.
 */
private const val jumpTime = 10000L

class FullScreenMediaPlayerView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), MediaPlayerView, Player.EventListener {

    private var showControllerFlag: Boolean = true
    /**
     * Reading returns the private flag, while writing goes through showController(value), which
     * sets the PlayerView's useController and leaves the flag unchanged.
     */
    var showController: Boolean
        get() = showControllerFlag
        set(value) {
            showController(value)
        }

    init {
        // Inflates the layout with this view as parent and attaches it, so every findViewById call
        // in this class looks up children from that layout.
        inflate(context, R.layout.layout_fullscreen_media_player_view, this)
        /** init player view  */
        (findViewById(R.id.exoPlayerView) as PlayerView).run {
            initPlayerView(this)
        }

    }

    private fun initPlayerView(playerView: PlayerView) {
        /** init chrome cast button */
        CastButtonFactory.setUpMediaRouteButton(context, findViewById(R.id.castMediaButton))
        /** set fast forward or rewind media time */
        playerView.setControlDispatcher(DefaultControlDispatcher(jumpTime, jumpTime))
        // The playlist button sits inside the PlayerView's controller layout, so it is looked up
        // on playerView; a click does nothing if no PlaylistListener has been set.
        playerView.findViewById<ImageView>(R.id.playlistButton).setOnClickListener {
            playlistListener?.onPlaylistButtonClicked()
        }
        /** close button */
        playerView.findViewById<ImageView>(R.id.exoCloseButton).setOnClickListener {
            closeListener?.onCloseButtonClicked()
        }
        /** full screen button */
        playerView.findViewById<ImageButton>(R.id.exoFullScreenButton).setOnClickListener {
            // The full-screen button reports through the same close listener as the close button.
            closeListener?.onCloseButtonClicked()
        }

        /** replay button */
        findViewById<ImageButton>(R.id.replayButton).setOnClickListener {
            // Replay hides its own button, re-enables the controller, seeks to position 0 of
            // window 0 and sets playWhenReady, so playback restarts from the first item.
            findViewById<ImageButton>(R.id.replayButton).visibility = View.INVISIBLE
            showController(true)
            findViewById<PlayerView>(R.id.exoPlayerView)?.player?.seekTo(0, 0)
            findViewById<PlayerView>(R.id.exoPlayerView)?.player?.playWhenReady = true
        }

        /** only for android O */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Picture-in-picture needs API 26 (O), so below it the button is set to GONE and takes
            // no space in the controller row.
            findViewById<PlayerView>(R.id.exoPlayerView)
                .findViewById<ImageView>(R.id.pipButton)
                .visibility = View.GONE
        }
    }

    fun setDefaultArtwork(defaultArtwork: Drawable?) {
        findViewById<PlayerView>(R.id.exoPlayerView)?.setDefaultArtwork(defaultArtwork)
    }

    private var playlistListener: PlaylistListener? = null
    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setPlaylistListener(playlistListener: PlaylistListener) {
        this.playlistListener = playlistListener
    }

    private var closeListener: CloseListener? = null
    fun setCloseListener(closeListener: CloseListener) {
        this.closeListener = closeListener
    }

    /**
     * The click handler is installed directly on the button instead of being stored, so a later
     * call replaces it. The check above N_MR1 matches the API 26 cutoff used to hide the button.
     */
    fun setPipButtonListener(listener: PipButtonListener) {
        findViewById<PlayerView>(R.id.exoPlayerView).findViewById<ImageView>(R.id.pipButton)
            .setOnClickListener {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
                    listener.onPipButtonClicked()
            }
    }

    /**
     * When showControllerFlag is true, the requested value goes to useController; when it is
     * false, the controller stays off whatever is asked.
     */
    private fun showController(show: Boolean) {
        if (showControllerFlag) {
            findViewById<PlayerView>(R.id.exoPlayerView).useController = show
        } else {
            findViewById<PlayerView>(R.id.exoPlayerView).useController = false
        }
    }

    interface CloseListener {
        fun onCloseButtonClicked()
    }

    /**
     * Detaches this view from the previous player before swapping, so the old player's events stop
     * reaching it, then attaches to the new player and refreshes cast timing, control visibility
     * and the title. Passing null clears the PlayerView's player, and the three refresh steps then
     * do nothing.
     */
    override fun setPlayer(player: Player?) {
        findViewById<PlayerView>(R.id.exoPlayerView)?.player?.removeListener(this)
        findViewById<PlayerView>(R.id.exoPlayerView).player = player
        player?.addListener(this)
        checkCastPlayer(player)
        checkVisibleControls(player)
        refreshTitle()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        checkVisibleControls(findViewById<PlayerView>(R.id.exoPlayerView)?.player)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        refreshTitle()
    }

    /**
     * Every state change refreshes the title. On STATE_ENDED the replay button appears and the
     * controller is switched off, leaving replay as the only control.
     */
    override fun onPlaybackStateChanged(state: Int) {
        refreshTitle()
        if (state == Player.STATE_ENDED) {
            findViewById<ImageButton>(R.id.replayButton).visibility = View.VISIBLE
            showController(false)
        }
    }

    /**
     * When playback starts, replay is hidden, the controller is re-enabled and the media controls
     * row is shown, undoing what the ended state set.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        checkVisibleControls(findViewById<PlayerView>(R.id.exoPlayerView)?.player)
        if (isPlaying) {
            findViewById<ImageButton>(R.id.replayButton).visibility = View.INVISIBLE
            showController(true)
            findViewById<PlayerView>(R.id.exoPlayerView)
                .findViewById<LinearLayout>(R.id.mediaControls)
                .visibility = View.VISIBLE
        }
    }

    /**
     * A CastPlayer keeps the controller on screen: a timeout of 0 disables auto-hide and touches
     * do not hide it. Local players hide the controller after 5000 ms or on touch. A null player
     * keeps the previous settings.
     */
    private fun checkCastPlayer(player: Player?) {
        if (player != null) {
            if (player is CastPlayer) {
                findViewById<PlayerView>(R.id.exoPlayerView).controllerShowTimeoutMs = 0
                findViewById<PlayerView>(R.id.exoPlayerView).controllerHideOnTouch = false
            } else {
                findViewById<PlayerView>(R.id.exoPlayerView).controllerShowTimeoutMs = 5000
                findViewById<PlayerView>(R.id.exoPlayerView).controllerHideOnTouch = true
            }
        }
    }

    /**
     * Previous, next and the playlist button appear only with more than one media item: 3 items
     * give hasPlaylist true, 1 item gives false. STATE_ENDED swaps the media controls row for the
     * replay button, READY or BUFFERING swaps them back, and IDLE leaves both as they were.
     */
    private fun checkVisibleControls(player: Player?) {
        if (player != null) {
            val hasPlaylist = player.mediaItemCount > 1
            findViewById<PlayerView>(R.id.exoPlayerView).setShowPreviousButton(hasPlaylist)
            findViewById<PlayerView>(R.id.exoPlayerView).setShowNextButton(hasPlaylist)
            if (hasPlaylist) {
                findViewById<PlayerView>(R.id.exoPlayerView)
                    .findViewById<ImageView>(R.id.playlistButton)
                    .visibility = View.VISIBLE
            } else {
                findViewById<PlayerView>(R.id.exoPlayerView)
                    .findViewById<ImageView>(R.id.playlistButton)
                    .visibility = View.GONE
            }

            if (player.playbackState == Player.STATE_ENDED) {
                findViewById<ImageButton>(R.id.replayButton).visibility = View.VISIBLE
                findViewById<PlayerView>(R.id.exoPlayerView)
                    .findViewById<LinearLayout>(R.id.mediaControls)
                    .visibility = View.INVISIBLE
            } else if (player.playbackState == Player.STATE_READY
                || player.playbackState == Player.STATE_BUFFERING
            ) {
                findViewById<ImageButton>(R.id.replayButton).visibility = View.INVISIBLE
                findViewById<PlayerView>(R.id.exoPlayerView)
                    .findViewById<LinearLayout>(R.id.mediaControls)
                    .visibility = View.VISIBLE
            }
        }
    }

    private fun refreshTitle() {
        findViewById<PlayerView>(R.id.exoPlayerView)?.run {
            player?.run {
                if (this is CastPlayer) {
                    // A cast player's title comes from the remote session's current item; a
                    // missing part of the chain after the session manager gives an empty string, and an
                    // empty title leaves the old text in place.
                    CastContext.getSharedInstance(this@FullScreenMediaPlayerView.context)
                        .sessionManager
                        .currentCastSession
                        ?.remoteMediaClient
                        ?.currentItem
                        ?.media
                        ?.metadata
                        ?.getString(MediaMetadata.KEY_TITLE).orEmpty()
                        .run {
                            if (this.isNotEmpty())
                                findViewById<TextView>(R.id.exo_title).text = this
                        }
                } else {
                    // The local path assigns the title directly, so a null title or no current
                    // item clears the text instead of keeping the old one.
                    findViewById<TextView>(R.id.exo_title).text =
                        findViewById<PlayerView>(R.id.exoPlayerView).player?.currentMediaItem?.mediaMetadata?.title
                }
            }
        }
    }

    interface PipButtonListener {
        fun onPipButtonClicked()
    }

    interface PlaylistListener {
        fun onPlaylistButtonClicked()
    }

}
