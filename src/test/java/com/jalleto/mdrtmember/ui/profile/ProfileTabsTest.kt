package com.jalleto.mdrtmember.ui.profile

import android.app.Activity
import android.view.View
import com.jalleto.mdrtmember.model.User
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.profile.tabs.ProfileTabsActivity
import com.jalleto.mdrtmember.ui.profile.tabs.clapped.LikedFragment
import com.jalleto.mdrtmember.ui.profile.tabs.commented.CommentedFragment
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's tabs, opened from a count on the own profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabsTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /** Opens the own profile from the Profile tab and taps the count [count]: the tabs it opens. */
    private fun openTabs(count: Int): Activity {
        val (home, dashboard) = openProfileTab(api, app)
        dashboard.requireView().findViewById<View>(R.id.seeYourProfileLink).performClick()
        // The !! fails the test if the profile fragment never appears in home's fragments.
        val profile = app.waitFor { find((home as FragmentActivity).supportFragmentManager, ProfileFragment::class.java) }!!
        profile.requireView().findViewById<View>(count).performClick()
        val intent = app.nextIntent(home)
        // Every count tested must open ProfileTabsActivity, whose started instance is returned.
        assertEquals(ProfileTabsActivity::class.java.name, intent.component!!.className)
        return app.start(intent)
    }

    /**
     * Waits for a row showing the name and fails with every text on the screen.
     */
    private fun row(tabs: Activity, name: String): View =
        app.waitFor { rowShowing(tabs.window.decorView, name) } ?: throw AssertionError("no row $name in ${app.texts(tabs)}")

    @Test
    fun theFollowingAndFollowersTabsListTheMembersAndARowOpensTheirProfile() {
        val tabs = openTabs(R.id.tvFollowing)
        // The following count lands on page 0; page 1 lists the followers.
        assertEquals(0, tabs.findViewById<ViewPager>(R.id.viewPager).currentItem)
        row(tabs, "Gale Ortiz")
        row(tabs, "Eli Advisor").performClick()
        val intent = app.nextIntent(tabs)
        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        assertEquals(1005, (intent.getSerializableExtra(ProfileActivity.EXTRA_USER) as User).id)
        tabs.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        row(tabs, "Fran Planner")
        row(tabs, "Dana Mentor").performClick()
        assertEquals(1004, (app.nextIntent(tabs).getSerializableExtra(ProfileActivity.EXTRA_USER) as User).id)
    }

    @Test
    fun anEmptyFollowingListAsksForSuggestionsOnceWhenThereAreNone() {
        // A first and only page with no items, served for both the following list and the
        // suggestions.
        val empty = """{"success": true, "data": [], "meta": {"current_page": 1, "total_pages": 1, "total_count": 0}}"""
        api.override("GET", "/api/v10/user/1001/followed_users", 200, empty)
        api.override("GET", "/api/v10/home_feed/members_you_should_follow", 200, empty)
        // Counts only requests for the first suggestions page, matched by exact path and query.
        fun asked() = api.requests.count { it.path == "/api/v10/home_feed/members_you_should_follow?page=1" }
        openTabs(R.id.tvFollowing)
        app.waitFor { asked().takeIf { it > 0 } }!!
        // After the first request, a second of idling leaves room for any repeat, and exactly one
        // request must have been sent.
        app.idle(1000)
        assertEquals(1, asked())
    }

    @Test
    fun theClapsAndCommentsTabsListTheMembersContent() {
        val tabs = openTabs(R.id.tvClaps)
        // The claps count lands on page 2; page 3 holds the comments.
        assertEquals(2, tabs.findViewById<ViewPager>(R.id.viewPager).currentItem)
        app.waitFor { app.texts(tabs).takeIf { it.contains("5 min") && it.contains("Building a referral habit") } }
            ?: throw AssertionError(app.texts(tabs).toString())
        tabs.findViewById<ViewPager>(R.id.viewPager).currentItem = 3
        app.waitFor { app.texts(tabs).takeIf { it.contains("This changed how I run my reviews.") } }
            ?: throw AssertionError(app.texts(tabs).toString())
    }

    @Test
    fun aRefreshThatFailsStopsTheSpinnerOnTheClapsAndCommentsTabs() {
        val tabs = openTabs(R.id.tvClaps)
        app.waitFor { app.texts(tabs).takeIf { it.contains("Building a referral habit") } }!!
        api.override("GET", "/api/v10/liked_objects", 500, """{"success": false}""")
        api.override("GET", "/api/v10/user/1001/comments", 500, """{"success": false}""")
        // What the pull gesture does: the spinner shows and the listener is told.
        fun pull(swipe: SwipeRefreshLayout) {
            // After the spinner is turned on, the listener is read from SwipeRefreshLayout's
            // private mListener field by reflection and called directly.
            swipe.isRefreshing = true
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        val fm = (tabs as FragmentActivity).supportFragmentManager
        // Each page is paired with a lambda, so its fragment and layout are looked up again after
        // that page is selected.
        for ((page, swipe) in listOf(2 to { find(fm, LikedFragment::class.java)!!.swipeRefreshLayout!! }, 3 to { find(fm, CommentedFragment::class.java)!!.swipeRefreshLayout!! })) {
            tabs.findViewById<ViewPager>(R.id.viewPager).currentItem = page
            // Requests recorded before the pull are skipped, so only a first-page request sent
            // after it counts.
            val failed = api.requests.size
            pull(swipe())
            app.waitFor { api.requests.drop(failed).firstOrNull { it.path!!.contains("page=1") } }!!
            // Both refreshes get the 500 overrides, so the spinner must stop even though the
            // request failed.
            assertNotNull(app.waitFor { swipe().takeIf { !it.isRefreshing } })
        }
    }
}
