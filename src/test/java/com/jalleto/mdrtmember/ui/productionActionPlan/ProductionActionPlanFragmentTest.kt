/*
 * Tests the production action plan screen, reached either from the menu or by starting its own
 * activity. openMenu, waitForFragment and signInAs come from the other tests. Assertions count
 * RecyclerView items and read the visible texts, both fed by the JSON files the MemberApiStandIn
 * instance serves, so changing those files changes the expected numbers.
 */
package com.jalleto.mdrtmember.ui.productionActionPlan

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.menu.openMenu
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductionActionPlanFragmentTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * Gives 0 while no adapter is set, so polls can run before the list is wired up.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    @Test
    fun theMenusPlanButtonShowsThePlanItsEventSpeakerAndResourcesToTheLastPage() {
        val (home, menu) = app.openMenu(api)
        menu.requireView().findViewById<View>(R.id.papButton).performClick()
        val pap = app.waitForFragment(home, ProductionActionPlanFragment::class.java)
        val view = pap.requireView()
        val all = view.findViewById<RecyclerView>(R.id.allResourcesList)
        // The first page of all resources holds 7 items.
        app.waitFor { all.count().takeIf { it == 7 } }
        // Waits for user 1004 to load and lets the screen settle before texts are read.
        app.waitFor { api.lastRequest("GET", "/api/v10/user/1004") }
        app.idle(200)
        app.show(home, "pap")
        // Three items appear in highlights.
        assertEquals(3, view.findViewById<RecyclerView>(R.id.highlightsList).count())
        assertTrue(app.texts(view).containsAll(listOf("A plan to grow your production this year.", "Planning your first quarter", "Highlights", "All resources")))

        // Expanding reveals the event description and its speaker. Tapping the avatar opens that
        // speaker's ProfileActivity.
        view.findViewById<View>(R.id.expandButton).performClick()
        assertTrue(app.texts(view).containsAll(listOf("A live session on setting quarterly goals.", "Speaker", "Dana Mentor")))
        view.findViewById<View>(R.id.speakerAvatar).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // 12 resources: the bottom of the scroll loads the second and last page.
        val scroll = view.findViewById<NestedScrollView>(R.id.papContent)
        // The largest scroll offset is the content height minus the viewport height, for example
        // 2000 - 800 = 1200, which reaches the bottom and triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).height - scroll.height)
        // The second page adds 2 items, for 9 in all.
        app.waitFor { all.count().takeIf { it == 9 } }
        assertEquals(9, all.count())
    }

    @Test
    fun withoutResourcesThePlanFromALinkSaysTheyAreComingSoon() {
        // Drops every theme_contents file whose id is 145 followed by two digits, so the plan's
        // resource requests find no data.
        api.files.keys.removeIf { it.matches(Regex("GET/api/v10/theme_contents/145\\d\\d\\.json")) }
        signInAs(api, 1001)
        val activity = app.start(Intent(RuntimeEnvironment.getApplication(), ProductionActionPlanActivity::class.java))
        val pap = app.waitForFragment(activity as ProductionActionPlanActivity, ProductionActionPlanFragment::class.java)
        // Waits for the empty-state text, because the resources load after the fragment appears.
        app.waitFor { app.texts(pap.requireView()).takeIf { "Resources are coming soon." in it } }
        assertTrue(app.texts(pap.requireView()).contains("Resources are coming soon."))
    }
}
