/*
 * Stand-in for ExoPlayer's mediasession extension (exoplayer-mediasession) TimelineQueueNavigator,
 * which the package registry does not serve at 2.14.x; not the real library. It publishes up to
 * DEFAULT_MAX_QUEUE_SIZE windows of the player's timeline, around the current one, as the
 * session's queue, each described by the subclass's getMediaDescription and identified by its
 * window index; the active queue item is the current window.
 */
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {

    public static final int DEFAULT_MAX_QUEUE_SIZE = 10;

    private final MediaSessionCompat mediaSession;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    /** Describes the window at windowIndex for the session's queue. */
    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public final void onTimelineChanged(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            // Null here; the library sets an empty queue list.
            mediaSession.setQueue(null);
            return;
        }
        int windowCount = timeline.getWindowCount();
        int size = Math.min(DEFAULT_MAX_QUEUE_SIZE, windowCount);
        int first = Math.max(0, Math.min(player.getCurrentWindowIndex() - size / 2, windowCount - size));
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        // Windows follow index order here even with shuffle on; the library follows the shuffle
        // order.
        for (int i = first; i < first + size; i++) {
            queue.add(new MediaSessionCompat.QueueItem(getMediaDescription(player, i), i));
        }
        mediaSession.setQueue(queue);
    }

    @Override
    public final long getActiveQueueItemId(@Nullable Player player) {
        if (player == null || player.getCurrentTimeline().isEmpty()) {
            return MediaSessionCompat.QueueItem.UNKNOWN_ID;
        }
        return player.getCurrentWindowIndex();
    }
}
