/*
 * Connects a screen to MediaPlayerService and forwards playback calls to it. Because init
 * registers this object as a lifecycle observer, the owner's ON_CREATE starts the binding and
 * ON_DESTROY undoes it. Once connected, the stored view gets the player and the listener's
 * onPlayerManagerReady fires. Before that, and after a disconnect, mediaPlayerService is null and
 * every forwarding call is skipped, so media should be loaded only after onPlayerManagerReady.
 */
package com.ralvirel.videoplayer.service

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ralvirel.videoplayer.MediaPlayerItem
import com.ralvirel.videoplayer.ui.MediaPlayerView
import com.google.android.exoplayer2.Player

class MediaPlayerServiceManager(private val context: Context, lifecycleOwner: LifecycleOwner, private var mediaPlayerView: MediaPlayerView?, private val listener: MediaPlayerServiceManagerListener) : LifecycleObserver {

    /**
     * Called on each successful connection, the first point at which the forwarding methods take
     * effect.
     */
    interface MediaPlayerServiceManagerListener {
        fun onPlayerManagerReady()
    }

    private var mediaPlayerService: MediaPlayerService? = null
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast holds because the service's onBind returns its AudioBinder, reachable this
            // way only within the same process.
            val audioBinder = service as MediaPlayerService.AudioBinder
            mediaPlayerService = audioBinder.getService()
            mediaPlayerService?.setPlayerView(mediaPlayerView)
            listener.onPlayerManagerReady()
        }
        override fun onServiceDisconnected(name: ComponentName?) {
            mediaPlayerService = null
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        // BIND_AUTO_CREATE starts the service if it is not running, and it stays alive while any
        // client remains bound.
        context.bindService(Intent(context, MediaPlayerService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Reattaches the player to the stored view on every resume; does nothing before
        // connection.
        mediaPlayerService?.setPlayerView(mediaPlayerView)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        release()
    }

    fun release() {
        context.unbindService(connection)
    }

    /**
     * Null until the service is connected.
     */
    fun getPlayer() : Player? {
        return mediaPlayerService?.getCurrentPlayer()
    }

    fun setMediaPlayerItem(mediaPlayerItem: MediaPlayerItem, playWhenReady: Boolean, playbackPosition: Long = 0) {
        mediaPlayerService?.setMediaPlayerItem(mediaPlayerItem, playWhenReady, playbackPosition)
    }

    fun setMediaPlayerItems(mediaPlayerItems: List<MediaPlayerItem>, playWhenReady: Boolean, windowIndex: Int = 0, playbackPosition: Long = 0) {
        mediaPlayerService?.setMediaPlayerItems(mediaPlayerItems, playWhenReady, windowIndex, playbackPosition)
    }

    fun showForegroundNotification(show: Boolean) {
        mediaPlayerService?.showForegroundNotification(show)
    }

    fun setPendingIntent(pendingIntent: PendingIntent) {
        mediaPlayerService?.setPendingIntent(pendingIntent)
    }

    /**
     * Stores the view for later connects and resumes, and attaches it at once if already
     * connected.
     */
    fun setMediaPlayerView(mediaPlayerView: MediaPlayerView?) {
        this.mediaPlayerView = mediaPlayerView
        mediaPlayerService?.setPlayerView(mediaPlayerView)
    }
}
