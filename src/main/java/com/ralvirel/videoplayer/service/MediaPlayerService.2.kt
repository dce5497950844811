/*
 * Runs one ExoPlayer instance inside a bound Android service, so playback and its media
 * notification do not depend on any single screen. onCreate builds the player, connects it to a
 * media session through MediaSessionConnector, and hands both to
 * ShowNotificationPlayerNotificationManager; onDestroy detaches them and releases them. Clients
 * bind, reach this instance through AudioBinder, then load a queue with setMediaPlayerItem or
 * setMediaPlayerItems. Each of those replaces concatenatingMediaSource with a new
 * ConcatenatingMediaSource whose children are tagged with their MediaPlayerItem. The queue
 * navigator and getCurrentPlaylist cast those tags back to MediaPlayerItem.
 */
package com.ralvirel.videoplayer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.ralvirel.videoplayer.MediaPlayerItem
import com.ralvirel.videoplayer.ui.MediaPlayerView
import com.example.videoplayer.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLivePlaybackSpeedControl
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

/**
 * The same id names the channel made in createNotificationChannel and is passed to
 * ShowNotificationPlayerNotificationManager in onCreate.
 */
private const val CHANNEL_ID =
    "com.ralvirel.videoplayer.service.MediaPlayerService"
private const val PLAYBACK_NOTIFICATION_ID = 1
private const val MY_EMPTY_MEDIA_ROOT_ID = "empty_root_id"
/**
 * Seek step in milliseconds; onCreate narrows it to Int, giving 10000 ms for both fast-forward and
 * rewind.
 */
private const val jumpTime = 10000L //10s

class MediaPlayerService : Service() {

    /**
     * Returned from onBind; a client casts the IBinder to this class and reads service to call
     * this instance directly, which only works for clients in the same process.
     */
    inner class AudioBinder : Binder() {
        val service: MediaPlayerService
            get() = this@MediaPlayerService
    }

    private val audioBinder = AudioBinder()
    private lateinit var player: SimpleExoPlayer
    private lateinit var showNotificationPlayerNotificationManager: ShowNotificationPlayerNotificationManager
    private lateinit var defaultExtraorsFactory: DefaultExtractorsFactory

