package com.jalleto.mdrtmember.ui.search

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.search.all.SearchAllFragment
import com.jalleto.mdrtmember.ui.search.viewAll.SearchViewAllActivity
import com.jalleto.mdrtmember.ui.search.viewAll.SearchViewAllActivity.SearchType
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchViewAllActivityTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val tabs = HomeTabs(app)

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /** Searches [query] in the Search tab and follows the "See all" link [link] to its screen. */
    private fun seeAll(query: String, link: Int): Activity {
        // Every screen here is reached as member 1001.
        val home = tabs.open(1001)
        home.findViewById<EditText>(R.id.et_search).apply { setText(query); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val results = tabs.waitForFragment(home, SearchAllFragment::class.java).requireView()
        // The !! fails the test if the link never turns visible; app.next returns the activity the
        // click started.
        app.waitFor { results.findViewById<View>(link).takeIf { it.visibility == View.VISIBLE } }!!.performClick()
        return app.next(home)
    }

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rv_search_results)
    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()
    /**
     * The path of the latest request with that prefix, query string included, so "?page=2" can be
     * checked; last throws if there is none.
     */
    private fun lastPath(path: String) = api.requests.last { it.path!!.startsWith(path) }.path!!

    /** Ticks the filter dialog's options [choices] and asks for the results. */
    private fun filter(screen: Activity, vararg choices: String) {
        screen.findViewById<View>(R.id.ll_filter).performClick()
        // The dialog the filter click just opened, the most recently shown one.
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<View>(R.id.llFilter)
        // Scans the direct children of the options layout for a CheckedTextView with that label;
        // first throws NoSuchElementException if none matches, failing the test.
        for (choice in choices) (0 until (options as android.view.ViewGroup).childCount).map { options.getChildAt(it) }
            .first { it is CheckedTextView && it.text == choice }.performClick()
        dialog.findViewById<View>(R.id.tvViewResult).performClick()
        app.idle()
    }

    @Test
    fun allContentPagesOnScrollAndFiltersByType() {
        val screen = seeAll("fieldbook", R.id.tvContentLink)
        assertEquals(SearchViewAllActivity::class.java, screen.javaClass)
        val rows = list(screen)
        // The first page holds 10 rows.
        app.waitFor { rows.adapter?.itemCount?.takeIf { it == 10 } }
        assertEquals("Content results", text(screen, R.id.tv_all_result))
        assertEquals("Resources", text(screen, R.id.tv_results_count))
        assertEquals("/api/v10/search/theme_contents?page=1", lastPath("/api/v10/search/theme_contents"))

        // Scrolling past the last of the 10 rows asks for the next page.
        rows.scrollToPosition(9)
        rows.scrollBy(0, 2000)
        // Page 2 adds the remaining 2 of the 12 fieldbook resources.
        assertEquals(12, app.waitFor { rows.adapter!!.itemCount.takeIf { it == 12 } })
        assertEquals("/api/v10/search/theme_contents?page=2", lastPath("/api/v10/search/theme_contents"))

        filter(screen, "Video", "Audio")
        // Filtering restarts at page 1 and leaves the 6 video and audio items.
        assertEquals(6, app.waitFor { rows.adapter!!.itemCount.takeIf { it == 6 } })
        // The chosen filters are sent in tick order, as content_video then content_audio.
        assertTrue(api.lastRequest("POST", "/api/v10/search/theme_contents")!!.body.clone().readUtf8().contains("\"filters\":[\"content_video\",\"content_audio\"]"))
        assertEquals("/api/v10/search/theme_contents?page=1", lastPath("/api/v10/search/theme_contents"))
        assertEquals("Filter (2)", text(screen, R.id.tv_filter))
        // The count text lists the ticked labels with the filtered total.
        assertEquals("Video, Audio (6)", text(screen, R.id.tv_results_count))
    }

    @Test
    fun allMembersShowTheirCountAndFilterByAppUse() {
        val screen = seeAll("harborline", R.id.tvMemberAllResultsLink)
        assertEquals("Member results", text(screen, R.id.tv_all_result))
        tabs.waitForText(list(screen), "Riley Chen")
        // The member count is shown from the start: 3 matches for "harborline".
        assertEquals("Members (3)", text(screen, R.id.tv_results_count))
        filter(screen, "Other members")
        app.waitFor { list(screen).adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals("Other members (1)", text(screen, R.id.tv_results_count))
        assertEquals("Filter (1)", text(screen, R.id.tv_filter))
    }

    @Test
    fun themesShowInTwoColumnsAndGuidesAndIdeasInOne() {
        val themes = seeAll("planning", R.id.tvThemesLink)
        tabs.waitForText(list(themes), "Financial planning basics")
        assertEquals("Theme results", text(themes, R.id.tv_all_result))
        assertEquals("Themes", text(themes, R.id.tv_results_count))
        // Themes are laid out in a grid of two columns.
        assertEquals(2, (list(themes).layoutManager as GridLayoutManager).spanCount)
        assertEquals("/api/v10/search/weekly_themes?page=1", api.requests.first { it.path!!.startsWith("/api/v10/search/weekly_themes") }.path)

        val context = RuntimeEnvironment.getApplication()
        // No link is tapped for guides and ideas; the screen is started straight from its intent.
        val guides = app.start(SearchViewAllActivity.newIntent(context, "planning", SearchType.IDEAS_GUIDES))
        tabs.waitForText(list(guides), "Planning ideas for busy weeks")
        assertEquals("Guides and ideas", text(guides, R.id.tv_results_count))
        assertEquals("/api/v10/search/ideas_and_guides?page=1", api.requests.first { it.path!!.startsWith("/api/v10/search/ideas_and_guides") }.path)
    }

    @Test
    fun emptyResultsSayWhatWasSearched() {
        val context = RuntimeEnvironment.getApplication()
        // The home tabs are opened for member 1001 before the screens are started straight from
        // their intents.
        tabs.open(1001)
        val content = app.start(SearchViewAllActivity.newIntent(context, "zebra", SearchType.CONTENT))
        // Waits until the empty text is set; it quotes the query searched.
        assertEquals("No content found for \"zebra\"", app.waitFor { text(content, R.id.tv_empty).takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, content.findViewById<View>(R.id.rl_empty).visibility)
        val members = app.start(SearchViewAllActivity.newIntent(context, "zebra", SearchType.MEMBERS))
        assertEquals("No members found for \"zebra\"", app.waitFor { text(members, R.id.tv_empty).takeIf { it.isNotEmpty() } })
    }
}
