/*
 * Tests HomeActivity, the tab shell, against the MemberApiStandIn. Each test makes AppRunners
 * through runner(), which records them so tearDown closes all of them before the server. A test
 * that opens home several times, as for a push or a second launch, uses a new runner each time.
 * tab() reads a tab's custom view, and badge() reads the visibility of the unread indicator on tab
 * 4. push() and openedBy() turn push types and links into launch extras and read back the screen
 * home started.
 */
package com.jalleto.mdrtmember.ui.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.SplashActivity
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.dashboard.fragment.DashboardFragment
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.ideas.IdeaSetDetailActivity
import com.jalleto.mdrtmember.ui.productionActionPlan.ProductionActionPlanActivity
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import java.util.TimeZone
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val api = MemberApiStandIn().start()
    private val runners = mutableListOf<AppRunner>()

    /**
     * Records each runner so tearDown can close it, since a test may create several.
     */
    private fun runner() = AppRunner().also { runners.add(it) }

    @After
    fun tearDown() {
        runners.forEach { it.close() }
        api.close()
    }

    /**
     * Both !! fail the test if the tab or its custom view is missing.
     */
    private fun HomeActivity.tab(i: Int): View = findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)!!.customView!!

    private fun HomeActivity.badge(): Int = tab(4).findViewById<View>(R.id.home_tab_notification_indicator).visibility

    @Test
    fun theShellFadesTheSplashSwitchesTabsAndSendsTheTimeZone() {
        // Sets the membership level before home opens, so the profile tab draws the TOT border
        // checked below.
        api.user(1001)!!.put("membership_level", "Top of the Table")
        val app = runner()
        val home = app.openHome()
        assertNotNull(app.waitFor { home.findViewById<View>(R.id.component_splash).takeIf { it.visibility == View.GONE } })

        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(5, tabs.tabCount)
        // The Profile tab shows the placeholder avatar (the member has no image) in the TOT border.
        assertEquals(View.VISIBLE, home.tab(4).findViewById<View>(R.id.iv_avatar_profile).visibility)
        assertEquals(View.GONE, home.tab(4).findViewById<View>(R.id.home_tab_icon_user_image).visibility)
        assertEquals(R.drawable.avatar_border_tot_small,
            shadowOf(home.tab(4).findViewById<View>(R.id.home_tab_icon_user_container).background).createdFromResId)

        val pager = home.findViewById<ViewPager>(R.id.view_pager)
        // Visits each tab in turn and ends back on 0, and each selection must move the pager to
        // the same index.
        for (i in listOf(1, 2, 3, 4, 0)) {
            tabs.getTabAt(i)!!.select()
            app.idle()
            assertEquals(i, pager.currentItem)
        }

        // Reselecting Home returns the tab from a deeper screen to the dashboard.
        val dashboard = app.tabScreen(home, 0, DashboardFragment::class.java)
        val nav = dashboard.findNavController()
        // Moves the dashboard's nav controller to the guides destination before Home is selected
        // again.
        nav.navigate(R.id.action_menu_guides)
        app.idle()
        tabs.getTabAt(0)!!.select()
        app.idle()
        assertEquals(R.id.dashboardFragment, nav.currentDestination!!.id)

        // Home sends the device time zone in a PATCH, after which the stored user holds
        // TimeZone.getDefault().id.
        assertNotNull(app.waitFor { api.lastRequest("PATCH", "/api/v10/user/timezone") })
        assertEquals(TimeZone.getDefault().id, api.user(1001)!!.getString("timezone"))
        // Firebase has no token on this host, so no device token is registered.
        assertNull(api.lastRequest("POST", "/api/v10/device_tokens"))
    }

    @Test
    fun theBadgeShowsWhileNotificationsAreUnreadAndClearsWhenTheLastIsMarkedRead() {
        val home = runner().openHome()
        // Member 1001 starts with unread notifications, so the badge is visible.
        assertNotNull(runners[0].waitFor { home.badge().takeIf { it == View.VISIBLE } })

        // Four of the five unread ones are read; a push of the fifth marks it read on opening.
        val read = api.state(api.user(1001)!!, "notifications_read")
        // Ids 8301 to 8304 are added to the read list straight in server state, leaving only 8305
        // unread.
        for (id in 8301..8304) read.put(id)
        val app = runner()
        // The in-app notification id goes in as a string extra, and opening home with it sends the
        // mark_read PATCH for 8305.
        val again = app.openHome { putExtra(SplashActivity.EXTRA_IN_APP_NOTIFICATION_ID, "8305") }
        assertNotNull(app.waitFor(30_000) { api.lastRequest("PATCH", "/api/v10/notifications/8305/mark_read") })
        // The badge is asked for on resume: the next time home shows, it is clear.
        val later = runner()
        val next = later.openHome()
        // The cleared badge is INVISIBLE, not GONE.
        assertNotNull(later.waitFor(30_000) { next.badge().takeIf { it == View.INVISIBLE } })
    }

    /** Opens the app with a push's or a link's extras and returns what HomeActivity started. */
    private fun openedBy(extras: Intent.() -> Unit): Intent {
        val app = runner()
        val home = app.openHome(extras)
        // The location permission request is started as an activity too; it is passed over.
        return app.waitFor { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component != null || it.action == Intent.ACTION_VIEW } }
            ?: throw AssertionError("HomeActivity opened nothing")
    }

    /**
     * Returns an extras block that always holds the type and id and holds the parent id only when
     * one is given, as for an Idea inside its IdeasSet.
     */
    private fun push(type: String, id: String, parent: String? = null): Intent.() -> Unit = {
        putExtra(SplashActivity.EXTRA_PUSH_TYPE, type)
        putExtra(SplashActivity.EXTRA_PUSH_NOTIFIABLE_ID, id)
        parent?.let { putExtra(SplashActivity.EXTRA_PUSH_NOTIFIABLE_PARENT_ID, it) }
    }

    @Test
    fun aPushOpensItsScreenOnceAlsoWhenHomeIsRecreated() {
        val app = runner()
        val home = app.openHome(push("content", "8003"))
        // Takes the first started intent that has a component, or null if there is none.
        fun opened(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        assertEquals(ContentDetailActivity::class.java.name, app.waitFor { opened(home) }!!.component!!.className)
        // Recreating home must not open the push's screen again: after 500 of idle, nothing with a
        // component has been started.
        val again = app.recreate(home)
        app.idle(500)
        assertNull(opened(again))
    }

    @Test
    fun eachDeepLinkTypeOpensItsScreen() {
        // A data uri on the launch intent for guide 8111, which opens the same screen as a Guide
        // push.
        val dynamicLink: Intent.() -> Unit = { data = Uri.parse("https://mdrt.page.link/guide/8111") }
        // Each pair maps launch extras to the class of the screen home must start; several types,
        // such as content, ThemeContent and widget, lead to the same screen.
        val cases = listOf(
            push("user", "1004") to ProfileActivity::class.java,
            push("content", "8003") to ContentDetailActivity::class.java,
            push("ThemeContent", "8003") to ContentDetailActivity::class.java,
            push("widget", "8003") to ContentDetailActivity::class.java,
            push("WeeklyTheme", "8201") to ThemeFeedActivity::class.java,
            push("Idea", "8102", "8101") to IdeaSetDetailActivity::class.java,
            push("IdeasSet", "8101") to IdeaSetDetailActivity::class.java,
            push("Guide", "8111") to GuideTableOfContentsActivity::class.java,
            push("pap", "1") to ProductionActionPlanActivity::class.java,
            dynamicLink to GuideTableOfContentsActivity::class.java,
        )
        // Each case runs on a new runner through openedBy.
        for ((extras, screen) in cases) assertEquals(screen.name, openedBy(extras).component!!.className)

        // An external link opens as an ACTION_VIEW intent for the same url rather than as a screen
        // of the app.
        val link = openedBy { putExtra(SplashActivity.EXTRA_LINK, "https://www.example.com/news") }
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.example.com/news", link.dataString)

        // A follower milestone opens the Profile tab, a bookmarks notification the Bookmarks tab.
        for ((type, tab) in listOf("follower_milestone" to 4, "bookmarks_notification" to 1)) {
            val app = runner()
            val home = app.openHome(push(type, "1"))
            // These types select a tab of home instead of starting a screen, which shows in the
            // pager's current item.
            assertNotNull(app.waitFor { home.findViewById<ViewPager>(R.id.view_pager).currentItem.takeIf { it == tab } })
        }
    }
}
