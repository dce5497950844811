/*
 * Tests the Guides list reached from the menu. app.openMenu gives the home screen and its menu,
 * the Guides button opens GuidesFragment, and the list is waited on until its adapter holds 6
 * rows. The first test reads rows and bookmarks one. It then opens a guide's table of contents and
 * follows its start button and a section item into ContentDetailActivity. The second test reopens
 * Guides from the menu and checks that the new fragment still lists each guide once.
 */
package com.jalleto.mdrtmember.ui.guides

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.menu.menuButtons
import com.jalleto.mdrtmember.ui.menu.openMenu
import com.jalleto.mdrtmember.ui.menu.shown
import com.jalleto.mdrtmember.ui.menu.MenuDialogFragment
import com.jalleto.mdrtmember.ui.menu.laidOut
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuidesFragmentTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    @Test
    fun guidesListBookmarkAndOpenAGuidesTableOfContents() {
        val (home, menu) = app.openMenu(api)
        menuButtons(menu).getValue("Guides").performClick()
        val guides = app.waitForFragment(home, GuidesFragment::class.java)
        val list = guides.requireView().findViewById<RecyclerView>(R.id.guidesList)
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 6 } }
        app.show(home, "menu-guides")
        // Scrolls to position n on a laid-out list and lays it out again so the view holder for n
        // exists; the !! fails if it still does not.
        fun row(n: Int): View = list.laidOut().run { scrollToPosition(n); laidOut().findViewHolderForAdapterPosition(n)!!.itemView }
        // Every guide record the stand-in holds: a topic's (9201), search's (113xx) and the menu's own (143xx).
        assertEquals(listOf("Referral guide", "Retirement planning guide", "New advisor guide", "Winning referrals", "Building a practice", "Client conversations"),
            (0 until 6).map { row(it).findViewById<TextView>(R.id.guideTitle).text.toString() })
        // Row 3's texts in order: its kind, title, viewed state and bookmark label.
        assertEquals(listOf("Guide", "Winning referrals", "Viewed", "Bookmark"), app.texts(row(3)))

        // Bookmarking row 4 posts to guide_bookmarks; after that request and a short idle, the
        // first stored bookmark of member 1001 is 14302.
        row(4).findViewById<View>(R.id.bookmarkButton).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/guide_bookmarks") }
        app.idle(200)
        val marks = api.state(api.user(1001)!!, "bookmarks")
        assertEquals(14302, marks.getInt(0))

        // A row tap starts GuideTableOfContentsActivity, which is waited on until its item titles
        // have loaded.
        row(3).performClick()
        val toc = app.next(home)
        assertEquals(GuideTableOfContentsActivity::class.java, toc.javaClass)
        app.waitFor { app.texts(toc).takeIf { "Winning referrals: part 1.1" in it } }
        app.show(toc, "guide-toc")
        // The texts' toString is the failure message, so a miss shows every text on the screen.
        assertTrue(app.texts(toc).toString(), app.texts(toc).containsAll(listOf("Guides", "Winning referrals", "A guide to winning referrals.",
            "10", "4", "Start guide", "Section 1", "Section 2", "Winning referrals: part 2.2")))
        // The first item was viewed: its check shows; the second's does not.
        val section = toc.findViewById<ViewGroup>(R.id.contentContainer).getChildAt(0)
        val items = section.findViewById<RecyclerView>(R.id.sectionItemsList)
        assertEquals(View.VISIBLE, items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkmarkImage).visibility)
        assertEquals(View.GONE, items.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checkmarkImage).visibility)

        // Both the start button and a tap on a section item start ContentDetailActivity.
        toc.findViewById<View>(R.id.startGuideButton).performClick()
        val start = shadowOf(toc).nextStartedActivity
        assertEquals(ContentDetailActivity::class.java.name, start.component!!.className)
        items.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(ContentDetailActivity::class.java.name, shadowOf(toc).nextStartedActivity.component!!.className)
    }

    @Test
    fun guidesOpenedAgainFromTheMenuListEachGuideOnce() {
        val (home, menu) = app.openMenu(api)
        menuButtons(menu).getValue("Guides").performClick()
        val first = app.waitForFragment(home, GuidesFragment::class.java)
        fun count(guides: GuidesFragment) = guides.requireView().findViewById<RecyclerView>(R.id.guidesList).adapter?.itemCount
        app.waitFor { count(first)?.takeIf { it == 6 } }!!
        // Going back and tapping the menu button, once it is shown, opens a new
        // MenuDialogFragment.
        first.requireView().findViewById<View>(R.id.toolbar_back_button).performClick()
        app.waitFor { home.findViewById<View>(R.id.menuButton)?.takeIf { it.isShown } }!!.performClick()
        val again = app.waitForFragment(home, MenuDialogFragment::class.java)
        app.waitFor { menuButtons(again).takeIf { it.isNotEmpty() } }!!.getValue("Guides").performClick()
        // The identity check skips the first fragment, so the wait ends only on a new
        // GuidesFragment.
        val second = app.waitFor { home.shown(GuidesFragment::class.java)?.takeIf { it !== first } }!!
        // Exactly two GETs to /api/v10/guides, with the query stripped, show that the second
        // opening fetched again. A reload that appended rows would leave more than 6.
        app.waitFor { api.requests.count { it.method == "GET" && it.path!!.substringBefore('?') == "/api/v10/guides" }.takeIf { it == 2 } }!!
        app.idle(300)
        assertEquals(6, count(second))
    }
}
