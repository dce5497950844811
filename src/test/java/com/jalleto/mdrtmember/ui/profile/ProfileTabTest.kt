package com.jalleto.mdrtmember.ui.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.rituals.productionTracker.UpdateProductionTrackerActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shown fragment of [type] anywhere under [fm]. */
internal fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
    for (f in fm.fragments) {
        if (type.isInstance(f) && f.isAdded && f.view != null) return type.cast(f)
        find(f.childFragmentManager, type)?.let { return it }
    }
    return null
}

/** Signs in as [id], starts the app and opens HomeActivity's fifth tab, the Profile tab. */
internal fun openProfileTab(api: MemberApiStandIn, app: AppRunner, id: Int = 1001): Pair<Activity, MemberDashboardFragment> {
    signInAs(api, id)
    val home = app.next(app.launch())
    assertEquals(HomeActivity::class.java, home.javaClass)
    home.findViewById<ViewPager>(R.id.view_pager).currentItem = 4
    val dashboard = app.waitFor { find((home as FragmentActivity).supportFragmentManager, MemberDashboardFragment::class.java) }!!
    return home to dashboard
}

@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    @Test
    fun theDashboardShowsTheMemberAndTheProductionCardsAndItsButtonsOpenTheirScreens() {
        val (home, dashboard) = openProfileTab(api, app)
        app.waitFor { dashboard.v<TextView>(R.id.userName).text.takeIf { it == "Alex Member" } }!!
        val tracker = dashboard.v<View>(R.id.productionTrackerCard)
        app.waitFor { tracker.takeIf { it.visibility == View.VISIBLE } }!!
        assertEquals("USD 76,000", tracker.findViewById<TextView>(R.id.qualificationReqText).text.toString())
        // The spinner's second entry is premiums.
        tracker.findViewById<Spinner>(R.id.trackerSpinner).setSelection(1)
        app.idle(200)
        assertEquals("USD 228,000", tracker.findViewById<TextView>(R.id.qualificationReqText).text.toString())
        assertEquals(View.VISIBLE, dashboard.v<View>(R.id.memberDashboardProductionCard).visibility)
        assertEquals(View.GONE, dashboard.v<View>(R.id.lifeMemberStatusCelebrationContainer).visibility)
        assertNotNull(api.lastRequest("GET", "/api/v10/user/annual_production"))

        dashboard.v<View>(R.id.followedTopicsButton).performClick()
        assertEquals(EditInterestsActivity::class.java.name, app.nextIntent(home).component!!.className)
        tracker.findViewById<View>(R.id.updateProductionButton).performClick()
        assertEquals(UpdateProductionTrackerActivity::class.java.name, app.nextIntent(home).component!!.className)
        dashboard.v<View>(R.id.seeYourProfileLink).performClick()
        val profile = app.waitFor { find((home as FragmentActivity).supportFragmentManager, ProfileFragment::class.java) }!!
        app.waitFor { profile.v<TextView>(R.id.txt_member_bio).text.takeIf { it == "Financial advisor in Chicago." } }!!
    }

    @Test
    fun atTenYearsTheLifeMemberCelebrationShowsInsteadOfTheProductionCards() {
        val (_, dashboard) = openProfileTab(api, app, 1004)
        app.waitFor { dashboard.v<View>(R.id.lifeMemberStatusCelebrationContainer).takeIf { it.visibility == View.VISIBLE } }!!
        assertEquals(View.GONE, dashboard.v<View>(R.id.memberDashboardProductionCard).visibility)
        assertEquals(View.GONE, dashboard.v<View>(R.id.productionTrackerCard).visibility)
        assertNull(api.lastRequest("GET", "/api/v10/user/annual_production"))
        assertNull(api.lastRequest("GET", "/api/v10/user/production_tracker"))
    }

    @Test
    fun eachDoneCardGoesAndTheCountRisesUntilTheWidgetHides() {
        val (_, dashboard) = openProfileTab(api, app)
        val widget = dashboard.v<View>(R.id.getMoreOutOfMembershipWidget)
        val count = widget.findViewById<TextView>(R.id.stepCount)
        app.waitFor { count.text.takeIf { it == "4 / 7" } }!!
        val cards = widget.findViewById<ViewFlipper>(R.id.viewFlipper)
        assertEquals(3, cards.childCount)
        // Bio: saved with PUT /api/v10/profile.
        cards.currentView.findViewById<EditText>(R.id.bioEditText).setText("Planner for families.")
        cards.currentView.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { count.text.takeIf { it == "5 / 7" } }!!
        // Study group: skipped with PUT /api/v10/user.
        cards.currentView.findViewById<View>(R.id.skipButton).performClick()
        app.waitFor { count.text.takeIf { it == "6 / 7" } }!!
        assertEquals("""{"option":"step_study_group"}""", api.lastRequest("PUT", "/api/v10/user")!!.body.readUtf8())
        // Mentorship: saved.
        cards.currentView.findViewById<View>(R.id.willingToMentorCheckbox).performClick()
        cards.currentView.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { widget.takeIf { it.visibility == View.GONE } }!!
        val completeness = api.user(1001)!!.getJSONObject("profile_completeness")
        assertEquals(7, completeness.getInt("completed"))
        assertEquals(0, completeness.getJSONArray("to_complete").length())
    }
}
