/*
 * Runs video playback in a bound service with a local ExoPlayer and a Cast player, and makes
 * whichever is active the target of a media session, a notification and an optional on-screen
 * view. onCreate builds both players and the media session, picks a player, then creates the
 * notification. Clients bind through AudioBinder and hand over items with setMediaPlayerItem or
 * setMediaPlayerItems. Those methods record the queue in mediaPlayerItems so that setCurrentPlayer
 * can reload it, at the same item and position, on whichever player takes over when a cast session
 * starts or ends.
 */
package com.ralvirel.videoplayer.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.MediaBrowserServiceCompat

import com.ralvirel.videoplayer.MediaPlayerItem
import com.ralvirel.videoplayer.ui.MediaPlayerView
import com.example.videoplayer.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.framework.CastContext

class MediaPlayerService : MediaBrowserServiceCompat() {
    private lateinit var player: SimpleExoPlayer
    private lateinit var castPlayer: CastPlayer
    private lateinit var stateBuilder: PlaybackStateCompat.Builder

    private var mediaSession: MediaSessionCompat? = null
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private var playerNotificationManager: PlayerNotificationManager? = null
    private var pendingIntent: PendingIntent? = null
    /**
     * View that shows the active player; setCurrentPlayer and setPlayerView keep it pointed at
     * currentPlayer.
     */
    private var mediaPlayerView: MediaPlayerView? = null

    private val binder = AudioBinder()
    /**
     * Copy of the last queue handed in, kept so a player switch can rebuild it on the new player.
     */
    private val mediaPlayerItems = mutableListOf<MediaPlayerItem>()

    fun getCurrentPlayer(): Player? {
        return currentPlayer
    }

    override fun onCreate() {
        super.onCreate()
        initPlayers()
        setupPlayerNotificationManager()
    }

    private fun initPlayers() {
        player = SimpleExoPlayer.Builder(this)
            .build()

        castPlayer = CastPlayer(CastContext.getSharedInstance(this))
        // Cast session changes move playback between the two players through setCurrentPlayer.
        castPlayer.setSessionAvailabilityListener(object : SessionAvailabilityListener {
            override fun onCastSessionAvailable() {
                setCurrentPlayer(castPlayer)
            }

            override fun onCastSessionUnavailable() {
                setCurrentPlayer(player)
            }
        })
        // Must run before setCurrentPlayer below, because that call uses mediaSessionConnector,
        // which only setupMediaSession initializes.
        setupMediaSession()

        val selectedPlayer = if (castPlayer.isCastSessionAvailable) {
            castPlayer
        } else {
            player
        }
        setCurrentPlayer(selectedPlayer)
    }

    /**
     * Stays null until initPlayers selects a player; getCurrentPlayer and the session callbacks
     * all read it.
     */
    private var currentPlayer: Player? = null

    private fun setCurrentPlayer(currentPlayer: Player) {
        // Reselecting the active player does nothing, so playback is not stopped and reloaded.
        if (this.currentPlayer == currentPlayer) {
            return
        }

        var playbackPositionMs: Long = C.TIME_UNSET
        var windowIndex: Int = C.INDEX_UNSET

        val previousPlayer = this.currentPlayer
        if (previousPlayer != null) {
            // An ended player hands over no position, so windowIndex stays unset and the check
            // below skips reloading. With no previous player, as on the first call, nothing is
            // reloaded either.
            if (previousPlayer.playbackState != Player.STATE_ENDED) {
                val currentPosition = previousPlayer.currentPosition
                windowIndex = previousPlayer.currentWindowIndex
                if (windowIndex != previousPlayer.currentWindowIndex) {
                    windowIndex = previousPlayer.currentWindowIndex
                } else {
                    playbackPositionMs = currentPosition
                }
            }
            // The old player is stopped before the new one gets the queue, so the two never play
            // together.
            previousPlayer.stop()
        }

        this.currentPlayer = currentPlayer

        // For example, a queue of three items on window 2 at 30000 ms is reloaded on the new
        // player with setMediaPlayerItems(copy, true, 2, 30000). A single item uses
        // setMediaPlayerItem at the same position.
        if (windowIndex > -1 && mediaPlayerItems.isNotEmpty()) {
            if (mediaPlayerItems.size == 1) {
                setMediaPlayerItem(mediaPlayerItems.first(), true, playbackPositionMs)
            } else {
                // toList passes a copy because setMediaPlayerItems clears mediaPlayerItems before
                // it iterates its argument; passing the list itself would leave it empty.
                setMediaPlayerItems(mediaPlayerItems.toList(), true, windowIndex, playbackPositionMs)
            }
        }

        mediaPlayerView?.setPlayer(this.currentPlayer)
        mediaSessionConnector.setPlayer(this.currentPlayer)
    }