    private var mediaSessionConnector: MediaSessionConnector? = null
    /**
     * Reassigned, not mutated, by both setters; the timeline listener and getCurrentPlaylist
     * always read whichever instance is current.
     */
    private var concatenatingMediaSource = ConcatenatingMediaSource()

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        defaultExtraorsFactory = DefaultExtractorsFactory()
        // Min and max buffer are both 1 * 60 * 1000 = 60000 ms, so the loader keeps about one
        // minute buffered; the thresholds for starting and resuming playback keep library
        // defaults.
        player = SimpleExoPlayer.Builder(applicationContext).setMediaSourceFactory(
            ProgressiveMediaSource.Factory(DefaultDataSourceFactory(
                applicationContext, Util.getUserAgent(applicationContext, applicationContext.packageName)), defaultExtraorsFactory)
        ).setLoadControl(DefaultLoadControl.Builder().
        setBufferDurationsMs(1 * 60 * 1000, 1 * 60 * 1000, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS).
        createDefaultLoadControl())
            .build()
        player.audioAttributes = AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MOVIE).build()
        player.addListener(object : Player.EventListener {
            override fun onTimelineChanged(timeline: Timeline?, reason: Int) {
                // Acts only once the current concatenation has a manifest and a connector exists;
                // it then installs a default metadata provider that reads from the session
                // controller, with a null extras prefix.
                concatenatingMediaSource.currentManifest?.let { mediaSessionConnector?.let { connector -> connector.setMediaMetadataProvider(MediaSessionConnector.DefaultMediaMetadataProvider(connector.mediaSession.controller, null)) } }
            }
        })
        // The session is created already active; the connector then mirrors player state into it
        // and routes transport controls back to the player.
        mediaSessionConnector = MediaSessionConnector(setupMediaSession(applicationContext))
        mediaSessionConnector?.setPlayer(player)
        mediaSessionConnector?.setQueueNavigator(object : TimelineQueueNavigator(mediaSessionConnector?.mediaSession) {
            override fun getMediaDescription(
                player: Player,
                windowIndex: Int
            ): MediaDescriptionCompat {
                // The casts expect the player to be a SimpleExoPlayer and its current tag a
                // MediaPlayerItem, which the setters below supply through setTag.
                return ((player as SimpleExoPlayer).currentTag as MediaPlayerItem).mediaDescriptionCompat
            }
        })
        // The non-null assertion relies on the connector assigned a few lines above.
        showNotificationPlayerNotificationManager = ShowNotificationPlayerNotificationManager.createWithNotificationChannel(
            applicationContext, CHANNEL_ID, R.string.playback_channel_name, R.string.playback_channel_description, PLAYBACK_NOTIFICATION_ID, mediaSessionConnector!!
        )
        val skipTime = jumpTime.toInt()
        showNotificationPlayerNotificationManager.setFastForwardIncrementMs(skipTime)
        showNotificationPlayerNotificationManager.setRewindIncrementMs(skipTime)
        showNotificationPlayerNotificationManager.setPlayer(player)
    }

    override fun onDestroy() {
        // The notification and the connector are detached from the player first, so neither uses
        // it after release; then the session is deactivated and released, and the player is
        // released last.
        showNotificationPlayerNotificationManager.setPlayer(null)
        mediaSessionConnector?.let {
            it.setPlayer(null)
            it.setQueueNavigator(null)
        }
        mediaSessionConnector?.mediaSession?.run {
            this.isActive = false
            this.release()
        }
        player.removeListener(object : Player.EventListener {})
        player.release()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Every client gets the same binder, so all bindings share one player.
        return audioBinder
    }

    private fun createNotificationChannel() {
        // Notification channels only exist on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.playback_channel_name)
            val descriptionText = getString(R.string.playback_channel_description)
            // Low importance keeps the playback notification silent.
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            mChannel.description = descriptionText
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun setupMediaSession(context: Context) : MediaSessionCompat {
        return MediaSessionCompat(context, context.packageName).also {
            it.isActive = true
        }
    }

    /**
     * The returned player is the same one driving the notification and session, so changes made
     * through it show up there too.
     */
    fun getCurrentPlayer() : Player {
        return player
    }

    fun getCurrentPlaylist() : List<MediaPlayerItem> {
        val list = ArrayList<MediaPlayerItem>()
        val playlistSize = concatenatingMediaSource.size
        // Only the first source's tag is checked: an empty queue or an untagged first source
        // yields an empty list; otherwise each child's tag is cast in queue order.
        if (playlistSize > 0 && concatenatingMediaSource.getMediaSource(0).tag != null) {
            for (i in 0 until playlistSize) {
                list.add(concatenatingMediaSource.getMediaSource(i).tag as MediaPlayerItem)
            }
        }

        return list
    }

    fun onPlaylistButtonClicked() {
        showNotificationPlayerNotificationManager.showNotificationForPlayer(player)
    }

    fun setMediaPlayerItem(mediaPlayerItem: MediaPlayerItem, playWhenReady: Boolean, playbackPosition: Long = 0) {
        // Any non-null isLive, true or false, selects the branch with
        // DefaultLivePlaybackSpeedControl; only null falls through to the plain factory. Either
        // way the item becomes the source tag.
        val newSource = mediaPlayerItem.isLive?.let {
            ProgressiveMediaSource.Factory(DefaultDataSourceFactory(applicationContext,
                Util.getUserAgent(applicationContext, applicationContext.packageName)), defaultExtraorsFactory).
                setLivePlaybackSpeedControl(DefaultLivePlaybackSpeedControl()).setTag(mediaPlayerItem).
            createMediaSource(mediaPlayerItem.uri)
        } ?: kotlin.run {
            ProgressiveMediaSource.Factory(DefaultDataSourceFactory(applicationContext,
                Util.getUserAgent(applicationContext, applicationContext.packageName)), defaultExtraorsFactory).
                setTag(mediaPlayerItem).
            createMediaSource(mediaPlayerItem.uri)
        }
        // Replaces the whole queue with a one-item concatenation that also carries the item's tag,
        // so any earlier playlist is dropped.
        concatenatingMediaSource =  ConcatenatingMediaSource(newSource).also {
            it.tag = newSource.tag
        }
        player.setMediaSource(concatenatingMediaSource)
        // Seeks within the current window, which is the only one; playbackPosition is in ms and
        // defaults to 0.
        player.seekTo(playbackPosition)
        player.playWhenReady = playWhenReady
    }

    fun setMediaPlayerItems(mediaPlayerItems: List<MediaPlayerItem>, playWhenReady: Boolean, windowIndex: Int, playbackPosition: Long) {
        // Builds one tagged progressive source per item in list order, applying the same isLive
        // rule as setMediaPlayerItem; an empty list gives an empty queue.
        val sources = Array(mediaPlayerItems.size) { index ->
            val item = mediaPlayerItems[index]
            val progressiveMediaSource = item.isLive?.let {
                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(applicationContext,
                    Util.getUserAgent(applicationContext, applicationContext.packageName)), defaultExtraorsFactory).
                    setLivePlaybackSpeedControl(DefaultLivePlaybackSpeedControl()).setTag(item).
                createMediaSource(item.uri)
            } ?: kotlin.run {
                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(applicationContext,
                    Util.getUserAgent(applicationContext, applicationContext.packageName)), defaultExtraorsFactory).
                setTag(item).
                createMediaSource(item.uri)
            }
            progressiveMediaSource
        }
        concatenatingMediaSource = ConcatenatingMediaSource().apply {
            addMediaSources(sources.asList())
        }
        player.setMediaSource(concatenatingMediaSource)
        // windowIndex picks the item and playbackPosition the offset in it; for example (1, 5000)
        // starts the second item 5 s in.
        player.seekTo(windowIndex, playbackPosition)
        player.playWhenReady = playWhenReady
    }

    fun showForegroundNotification(show: Boolean) {
        showNotificationPlayerNotificationManager.showNotificationInForegroundIfNotPlaying(show)
    }

    fun setPendingIntent(pendingIntent: PendingIntent) {
        showNotificationPlayerNotificationManager.setPendingIntent(pendingIntent)
    }

    fun setPlayerView(mediaPlayerView: MediaPlayerView?) {
        // A null view is ignored, so the player stays attached to any view set earlier.
        mediaPlayerView?.player = player
    }
}
