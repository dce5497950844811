/*
 * Starts MainActivity with MediaPlayerService bound and clicks each of its two buttons in turn.
 * For each opened activity, it checks the class, that its PlayerView shows the service's current
 * player, the queued titles, and that playback ends in an error.
 */
package com.ralvirel.videoplayer.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.example.videoplayer.R
import com.google.android.exoplayer2.ui.PlayerView
import com.jalleto.mdrtmember.start.AppRunner
import com.ralvirel.videoplayer.service.MediaPlayerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The library's own start opens its two sample players, which hand their items to the service. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = AppRunner()
    /**
     * The application context is used only to build the intent that starts MainActivity.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = app.close()

    @Test
    fun theButtonsOpenTheSamplePlayersWhichHandTheirItemsToTheService() {
        val service = app.bindsService(MediaPlayerService::class.java)
        val main = app.start(Intent(context, MainActivity::class.java))
        // The buttons' texts are expected in this order.
        assertEquals(listOf("Inline player", "Full-screen player"), app.texts(main))

        main.findViewById<View>(R.id.inlineVideoButton).performClick()
        val inline = app.next(main)
        assertEquals(InlineMediaPlayerActivity::class.java, inline.javaClass)
        val player = service.getCurrentPlayer()!!
        // Waits until the view has a player, then requires it to be the same instance the service
        // holds.
        assertSame(player, app.waitFor { inline.findViewById<PlayerView>(R.id.exoPlayerView).player })
        assertEquals(listOf("This is video #1"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaMetadata.title })
        // The sample's host can't be reached here: the player ends in its error state.
        assertNotNull(app.waitFor(20_000) { player.playerError })

        main.findViewById<View>(R.id.fullScreenVideoButton).performClick()
        val full = app.next(main)
        // The full-screen button is matched by the exact class of the activity it opens.
        assertEquals(FullScreenMediaPlayerActivityTest::class.java, full.javaClass)
        assertSame(player, app.waitFor { full.findViewById<PlayerView>(R.id.exoPlayerView).player })
        // The same player now holds two items, replacing the inline screen's single item.
        assertEquals(listOf("This is video #1", "This is video #2"),
            (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaMetadata.title })
        // Uses the wider 20_000 limit, as the inline check does, for the unreachable host to fail.
        assertNotNull(app.waitFor(20_000) { player.playerError })
    }
}
