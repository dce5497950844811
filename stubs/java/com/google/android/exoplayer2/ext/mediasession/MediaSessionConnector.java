/*
 * Stand-in for ExoPlayer's mediasession extension (exoplayer-mediasession) MediaSessionConnector,
 * which the package registry does not serve at 2.14.x; not the real library. It keeps the player
 * it is given and mirrors it into the MediaSessionCompat: on every player event it publishes the
 * playback state (state, position, speed, buffered position, active queue item; the actions the
 * app set on the session are kept), the metadata from the MediaMetadataProvider, and, with a
 * QueueNavigator, the queue. It does not take over the session's callback: transport controls
 * stay with the callback the app sets on the session.
 */
package com.google.android.exoplayer2.ext.mediasession;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {

    /** Gives the session's metadata for the player's current item. */
    public interface MediaMetadataProvider {
        MediaMetadataCompat getMetadata(Player player);
    }

    /** Publishes the player's timeline as the session's queue. */
    public interface QueueNavigator {
        void onTimelineChanged(Player player);

        long getActiveQueueItemId(@Nullable Player player);
    }

    public final MediaSessionCompat mediaSession;

    private final Player.Listener componentListener = new Player.Listener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            if (events.containsAny(Player.EVENT_TIMELINE_CHANGED, Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                invalidateMediaSessionQueue();
            }
            invalidateMediaSessionPlaybackState();
            invalidateMediaSessionMetadata();
        }
    };
    @Nullable private Player player;
    @Nullable private MediaMetadataProvider mediaMetadataProvider;
    @Nullable private QueueNavigator queueNavigator;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    /** Connects the player (null disconnects), replacing the previous one. */
    public void setPlayer(@Nullable Player player) {
        // Unlike the library, which rejects a player whose application looper differs from the
        // connector's, any player is taken here.
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(componentListener);
        }
        invalidateMediaSessionQueue();
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    public void setMediaMetadataProvider(@Nullable MediaMetadataProvider mediaMetadataProvider) {
        this.mediaMetadataProvider = mediaMetadataProvider;
        invalidateMediaSessionMetadata();
    }

    public void setQueueNavigator(@Nullable QueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
        invalidateMediaSessionQueue();
        invalidateMediaSessionPlaybackState();
    }

    private void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat current = mediaSession.getController().getPlaybackState();
        PlaybackStateCompat.Builder builder = current != null
                ? new PlaybackStateCompat.Builder(current) : new PlaybackStateCompat.Builder();
        if (player == null) {
            builder.setState(PlaybackStateCompat.STATE_NONE, 0, 0, SystemClock.elapsedRealtime());
        } else {
            float speed = player.isPlaying() ? player.getPlaybackParameters().speed : 0f;
            builder.setState(sessionState(player), player.getCurrentPosition(), speed,
                            SystemClock.elapsedRealtime())
                    .setBufferedPosition(player.getBufferedPosition())
                    .setActiveQueueItemId(queueNavigator != null
                            ? queueNavigator.getActiveQueueItemId(player)
                            : MediaSessionCompat.QueueItem.UNKNOWN_ID);
        }
        mediaSession.setPlaybackState(builder.build());
    }

    private void invalidateMediaSessionMetadata() {
        // With no player or no provider the session keeps its last metadata; the library publishes
        // empty metadata then.
        if (player != null && mediaMetadataProvider != null) {
            mediaSession.setMetadata(mediaMetadataProvider.getMetadata(player));
        }
    }

    private void invalidateMediaSessionQueue() {
        if (player != null && queueNavigator != null) {
            queueNavigator.onTimelineChanged(player);
        }
    }

    private static int sessionState(Player player) {
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                return player.getPlayWhenReady()
                        ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_READY:
                return player.getPlayWhenReady()
                        ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_STOPPED;
            default:
                return player.getPlayerError() != null
                        ? PlaybackStateCompat.STATE_ERROR : PlaybackStateCompat.STATE_NONE;
        }
    }
}
