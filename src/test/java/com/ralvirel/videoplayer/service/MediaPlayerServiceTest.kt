/*
 * Exercises MediaPlayerService under Robolectric. Each test binds the service through AppRunner,
 * with media served from api. The first test checks that a new queue replaces the old one and that
 * a later single item started without play clears playWhenReady. The second test drives Cast
 * session events by hand through the listener stored in the service's CastPlayer. It checks that
 * the current player and the view's player switch over and back, and that the queue returns to the
 * local player.
 */
package com.ralvirel.videoplayer.service

import android.net.Uri
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.start.SpeakerAudioTrack
import com.ralvirel.videoplayer.MediaPlayerItem
import com.ralvirel.videoplayer.ui.MediaPlayerView
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the service rests on, its queue and the move between the local and the Cast player. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakerAudioTrack::class])
class MediaPlayerServiceTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own api, app and bound
     * service from these initialisers.
     */
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val service = app.bindsService(MediaPlayerService::class.java)

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * For example, item(2) points at api.baseUrl + "media/tone.wav?seconds=2" with the title "Tone
     * 2", which titles() reads back.
     */
    private fun item(seconds: Int) = MediaPlayerItem(Uri.parse(api.baseUrl + "media/tone.wav?seconds=$seconds")).apply { title = "Tone $seconds" }

    /**
     * Titles come out in queue order, so three items give ["Tone 1", "Tone 2", "Tone 3"].
     */
    private fun titles(player: Player) = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaMetadata.title.toString() }

    @Test
    fun aNewQueueReplacesTheOldOneAndStartsAtItsWindow() {
        val player = service.getCurrentPlayer()!!
        // Start window 2 is the third item, which the window index assertion below checks.
        service.setMediaPlayerItems(listOf(item(1), item(2), item(3)), true, 2, 0)
        assertEquals(listOf("Tone 1", "Tone 2", "Tone 3"), titles(player))
        assertEquals(2, player.currentWindowIndex)
        // A null from waitFor fails the test, and the message carries the player's error.
        app.waitFor { player.takeIf { it.isPlaying } } ?: throw AssertionError("not playing: ${player.playerError}")

        // The single item with false replaces the three-item queue and must leave the player
        // paused.
        service.setMediaPlayerItem(item(2), false)
        assertEquals(listOf("Tone 2"), titles(player))
        assertFalse(player.playWhenReady)
    }

    @Test
    fun aCastSessionTakesThePlayerAndItsEndGivesTheQueueBackToTheLocalPlayer() {
        val local = service.getCurrentPlayer() as SimpleExoPlayer
        var shown: Player? = null
        service.setPlayerView(object : MediaPlayerView { override fun setPlayer(player: Player?) { shown = player } })
        service.setMediaPlayerItems(listOf(item(1), item(2)), true, 1, 0)
        // The hand-over is tried only once the local player is actually playing.
        app.waitFor { local.takeIf { it.isPlaying } }
        // No Cast device is near: the session events come from the Cast player's listener.
        val cast = MediaPlayerService::class.java.getDeclaredField("castPlayer").apply { isAccessible = true }.get(service) as CastPlayer
        val sessions = CastPlayer::class.java.getDeclaredField("sessionAvailabilityListener")
            .apply { isAccessible = true }.get(cast) as SessionAvailabilityListener

        sessions.onCastSessionAvailable()
        assertSame(cast, service.getCurrentPlayer())
        assertSame(cast, shown)
        // While Cast holds the queue, the local player is left idle.
        assertEquals(Player.STATE_IDLE, local.playbackState)

        sessions.onCastSessionUnavailable()
        assertSame(local, service.getCurrentPlayer())
        assertSame(local, shown)
        assertEquals(listOf("Tone 1", "Tone 2"), titles(local))
        // The local player resumes with playWhenReady true, as it was before the session began.
        assertTrue(local.playWhenReady)
    }
}
