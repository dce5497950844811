/*
 * Checks MeetingsFragment's two lists and the paging of its all resources list for member 1001.
 * The fragment is opened the way the dashboard's highlights row opens it, by navigating from
 * DashboardFragment's nav controller with the title as the argument. The all resources list starts
 * with 7 entries and grows to 11 once the scroll view reaches its bottom.
 */
package com.jalleto.mdrtmember.ui.meetings

import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.dashboard.fragment.DashboardFragment
import com.jalleto.mdrtmember.ui.dashboard.fragment.DashboardFragmentDirections
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeetingsFragmentTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    @Test
    fun theDashboardsMeetingHighlightsPageToTheLastPage() {
        signInAs(api, 1001)
        val home = app.next(app.launch()) as HomeActivity
        val dashboard = app.waitForFragment(home, DashboardFragment::class.java)
        // As the dashboard's meeting highlights row opens it (that row is the dashboard's job).
        dashboard.findNavController().navigate(DashboardFragmentDirections.actionMeetings("Meeting highlights"))
        val view = app.waitForFragment(home, MeetingsFragment::class.java).requireView()
        val all = view.findViewById<RecyclerView>(R.id.allResourcesList)
        // The first page holds 7 entries, and the highlights count is read only after that page
        // has arrived.
        app.waitFor { all.adapter?.itemCount?.takeIf { it == 7 } }
        assertEquals(3, view.findViewById<RecyclerView>(R.id.highlightsList).adapter!!.itemCount)
        assertTrue(app.texts(view).containsAll(listOf("Meeting highlights", "All resources")))

        // 14 highlights make two pages: the bottom of the scroll loads the last one.
        val scroll = view.findViewById<NestedScrollView>(R.id.meetingContent)
        // Scrolls to the last possible offset, the content height minus the viewport height. For
        // example, content 2000 high in a viewport 800 high scrolls to 1200, and reaching that
        // bottom asks for the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).height - scroll.height)
        // The second page adds 4 entries to the 7 already shown, for 11 in all.
        app.waitFor { all.adapter?.itemCount?.takeIf { it == 11 } }
        assertEquals(11, all.adapter!!.itemCount)
    }
}
