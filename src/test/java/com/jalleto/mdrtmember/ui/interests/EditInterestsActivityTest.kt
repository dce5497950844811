/*
 * Tests EditInterestsActivity in its ONBOARDING, SETTINGS and OVERLAY modes, and the All topics
 * screen that opens it. Member 1003 has not onboarded interests, so a launch routes through the
 * splash to the picker; member 1001 has, and lands on HomeActivity. Under Robolectric a started
 * activity is only recorded, so the tests read it with next or nextIntent and start it themselves.
 * updateInterests likewise returns the overlay's result to its caller by hand. The assertions
 * check the chip containers as well as what MemberApiStandIn recorded: its request log, the
 * followed_tags state and the user_setting JSON.
 */
package com.jalleto.mdrtmember.ui.interests

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.allTopics.AllTopicsActivity
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import memberapi.MemberApiStandIn
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditInterestsActivityTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * The ids of the tags the member follows, for example [1,4] after member 1003 saves chips 0
     * and 3.
     */
    private fun followed(id: Int): JSONArray = api.state(api.user(id)!!, "followed_tags")

    /**
     * Waits until the FlexboxLayout holds exactly count chips. If the wait ends without that
     * count, the failure message gives the number of chips actually there.
     */
    private fun chips(screen: Activity, id: Int, count: Int): ViewGroup =
        app.waitFor { screen.findViewById<FlexboxLayout>(id).takeIf { it.childCount == count } }
            ?: throw AssertionError("${screen.findViewById<FlexboxLayout>(id).childCount} chips, not $count")

    /** The names on the chips of a topic container (each chip a layout whose first child is its text). */
    private fun names(container: ViewGroup) = (0 until container.childCount).map { ((container.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }

    /** A member who has not picked interests starts the app: the splash opens the interests in ONBOARDING mode. */
    private fun openOnboardingInterests(): Activity {
        signInAs(api, 1003)
        // launch returns the splash, and next gives the activity the splash started, which must be
        // the interests picker.
        return app.next(app.launch()).also { assertEquals(EditInterestsActivity::class.java, it.javaClass) }
    }

    @Test
    fun savedInterestsAreFollowedAndTheSplashThenRoutesHome() {
        val screen = openOnboardingInterests()
        val topics = chips(screen, R.id.flexboxTopcis, 8)
        listOf(R.string.interests_subtitle, R.string.interests_skip, R.string.interests_save)
            .forEach { assertTrue(app.texts(screen).contains(screen.getString(it))) }
        // Chip 2 is tapped twice, which toggles it on and off again, so only chips 0 and 3 stay
        // checked; they are saved as tag ids 1 and 4.
        topics.getChildAt(0).performClick()
        topics.getChildAt(2).performClick()
        topics.getChildAt(2).performClick()
        topics.getChildAt(3).performClick()
        assertTrue((topics.getChildAt(0) as CheckedTextView).isChecked)
        screen.findViewById<View>(R.id.saveButton).performClick()
        // Save starts HomeActivity only after both requests below, which is why the order between
        // them is asserted.
        assertEquals(HomeActivity::class.java.name, app.nextIntent(screen).component!!.className)
        assertEquals("[1,4]", followed(1003).toString())
        val paths = api.requests.map { "${it.method} ${it.path}" }
        // The followed tags must be posted before the setting that marks onboarding as done.
        assertTrue(paths.indexOf("POST /api/v10/tags/update_all") < paths.indexOf("PUT /api/v10/user/user_setting"))
        assertTrue(api.user(1003)!!.getJSONObject("user_setting").getBoolean("has_onboarded_interests"))
        // The stored settings and the stand-in agree: the next start goes straight home, and the
        // topics come back followed.
        assertEquals(HomeActivity::class.java, app.next(app.launch()).javaClass)
        // Reopened in SETTINGS mode, the picker reads the followed tags back from the api and
        // checks the same chips again.
        val again = app.start(EditInterestsActivity.newIntent(screen, EditInterestsActivity.EditType.SETTINGS))
        val checked = chips(again, R.id.flexboxTopcis, 8).let { c -> (0 until 8).filter { (c.getChildAt(it) as CheckedTextView).isChecked } }
        assertEquals(listOf(0, 3), checked)
    }

    @Test
    fun skipSendsOnlyTheSettingAndGoesHome() {
        val screen = openOnboardingInterests()
        // This tap on chip 1 must not be sent, because Skip below discards the selection.
        chips(screen, R.id.flexboxTopcis, 8).getChildAt(1).performClick()
        // Onboarding mode hides the back arrow, so Skip and Save are the only ways out.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.backArrowImage).visibility)
        screen.findViewById<View>(R.id.tvSkip).performClick()
        assertEquals(HomeActivity::class.java.name, app.nextIntent(screen).component!!.className)
        // null means that no tags update was posted at all, not just that the last one was empty.
        assertNull(api.lastRequest("POST", "/api/v10/tags/update_all"))
        assertEquals(0, followed(1003).length())
        assertTrue(api.user(1003)!!.getJSONObject("user_setting").getBoolean("has_onboarded_interests"))
    }

    /** An onboarded member opens All topics from the home screen's all-topics row. */
    private fun openAllTopics(): Activity {
        signInAs(api, 1001)
        val home = app.next(app.launch())
        assertEquals(HomeActivity::class.java, home.javaClass)
        // The all-topics row is bound asynchronously, so the test waits until it exists before
        // clicking it.
        app.waitFor { home.findViewById<View>(R.id.llAllTopics) }!!.performClick()
        return app.next(home).also { assertEquals(AllTopicsActivity::class.java, it.javaClass) }
    }

    /** Update opens the interests in OVERLAY mode; there the chips at [taps] are toggled and saved. */
    private fun updateInterests(screen: Activity, vararg taps: Int) {
        screen.findViewById<View>(R.id.tvUpdate).performClick()
        val intent = app.nextIntent(screen)
        // Update opens the picker as an overlay, and the mode travels under EXTRA_EDIT_TYPE.
        assertEquals(EditInterestsActivity.EditType.OVERLAY, intent.getSerializableExtra(EditInterestsActivity.EXTRA_EDIT_TYPE))
        val edit = app.start(intent)
        val topics = chips(edit, R.id.flexboxTopcis, 8)
        taps.forEach { topics.getChildAt(it).performClick() }
        edit.findViewById<View>(R.id.saveButton).performClick()
        // Save finishes the overlay once its requests are done, which can come after the click, so
        // the test waits for it.
        app.waitFor { edit.takeIf { it.isFinishing } }!!
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Hands RESULT_OK back to the All topics screen as if the overlay had returned it, and
        // that makes the screen reload.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null)
    }

    @Test
    fun allTopicsShowsFollowedFirstAndReloadsAfterAnUpdate() {
        val screen = openAllTopics()
        // Member 1001 follows two tags, so two chips come first.
        val yours = chips(screen, R.id.yourInterestsContainer, 2)
        // The expected names are sorted and compared with the chips in display order, so the
        // followed chips must appear alphabetically. The second name is the fifth tag in the api's
        // tags file.
        assertEquals(listOf("Estate planning", api.dataFile("GET", "/api/v10/tags")!!.getJSONArray("data").getJSONObject(4).getString("name")).sorted(), names(yours))
        // The remaining six of the eight topics go under the other topics heading.
        assertEquals(6, screen.findViewById<ViewGroup>(R.id.topicContainer).childCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llEmpty).visibility)

        ((yours.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        val topic = app.nextIntent(screen)
        assertEquals(TopicContentListActivity::class.java.name, topic.component!!.className)

        // Chips 1 and 4 are the two topics member 1001 follows, so tapping both unfollows
        // everything.
        updateInterests(screen, 1, 4)
        app.waitFor { screen.findViewById<View>(R.id.llEmpty).takeIf { it.visibility == View.VISIBLE } }!!
        assertEquals(View.GONE, screen.findViewById<View>(R.id.yourInterestsContainer).visibility)
        // With nothing followed, all eight topics move back into the other topics container.
        assertEquals(8, screen.findViewById<ViewGroup>(R.id.topicContainer).childCount)
        assertTrue(app.texts(screen).contains(screen.getString(R.string.your_interests_empty_title)))
        assertEquals(0, followed(1001).length())
    }

    @Test
    fun aReloadWithEveryTopicFollowedLeavesNoOtherTopics() {
        val screen = openAllTopics()
        chips(screen, R.id.topicContainer, 6)
        // These six taps follow every topic that was not yet followed, so all eight become
        // followed.
        updateInterests(screen, 0, 2, 3, 5, 6, 7)
        chips(screen, R.id.yourInterestsContainer, 8)
        // With no topics left over, both the container and its heading are hidden.
        assertEquals(0, screen.findViewById<ViewGroup>(R.id.topicContainer).childCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvOtherTopics).visibility)
        assertFalse(app.texts(screen).contains(screen.getString(R.string.all_topics_other)))
    }
}
