/*
 * Tests the notifications list opened from the Profile tab. openList opens home, selects tab 4,
 * taps the member dashboard's notification button and returns the NotificationsFragment that
 * follows. The main test checks item content, the spans and button that open other screens, the
 * clearing of the badge, paging on scroll, and a milestone that returns to the dashboard. Two
 * further tests check the empty state, once for an empty list and once for a first page with no
 * data key. Rows are read as RecyclerView children after laidOut forces a measure and layout.
 */
package com.jalleto.mdrtmember.ui.notifications

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.home.openHome
import com.jalleto.mdrtmember.ui.home.tabScreen
import com.jalleto.mdrtmember.ui.profile.MemberDashboardFragment
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import memberapi.MemberApiStandIn
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /** Opens the list from the Profile tab's notifications button, as a member does. */
    private fun openList(): Pair<HomeActivity, NotificationsFragment> {
        val home = app.openHome()
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(4)!!.select()
        app.idle()
        app.tabScreen(home, 4, MemberDashboardFragment::class.java).requireView().findViewById<View>(R.id.notificationButton).performClick()
        app.idle()
        return home to app.tabScreen(home, 4, NotificationsFragment::class.java)
    }

    /**
     * A 4000 px height is tall enough that every first-page row gets a child view, so child
     * indexes below match adapter positions.
     */
    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 4000)
        return this
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text

    /**
     * single() throws unless the description holds exactly one ClickableSpan, so each call also
     * checks that the item carries one link.
     */
    private fun View.clickSpan() {
        val text = text(R.id.txt_description) as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(findViewById(R.id.txt_description))
    }

    @Test
    fun theListShowsEachItemWithItsLinksPagesOnScrollAndClearsTheBadge() {
        val (home, list) = openList()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rv_notifications)
        // Waits for exactly ten items, the first page.
        assertNotNull(app.waitFor { rv.adapter?.itemCount?.takeIf { it == 10 } })
        rv.laidOut()
        val follower = rv.getChildAt(0)
        assertEquals("Dana Mentor started following you.", follower.text(R.id.txt_description).toString())
        assertEquals("DM", follower.text(R.id.tv_user_initials).toString())
        assertEquals("1h", follower.text(R.id.txt_notification_age).toString())
        assertEquals(View.VISIBLE, follower.findViewById<View>(R.id.v_notification_dot).visibility)
        // Row 5's dot is INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(View.INVISIBLE, rv.getChildAt(5).findViewById<View>(R.id.v_notification_dot).visibility)
        follower.clickSpan()
        assertEquals(ProfileActivity::class.java.name, app.nextIntent(home).component!!.className)
        rv.getChildAt(1).clickSpan()
        assertEquals(ThemeFeedActivity::class.java.name, app.nextIntent(home).component!!.className)
        // A new-content item and a link item open with their button.
        rv.getChildAt(3).findViewById<View>(R.id.open_notification_link_button).performClick()
        val link = app.nextIntent(home)
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.example.com/news", link.dataString)

        // Listing them cleared the badge on the Profile tab.
        val badge = home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(4)!!.customView!!.findViewById<View>(R.id.home_tab_notification_indicator)
        // Waits for INVISIBLE, the state the badge takes once cleared.
        assertNotNull(app.waitFor { badge.takeIf { it.visibility == View.INVISIBLE } })

        // Scrolling to the end loads page 2 and the follower milestone, which returns to the profile.
        rv.scrollToPosition(9)
        // Scrolling to the last row and then 100 px further makes the list request page 2.
        rv.scrollBy(0, 100)
        assertNotNull(app.waitFor { rv.adapter?.itemCount?.takeIf { it == 12 } })
        assertEquals("2", api.lastRequest("GET", "/api/v10/notifications")!!.requestUrl!!.queryParameter("page"))
        // Laying out again after the new rows arrive, and once more after scrolling to row 11,
        // gives the milestone row a child view to find.
        rv.laidOut()
        rv.scrollToPosition(11)
        rv.laidOut()
        // Found by its text, since after scrolling a child's index no longer matches its adapter
        // position.
        val milestone = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.text(R.id.txt_description).toString() == "You have 5 followers." }
        val nav = list.findNavController()
        milestone.clickSpan()
        app.idle()
        // The milestone navigates inside the same activity: home is not finishing and the nav
        // controller sits on memberDashboardFragment.
        assertFalse(home.isFinishing)
        assertEquals(R.id.memberDashboardFragment, nav.currentDestination!!.id)
    }

    @Test
    fun withNoNotificationsTheEmptyStateShows() {
        (api.files["GET/api/v10/notifications.json"] as JSONObject).put("data", JSONArray())
        val (_, list) = openList()
        val empty = list.requireView().findViewById<View>(R.id.ll_empty_state)
        assertNotNull(app.waitFor { empty.takeIf { it.visibility == View.VISIBLE } })
    }

    @Test
    fun aFirstPageWithoutAListShowsTheEmptyState() {
        // The body has meta but no data key, and the test expects the empty state rather than an
        // error.
        api.override("GET", "/api/v10/notifications", 200, """{"success": true, "meta": {"current_page": 1, "total_pages": 1, "total_count": 0}}""")
        val (_, list) = openList()
        val empty = list.requireView().findViewById<View>(R.id.ll_empty_state)
        assertNotNull(app.waitFor { empty.takeIf { it.visibility == View.VISIBLE } })
    }
}
