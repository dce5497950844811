/*
 * Drives the menu's Meetings screen under Robolectric. openMenu signs member 1001 in and opens the
 * menu. A tap on the Meetings button then leads to waits for the GET of the meetings list and for
 * the hero title, after which the tests check the rows, the detail page with its paging and year
 * filter, and where taps lead. Each test instance builds its own MemberApiStandIn and AppRunner,
 * and tearDown closes both, so no api state carries from one test to the next. Rows are read
 * through adapter counts and view holders, and outgoing calls through api.lastRequest.
 */
package com.jalleto.mdrtmember.ui.menu

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.home.HomeActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuMeetingsFragmentTest {
    /**
     * start() runs as the field initialises, so the api is already serving when a test calls
     * openMenu.
     */
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * Returns only after three waits pass in turn: the fragment is resumed with a view, the
     * meetings GET has reached the api, and "2027 Annual Meeting" is among the view's texts.
     * Callers can then read rows without waiting again.
     */
    private fun openMeetings(): Pair<HomeActivity, MenuMeetingsFragment> {
        val (home, menu) = app.openMenu(api)
        menuButtons(menu).getValue("Meetings").performClick()
        val meetings = app.waitForFragment(home, MenuMeetingsFragment::class.java)
        app.waitFor { api.lastRequest("GET", "/api/v10/meetings") }
        app.waitFor { app.texts(meetings.requireView()).takeIf { "2027 Annual Meeting" in it } }
        return home to meetings
    }

    /**
     * A list with no adapter yet counts as 0 rather than throwing, so waits on a count can keep
     * polling until it fills.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    @Test
    fun meetingsShowTheNextMeetingMoreUpcomingAndAPastRowPerType() {
        val (home, meetings) = openMeetings()
        val view = meetings.requireView()
        app.show(home, "menu-meetings")
        val texts = app.texts(view)
        assertTrue(texts.toString(), texts.containsAll(listOf("2027 Annual Meeting", "View details", "MORE UPCOMING MEETINGS",
            "Annual Meeting", "Top of the Table", "Global Conference", "EDGE")))
        // The meeting runs from 13 to 16 June: the range ends on its last day.
        val date = view.findViewById<TextView>(R.id.heroImageDate).text.toString()
        // Only the two ends are checked, so the separator between the first and last day is left
        // free.
        assertTrue(date, date.startsWith("June 13") && date.endsWith("16, 2027"))
        // The two later upcoming meetings, and the first five resources of each past meeting with a view-all footer.
        assertEquals(2, view.findViewById<ViewGroup>(R.id.upcomingMeetingsRow).findViewById<RecyclerView>(R.id.feedItemsList).count())
        val annual = view.findViewById<ViewGroup>(R.id.annualMeetingRow).findViewById<RecyclerView>(R.id.feedItemsList)
        // The annual row holds six: five resources plus the view-all footer.
        assertEquals(6, annual.count())
        assertEquals(3, view.findViewById<ViewGroup>(R.id.edgeRow).findViewById<RecyclerView>(R.id.feedItemsList).count())
        // Its first row is session 6, not session 1, so the row's order is checked as well as its
        // size.
        assertTrue(app.texts(annual.findViewHolderForAdapterPosition(0)!!.itemView).contains("Annual Meeting 2026 session 6"))

        // View details starts an ACTION_VIEW intent for the meeting's web page rather than an
        // in-app screen, and nextIntent reads that intent from the activity.
        view.findViewById<View>(R.id.viewDetailsButton).performClick()
        val browser = app.nextIntent(home)
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/annual-meeting", browser.action to browser.dataString)
    }

    @Test
    fun aMeetingsDetailPagesItsContentToTheLastPageAndFiltersByYear() {
        val (home, meetings) = openMeetings()
        val annual = meetings.requireView().findViewById<ViewGroup>(R.id.annualMeetingRow).findViewById<RecyclerView>(R.id.feedItemsList)
        // Position 5 is the annual row's footer. It is scrolled into view and given 100 ms so that
        // its view holder exists before viewMoreButton is clicked.
        annual.scrollToPosition(5)
        app.idle(100)
        annual.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.viewMoreButton).performClick()
        val detail = app.waitForFragment(home, MenuMeetingDetailFragment::class.java)
        val view = detail.requireView()
        val highlights = view.findViewById<RecyclerView>(R.id.highlightsList)
        val all = view.findViewById<RecyclerView>(R.id.allResourcesList)
        // The first page fills the all-resources list with seven rows.
        app.waitFor { all.count().takeIf { it == 7 } }
        app.show(home, "menu-meeting-detail")
        assertEquals(3, highlights.count())
        assertTrue(app.texts(view).containsAll(listOf("Annual Meeting", "About the Annual Meeting.", "2026 Annual Meeting insights",
            "All", "2026", "2025", "Meeting highlights", "All resources")))

        // 14 resources make two pages: scrolling to the bottom loads the last one.
        val scroll = view.findViewById<NestedScrollView>(R.id.meetingContent)
        // This scrolls to the content's bottom edge, the furthest NestedScrollView allows. For
        // example, a 3000 px child in an 800 px viewport scrolls to 2200.
        scroll.scrollTo(0, scroll.getChildAt(0).height - scroll.height)
        // The count rises from 7 to 11 only once the second page lands.
        app.waitFor { all.count().takeIf { it == 11 } }
        assertEquals(11, all.count())
        // The last meeting_content request carried page=2, so the extra rows came from paging and
        // not from a reload of page 1.
        assertEquals("2", api.lastRequest("GET", "/api/v10/meetings/meeting_content")!!.requestUrl!!.queryParameter("page"))

        // The 2025 chip asks for that year's resources alone.
        val years = view.findViewById<RecyclerView>(R.id.yearsFilterList)
        // Position 2 is the 2025 chip, after All and 2026.
        years.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // This waits only until a request carries a year parameter at all; the parameter's value
        // is not compared.
        app.waitFor { api.lastRequest("GET", "/api/v10/meetings/meeting_content")?.requestUrl?.queryParameter("year") }
        app.waitFor { all.count().takeIf { it == 3 } }
        assertEquals(3, all.count())
        // No highlight mentions a 2026 session after the filter, so the filter narrows the
        // highlights as well as the full list.
        assertTrue(app.texts(highlights).all { !it.contains("2026 session") })

        view.findViewById<View>(R.id.viewAllInsightsButton).performClick()
        app.idle(100)
        // View all insights moves within the nav graph, so the detail fragment's nav controller is
        // read instead of an intent.
        assertEquals(R.id.memberInsightsFragment, detail.findNavController().currentDestination!!.id)
    }
}
