/*
 * Tests the meeting insights list reached from the home dashboard. openInsights turns on the home
 * feed's top row before Home opens, then follows the meeting tile to MemberInsightsFragment.
 * saveInsight fills and saves the insight screen started from the list. Row, pick, celebration,
 * returnResult and answer come from the responses tests. Results of started screens are passed
 * back by hand, and the list's refresh is awaited by polling its item count or a row's texts.
 */
package com.jalleto.mdrtmember.ui.rituals.insights

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.dashboard.fragment.DashboardFragment
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.home.openHome
import com.jalleto.mdrtmember.ui.home.tabScreen
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import com.jalleto.mdrtmember.ui.rituals.responses.answer
import com.jalleto.mdrtmember.ui.rituals.responses.celebration
import com.jalleto.mdrtmember.ui.rituals.responses.pick
import com.jalleto.mdrtmember.ui.rituals.responses.returnResult
import com.jalleto.mdrtmember.ui.rituals.responses.row
import memberapi.MemberApiStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemberInsightsTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /** Home's meeting tile (the top row spotlights the annual meeting) opens the meeting's insights. */
    private fun openInsights(): Pair<HomeActivity, RecyclerView> {
        // Edits the row_order file the api serves before Home opens, so the dashboard shows the
        // top row with the meeting tile.
        val rows = (api.files["GET/api/v10/home_feed/row_order.json"] as JSONObject).getJSONArray("data")
        (0 until rows.length()).map { rows.getJSONObject(it) }.first { it.getString("name") == "top_row" }.put("display", true)
        val home = app.openHome()
        val dashboard = app.tabScreen(home, 0, DashboardFragment::class.java)
        // The insights button is clicked only once it is visible, because the top row is drawn
        // after the feed loads.
        app.waitFor { dashboard.view?.findViewById<View>(R.id.viewInsightsButton)?.takeIf { it.visibility == View.VISIBLE } }!!.performClick()
        val list = app.waitForFragment(home, MemberInsightsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.insightsList)
        // The meeting starts with two insights.
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }!!
        return home to list
    }

    /** Fills the insight screen's answers and saves; the screen then celebrates. */
    private fun AppRunner.saveInsight(screen: FragmentActivity, session: String?, thoughts: String) {
        val view = waitForFragment(screen, InsightUserPromptFragment::class.java).requireView()
        // Waits for the prompt's label text, which shows the screen has loaded before its fields
        // are filled.
        waitFor { view.findViewById<TextView>(R.id.sessionNameLabel).text.takeIf { it == "Session or speaker" } }!!
        // A null session leaves that field as loaded, which the edit test uses.
        session?.let { view.findViewById<EditText>(R.id.sessionNameAnswer).setText(it) }
        view.findViewById<EditText>(R.id.addThoughtsAnswer).setText(thoughts)
        view.findViewById<View>(R.id.saveButton).performClick()
        // Saving shows the celebration with the updated message.
        assertEquals(screen.getString(R.string.rituals_updated), celebration(screen).text.toString())
    }

    @Test
    fun theMeetingTileOpensTheInsightsAndNewAddsOneToTheList() {
        val (home, list) = openInsights()
        assertTrue(app.row(list, 0).containsAll(listOf("Alex Member", "Focus session on referrals", "Ask at the moment of delight.")))
        home.findViewById<View>(R.id.newButton).performClick()
        val intent = app.nextIntent(home)
        val screen = app.start(intent) as FragmentActivity
        app.saveInsight(screen, "Closing main platform", "Finish what you start.")
        // The first meeting-insight POST goes to the path ending in 8402.
        assertEquals("/api/v10/meeting_insight_responses/8402", api.requests.first { it.method == "POST" && it.path!!.startsWith("/api/v10/meeting_insight") }.path)
        // Passes the insight screen's result back to Home by hand. Home then reloads, and the new
        // insight appears in row 0 as a third item.
        returnResult(home, intent, screen)
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 3 } }!!
        app.waitFor { app.row(list, 0).takeIf { "Closing main platform" in it } }!!
    }

    @Test
    fun editOfTheMembersOwnInsightRefreshesTheListAndDeleteTakesItOut() {
        val (home, list) = openInsights()
        // Row 0 is the member's own; another member's row has no menu.
        app.pick(list, 0, R.id.menu_button, R.id.action_edit)
        val intent = app.nextIntent(home)
        // The edit intent carries the prompt id 15010 of row 0.
        assertEquals(15010, intent.getIntExtra(InsightUserPromptActivity.ARG_USER_PROMPT_ID, 0))
        val screen = app.start(intent) as FragmentActivity
        // Waits until the field shows the saved answer, so the edit starts from the loaded text.
        app.waitFor { screen.findViewById<EditText>(R.id.addThoughtsAnswer)?.text?.toString()?.takeIf { it == "Ask at the moment of delight." } }!!
        app.saveInsight(screen, null, "Ask when the client is happiest.")
        returnResult(home, intent, screen)
        app.waitFor { app.row(list, 0).takeIf { "Ask when the client is happiest." in it } }!!

        // Delete shrinks the list from two rows to one and removes answer 15010 from the api.
        app.pick(list, 0, R.id.menu_button, R.id.action_delete)
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }!!
        assertNull(api.answer(15010))
    }
}