    public override fun onBind(intent: Intent?): IBinder {
        // Every bind receives the AudioBinder, whatever the intent.
        return binder
    }

    /**
     * Binder that gives bound clients access to the service.
     */
    inner class AudioBinder : Binder() {
        fun getService(): MediaPlayerService = this@MediaPlayerService
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Closing the app's task ends the service and, through onDestroy, releases both players.
        stopSelf()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?):
            BrowserRoot {
        // The browse tree has a root but no children; onLoadChildren answers with null.
        return BrowserRoot("empty_root_id", null)
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(null)
    }

    override fun onDestroy() {
        // The session is deactivated before release so controllers stop sending commands to it.
        mediaSession?.apply {
            isActive = false
            release()
        }
        showForegroundNotification(false)
        playerNotificationManager?.setPlayer(null)
        playerNotificationManager = null
        player.release()
        // The listener is cleared before release so no further session events reach
        // setCurrentPlayer.
        castPlayer.setSessionAvailabilityListener(null)
        castPlayer.release()
        super.onDestroy()
    }

    /**
     * Replaces the recorded queue with this one item; playbackPosition is in milliseconds. The
     * record is updated even while currentPlayer is null.
     */
    fun setMediaPlayerItem(mediaPlayerItem: MediaPlayerItem, playWhenReady: Boolean,
                           playbackPosition: Long = 0) {
        val mediaItem: MediaItem = buildMediaItem(mediaPlayerItem)
        currentPlayer?.setMediaItem(mediaItem, playbackPosition)
        mediaPlayerItems.clear()
        mediaPlayerItems.add(mediaPlayerItem)
        currentPlayer?.playWhenReady = playWhenReady
        currentPlayer?.prepare()
    }

    /**
     * windowIndex picks the item to start from, and playbackPosition is the offset in that item.
     */
    fun setMediaPlayerItems(mediaItems: List<MediaPlayerItem>, playWhenReady: Boolean,
                            windowIndex: Int = 0, playbackPosition: Long = 0) {
        mediaPlayerItems.clear()
        val newMediaItems = mutableListOf<MediaItem>()
        mediaItems.forEach {
            newMediaItems.add(buildMediaItem(it))
            mediaPlayerItems.add(it)
        }
        currentPlayer?.setMediaItems(newMediaItems, windowIndex, playbackPosition)
        currentPlayer?.playWhenReady = playWhenReady
        currentPlayer?.prepare()
    }

    /**
     * The MediaPlayerItem rides along as the tag, so the metadata provider and the notification
     * can read its artist and description. Every item is declared MP4 whatever its URI.
     */
    private fun buildMediaItem(mediaPlayerItem: MediaPlayerItem): MediaItem {
        return MediaItem.Builder()
            .setUri(mediaPlayerItem.mediaUri)
            .setMediaMetadata(MediaMetadata.Builder()
                .setTitle(mediaPlayerItem.title)
                .build())
            .setTag(mediaPlayerItem)
            .setMimeType(MimeTypes.VIDEO_MP4)
            .build()
    }

    private fun setupMediaSession() {
        val mediaSession = MediaSessionCompat(baseContext, MediaPlayerService::class.java.simpleName)

        // Lets the session receive hardware media buttons and transport controls.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        stateBuilder = PlaybackStateCompat.Builder()
            .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_REWIND or PlaybackStateCompat.ACTION_FAST_FORWARD or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        mediaSession.setPlaybackState(stateBuilder.build())

        // Play, pause and stop from the session go to whichever player is current at the time of
        // the call.
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                super.onPlay()
                getCurrentPlayer()?.play()
            }

            override fun onPause() {
                super.onPause()
                getCurrentPlayer()?.pause()
            }

