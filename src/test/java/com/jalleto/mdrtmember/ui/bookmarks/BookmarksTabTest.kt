/*
 * Exercises the Bookmarks tab of the home screen against the MemberApiStandIn. HomeTabs opens home
 * for a member id on tab 1, and each test waits for BookmarksFragment's view. It then checks the
 * counts, the rows, the empty states and the requests the tab sent. The private helpers read that
 * traffic and state back: pages() lists the page values of the bookmarked_objects requests in
 * order, count() reads the full list's adapter, and bookmarks() reads the user's stored bookmark
 * ids. Each test gets a fresh server and AppRunner, both closed in tearDown.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.search.HomeTabs
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookmarksTabTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val tabs = HomeTabs(app)

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * Takes the text after the first "page=" in each matching path, so a request ending in page=2
     * yields "2". A path without page= yields the whole path, which would then show up as an extra
     * entry in the asserted lists.
     */
    private fun pages() = api.requests.filter { it.path!!.startsWith("/api/v10/bookmarked_objects") }.map { it.path!!.substringAfter("page=") }
    /**
     * Reads itemCount of the full list's adapter, and the !! turns a null result from the wait
     * into an immediate failure.
     */
    private fun count(view: View) = app.waitFor { (view.findViewById<RecyclerView>(R.id.rvBookmarkedItems).adapter!!.itemCount) }!!
    /**
     * Turns the user's "bookmarks" state array into a list of ints by index, so an array holding
     * 11112 and 11501 becomes listOf(11112, 11501).
     */
    private fun bookmarks(id: Int) = api.state(api.user(id)!!, "bookmarks").let { l -> (0 until l.length()).map { l.getInt(it) } }

    /** Scrolls the bookmarks screen to its very bottom, where the next page is asked for. */
    private fun scrollToBottom(view: View) {
        val scroll = view.findViewById<NestedScrollView>(R.id.scrollView)
        // Starting from the top means the move below always covers the whole distance, also on a
        // later call when the view was already at the bottom.
        scroll.scrollTo(0, 0)
        app.idle()
        // The child's bottom minus the viewport height is the largest scroll offset: content 3000
        // px tall in a 1000 px view scrolls to 2000.
        scroll.scrollTo(0, scroll.getChildAt(0).bottom - scroll.height)
        app.idle()
    }

    @Test
    fun theListShowsItsCountAndTheMostReferencedRowAndPagesOnScroll() {
        // In touch mode, as on a device a user scrolls, no row takes focus and pulls the list along.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val home = tabs.open(11001, bookmarkedEver = true, tab = 1)
        val view = tabs.waitForFragment(home, BookmarksFragment::class.java).requireView()
        // The heading carries the server's total of 15 although only the first page of 10 rows is
        // loaded at this point.
        tabs.waitForText(view, "All bookmarks (15)")
        val mostReferenced = view.findViewById<RecyclerView>(R.id.rvMostReferencedItems)
        // Bookmarks that other members hold too, the most held first.
        assertEquals(3, app.waitFor { mostReferenced.adapter!!.itemCount.takeIf { it == 3 } })
        assertEquals("Estate planning conversations that work", app.waitFor { mostReferenced.findViewHolderForAdapterPosition(0) }!!
            .itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(tabs.visible(view.findViewById(R.id.mostReferencedHeading)))
        assertEquals(10, count(view))

        scrollToBottom(view)
        // The second page adds the remaining 5 rows, and exactly two page requests went out, in
        // order.
        assertEquals(15, app.waitFor { count(view).takeIf { it == 15 } })
        assertEquals(listOf("1", "2"), pages())

        // A bookmark changed on another screen reloads page 1; the next scroll asks for page 2 again.
        FeedItemLiveData.publishItem(FeedItemLiveDataWrapper(FeedItem(), BookmarkEventSource.SEARCH))
        assertEquals(10, app.waitFor { count(view).takeIf { it == 10 } })
        scrollToBottom(view)
        assertEquals(15, app.waitFor { count(view).takeIf { it == 15 } })
        assertEquals(listOf("1", "2", "1", "2"), pages())
    }

    @Test
    fun aMemberWhoNeverBookmarkedSeesTheNeverBookmarkedState() {
        // Member 1001 is opened without bookmarkedEver, and the last assertion checks that no
        // bookmarked_objects GET was made in this state.
        val never = tabs.waitForFragment(tabs.open(1001, tab = 1), BookmarksFragment::class.java).requireView()
        tabs.waitForText(never, "Keep what matters in one place")
        assertTrue(tabs.visible(never.findViewById(R.id.neverBookmarkedEmptyState)))
        assertNull(api.lastRequest("GET", "/api/v10/bookmarked_objects"))
    }

    @Test
    fun aMemberWithNoBookmarksLeftSeesTheEmptyState() {
        // Marks member 11004 as having bookmarked before, so this test reaches the plain empty
        // state rather than the never-bookmarked one shown for member 1001.
        api.user(11004)!!.put("has_bookmarked_ever", true)
        val none = tabs.waitForFragment(tabs.open(11004, bookmarkedEver = true, tab = 1), BookmarksFragment::class.java).requireView()
        tabs.waitForText(none, "You have no bookmarks right now.")
        assertFalse(tabs.visible(none.findViewById(R.id.neverBookmarkedEmptyState)))
        assertFalse(tabs.visible(none.findViewById(R.id.mostReferencedHeading)))
    }

    @Test
    fun rowsOpenTheirScreensAndUnbookmarkThroughTheirEndpoints() {
        val home = tabs.open(11001, bookmarkedEver = true, tab = 1)
        val fragment = tabs.waitForFragment(home, BookmarksFragment::class.java)
        val view = fragment.requireView()
        tabs.waitForText(view, "All bookmarks (15)")
        val list = view.findViewById<RecyclerView>(R.id.rvBookmarkedItems)

        // Each row opens a screen by its kind: a content row starts ContentDetailActivity and a
        // guide row starts GuideTableOfContentsActivity. The intent home started is checked by
        // class name.
        tabs.row(list, "Writing a clear client letter").performClick()
        assertEquals(ContentDetailActivity::class.java.name, app.nextIntent(home).component!!.className)
        tabs.row(list, "Retirement planning guide").performClick()
        assertEquals(GuideTableOfContentsActivity::class.java.name, app.nextIntent(home).component!!.className)

        val content = tabs.row(list, "Writing a clear client letter")
        // Unbookmarking content goes to DELETE /api/v10/bookmarks and unbookmarking an idea to
        // DELETE /api/v10/idea_bookmarks. The icon wait accepts any drawable except the selected
        // one and then compares it with the unselected light icon.
        content.findViewById<View>(R.id.bookmark_button).performClick()
        app.waitFor { api.lastRequest("DELETE", "/api/v10/bookmarks") }
        assertEquals(R.drawable.icons_bookmark_unselected_light, app.waitFor {
            icon(tabs.row(list, "Writing a clear client letter")).takeIf { it != R.drawable.icons_bookmark_selected } })
        tabs.row(list, "Block planning time every Monday").findViewById<View>(R.id.bookmark_button).performClick()
        app.waitFor { api.lastRequest("DELETE", "/api/v10/idea_bookmarks") }
        // Waits until id 11501 is gone from member 11001's stored bookmarks, then checks that
        // 11112 is gone as well; the !! fails if the wait yields null.
        assertFalse(app.waitFor { bookmarks(11001).takeIf { 11501 !in it } }!!.contains(11112))

        // Leaving the tab reloads the list and its count.
        home.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        // The two unbookmarks take the total from 15 to 13.
        assertEquals("All bookmarks (13)", app.waitFor {
            view.findViewById<TextView>(R.id.allBookmarksHeading).text.toString().takeIf { it.endsWith("(13)") } })

        home.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        // The controller is fetched from the fragment so the idea-set row is checked by the
        // destination it navigates to and the ideaSetId it passes (11401), not by a started
        // activity.
        val nav = NavHostFragment.findNavController(fragment)
        tabs.row(list, "Planning ideas for busy weeks").performClick()
        assertEquals(R.id.ideaSetDetailFragment, app.waitFor { nav.currentDestination?.id?.takeIf { it == R.id.ideaSetDetailFragment } })
        assertEquals(11401, nav.currentBackStackEntry!!.arguments!!.getInt("ideaSetId"))
    }

    /**
     * Reads the resource id that the row's bookmark icon drawable was created from, as recorded by
     * Robolectric's shadow.
     */
    private fun icon(row: View): Int = shadowOf(row.findViewById<ImageView>(R.id.bookmarkIcon).drawable).createdFromResId
}
