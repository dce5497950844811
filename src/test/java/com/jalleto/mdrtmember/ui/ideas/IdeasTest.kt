/*
 * Drives the ideas screens against a MemberApiStandIn and checks what it recorded for member 1001.
 * JUnit makes a new test-class instance for each test, so every test gets its own started api and
 * AppRunner, and tearDown closes both. The first test starts at the menu's Ideas button and goes
 * through the sets list, a set's detail and the idea pager. It checks that bookmarks, likes and
 * views reach the api's per-user state. The other two tests sign in with signInAs and start
 * IdeaActivity or IdeaSetDetailActivity straight from an intent, as a link would, with no home
 * screen beneath them.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.menu.menuButtons
import com.jalleto.mdrtmember.ui.menu.openMenu
import com.jalleto.mdrtmember.ui.menu.laidOut
import com.jalleto.mdrtmember.ui.menu.shown
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import memberapi.MemberApiStandIn
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdeasTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * Reads one state array of member 1001 as plain ints, so a JSON array [14402, 14411] becomes
     * listOf(14402, 14411). The !! makes the test fail at once if the api holds no user 1001.
     */
    private fun state(key: String): List<Int> = api.state(api.user(1001)!!, key).let { a: JSONArray -> (0 until a.length()).map { a.getInt(it) } }

    /**
     * Counts the recorded posts to viewed_ideas whose body text contains the id. The body is
     * cloned before readUtf8 because reading an Okio buffer consumes it, which would leave the
     * recorded request empty for the next count.
     */
    private fun viewedRequests(id: Int) = api.requests.count { it.path == "/api/v10/viewed_ideas" && it.body.clone().readUtf8().contains("$id") }

    @Test
    fun ideaSetsOpenToTheirIntroCardAndIdeasThatAreLikedBookmarkedAndViewed() {
        // The list shows every ideas sets record the stand-in holds; this test reads the menu's own (144xx).
        api.files.keys.removeAll { it.matches(Regex("GET/api/v10/ideas_sets/\\d+\\.json")) && !it.startsWith("GET/api/v10/ideas_sets/144") }
        val (home, menu) = app.openMenu(api)
        menuButtons(menu).getValue("Ideas").performClick()
        val sets = app.waitForFragment(home, IdeasSetsFragment::class.java)
        val list = sets.requireView().findViewById<RecyclerView>(R.id.ideasList)
        // takeIf turns any count other than 2 into null, so waitFor keeps waiting until both set
        // rows are in the adapter.
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }
        assertEquals(listOf("Ideas", "Prospecting ideas", "Bookmark"), app.texts(list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView))
        list.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.bookmarkButton).performClick()
        // The bookmark is sent asynchronously, so the test waits until 14402 shows up in the api
        // state. The next assertion then proves that 14402 is the only bookmark.
        app.waitFor { state("bookmarks").takeIf { 14402 in it } }
        assertEquals(listOf(14402), state("bookmarks"))

        // The other set opens with its own ideas, though the list's bookmark of 14402 is the shared view model's last.
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = app.waitForFragment(home, IdeaSetDetailFragment::class.java)
        val toc = detail.requireView().findViewById<View>(R.id.ideasContentList).findViewById<RecyclerView>(R.id.sectionItemsList)
        // The set's table of contents has three entries, and only the first and third titles are
        // checked by text below.
        app.waitFor { toc.adapter?.itemCount?.takeIf { it == 3 } }
        assertTrue(app.texts(detail.requireView()).containsAll(listOf("Prospecting ideas", "Ideas members tested for finding new clients.", "Table of contents")))
        app.texts(toc.laidOut()).let { assertTrue("$it", it.containsAll(listOf("Prospecting idea 1", "Prospecting idea 3"))) }
        toc.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val idea = app.waitForFragment(home, IdeaFragment::class.java)
        val view = idea.requireView()
        app.waitFor { view.findViewById<TextView>(R.id.toolbarTitle).text.takeIf { it == "Idea 1 of 3" } }
        app.show(home, "idea")
        assertEquals("Idea 1 of 3", view.findViewById<TextView>(R.id.toolbarTitle).text)
        // Opening the first idea is enough to mark it as viewed, with no further action from the
        // test; 14411 is the id of the first entry in the contents.
        app.waitFor { state("viewed_ideas").takeIf { it.isNotEmpty() } }
        assertEquals(listOf(14411), state("viewed_ideas"))

        view.findViewById<View>(R.id.likeButton).performClick()
        app.waitFor { state("idea_likes").takeIf { it.isNotEmpty() } }
        assertEquals(listOf(14411), state("idea_likes"))
        view.findViewById<View>(R.id.bookmarkButton).performClick()
        app.waitFor { state("bookmarks").takeIf { 14411 in it } }
        // New bookmarks are added to the end of the list, so the set bookmarked earlier stays
        // first and the idea follows it.
        assertEquals(listOf(14402, 14411), state("bookmarks"))

        // On to the second idea and back: the first is kept as viewed, so it is not sent again.
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        // With smoothScroll set to false the page switches at once instead of animating. Only the
        // toolbar title then has to be awaited.
        pager.setCurrentItem(1, false)
        app.waitFor { view.findViewById<TextView>(R.id.toolbarTitle).text.takeIf { it == "Idea 2 of 3" } }
        // Waiting for the second view to arrive makes sure any request from the first page has
        // already been sent before the pager goes back.
        app.waitFor { state("viewed_ideas").takeIf { it.size == 2 } }
        pager.setCurrentItem(0, false)
        app.waitFor { view.findViewById<TextView>(R.id.toolbarTitle).text.takeIf { it == "Idea 1 of 3" } }
        // The idle time gives a late, repeated view post the chance to arrive. A count of exactly
        // 1 then shows that returning to idea 1 sent nothing new.
        app.idle(300)
        assertEquals(1, viewedRequests(14411))
    }

    @Test
    fun anIdeaOpenedFromALinkClosesItsActivityFromTheFirstCardsPreviousButton() {
        signInAs(api, 1001)
        // The two ids give a pager of two ideas, as the title 'Idea 1 of 2' shows. The activity is
        // the only screen, so there is nothing for it to go back to.
        val activity = app.start(IdeaActivity.newIntent(RuntimeEnvironment.getApplication(), 14402, 14414)) as IdeaActivity
        val idea = app.waitForFragment(activity, IdeaFragment::class.java)
        app.waitFor { idea.requireView().findViewById<TextView>(R.id.toolbarTitle).text.takeIf { it == "Idea 1 of 2" } }
        // The !! fails the test if no IdeaCardFragment is ever shown.
        val card = app.waitFor { activity.shown(IdeaCardFragment::class.java) }!!
        card.requireView().findViewById<View>(R.id.previousIdeaButton).performClick()
        // Previous on the first card has no earlier idea to show, so it finishes the whole
        // activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anIdeaSetOpenedFromALinkShowsItsIntroCard() {
        signInAs(api, 1001)
        // The set id travels under the "ideaSetId" extra, the same way a link delivers it.
        val activity = app.start(Intent(RuntimeEnvironment.getApplication(), IdeaSetDetailActivity::class.java).putExtra("ideaSetId", 14402))
        val detail = app.waitForFragment(activity as IdeaSetDetailActivity, IdeaSetDetailFragment::class.java)
        // The intro card's title is loaded asynchronously, so the test waits for it before
        // checking the two idea titles.
        app.waitFor { app.texts(detail.requireView()).takeIf { "Client service ideas" in it } }
        assertTrue(app.texts(detail.requireView()).containsAll(listOf("Client service ideas", "Client idea 1", "Client idea 2")))
    }
}
