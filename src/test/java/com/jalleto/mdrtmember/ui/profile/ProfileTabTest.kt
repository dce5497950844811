/*
 * Tests the Profile tab on HomeActivity: the member dashboard, its production cards, the
 * life-member celebration and the widget of profile steps still to complete. The top-level helpers
 * are shared with other tests. find and rowShowing look up views, pickAndCropPhoto drives the
 * gallery and crop round trip, and openProfileTab signs in and selects the tab. Tests set up the
 * api's user record before opening the tab, then check both the widget's step counter and the
 * requests and records the api keeps.
 */
package com.jalleto.mdrtmember.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.ui.profileImage.CropToolActivity
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
import org.robolectric.annotation.Config
import com.jalleto.mdrtmember.start.FileImageDecoder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shown fragment of [type] anywhere under [fm]. */
internal fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
    // Searches depth-first: each fragment is checked first, then its child fragments, so the first
    // match in that order is returned.
    for (f in fm.fragments) {
        // Only a fragment that is added and has a view counts, which skips ones that are detached
        // or not yet created.
        if (type.isInstance(f) && f.isAdded && f.view != null) return type.cast(f)
        find(f.childFragmentManager, type)?.let { return it }
    }
    return null
}

/** The list row (a RecyclerView's child) under [root] that shows [text], or null. */
internal fun rowShowing(root: View, text: String): View? {
    // FIND_VIEWS_WITH_TEXT also matches parts of longer texts, so only a shown TextView whose
    // whole text equals the given text is kept.
    var v: View = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text } ?: return null
    // Climbs until the parent is the RecyclerView itself, giving the row. A parent that is not a
    // View yields null.
    while (v.parent !is RecyclerView) v = v.parent as? View ?: return null
    return v
}

/**
 * In the photo dialog on show, picks a picture from the gallery (the host's picker: the run hands back a
 * picture file of its own, as Android would) and saves it in the crop tool; [host] gets both results.
 */