            override fun onStop() {
                super.onStop()
                getCurrentPlayer()?.stop()
            }
        })

        // Publishing the token lets media browser clients connect to this session.
        sessionToken = mediaSession.sessionToken
        this@MediaPlayerService.mediaSession = mediaSession

        mediaSessionConnector = MediaSessionConnector(mediaSession)
        // currentPlayer is still null here during onCreate; setCurrentPlayer later gives the
        // connector the real player.
        mediaSessionConnector.setPlayer(currentPlayer)
        mediaSessionConnector.setMediaMetadataProvider(object : MediaSessionConnector.MediaMetadataProvider {
            override fun getMetadata(player: Player): MediaMetadataCompat {
                // The title comes from the MediaItem metadata and the artist from the tagged
                // MediaPlayerItem; an untagged item gives a null artist.
                return MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE,
                        player.currentMediaItem?.mediaMetadata?.title.toString())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST,
                        (player.currentMediaItem?.playbackProperties?.tag as? MediaPlayerItem)?.artist)
                    .build()
            }
        })

        this.mediaSession?.isActive = true
    }

    private fun setupPlayerNotificationManager() {
        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(
            this, CHANNEL_ID, R.string.channel_name,
            R.string.channel_name_description,
            NOTIFICATION_ID,
            object : PlayerNotificationManager.MediaDescriptionAdapter {
                override fun getCurrentContentTitle(player: Player): String {
                    return getCurrentPlayer()?.currentMediaItem?.mediaMetadata?.title.toString()
                }

                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    // Tapping the notification fires whatever setPendingIntent last stored, or
                    // nothing if it was never set.
                    return pendingIntent
                }

                override fun getCurrentContentText(player: Player): String? {
                    return (getCurrentPlayer()?.currentMediaItem?.playbackProperties?.tag as? MediaPlayerItem)?.description
                }

                override fun getCurrentLargeIcon(player: Player,
                                                 callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
                    return null
                }
            },
            object : PlayerNotificationManager.NotificationListener {
                override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {

                }

                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    // Dismissing or cancelling the notification ends the service.
                    stopSelf()
                }
            })

        // Fast-forward and rewind from the notification step by 10000 ms each.
        playerNotificationManager?.setControlDispatcher(DefaultControlDispatcher(10000, 10000))
        mediaSession?.sessionToken?.let { playerNotificationManager?.setMediaSessionToken(it) }
        // Attaching the player makes the manager post the notification.
        showForegroundNotification(true)
    }

    fun showForegroundNotification(show: Boolean) {
        if (show) {
            // Passing a player shows the notification for it; passing null removes it.
            playerNotificationManager?.setPlayer(currentPlayer)
        } else {
            playerNotificationManager?.setPlayer(null)
        }
    }

    fun setPendingIntent(pendingIntent: PendingIntent) {
        this.pendingIntent = pendingIntent
    }

    fun setPlayerView(newPlayerView: MediaPlayerView?) {
        if (newPlayerView != null) {
            // The cast fails if currentPlayer is null, so this needs onCreate to have selected a
            // player first.
            val player: Player = currentPlayer as Player
            switchTargetView(player, mediaPlayerView, newPlayerView)
            mediaPlayerView = newPlayerView
        } else {
            mediaPlayerView?.setPlayer(null)
            mediaPlayerView = null
        }
    }

    /**
     * Called when switching between `PlayerView`s.
     *
     * @param player The player whose target is being switched.
     * @param oldTarget The previous target view.
     * @param newTarget The new target view.
     */
    private fun switchTargetView(
        player: Player, oldTarget: MediaPlayerView?, newTarget: MediaPlayerView?
    ) {
        // The same view is only re-pointed at the player, since clearing the old target would also
        // clear the new one.
        if (oldTarget == newTarget) {
            newTarget?.setPlayer(player)
            return
        }
        // The new view is attached before the old one is detached.
        newTarget?.setPlayer(player)
        oldTarget?.setPlayer(null)
    }

    companion object {
        /**
         * Both the posted notification and its channel use these fixed values, so every
         * notification replaces the previous one.
         */
        private const val NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "com.ralvirel.videoplayer.service.MediaPlayerService"
    }
}
