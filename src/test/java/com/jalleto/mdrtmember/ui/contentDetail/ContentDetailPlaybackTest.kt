/*
 * Checks inline media playback on a resource's detail screen under Robolectric, with
 * SpeakerAudioTrack installed as a shadow and member 1001 signed in before any activity starts.
 * Each test builds ContentDetailActivity for resource 10001 through one shared controller and
 * opens it with openDetail. It then taps play and waits, through playingPlayer, until the
 * PlayerView's player plays past position 0. The MediaPlayerService bound by the AppRunner
 * supplies the session token that pause and play states are read from. The same controller is
 * paused and resumed around the full-screen round trip.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.PowerManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.start.SpeakerAudioTrack
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.ralvirel.videoplayer.service.MediaPlayerService
import com.ralvirel.videoplayer.ui.FullScreenMediaPlayerActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A resource's media plays in its detail screen's inline player. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakerAudioTrack::class])
class ContentDetailPlaybackTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Bound while the test instance is built, before any screen opens; its sessionToken is what
     * the MediaControllerCompat in the first test is built from.
     */
    private val service = app.bindsService(MediaPlayerService::class.java)

    init {
        // Property initializers and init blocks run in declaration order, so the server is already
        // started here, and detailController, declared below, is built only after this sign-in.
        signInAs(api, 1001)
    }

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * Built once per test instance but set up only in openDetail; the full-screen test pauses and
     * resumes this same controller.
     */
    private val detailController = Robolectric.buildActivity(ContentDetailActivity::class.java,
        ContentDetailActivity.newIntent(context, 10001, "en", "test"))

    /** Opens resource 10001's detail screen and waits until it shows the resource. */
    private fun openDetail(): ContentDetailActivity {
        val detail = detailController.setup().get()
        // ifEmpty turns a blank title into null, so the wait goes on until the resource's title
        // arrives.
        assertEquals("A minute on client reviews", app.waitFor { detail.titleTextView!!.text.toString().ifEmpty { null } })
        return detail
    }

    /**
     * Uses the longer 30_000 wait and needs both isPlaying and a position above 0, so a player
     * that is ready but has not advanced does not count. On failure the message lists state,
     * playWhenReady, isPlaying, position, item count, uri and error.
     */
    private fun playingPlayer(view: PlayerView): Player =
        app.waitFor(30_000) { view.player?.takeIf { it.isPlaying && it.currentPosition > 0 } }
            ?: throw AssertionError("nothing plays: ${view.player?.let { listOf(it.playbackState, it.playWhenReady, it.isPlaying, it.currentPosition, it.mediaItemCount, it.currentMediaItem?.playbackProperties?.uri, it.playerError) }}")

    /**
     * A getter, not a stored value, so each use looks the PlayerView up again inside the
     * activity's current playerView.
     */
    private val playerView get() = detailController.get().playerView!!.findViewById<PlayerView>(R.id.exoPlayerView)

    @Test
    fun aResourcePlaysInlineFromItsDetailScreen() {
        val detail = openDetail()
        detail.findViewById<View>(R.id.iv_play_btn).performClick()

        val player = playingPlayer(playerView)
        // The media url is the server's base url joined with the resource's media path.
        assertEquals(api.baseUrl + "media/tone.wav?seconds=20", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        // The controls hide after a few seconds; a tap brings them back, as on a phone.
        assertNotNull(app.waitFor {
            if (!playerView.isControllerVisible) playerView.performClick()
            playerView.findViewById<TextView>(R.id.exo_position).text.toString().takeIf { it != "00:00" && it.isNotEmpty() }
        })
        val session = MediaControllerCompat(context, service.sessionToken!!)
        // The service's media session reports the same playing state the player shows, and its
        // notification carries the resource's title.
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState.state)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "A minute on client reviews" })

        playerView.findViewById<View>(R.id.exo_pause).performClick()
        // Pausing clears playWhenReady at once, while the session state may lag, so it is waited
        // for.
        assertFalse(player.playWhenReady)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, app.waitFor { session.playbackState.state.takeIf { it == PlaybackStateCompat.STATE_PAUSED } })
        val pausedAt = player.currentPosition
        // After 300 more of idle time the position must not have moved, which shows that the pause
        // holds.
        app.idle(300)
        assertEquals(pausedAt, player.currentPosition)
        playerView.findViewById<View>(R.id.exo_play).performClick()
        // Play resumes from the paused position, so the position must rise past pausedAt.
        assertNotNull(app.waitFor(30_000) { player.takeIf { it.isPlaying && it.currentPosition > pausedAt } })
    }

    @Test
    fun inPowerSaveModeTheDialogComesBeforePlayback() {
        // With power save on, the play tap shows a dialog first and no service manager exists yet;
        // only the dialog's positive button starts playback.
        shadowOf(context.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        val detail = openDetail()
        detail.findViewById<View>(R.id.iv_play_btn).performClick()
        app.idle()
        assertNull(detail.mediaPlayerServiceManager)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        playingPlayer(playerView)
    }

    @Test
    fun theFullScreenButtonOpensTheSamePlaybackAndBackReturnsInline() {
        val detail = openDetail()
        detail.findViewById<View>(R.id.iv_play_btn).performClick()
        val player = playingPlayer(playerView)

        playerView.findViewById<View>(R.id.exoFullScreenButton).performClick()
        // The full-screen button starts FullScreenMediaPlayerActivity, and the detail screen is
        // paused before that screen starts.
        val intent = app.nextIntent(detail)
        assertEquals(FullScreenMediaPlayerActivity::class.java.name, intent.component!!.className)
        detailController.pause()
        val full = app.start(intent)
        val fullView = full.findViewById<PlayerView>(R.id.exoPlayerView)
        // The very same Player object moves to the full-screen view and the inline view lets go of
        // it, so playback goes on without a restart.
        assertSame(player, app.waitFor { fullView.player })
        assertNull(playerView.player)
        assertEquals("A minute on client reviews", fullView.findViewById<TextView>(R.id.exo_title).text.toString())
        assertTrue(player.isPlaying)

        // Closing finishes the full-screen screen; after resume, the inline view holds the same
        // player again and it still plays.
        fullView.findViewById<View>(R.id.exoCloseButton).performClick()
        assertTrue(full.isFinishing)
        detailController.resume()
        assertSame(player, playerView.player)
        assertTrue(player.isPlaying)

        // The pip button puts the detail screen into picture-in-picture mode.
        detail.playerView!!.findViewById<View>(R.id.pipButton).performClick()
        assertTrue(detail.isInPictureInPictureMode)
    }

    @Test
    fun withNoCastDeviceTheLocalPlayerPlaysAndTheCastButtonHasNoSession() {
        val detail = openDetail()
        detail.findViewById<View>(R.id.iv_play_btn).performClick()
        // With no cast device, playback stays on the local SimpleExoPlayer.
        assertTrue(playingPlayer(playerView) is SimpleExoPlayer)

        // The shared CastContext finds no devices and has no session, while the cast button's
        // route selector still asks for routes that support the default media receiver.
        val cast = CastContext.getSharedInstance(context)
        assertEquals(CastState.NO_DEVICES_AVAILABLE, cast.castState)
        assertNull(cast.sessionManager.currentCastSession)
        val button = playerView.findViewById<MediaRouteButton>(R.id.castMediaButton)
        assertTrue(button.routeSelector.hasControlCategory(
            CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)))
    }
}