internal fun pickAndCropPhoto(app: AppRunner, host: Activity) {
    // Precondition: the photo dialog is already showing. Granting storage lets its gallery button
    // go straight to the picker.
    shadowOf(host.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
    val pick = app.nextIntent(host)
    assertEquals(Intent.ACTION_PICK, pick.action)
    val file = File(host.cacheDir, "picked.png").also { out ->
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    // The pick result carries a 400 by 300 red PNG that this helper writes to the cache directory.
    shadowOf(host).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    val cropIntent = app.nextIntent(host)
    val crop = app.start(cropIntent) as CropToolActivity
    val save = crop.findViewById<View>(R.id.save_text_view)
    // Save is only clicked once the crop tool has made it visible.
    app.waitFor { save.takeIf { it.visibility == View.VISIBLE } }!!
    save.performClick()
    // The crop result is passed to the host by hand, because Robolectric does not route it.
    shadowOf(host).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
}

/** Signs in as [id], starts the app and opens HomeActivity's fifth tab, the Profile tab. */
internal fun openProfileTab(api: MemberApiStandIn, app: AppRunner, id: Int = 1001): Pair<Activity, MemberDashboardFragment> {
    signInAs(api, id)
    val home = app.next(app.launch())
    assertEquals(HomeActivity::class.java, home.javaClass)
    // Pager items count from zero, so item 4 is the fifth tab.
    home.findViewById<ViewPager>(R.id.view_pager).currentItem = 4
    // The dashboard is nested inside the tab's fragments, so find searches the child managers too.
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
        // The tracker first shows the requirement for its first spinner entry.
        assertEquals("USD 76,000", tracker.findViewById<TextView>(R.id.qualificationReqText).text.toString())
        // The spinner's second entry is premiums.
        tracker.findViewById<Spinner>(R.id.trackerSpinner).setSelection(1)
        // Gives the spinner's selection handling time to update the text before it is read.
        app.idle(200)
        assertEquals("USD 228,000", tracker.findViewById<TextView>(R.id.qualificationReqText).text.toString())
        assertEquals(View.VISIBLE, dashboard.v<View>(R.id.memberDashboardProductionCard).visibility)
        // A member who shows the production cards gets no life-member celebration.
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
        // Member 1004 is the life member here. The production data is never requested at all, not
        // just hidden.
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
        // "4 / 7" means four of the seven steps are done, so three cards remain in the flipper.
        app.waitFor { count.text.takeIf { it == "4 / 7" } }!!
        val cards = widget.findViewById<ViewFlipper>(R.id.viewFlipper)
        assertEquals(3, cards.childCount)
        // Bio: saved with PUT /api/v10/profile.
        cards.currentView.findViewById<EditText>(R.id.bioEditText).setText("Planner for families.")
        cards.currentView.findViewById<View>(R.id.saveButton).performClick()
        // Each finished card leaves the flipper and adds one to the done count.
        app.waitFor { count.text.takeIf { it == "5 / 7" } }!!
        // Study group: skipped with PUT /api/v10/user.
        cards.currentView.findViewById<View>(R.id.skipButton).performClick()
        app.waitFor { count.text.takeIf { it == "6 / 7" } }!!
        // A skipped step sends only the step's option name as the PUT body.
        assertEquals("""{"option":"step_study_group"}""", api.lastRequest("PUT", "/api/v10/user")!!.body.readUtf8())
        // Mentorship: saved.
        cards.currentView.findViewById<View>(R.id.willingToMentorCheckbox).performClick()
        cards.currentView.findViewById<View>(R.id.saveButton).performClick()
        // After the last card the whole widget is hidden. The server record then shows all seven
        // steps done and none left.
        app.waitFor { widget.takeIf { it.visibility == View.GONE } }!!
        val completeness = api.user(1001)!!.getJSONObject("profile_completeness")
        assertEquals(7, completeness.getInt("completed"))
        assertEquals(0, completeness.getJSONArray("to_complete").length())
    }

    @Test
    fun aWeeklyFocusSavedAfterARefusedOneSavesOnceAndTheBusinessContinuityCardFollows() {
        // Replaces the steps left before the tab opens, so the cards are weekly focus followed by
        // business continuity.
        api.user(1001)!!.getJSONObject("profile_completeness").put("to_complete", JSONArray(listOf("step_weekly_focus", "step_succession_planning")))
        val (_, dashboard) = openProfileTab(api, app)
        val widget = dashboard.v<View>(R.id.getMoreOutOfMembershipWidget)
        val count = widget.findViewById<TextView>(R.id.stepCount)
        app.waitFor { count.text.takeIf { it == "4 / 7" } }!!
        val cards = widget.findViewById<ViewFlipper>(R.id.viewFlipper)
        // Counts every POST the api recorded to one path.
        fun sent(path: String) = api.requests.count { it.method == "POST" && it.path == path }
        // Typed and cleared: the stand-in refuses the empty answer and the card stays.
        val focus = cards.currentView.findViewById<EditText>(R.id.weeklyFocusEditText)
        // Typing and then clearing leaves the field empty, so save sends an empty answer.
        focus.setText("x")
        focus.setText("")
        cards.currentView.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/user_responses") }!!
        // After the refused response, the counter must still read "4 / 7".
        app.idle(300)
        assertEquals("4 / 7", count.text.toString())
        // The counts after the refusal are the baseline for the real answer.
        val (prompts, responses) = sent("/api/v10/user_prompts") to sent("/api/v10/user_responses")
        // Then a real answer: one prompt, one response to it, and the widget moves on by one card.
        focus.setText("Call ten clients.")
        cards.currentView.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { count.text.takeIf { it == "5 / 7" } }!!
        app.idle(300)
        // The real answer adds exactly one prompt and one response, so it is not sent twice.
        assertEquals(listOf(prompts + 1, responses + 1), listOf(sent("/api/v10/user_prompts"), sent("/api/v10/user_responses")))
        // Exactly one prompt record holds the answer.
        assertEquals(1, api.records("/api/v10/user_prompts").count { it.optJSONObject("user_response")?.getString("answer1") == "Call ten clients." })
        assertEquals("5 / 7", count.text.toString())
        assertTrue(cards.currentView is com.jalleto.mdrtmember.ui.profile.views.UpdateBusinessContinuityCard)
    }

    @Test
    @Config(shadows = [FileImageDecoder::class])
    fun thePhotoSuggestedMembersAndWeeklyFocusCardsEachGoWhenDone() {
        // Three steps are left: photo, suggested members and weekly focus, in that order.
        api.user(1001)!!.getJSONObject("profile_completeness")
            .put("to_complete", JSONArray(listOf("step_image", "step_followed_users", "step_weekly_focus")))
        val (home, dashboard) = openProfileTab(api, app)
        val widget = dashboard.v<View>(R.id.getMoreOutOfMembershipWidget)
        val count = widget.findViewById<TextView>(R.id.stepCount)
        app.waitFor { count.text.takeIf { it == "4 / 7" } }!!
        val cards = widget.findViewById<ViewFlipper>(R.id.viewFlipper)
        // Photo: picked, cropped, then uploaded as PUT /api/v10/user multipart.
        cards.currentView.findViewById<View>(R.id.avatarContainer).performClick()
        pickAndCropPhoto(app, home)
        val upload = cards.currentView.findViewById<View>(R.id.updateProfilePhotoButton)
        // Upload is enabled once the cropped picture reaches the card. The short idle lets the
        // card settle before the click.
        app.waitFor { upload.takeIf { it.isEnabled } }!!
        app.idle(500)
        upload.performClick()
        app.waitFor(20_000) { count.text.takeIf { it == "5 / 7" } }!!
        assertTrue(api.lastRequest("PUT", "/api/v10/user")!!.body.readUtf8().contains("name=\"user[image]\""))
        assertTrue(api.user(1001)!!.has("image_info"))
        // Suggested members: one hidden, then three followed.
        val list = cards.currentView.findViewById<RecyclerView>(R.id.userList)
        // Looks up position 0 afresh on every call, so each click goes to whichever row is first
        // at that moment.
        fun row() = app.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }!!
        row().findViewById<View>(R.id.ivHide).performClick()
        app.waitFor { api.lastRequest("PATCH", "/api/v10/suggested_members/cancel_suggested_member") }!!
        repeat(3) { i ->
            row().findViewById<View>(R.id.tvFollow).performClick()
            // Waits for the (i+1)th follow POST before the next click, so the three follows go out
            // one at a time.
            app.waitFor { api.requests.count { it.method == "POST" && it.path == "/api/v10/followings" }.takeIf { it == i + 1 } }!!
        }
        app.waitFor { count.text.takeIf { it == "6 / 7" } }!!
        // After the three follows, the member's following list on the api holds 5 entries, and one
        // suggestion is recorded as hidden.
        assertEquals(5, api.state(api.user(1001)!!, "following").length())
        assertEquals(1, api.state(api.user(1001)!!, "hidden_suggestions").length())
        // Weekly focus: a prompt is made, then the answer saved to it.
        cards.currentView.findViewById<EditText>(R.id.weeklyFocusEditText).setText("Call ten clients.")
        cards.currentView.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { widget.takeIf { it.visibility == View.GONE } }!!
        // single also proves that only one prompt of member 1001 carries this answer.
        val prompt = api.records("/api/v10/user_prompts").single { it.getInt("user_id") == 1001 && it.optJSONObject("user_response")?.getString("answer1") == "Call ten clients." }
        assertEquals("weekly_objective_reflection", prompt.getString("prompt_type"))
        // The photo and the answer completed their steps on the server too.
        val left = api.user(1001)!!.getJSONObject("profile_completeness").getJSONArray("to_complete").toString()
        assertFalse(left.contains("step_image") || left.contains("step_weekly_focus"))
    }
}
