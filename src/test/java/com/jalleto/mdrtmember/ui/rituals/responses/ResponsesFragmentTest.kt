/*
 * Tests the rituals responses list reached from the Profile dashboard, and holds list helpers the
 * tracker tests share: row reads a row's texts, pick opens a row's popup menu and chooses an item,
 * and returnResult passes a finished screen's result back to its opener. Each test opens the list
 * through openResponses or the same clicks, waits for the adapter count, then acts on rows and
 * checks the requests and stored answers of the MemberApiStandIn. Edits and new answers happen in
 * separate activities, so a test starts them from the opener's next intent and calls returnResult
 * before waiting for the list to change.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.menu.laidOut
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import com.jalleto.mdrtmember.ui.profile.openProfileTab
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.widget.RatingsView
import memberapi.MemberApiStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The texts of a list's row [n]. */
internal fun AppRunner.row(list: RecyclerView, n: Int): List<String> = texts(list.laidOut().findViewHolderForAdapterPosition(n)!!.itemView)

/** Opens row [n]'s menu (its view [button]) and picks [item]; a delete is confirmed in its dialog. */
internal fun AppRunner.pick(list: RecyclerView, n: Int, button: Int, item: Int) {
    // findViewHolderForAdapterPosition returns null for a row that has no view holder, and the !!
    // then fails the test.
    list.laidOut().findViewHolderForAdapterPosition(n)!!.itemView.findViewById<View>(button).performClick()
    // Robolectric keeps the popup shown last, which is this row's menu since the click just opened
    // it.
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    // Calls the menu's listener directly with the chosen item, as a tap on that item would.
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    // Only a delete gets its confirming dialog's positive button pressed; any other item returns
    // without touching a dialog.
    if (item == R.id.action_delete) (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle(100)
}

/** Hands the result of [screen], started by [intent], back to [opener], as Android does when it finishes. */
internal fun returnResult(opener: Activity, intent: Intent, screen: Activity) =
    shadowOf(opener).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

@RunWith(RobolectricTestRunner::class)
class ResponsesFragmentTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private fun openResponses(): Triple<Activity, ResponsesFragment, RecyclerView> {
        val (home, dashboard) = openProfileTab(api, app)
        dashboard.requireView().findViewById<View>(R.id.responesButton).performClick()
        val responses = app.waitForFragment(home as FragmentActivity, ResponsesFragment::class.java)
        val list = responses.requireView().findViewById<RecyclerView>(R.id.responsesList)
        // Three answered prompts are listed at the start, so a count of 3 means the first load is
        // done.
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 3 } }!!
        return Triple(home, responses, list)
    }

    @Test
    fun theResponsesListShowsTheAnswersAndEditAndDeleteChangeThem() {
        val (home, _, list) = openResponses()
        assertTrue(app.row(list, 0).containsAll(listOf("Weekly reflection", "Ask every client for a referral", "December 7, 2026")))
        assertTrue(app.row(list, 1).containsAll(listOf(home.getString(R.string.notifications_weekly_focus), "Call three past clients")))

        // Edit on the weekly focus opens its screen on that prompt.
        app.pick(list, 1, R.id.menuButton, R.id.action_edit)
        val intent = app.nextIntent(home)
        assertEquals(WeeklyFocusActivity::class.java.name, intent.component!!.className)
        // Row 1 is the weekly focus prompt 15001, and it must open in EDIT state.
        assertEquals(15001 to RitualScreenState.EDIT, intent.getIntExtra(WeeklyFocusFragment.ARG_PROMPT_ID, 0) to intent.getSerializableExtra(WeeklyFocusFragment.ARG_RITUAL_SCREEN_STATE))
        val screen = app.start(intent) as FragmentActivity
        val focus = app.waitForFragment(screen, WeeklyFocusFragment::class.java)
        val answer = focus.requireView().findViewById<EditText>(R.id.answerText1)
        app.waitFor { answer.text.toString().takeIf { it == "Call three past clients" } }!!
        answer.setText("Call five past clients")
        focus.requireView().findViewById<View>(R.id.save_button).performClick()
        assertEquals(screen.getString(R.string.rituals_updated), app.celebration(screen).text.toString())
        // The edit PATCHes the existing response 15501 rather than posting a new one.
        assertEquals("Call five past clients", JSONObject(api.lastRequest("PATCH", "/api/v10/user_responses/15501")!!.body.readUtf8()).getString("answer1"))
        returnResult(home, intent, screen)
        // Waits for both the count and the new text, since the list reloads after the result and
        // rows may still show the old answer.
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 3 }?.let { app.row(list, 1).takeIf { "Call five past clients" in it } } }!!

        // Delete on the book asks first, then takes it out of the list and the member's answers.
        app.pick(list, 2, R.id.menuButton, R.id.action_delete)
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }!!
        assertEquals("/api/v10/user_responses/15505", api.requests.last { it.method == "DELETE" }.path)
        // Response 15505 belonged to prompt 15005, whose stored answer is now gone.
        assertNull(api.answer(15005))
    }

    @Test
    fun scrollingToTheEndOfTheFirstPageLoadsTheNext() {
        // Ten more answered weekly focus prompts make two pages.
        val focus = api.files["GET/api/v10/user_prompts/15001.json"] as JSONObject
        // Copies prompt 15001 ten times as prompts 15901 to 15910 with responses 15951 to 15960,
        // dated October 1 to 10, giving 13 answers in all.
        for (n in 1..10) api.files["GET/api/v10/user_prompts/${15900 + n}.json"] = JSONObject(focus.toString()).apply {
            getJSONObject("data").put("id", 15900 + n).getJSONObject("user_response").put("id", 15950 + n).put("created_at", "2026-10-%02dT09:00:00.000Z".format(n))
        }
        val (home, dashboard) = openProfileTab(api, app)
        dashboard.requireView().findViewById<View>(R.id.responesButton).performClick()
        val list = app.waitForFragment(home as FragmentActivity, ResponsesFragment::class.java).requireView().findViewById<RecyclerView>(R.id.responsesList)
        // The first page holds 10 of the 13 answers.
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 10 } }!!
        // Scrolling to position 9, the last row of the first page, and laying out again makes the
        // list ask for the next page.
        list.laidOut().scrollToPosition(9)
        list.laidOut()
        // 13 is the 10 from page one plus the 3 on page two.
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 13 } }!!
        assertEquals("2", api.lastRequest("GET", "/api/v10/user_responses")!!.requestUrl!!.queryParameter("page"))
    }

    @Test
    fun newCreatesAReflectionPromptThatAsksTheFocusAndTheSavedReflectionTopsTheList() {
        val (home, responses, list) = openResponses()
        responses.requireView().findViewById<View>(R.id.newButton).performClick()
        val intent = app.nextIntent(home)
        assertEquals(WeeklyReflectionActivity::class.java.name, intent.component!!.className)
        val screen = app.start(intent) as FragmentActivity
        val reflection = app.waitForFragment(screen, WeeklyReflectionFragment::class.java).requireView()
        // Without an answer yet the prompt asks the focus too, under its first label.
        app.waitFor { reflection.findViewById<TextView>(R.id.addFocusLabel).text.takeIf { it == "Your focus" } }!!
        assertEquals("weekly_objective_reflection", JSONObject(api.lastRequest("POST", "/api/v10/user_prompts")!!.body.readUtf8()).getString("prompt_type"))
        // No focus exists yet, so the subheader that would quote it stays hidden.
        assertEquals(View.GONE, reflection.findViewById<View>(R.id.subheader).visibility)
        reflection.findViewById<EditText>(R.id.addFocusText).setText("Grow referrals")
        reflection.findViewById<RatingsView>(R.id.howFeelRating).setRating(3)
        reflection.findViewById<EditText>(R.id.whatYourTakeaway).setText("Ask early")
        reflection.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(screen.getString(R.string.rituals_updated), app.celebration(screen).text.toString())
        val sent = JSONObject(api.lastRequest("POST", "/api/v10/user_responses")!!.body.readUtf8())
        // The sent answers are answer1 to answer3: focus, rating as text, takeaway.
        assertEquals(listOf("Grow referrals", "3", "Ask early"), (1..3).map { sent.getString("answer$it") })

        returnResult(home, intent, screen)
        app.waitFor { list.adapter?.itemCount?.takeIf { it == 4 } }!!
        // The saved reflection is row 0, above the three earlier answers.
        assertTrue(app.row(list, 0).containsAll(listOf("Grow referrals", "Ask early")))
    }
}
