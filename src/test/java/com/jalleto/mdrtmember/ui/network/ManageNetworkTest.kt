package com.jalleto.mdrtmember.ui.network

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.network.home.NetworkFragment
import com.jalleto.mdrtmember.ui.network.managenetwork.ManageNetworkFollowingFragment
import com.jalleto.mdrtmember.ui.network.managenetwork.ManageNetworkFragment
import com.jalleto.mdrtmember.ui.network.managenetwork.ManageNetworkUserFragment
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import memberapi.MemberApiStandIn
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

// A tall screen: HomeActivity stacks its splash and new-feature views above the tab pages,
// which leaves these lists no height on the default screen.
@Config(qualifiers = "h1500dp")
@RunWith(RobolectricTestRunner::class)
class ManageNetworkTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val tab = NetworkTab(api, app)

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /** Opens Manage network from the Network tab; returns its tabs once they show the counts. */
    private fun manage(followers: String): TabLayout {
        tab.open()
        tab.click(tab.shown(NetworkFragment::class.java).requireView().findViewById(R.id.manage_network_button))
        val tabs = tab.shown(ManageNetworkFragment::class.java).requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The lambda gives null until the first tab's title matches, which keeps waitFor polling;
        // the tabs are returned only after the followers count has arrived.
        app.waitFor { tabs.getTabAt(0)?.text?.toString()?.takeIf { it == followers } }
        return tabs
    }

    /**
     * Each row's first text is taken as its name, for rows 0 up to the adapter's item count; the
     * !! fails the test if the list has no adapter yet.
     */
    private fun names(list: androidx.recyclerview.widget.RecyclerView) =
        (0 until list.adapter!!.itemCount).map { tab.texts(tab.row(list, it))[0] }

    @Test
    fun manageNetworkListsFollowersAndFollowingWithTheirCounts() {
        val tabs = manage("2 followers")
        assertEquals("2 followers", tabs.getTabAt(0)!!.text.toString())
        assertEquals("Following (2)", tabs.getTabAt(1)!!.text.toString())
        val followers = tab.list(tab.shown(ManageNetworkUserFragment::class.java).requireView(), R.id.followersList, 2)
        assertEquals(listOf("Dana Mentor", "Fran Planner"), names(followers))

        tabs.getTabAt(1)!!.select()
        val following = tab.list(tab.shown(ManageNetworkFollowingFragment::class.java).requireView(), R.id.followersList, 2)
        assertEquals(listOf("Eli Advisor", "Gale Ortiz"), names(following))

        tab.click(tab.row(following, 0))
        val profile = app.nextIntent(tab.home)
        assertEquals(1005, (profile.getSerializableExtra(ProfileActivity.EXTRA_USER) as User).id)
        // Back from the profile with RESULT_OK (an unfollow there), the list reloads.
        api.state(api.user(1001)!!, "following").remove(0)
        shadowOf(tab.home).receiveResult(profile, Activity.RESULT_OK, null)
        // Polls until the adapter holds exactly one row, which shows the list was fetched again
        // rather than left at two.
        app.waitFor { following.adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals(listOf("Gale Ortiz"), names(following))
    }

    @Test
    fun withNoneTheTabsShowEmptyStatesAndFollowingASuggestionFillsTheList() {
        // Empties the stored following list of three members; the tabs are then expected to read 0
        // followers.
        listOf(1001, 1004, 1006).forEach { api.entry(api.user(it)!!).put("following", JSONArray()) }
        val tabs = manage("0 followers")
        val followers = tab.shown(ManageNetworkUserFragment::class.java).requireView()
        // Waiting for the followers request and then idling gives the empty response time to reach
        // the screen before the empty state is checked.
        app.waitFor { api.lastRequest("GET", "/api/v10/user/1001/followers") }
        app.idle(300)
        assertEquals(View.VISIBLE, followers.findViewById<View>(R.id.componentEmptyState).visibility)

        tabs.getTabAt(1)!!.select()
        val following = tab.shown(ManageNetworkFollowingFragment::class.java).requireView()
        val suggestions = tab.list(following, R.id.suggestedMembers, 10)
        assertEquals(View.VISIBLE, following.findViewById<View>(R.id.followingEmpty).visibility)
        assertEquals(View.GONE, following.findViewById<View>(R.id.followersList).visibility)
        // Following the first suggestion is expected to put that member in the list, hide the
        // empty view and raise the tab count to one.
        tab.click(tab.row(suggestions, 0).findViewById(R.id.tvFollow))
        val list = tab.list(following, R.id.followersList, 1)
        assertEquals(listOf("Blake Newcomer"), names(list))
        assertEquals(View.GONE, following.findViewById<View>(R.id.followingEmpty).visibility)
        // waitFor yields null if the title never reads Following (1), which fails this assertion.
        assertTrue(app.waitFor { tabs.getTabAt(1)!!.text.toString().takeIf { it == "Following (1)" } } != null)
    }

    @Test
    fun manageNetworkOpenedAgainKeepsOneFollowersPage() {
        manage("2 followers")
        tab.click(tab.shown(ManageNetworkFragment::class.java).requireView().findViewById(R.id.backArrowImage))
        tab.click(tab.shown(NetworkFragment::class.java).requireView().findViewById(R.id.manage_network_button))
        tab.list(tab.shown(ManageNetworkUserFragment::class.java).requireView(), R.id.followersList, 2)
        // Counts ManageNetworkUserFragment instances through every nested child manager, so a page
        // left over from the first visit would push the total above one.
        fun pages(manager: FragmentManager): Int =
            manager.fragments.sumOf { (if (it is ManageNetworkUserFragment) 1 else 0) + pages(it.childFragmentManager) }
        assertEquals(1, pages((tab.home as FragmentActivity).supportFragmentManager))
    }
}
