/*
 * Opens each ritual prompt the way a push does and checks that the matching screen answers it:
 * openPrompt signs member 1001 in, starts the launcher intent with the push extras, then follows
 * SplashActivity to HomeActivity and on to the prompt's activity. Each test fills that screen,
 * saves, waits for the RitualUpdatedFragment title through celebration, and reads the stored
 * answer back with answer. The helpers sit at top level so other tests in the package, such as
 * ResponsesFragmentTest, use celebration and answer too. The last test checks that a prompt's
 * notifications link turns its setting off and finishes without saving an answer.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.SplashActivity
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.menu.shown
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.rituals.RitualUpdatedFragment
import com.jalleto.mdrtmember.ui.rituals.insights.InsightUserPromptActivity
import com.jalleto.mdrtmember.ui.rituals.insights.InsightUserPromptFragment
import com.jalleto.mdrtmember.ui.rituals.productionTracker.ProductionTrackerUpdatedFragment
import com.jalleto.mdrtmember.ui.rituals.productionTracker.UpdateProductionTrackerActivity
import com.jalleto.mdrtmember.widget.RatingsView
import memberapi.MemberApiStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opens the app from a ritual push (as the messaging service builds it) and returns the screen HomeActivity opens. */
internal fun AppRunner.openPrompt(api: MemberApiStandIn, type: String, promptId: Int): FragmentActivity {
    // Member 1001 is the one whose prompts, answers and settings the tests read back.
    signInAs(api, 1001)
    val app = RuntimeEnvironment.getApplication()
    // The same launch intent the launcher uses, plus the push extras; the prompt id is sent as a
    // string.
    val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply {
        putExtra(SplashActivity.EXTRA_PUSH_TYPE, "prompt")
        putExtra(SplashActivity.EXTRA_PROMPT_TYPE, type)
        putExtra(SplashActivity.EXTRA_USER_PROMPT_ID, promptId.toString())
    })
    // next gives the activity started from the one passed in, so the chain is splash to home, then
    // home to the prompt's screen.
    val home = next(splash)
    assertEquals(HomeActivity::class.java, home.javaClass)
    return next(home) as FragmentActivity
}

/** The answer the member saved to a prompt, as the stand-in keeps it. */
internal fun MemberApiStandIn.answer(promptId: Int): JSONObject? = record("/api/v10/user_prompts", promptId)?.optJSONObject("user_response")

/** Waits for the celebration screen and returns its title. */
internal fun AppRunner.celebration(screen: FragmentActivity): TextView =
    waitForFragment(screen, RitualUpdatedFragment::class.java).requireView().findViewById(R.id.title)

