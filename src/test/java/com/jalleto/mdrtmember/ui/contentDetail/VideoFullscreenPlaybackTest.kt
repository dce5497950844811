/*
 * Drives VideoFullscreenActivity with a queue of dashboard cards built from the MemberApiStandIn's
 * resource records, playing through a MediaPlayerService bound by the AppRunner. Tests start the
 * screen at a given index and wait until the PlayerView's player plays the expected window and
 * shows its title. They then press previous, next, fast-forward and the playlist button. A
 * playlist pick comes back to the player screen as an activity result carrying the picked card,
 * and the player moves to that item. The last test opens the screen with a bare intent and takes
 * it through to destroy.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.start.SpeakerAudioTrack
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentResponse
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.ralvirel.videoplayer.service.MediaPlayerService
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** VideoFullscreenActivity plays the dashboard's queue through the same service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakerAudioTrack::class])
class VideoFullscreenPlaybackTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val context: Context = RuntimeEnvironment.getApplication()

    init {
        signInAs(api, 1001)
    }

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /** A dashboard card's item for a resource record of the stand-in. */
    private fun card(id: Int): HomeContentItem {
        // The record must exist. Its title, completion time, content type and media path fill the
        // card, and the media url joins the server's base url, trimmed of its trailing slash, with
        // media_url, so a path that begins with '/' is joined without a double slash.
        val record = api.record("/api/v10/theme_contents", id)!!
        return HomeContentItem("ThemeContent", id, 0, null, null, record.getString("title"), null, null, false, false,
            record.getString("completion_time"), record.getString("content_type"), null, null,
            api.baseUrl.trimEnd('/') + record.getString("media_url"), null, "en", false, null)
    }

    @Test
    fun theQueuePlaysAndNextPreviousAndPlaylistPicksMoveThePlayer() {
        app.bindsService(MediaPlayerService::class.java)
        // Two cards, 10001 and 10002, and start index 1, so the second card plays first.
        val queue = HomeContentResponse(true, arrayListOf(card(10001), card(10002)), PagingMetaData(), emptyMap())
        val screen = app.start(VideoFullscreenActivity.newIntent(context, queue, ContentType.AUDIO, true, 1))
        val view = screen.findViewById<PlayerView>(R.id.exoPlayerView)
        val title = view.findViewById<TextView>(R.id.exo_title)
        // Waits up to 30_000 for the given window to play, then checks the title the controls show
        // for it; a failure reports the window that plays and any player error.
        fun playing(window: Int, name: String): Player {
            val player = app.waitFor(30_000) { view.player?.takeIf { it.isPlaying && it.currentWindowIndex == window } }
                ?: throw AssertionError("window $window does not play: ${view.player?.currentWindowIndex} ${view.player?.playerError}")
            assertEquals(name, title.text.toString())
            return player
        }

        val player = playing(1, "Planning the annual review")
        assertEquals(2, player.mediaItemCount)
        // From window 1, previous goes to window 0 and next goes back to 1.
        view.findViewById<View>(R.id.exo_prev).performClick()
        playing(0, "A minute on client reviews")
        view.findViewById<View>(R.id.exo_next).performClick()
        playing(1, "Planning the annual review")

        // Opening the playlist pauses the player, so playWhenReady is false, and starts
        // ContentPlaylistActivity. The pick is handed back as RESULT_OK with the first card.
        view.findViewById<View>(R.id.playlistButton).performClick()
        assertFalse(player.playWhenReady)
        val playlist = app.nextIntent(screen)
        assertEquals(ContentPlaylistActivity::class.java.name, playlist.component!!.className)
        shadowOf(screen).receiveResult(playlist, Activity.RESULT_OK,
            Intent().putExtra(ContentPlaylistActivity.ARG_FEED_ITEM, queue.homeContent[0]))
        // Picking card 10001 plays window 0, and a progress update for 10002, the item that was
        // playing, has been posted.
        playing(0, "A minute on client reviews")
        assertNotNull(api.lastRequest("POST", "/api/v10/theme_contents/10002/update_progress"))

        // After a seek the queue plays on at the speaker's pace: the rest of the item takes its time,
        // and then previous and next move within the queue.
        view.findViewById<View>(R.id.exo_ffwd).performClick()
        // The time left in window 0 after the fast-forward, in ms. Window 1 must not start sooner
        // than that minus 1500 ms of slack; for example, 45 000 left means at least 43 500 ms must
        // pass.
        val left = player.duration - player.currentPosition
        val since = System.currentTimeMillis()
        playing(1, "Planning the annual review")
        assertTrue("$left ms played in ${System.currentTimeMillis() - since} ms", System.currentTimeMillis() - since >= left - 1500)
        view.findViewById<View>(R.id.exo_prev).performClick()
        playing(0, "A minute on client reviews")
        view.findViewById<View>(R.id.exo_next).performClick()
        playing(1, "Planning the annual review")
    }

    @Test
    fun thePlaylistListsTheRestOfTheQueueAndAPickPlaysIt() {
        app.bindsService(MediaPlayerService::class.java)
        // Three cards from index 0, so the playlist lists only the other two, 10002 and 8001.
        val queue = HomeContentResponse(true, arrayListOf(card(10001), card(10002), card(8001)), PagingMetaData(), emptyMap())
        val screen = app.start(VideoFullscreenActivity.newIntent(context, queue, ContentType.AUDIO, true, 0))
        val view = screen.findViewById<PlayerView>(R.id.exoPlayerView)
        val title = view.findViewById<TextView>(R.id.exo_title)
        app.waitFor(30_000) { view.player?.takeIf { it.isPlaying } } ?: throw AssertionError("nothing plays: ${view.player?.playerError}")

        view.findViewById<View>(R.id.playlistButton).performClick()
        val intent = app.nextIntent(screen)
        val playlist = app.start(intent) as ContentPlaylistActivity
        val list = playlist.findViewById<RecyclerView>(R.id.playList)
        assertNotNull(app.waitFor { list.adapter?.takeIf { it.itemCount == 2 } })
        // The list is measured and laid out by hand at 480 by 2000 px so that both rows exist as
        // children before their titles are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        assertEquals(listOf("Planning the annual review", "Prospecting in a digital world"),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.mediaTitle).text.toString() })

        // Tapping the second row (8001) finishes the playlist. Its result code and intent are
        // handed to the player screen, which moves to window 2 of 3.
        list.getChildAt(1).performClick()
        assertTrue(playlist.isFinishing)
        shadowOf(screen).receiveResult(intent, shadowOf(playlist).resultCode, shadowOf(playlist).resultIntent)
        val player = app.waitFor(30_000) { view.player?.takeIf { it.isPlaying && it.currentWindowIndex == 2 } }
            ?: throw AssertionError("the pick does not play: ${view.player?.currentWindowIndex} ${view.player?.playerError}")
        assertEquals("Prospecting in a digital world", title.text.toString())
        assertEquals(3, player.mediaItemCount)
    }

    @Test
    fun theNotificationsTapAfterThePlayerClosedOpensItAndLeavesItWithoutACrash() {
        // The player's notification carries a plain intent for this screen, without an item.
        val screen = Robolectric.buildActivity(VideoFullscreenActivity::class.java, Intent(context, VideoFullscreenActivity::class.java)).setup()
        // Going through pause, stop and destroy with no queue passes as long as none of these
        // steps throws.
        screen.pause().stop().destroy()
    }
}
