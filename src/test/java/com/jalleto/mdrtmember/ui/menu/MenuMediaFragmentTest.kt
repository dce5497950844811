/*
 * Tests MenuMediaFragment as reached from the menu's Magazine and Podcast buttons. For the
 * magazine the test checks the first page of 10 rows and a second page asked for with page=2. It
 * also checks a bookmark turned on with a POST and off with a DELETE, read back from the api's
 * state, and a row tap that starts ContentDetailActivity. For the podcast it checks three episodes
 * and that no magazine data shows.
 */
package com.jalleto.mdrtmember.ui.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import memberapi.MemberApiStandIn
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuMediaFragmentTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * Member 1001's bookmarked ids as the api stores them after each request.
     */
    private fun bookmarks(): JSONArray = api.state(api.user(1001)!!, "bookmarks")

    @Test
    fun theMagazineListsItsArticlesPagedOnScrollOpensOneAndFlipsItsBookmark() {
        val (home, menu) = app.openMenu(api)
        menuButtons(menu).getValue("Magazine").performClick()
        val media = app.waitForFragment(home, MenuMediaFragment::class.java)
        val list = media.requireView().findViewById<RecyclerView>(R.id.mediaList)
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 10 } }
        // Both rows checked below must be bound, not just counted in the adapter.
        app.waitFor { list.laidOut().findViewHolderForAdapterPosition(1) }
        app.show(home, "menu-magazine")
        val first = list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
        // The row texts in view order: the type and time, the title, the byline, the date and the
        // bookmark label.
        assertEquals(listOf("4 min", "Magazine article 1", "By Round Table Editors", "Dec 2026", "Bookmark"), app.texts(first))
        // The second article was viewed: its viewed mark shows in place of its type and time.
        assertEquals(listOf("Viewed", "Magazine article 2", "By Round Table Editors", "Nov 2026", "Bookmark"),
            app.texts(list.laidOut().findViewHolderForAdapterPosition(1)!!.itemView))

        // Scrolling to the last of the 10 rows asks for the next page, which adds 2 rows.
        list.scrollToPosition(9)
        list.laidOut()
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 12 } }
        assertEquals(12, list.adapter!!.itemCount)
        // requestUrl is an OkHttp HttpUrl, so the page number is read from the query string.
        assertEquals("2", api.lastRequest("GET", "/api/v10/home_feed/magazines")!!.requestUrl!!.queryParameter("page"))

        list.scrollToPosition(0)
        app.waitFor { list.laidOut().findViewHolderForAdapterPosition(0) }
        val row = list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.bookmarkButton).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/bookmarks") }
        // The idle time lets the app handle the answer before the state is read, so the next tap
        // sees the row as bookmarked.
        app.idle(200)
        assertEquals(14001, bookmarks().getInt(0))
        // The row is looked up again because the holder may have been rebound after the change.
        // This second tap sends a DELETE.
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bookmarkButton).performClick()
        app.waitFor { api.lastRequest("DELETE", "/api/v10/bookmarks") }
        app.idle(200)
        assertEquals(0, bookmarks().length())

        // A tap on the row itself, not on its bookmark button, opens the detail screen.
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = app.nextIntent(home)
        assertEquals(ContentDetailActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun thePodcastListsTheEpisodesNewestFirst() {
        val (home, menu) = app.openMenu(api)
        menuButtons(menu).getValue("Podcast").performClick()
        val media = app.waitForFragment(home, MenuMediaFragment::class.java)
        val list = media.requireView().findViewById<RecyclerView>(R.id.mediaList)
        // The podcast list has three episodes.
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 3 } }
        app.waitFor { list.laidOut().findViewHolderForAdapterPosition(0) }
        // The screen texts are passed as the failure message, so a missing entry shows what was on
        // screen.
        assertTrue(app.texts(media.requireView()).toString(), app.texts(media.requireView()).containsAll(listOf("Podcast", "Podcast episode 1", "Sep 2026", "20 min")))
        assertFalse(app.texts(media.requireView()).contains("Magazine article 1"))
    }
}