@RunWith(RobolectricTestRunner::class)
class RitualPromptsTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    // Finds a view under the fragment's root by id, typed by the caller.
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    @Test
    fun theWeeklyFocusPushRefusesAnEmptyAnswerThenSavesTheFocusAndCelebrates() {
        val screen = app.openPrompt(api, "weekly_objective", 15002)
        assertEquals(WeeklyFocusActivity::class.java, screen.javaClass)
        val focus = app.waitForFragment(screen, WeeklyFocusFragment::class.java)
        app.waitFor { focus.v<TextView>(R.id.title).text.takeIf { it == "Weekly focus" } }!!
        assertEquals("Your focus", focus.v<TextView>(R.id.addFocusLabel).text.toString())

        // The empty save still sends a response POST; waiting for it makes sure it came back
        // before checking that nothing was stored.
        focus.v<View>(R.id.save_button).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/user_responses") }!!
        // Extra idle time so a celebration following the refused save would have appeared by now.
        app.idle(300)
        assertNull(api.answer(15002))
        assertNull(screen.shown(RitualUpdatedFragment::class.java))

        focus.v<EditText>(R.id.answerText1).setText("Meet five prospects")
        focus.v<View>(R.id.save_button).performClick()
        val title = app.celebration(screen)
        assertEquals(screen.getString(R.string.rituals_focus_set), title.text.toString())
        // The celebration image stands above the title.
        assertNotNull(title.compoundDrawablesRelative[1])
        assertEquals("Meet five prospects", api.answer(15002)!!.getString("answer1"))
        // The POST names the prompt it answers.
        assertEquals(15002, JSONObject(api.lastRequest("POST", "/api/v10/user_responses")!!.body.readUtf8()).getInt("user_prompt_id"))
    }

    @Test
    fun theWeeklyReflectionPushAddsTheTakeawayToTheWeeksFocus() {
        val screen = app.openPrompt(api, "weekly_reflection", 15003)
        assertEquals(WeeklyReflectionActivity::class.java, screen.javaClass)
        val reflection = app.waitForFragment(screen, WeeklyReflectionFragment::class.java)
        // Prompt 15003 already has its focus, so the subheader quotes it.
        app.waitFor { reflection.v<TextView>(R.id.subheader).text.takeIf { it == "Your focus was: Ask every client for a referral" } }!!
        // The focus is set already, so it is not asked again.
        assertEquals(View.GONE, reflection.v<View>(R.id.addFocusText).visibility)
        assertEquals("How do you feel about your week?", reflection.v<TextView>(R.id.howFeelLabel).text.toString())

        reflection.v<RatingsView>(R.id.howFeelRating).setRating(4)
        reflection.v<EditText>(R.id.whatYourTakeaway).setText("Two clients sent referrals")
        reflection.v<View>(R.id.saveButton).performClick()
        assertEquals(screen.getString(R.string.rituals_takeaway_added), app.celebration(screen).text.toString())
        // The reflection PATCHes response 15503, which already holds the focus, instead of posting
        // a new one.
        assertNotNull(api.lastRequest("PATCH", "/api/v10/user_responses/15503"))
        val answer = api.answer(15003)!!
        // The focus stays in answer1, the rating goes in as "4" in answer2 and the takeaway in
        // answer3.
        assertEquals(listOf("Ask every client for a referral", "4", "Two clients sent referrals"), (1..3).map { answer.getString("answer$it") })
    }

    @Test
    fun theBookRecommendationPushSavesTheBookAndThanksTheMember() {
        val screen = app.openPrompt(api, "book_recommendation", 15004)
        assertEquals(BookmarkRecommendationActivity::class.java, screen.javaClass)
        val book = app.waitForFragment(screen, BookmarkRecommendationFragment::class.java)
        app.waitFor { book.v<TextView>(R.id.suggestBookLabel).text.takeIf { it == "Book" } }!!
        book.v<EditText>(R.id.suggestBook).setText("Atomic Habits")
        book.v<EditText>(R.id.whatLike).setText("Small steps add up")
        book.v<View>(R.id.save_button).performClick()
        assertEquals(screen.getString(R.string.rituals_thank_you), app.celebration(screen).text.toString())
        assertEquals("Small steps add up", api.answer(15004)!!.getString("answer2"))
    }

    @Test
    fun theProductionAndInsightPushesAnswerThePromptTheyCarry() {
        // Production prompt 15008 opens UpdateProductionTrackerActivity; only the commission is
        // filled before saving.
        val production = app.openPrompt(api, "production_tracking", 15008)
        assertEquals(UpdateProductionTrackerActivity::class.java, production.javaClass)
        app.waitFor { production.findViewById<TextView>(R.id.answerLabel1)?.text?.takeIf { it == "Commission" } }!!
        production.findViewById<EditText>(R.id.answer1Text).setText("700")
        production.findViewById<View>(R.id.saveButton).performClick()
        app.waitForFragment(production, ProductionTrackerUpdatedFragment::class.java)
        assertEquals("700", api.answer(15008)!!.getString("answer1"))

        // A second push in the same test goes through openPrompt again, signing in once more.
        val insight = app.openPrompt(api, "meeting_insights", 15011)
        assertEquals(InsightUserPromptActivity::class.java, insight.javaClass)
        val view = app.waitForFragment(insight, InsightUserPromptFragment::class.java).requireView()
        app.waitFor { view.findViewById<TextView>(R.id.sessionNameLabel).text.takeIf { it == "Session or speaker" } }!!
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.viewAllInsightsButton).visibility)
        view.findViewById<EditText>(R.id.sessionNameAnswer).setText("Main platform")
        view.findViewById<View>(R.id.saveButton).performClick()
        app.celebration(insight)
        assertEquals("Main platform", api.answer(15011)!!.getString("answer1"))
    }

    @Test
    fun eachPromptsNotificationsLinkTurnsItsPromptOffAndCloses() {
        // Each case pairs a push type and prompt id with the user_setting flag its link must turn
        // off: weekly_focus_enabled for the focus, responses_enabled for the book.
        for ((type, id, setting) in listOf(Triple("weekly_objective", 15002, "weekly_focus_enabled"), Triple("book_recommendation", 15004, "responses_enabled"))) {
            val screen = app.openPrompt(api, type, id)
            app.waitFor { screen.findViewById<TextView>(R.id.title)?.text?.takeIf { it.isNotEmpty() } }!!
            screen.findViewById<View>(R.id.editNotificationsLink).performClick()
            // The screen finishes itself once the link is clicked.
            app.waitFor { screen.takeIf { it.isFinishing } }!!
            val sent = JSONObject(api.lastRequest("PUT", "/api/v10/user/user_setting")!!.body.readUtf8())
            assertEquals(false, sent.getBoolean(setting))
            // The flag is false both in the PUT body and in member 1001's stored settings.
            assertEquals(false, api.user(1001)!!.getJSONObject("user_setting").getBoolean(setting))
            // Leaving by the link saves no answer to the prompt.
            assertTrue(api.answer(id) == null)
        }
    }
}
