/*
 * Tests MenuDialogFragment as opened from the dashboard by openMenu: its media buttons, their
 * order and hiding, the followed topics and the Member benefits route. menuButtons maps each
 * visible label to its button in display order. api.tags gives the member's tags with an
 * is_following flag, and the topic chips must match the followed ones.
 */
package com.jalleto.mdrtmember.ui.menu

import android.view.ViewGroup
import android.widget.TextView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.benefits.MemberBenefitsFragment
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import memberapi.MemberApiStandIn
import memberapi.tags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuDialogFragmentTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    @Test
    fun theMenuShowsItsOptionsInCollationOrderHidingEmptyOnesAndTheFollowedTopics() {
        // No podcast records: the podcast option counts 0 and hides.
        api.files.keys.removeIf { it.matches(Regex("GET/api/v10/theme_contents/1402\\d\\.json")) }
        val (home, menu) = app.openMenu(api)
        // Podcast is absent, and the other five labels must appear in exactly this order.
        assertEquals(listOf("Guides", "Ideas", "Magazine", "Meetings", "Member benefits"), menuButtons(menu).keys.toList())
        val view = menu.requireView()
        val topics = view.findViewById<ViewGroup>(R.id.topicsContainer)
        val names = (0 until topics.childCount).map { ((topics.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
        // The expected names are the followed tags in the api's own order, so the menu must keep
        // that order and leave out any tag that is not followed.
        assertEquals(api.tags(api.user(1001)!!).let { all -> (0 until all.length()).map { all.getJSONObject(it) }.filter { it.getBoolean("is_following") }.map { it.getString("name") } }, names)
        assertTrue(app.texts(view).containsAll(listOf("Browse topics", "Production Action Plan")))

        ((topics.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        assertEquals(TopicContentListActivity::class.java.name, app.nextIntent(home).component!!.className)
    }

    @Test
    fun memberBenefitsOpensFromTheMenuAndCloseDismissesIt() {
        val (home, menu) = app.openMenu(api)
        // getValue throws if the menu shows no button with that label.
        menuButtons(menu).getValue(home.getString(R.string.menu_benefits)).performClick()
        val benefits = app.waitForFragment(home, MemberBenefitsFragment::class.java)
        assertTrue(app.texts(benefits.requireView()).containsAll(listOf("Member benefits", "Global network", "Newsletter")))
        app.show(home, "menu-benefits")

        // Back leaves the benefits screen and returns to the dashboard, from which the menu is
        // opened a second time.
        benefits.requireView().findViewById<android.view.View>(R.id.toolbar_back_button).performClick()
        val again = app.waitForFragment(home, com.jalleto.mdrtmember.ui.dashboard.fragment.DashboardFragment::class.java)
        again.requireView().findViewById<android.view.View>(R.id.menuButton).performClick()
        val menu2 = app.waitForFragment(home, MenuDialogFragment::class.java)
        menu2.requireView().findViewById<android.view.View>(R.id.closeButton).performClick()
        // The idle time lets the dismissal finish before the test checks that no menu is shown.
        app.idle(200)
        assertNull(home.shown(MenuDialogFragment::class.java))
    }
}
