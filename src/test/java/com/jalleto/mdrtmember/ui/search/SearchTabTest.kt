package com.jalleto.mdrtmember.ui.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksFragment
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.search.all.SearchAllFragment
import com.jalleto.mdrtmember.ui.search.landing.SearchLandingFragment
import com.jalleto.mdrtmember.ui.search.viewAll.SearchViewAllActivity
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTabTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val tabs = HomeTabs(app)

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private fun member(id: Int) = api.user(id)!!
    /**
     * Copies the member's "recent_searches" array, read through length() and getString, into a
     * list in stored order; after the search in aSearchShowsEverySection... it is ["planning"].
     */
    private fun recent(id: Int) = api.state(member(id), "recent_searches").let { l -> (0 until l.length()).map { l.getString(it) } }
    /**
     * Counts every recorded request whose path starts with the main search path, whatever its
     * method, so a count taken before and after shows whether a search was sent.
     */
    private fun searches() = api.requests.count { it.path!!.startsWith("/api/v10/search/search_main") }

    /** Types [query] into the search field of the Search tab and presses the keyboard's search key. */
    private fun search(home: FragmentActivity, query: String): SearchAllFragment {
        val field = home.findViewById<EditText>(R.id.et_search)
        field.setText(query)
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's editor action handling as
        // the keyboard key would, with no keyboard involved.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Lets the main looper run what the action posted before the results fragment is looked
        // for.
        app.idle()
        return tabs.waitForFragment(home, SearchAllFragment::class.java)
    }

    /**
     * Reads the next intent started from home; the !! fails the test if that intent names no
     * explicit component.
     */
    private fun startedFrom(home: FragmentActivity) = app.nextIntent(home).component!!.className

    @Test
    fun theLandingShowsPopularAndRecentSearchesAndClearRemovesTheRecentOnes() {
        val home = tabs.open(11001)
        val landing = tabs.waitForFragment(home, SearchLandingFragment::class.java).requireView()
        val texts = tabs.waitForText(landing, "referrals")
        // Recent searches come first, headed by "Clear", then the popular ones; "referrals" and
        // "estate" are in both groups, so each shows twice.
        assertEquals(listOf("Recent searches", "Clear", "estate", "referrals", "Popular searches", "planning", "referrals", "retirement", "estate"), texts)

        landing.findViewById<View>(R.id.tvClear).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/search/clear_recent") }
        assertEquals(View.GONE, landing.findViewById<View>(R.id.llRecentSearch).visibility)
        assertEquals(emptyList<String>(), recent(11001))

        // With no recent searches left, the landing shows the popular ones alone.
        val other = tabs.open(11001)
        val otherLanding = tabs.waitForFragment(other, SearchLandingFragment::class.java).requireView()
        // waitFor keeps calling the block until it returns non-null; takeIf yields null until
        // "planning" is on screen, so a half-loaded landing is never compared.
        assertEquals(listOf("Popular searches", "planning", "retirement", "referrals"), app.waitFor {
            app.texts(otherLanding).takeIf { it.contains("planning") } })
    }

    @Test
    fun aSearchShowsEverySectionWithItsSeeAllLinksAndIsKeptAsRecent() {
        // In touch mode, as on a device a user taps, a cleared focus stays cleared.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val home = tabs.open(1001)
        val results = search(home, "planning").requireView()
        // Waits for both a late section ("Themes") and an early row, so every section has loaded
        // before the texts are checked.
        val texts = app.waitFor { app.texts(results).takeIf { it.contains("Themes") && it.contains("Estate planning") } }!!
        // clone() reads a copy of the recorded body buffer, so reading it leaves the recorded
        // request's body in place.
        assertTrue(api.lastRequest("POST", "/api/v10/search/search_main")!!.body.clone().readUtf8().contains("\"query\":\"planning\""))
        for (shown in listOf("Topics", "Estate planning", "Members", "Morgan Reyes", "Guides and ideas",
                "Retirement planning guide", "Planning ideas for busy weeks", "Resources", "Planning a client review meeting",
                "Themes", "Planning for the next decade")) assertTrue("$shown in $texts", texts.contains(shown))
        // Each "See all" link shows from its section's threshold: 3 members, 7 resources, 2 themes (8, 3 and 2 here).
        for (link in listOf("members", "resources", "themes")) assertTrue(texts.any { it.matches(Regex("See all \\d+ $link")) })
        // After one search the member's recent list holds just that query.
        assertEquals(listOf("planning"), recent(1001))

        // Cancel puts back the last query; an empty query searches nothing; clear goes back to the landing.
        val field = home.findViewById<EditText>(R.id.et_search)
        field.requestFocus()
        field.setText("plan")
        // "plan" was typed but never searched; cancel restores the last searched query,
        // "planning".
        home.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals("planning", field.text.toString())
        // Request count taken before the blank query and compared after the wait below.
        val sent = searches()
        field.setText("   ")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The 300 ms idle gives any delayed search time to be sent before the counts are compared.
        app.idle(300)
        assertEquals(sent, searches())
        field.setText("planning")
        // Clear is pressed with the field unfocused, the state in which it returns to the landing
        // and empties the field.
        field.clearFocus()
        home.findViewById<View>(R.id.iv_search_clear).performClick()
        tabs.waitForFragment(home, SearchLandingFragment::class.java)
        assertEquals("", field.text.toString())
    }

    @Test
    fun noResultsShowsTheEmptyTextAndGuidesAloneAreResults() {
        val home = tabs.open(1001)
        tabs.waitForText(search(home, "zebra").requireView(), "No results for \"zebra\"")
        val results = search(home, "new advisor").requireView()
        tabs.waitForText(results, "New advisor guide")
        // Guides are the only matches for "new advisor", and the empty view stays gone, so guides
        // alone count as results.
        assertEquals(View.GONE, results.findViewById<View>(R.id.rlEmpty).visibility)
    }

    @Test
    fun theSeeAllLinksShowFromTheirThresholds() {
        val home = tabs.open(1001)
        // Returns, in the fixed order members, content, themes, the ids of the "See all" links
        // that are VISIBLE once [shown] appears in the results for [query].
        fun links(query: String, shown: String): List<Int> {
            val results = search(home, query).requireView()
            tabs.waitForText(results, shown)
            return listOf(R.id.tvMemberAllResultsLink, R.id.tvContentLink, R.id.tvThemesLink).filter { results.findViewById<View>(it).visibility == View.VISIBLE }
        }
        // With the thresholds of 3 members, 7 resources and 2 themes: 12 resources show the
        // content link alone, 3 members the members link alone, and 1 theme shows no link.
        assertEquals(listOf(R.id.tvContentLink), links("fieldbook", "Planning a client review meeting")) // 12 resources
        assertEquals(listOf(R.id.tvMemberAllResultsLink), links("harborline", "Riley Chen")) // 3 members
        assertEquals(emptyList<Int>(), links("decade", "Planning for the next decade")) // 1 theme
    }

    @Test
    fun eachKindOfResultOpensItsScreen() {
        val home = tabs.open(1001)
        val results = search(home, "planning").requireView()
        // The content link turns visible only after the results are laid out, so it is the signal
        // that the rows below can be found.
        app.waitFor { results.findViewById<View>(R.id.tvContentLink).takeIf { it.visibility == View.VISIBLE } }
        // Each triple is a result list, a row's text in it, and the activity a tap on that row
        // must start.
        val opens = listOf(
            Triple(R.id.rvContent, "Planning a client review meeting", ContentDetailActivity::class.java),
            Triple(R.id.rvMembers, "Morgan Reyes", ProfileActivity::class.java),
            Triple(R.id.rvThemes, "Planning for the next decade", ThemeFeedActivity::class.java),
            Triple(R.id.rvTopics, "Estate planning", TopicContentListActivity::class.java),
            Triple(R.id.rvIdeasGuides, "Retirement planning guide", GuideTableOfContentsActivity::class.java))
        for ((list, text, screen) in opens) {
            tabs.row(results.findViewById(list), text).performClick()
            // The row text is the assertion message, naming the kind of result that failed.
            assertEquals(text, screen.name, startedFrom(home))
        }
        results.findViewById<View>(R.id.tvContentLink).performClick()
        // The content section's "See all" link opens the view-all screen.
        assertEquals(SearchViewAllActivity::class.java.name, startedFrom(home))

        // Idea sets open inside the Search tab's own navigation graph rather than as an activity,
        // so the nav controller of SearchHomeFragment is read.
        val nav = NavHostFragment.findNavController(tabs.fragment(home, SearchHomeFragment::class.java)!!)
        tabs.row(results.findViewById(R.id.rvIdeasGuides), "Planning ideas for busy weeks").performClick()
        assertEquals(R.id.ideaSetDetailFragment, app.waitFor { nav.currentDestination?.id?.takeIf { it == R.id.ideaSetDetailFragment } })
        // The idea set's id reaches the destination as the "ideaSetId" argument.
        assertEquals(11401, nav.currentBackStackEntry!!.arguments!!.getInt("ideaSetId"))
    }

    @Test
    fun bookmarksFromTheResultsFlipTheIconAndShowInTheBookmarksTab() {
        val home = tabs.open(1001)
        var results = search(home, "planning").requireView()
        app.waitFor { results.findViewById<View>(R.id.tvContentLink).takeIf { it.visibility == View.VISIBLE } }
        val guide = tabs.row(results.findViewById(R.id.rvIdeasGuides), "Retirement planning guide")
        guide.findViewById<View>(R.id.bookmarkButton).performClick()
        // Guides are saved through /guide_bookmarks, idea sets below through /ideas_set_bookmarks
        // and resources through /bookmarks.
        app.waitFor { api.lastRequest("POST", "/api/v10/guide_bookmarks") }
        assertEquals(R.drawable.icons_bookmark_selected, app.waitFor {
            // The row is looked up again on each retry, so a view rebound after the save is the
            // one read.
            icon(tabs.row(results.findViewById(R.id.rvIdeasGuides), "Retirement planning guide")).takeIf { it == R.drawable.icons_bookmark_selected } })
        tabs.row(results.findViewById(R.id.rvIdeasGuides), "Planning ideas for busy weeks").findViewById<View>(R.id.bookmarkButton).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/ideas_set_bookmarks") }
        val content = tabs.row(results.findViewById(R.id.rvContent), "Planning a client review meeting")
        // Resource rows use btn_bookmark where guide and idea set rows use bookmarkButton.
        content.findViewById<View>(R.id.btn_bookmark).performClick()
        assertEquals(R.drawable.icons_bookmark_selected, app.waitFor { icon(content).takeIf { it == R.drawable.icons_bookmark_selected } })
        assertTrue(api.lastRequest("POST", "/api/v10/bookmarks")!!.body.clone().readUtf8().contains("11101"))
        assertEquals(listOf(11301, 11401, 11101), api.state(member(1001), "bookmarks").let { l -> (0 until l.length()).map { l.getInt(it) } })

        // The guide and idea set view models replay their last answer to the next search's results.
        results = search(home, "referrals").requireView()
        tabs.waitForText(results, "Prospecting with referrals")

        // Page 1 of the home view pager is the Bookmarks tab.
        home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 1
        val bookmarks = tabs.waitForFragment(home, BookmarksFragment::class.java).requireView()
        // The heading counts all three saves made above.
        val shown = tabs.waitForText(bookmarks, "All bookmarks (3)")
        assertTrue(shown.toString(), shown.containsAll(listOf("Planning ideas for busy weeks", "Retirement planning guide", "Planning a client review meeting")))
    }

    /**
     * Robolectric's shadow tells which drawable resource the icon was created from, so the
     * selected icon can be told from the unselected one.
     */
    private fun icon(row: View): Int = shadowOf(row.findViewById<ImageView>(R.id.bookmarkIcon).drawable).createdFromResId
}
