/*
 * Drives the production tracker through Robolectric against a MemberApiStandIn: each test opens
 * the Profile tab, reaches the production card or the tracker list, acts through views and row
 * menus, then checks both the shown texts and the requests or JSON the api holds. The helpers
 * build on each other in order: card waits for the dashboard's production card, openTracker clicks
 * through it to ProductionTrackerFragment, and record fills a record screen's answers and saves.
 * JUnit builds one instance per test method, so each test gets a newly started api and runner, and
 * tearDown closes both. Screens started by intent report back to the tracker only once
 * returnResult hands their result to the opener.
 */
package com.jalleto.mdrtmember.ui.rituals.productionTracker

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import com.jalleto.mdrtmember.ui.profile.openProfileTab
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.ui.rituals.responses.celebration
import com.jalleto.mdrtmember.ui.rituals.responses.pick
import com.jalleto.mdrtmember.ui.rituals.responses.returnResult
import com.jalleto.mdrtmember.ui.rituals.responses.row
import memberapi.MemberApiStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductionTrackerTest {
    /**
     * Started while the test instance is built, so every test has its own api and no test sees
     * another's requests or saved records.
     */
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    /**
     * A getter rather than a stored value, so each read fetches the tracker JSON again and
     * assertions made after a delete or save see the updated totals.
     */
    private val tracker get() = (api.files["GET/api/v10/user/1001/production_tracker.json"] as JSONObject).getJSONObject("data")

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * Builds the goal line exactly as shown, e.g. goal("38,000.00", "76,000.00") gives "Goal:
     * 38,000.00 /  76,000.00 USD"; the two spaces after the slash matter because the tests compare
     * whole strings.
     */
    private fun goal(total: String, goal: String) = "Goal: $total /  $goal USD"

    /** The Profile tab's production card, once it shows. */
    private fun card(): Pair<Activity, View> {
        val (home, dashboard) = openProfileTab(api, app)
        val card = dashboard.requireView().findViewById<View>(R.id.productionTrackerCard)
        // waitFor yields null when the card never becomes VISIBLE, and the !! then fails the test
        // here rather than later.
        app.waitFor { card.takeIf { it.visibility == View.VISIBLE } }!!
        return home to card
    }

    private fun openTracker(): Triple<Activity, View, RecyclerView> {
        val (home, card) = card()
        card.findViewById<View>(R.id.viewProductionTrackerButton).performClick()
        // The tracker opens as a fragment inside the same home activity, so the wait searches
        // home's fragments instead of a new activity.
        val view = app.waitForFragment(home as FragmentActivity, ProductionTrackerFragment::class.java).requireView()
        val list = view.findViewById<RecyclerView>(R.id.productionTrackerList)
        return Triple(home, view, list)
    }

    /** Fills the record screen's four answers and saves. */
    private fun record(screen: Activity, vararg answers: String) {
        // Answers fill answer1Text to answer4Text in order; fewer than four leave the remaining
        // fields as they were, and a fifth answer would throw from the list index.
        answers.forEachIndexed { n, text -> screen.findViewById<EditText>(listOf(R.id.answer1Text, R.id.answer2Text, R.id.answer3Text, R.id.answer4Text)[n]).setText(text) }
        screen.findViewById<View>(R.id.saveButton).performClick()
    }

    @Test
    fun theTrackerShowsTheGoalsAndRecordsAndADeleteTakesTheRecordOut() {
        val (_, view, list) = openTracker()
        // The tracker starts with two records, so a count of 2 means the first load is done.
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }!!
        app.waitFor { view.findViewById<TextView>(R.id.commissionText).text.toString().takeIf { it == goal("38,000.00", "76,000.00") } }!!
        assertEquals(goal("114,000.00", "228,000.00"), view.findViewById<TextView>(R.id.premiumText).text.toString())
        // 38,000 of a 76,000 goal is half, so the bar shows 50.
        assertEquals(50, view.findViewById<android.widget.ProgressBar>(R.id.commissionProgressBar).progress)
        // Newest first: November's record has no note.
        assertTrue(app.row(list, 0).containsAll(listOf("+ 18,000.00 USD", "+ 50,000.00 USD", "+ 41,000.00 USD")))
        assertTrue(app.row(list, 1).contains("Two new policies"))

        // Row 0 is the newest record; pick also presses the confirm dialog's positive button, as
        // delete asks first.
        app.pick(list, 0, R.id.menuButton, R.id.action_delete)
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }!!
        // Row 0 is record 15507, so the last DELETE goes to its path.
        assertEquals("/api/v10/production_records/15507", api.requests.last { it.method == "DELETE" }.path)
        // The totals and the dashboard's figures are the remaining record's, and so are the goals shown.
        assertEquals(20000.0, tracker.getDouble("current_commission"), 0.0)
        assertEquals(26.3, tracker.getDouble("current_commission_pct"), 0.0)
        app.waitFor { view.findViewById<TextView>(R.id.commissionText).text.toString().takeIf { it == goal("20,000.00", "76,000.00") } }!!
        assertEquals(goal("64,000.00", "228,000.00"), view.findViewById<TextView>(R.id.premiumText).text.toString())
        // The bar drops the fraction, so 26.3 shows as 26.
        assertEquals(26, view.findViewById<android.widget.ProgressBar>(R.id.commissionProgressBar).progress)
    }

    @Test
    fun theDashboardsUpdateButtonRecordsProductionAndTheTotalsCountIt() {
        val (home, card) = card()
        card.findViewById<View>(R.id.updateProductionButton).performClick()
        // Robolectric records the started intent without launching it, so the test takes it from
        // home and starts the screen itself.
        val intent = app.nextIntent(home)
        val screen = app.start(intent) as FragmentActivity
        // NEW without a prompt creates a production prompt first, whose labels the form shows.
        app.waitFor { screen.findViewById<TextView>(R.id.answerLabel4)?.text?.takeIf { it == "Notes" } }!!
        assertEquals("production_tracking", JSONObject(api.lastRequest("POST", "/api/v10/user_prompts")!!.body.readUtf8()).getString("prompt_type"))
        record(screen, "1000", "2000", "3000", "Referral from a client")
        val updated = app.waitForFragment(screen, ProductionTrackerUpdatedFragment::class.java).requireView()
        // The 1,000 commission just saved adds to the 38,000 already counted, giving 39,000.
        app.waitFor { updated.findViewById<TextView>(R.id.commissionFeeGoal).text.toString().takeIf { it == goal("39,000.00", "76,000.00") } }!!
        assertEquals(goal("94,000.00", "152,000.00"), updated.findViewById<TextView>(R.id.incomeGoal).text.toString())
        assertEquals(39000.0, tracker.getDouble("current_commission"), 0.0)

        // Counted before finishing so the wait below can tell that the returned result made the
        // opener read the tracker again.
        val trackerReads = api.requests.count { it.path == "/api/v10/user/production_tracker" }
        updated.findViewById<View>(R.id.finishButton).performClick()
        assertTrue(screen.isFinishing)
        // The result reaches home only through returnResult, since the finished screen's result is
        // not delivered on its own.
        returnResult(home, intent, screen)
        app.waitFor { api.requests.count { it.path == "/api/v10/user/production_tracker" }.takeIf { it > trackerReads } }!!
    }

    @Test
    fun editOpensTheRecordFilledAndPatchesItWhereAddPostsANewOne() {
        val (home, view, list) = openTracker()
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }!!
        app.pick(list, 0, R.id.menuButton, R.id.action_edit)
        val intent = app.nextIntent(home)
        // Edit opens the same record screen in EDIT state rather than NEW.
        assertEquals(RitualScreenState.EDIT, intent.getSerializableExtra("ARG_RITUAL_SCREEN_STATE"))
        val screen = app.start(intent) as FragmentActivity
        // The form is filled with the record's saved commission, 18000.00, before any change.
        app.waitFor { screen.findViewById<EditText>(R.id.answer1Text)?.text?.toString()?.takeIf { it == "18000.00" } }!!
        // An existing record shows its prompt's date in place of the header.
        assertEquals("November 1, 2026", screen.findViewById<TextView>(R.id.header).text.toString())
        // Only the commission changes; an edit PATCHes the record and sends no new response POST.
        record(screen, "25000")
        assertEquals(screen.getString(R.string.rituals_updated), app.celebration(screen).text.toString())
        assertEquals("25000", JSONObject(api.lastRequest("PATCH", "/api/v10/production_records/15507")!!.body.readUtf8()).getString("commission"))
        assertEquals(null, api.lastRequest("POST", "/api/v10/user_responses"))
        returnResult(home, intent, screen)
        // Replacing 18,000 with 25,000 gives 20,000 + 25,000 = 45,000.
        app.waitFor { view.findViewById<TextView>(R.id.commissionText).text.toString().takeIf { it == goal("45,000.00", "76,000.00") } }!!
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 2 }?.let { app.row(list, 0).takeIf { "+ 25,000.00 USD" in it } } }!!
    }

    @Test
    fun aGoalRowHiddenAtZeroShowsAgainOnceARecordCountsForIt() {
        // Clears the responses of prompts 15006 and 15007 so the tracker opens with no records and
        // a zero commission, which hides the commission row.
        for (id in listOf(15006, 15007)) api.record("/api/v10/user_prompts", id)!!.put("user_response", JSONObject.NULL)
        val (home, view, _) = openTracker()
        val commission = view.findViewById<View>(R.id.commissionFeeContainer)
        app.waitFor { commission.takeIf { it.visibility == View.GONE } }!!
        app.waitFor { view.findViewById<TextView>(R.id.emptyListTextView).takeIf { it.visibility == View.VISIBLE } }!!

        view.findViewById<View>(R.id.addButton).performClick()
        val intent = app.nextIntent(home)
        val screen = app.start(intent) as FragmentActivity
        app.waitFor { screen.findViewById<TextView>(R.id.answerLabel1)?.text?.takeIf { it == "Commission" } }!!
        // 500 commission with zero premium and income: commission's row shows again while
        // premium's stays hidden at zero.
        record(screen, "500", "0", "0", "")
        app.waitForFragment(screen, ProductionTrackerUpdatedFragment::class.java)
        returnResult(home, intent, screen)
        app.waitFor { commission.takeIf { it.visibility == View.VISIBLE } }!!
        assertEquals(View.GONE, view.findViewById<View>(R.id.premiumContainer).visibility)
    }
}
