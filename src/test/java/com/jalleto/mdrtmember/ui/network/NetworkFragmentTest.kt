/*
 * Exercises HomeActivity's Network tab for signed-in member 1001 through the NetworkTab helper.
 * Each test opens the tab, then reads the groups, the spotlight, the recent activity and the
 * suggestion cards, or clicks and checks both the screen and what the api recorded. Tests that
 * need other data edit the api's users or override a route before opening the tab, since the tab
 * fetches on open. Follow state is checked on both sides: the button text on screen and
 * api.follows or api.member on the server.
 */
package com.jalleto.mdrtmember.ui.network

import android.view.View
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.network.home.NetworkFragment
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import memberapi.MemberApiStandIn
import memberapi.follows
import memberapi.member
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

@RunWith(RobolectricTestRunner::class)
class NetworkFragmentTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val tab = NetworkTab(api, app)
    /**
     * A getter, so every use calls api.user(1001) again instead of holding a value taken at
     * construction.
     */
    private val me get() = api.user(1001)!!

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * Opens the tab and returns the NetworkFragment's view once it is resumed; shown throws if it
     * never appears.
     */
    private fun network(): View = tab.open().shown(NetworkFragment::class.java).requireView()

    /** The suggested member cards: the first row of the recent activity list. */
    private fun suggestions(view: View) = tab.list(tab.row(tab.list(view, R.id.recent_activity_list), 0), R.id.suggested_members)

    @Test
    fun theTabShowsSuggestionsGroupsWithMembersTheSpotlightAndRecentActivity() {
        val view = network()
        // Waits until at least five group cards exist before counting them.
        val groups = tab.list(view, R.id.group_list, 5)
        assertEquals(5, groups.adapter!!.itemCount)
        assertEquals(listOf("Members in study groups", "Study groups"), tab.texts(tab.row(groups, 0)))
        // A false return means the spinner does not consume the touch, here with no event passed
        // at all.
        assertFalse(view.findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner).onTouchEvent(null))

        // The name binds after the spotlight response arrives; ifEmpty turns the blank text into
        // null so waitFor keeps polling until it fills.
        assertEquals("Dana Mentor", app.waitFor { view.findViewById<android.widget.TextView>(R.id.spotlight_user_name).text.toString().ifEmpty { null } })
        val spotlight = tab.texts(view.findViewById(R.id.member_spotlight_container))
        assertTrue(spotlight.containsAll(listOf("Sydney, NSW", "Mentor to new members for twelve years.", "Follow",
            view.context.getString(R.string.profile_bullets_mentoring_current), view.context.getString(R.string.profile_bullets_study_groups))))
        assertEquals(3, view.findViewById<android.widget.LinearLayout>(R.id.spotlight_accomplishments).childCount)

        val activity = tab.list(view, R.id.recent_activity_list, 3)
        // Row 0 of the activity list holds the suggestion cards, so the first activity entry sits
        // at row 1.
        assertEquals(listOf("Dana Mentor started following you"), tab.texts(tab.row(activity, 1)))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.recent_activity_title).visibility)
        val cards = suggestions(view)
        assertEquals(10, cards.adapter!!.itemCount)
        val card = tab.row(cards, 0)
        assertEquals(listOf("Blake Newcomer", "Toronto, ON", "Follow"),
            listOf(R.id.txt_name, R.id.txt_location, R.id.tvFollow).map { card.findViewById<android.widget.TextView>(it).text.toString() })
    }

    @Test
    fun noSpotlightAndNoActivityHideTheirSections() {
        // Both edits happen before network() opens the tab, since the tab fetches its data on
        // open.
        api.user(1004)!!.remove("spotlighted")
        listOf(1004, 1006).forEach { api.state(api.user(it)!!, "following").remove(0) }
        val view = network()
        // The wait for the activities request and then 300 ms of idling let the responses apply
        // before the sections are checked for GONE.
        app.waitFor { api.lastRequest("GET", "/api/v10/user/activities") }
        app.idle(300)
        assertEquals(View.GONE, view.findViewById<View>(R.id.member_spotlight_container).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.recent_activity_title).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.recent_activity_list).visibility)
    }

    @Test
    fun aFailingSpotlightIsHidden() {
        // The spotlight route answers 500 with success false, and the test expects the section
        // hidden rather than an error shown.
        api.override("GET", "/api/v10/member_spotlight", 500, """{"success": false}""")
        val view = network()
        app.waitFor { api.lastRequest("GET", "/api/v10/member_spotlight") }
        app.idle(300)
        assertEquals(View.GONE, view.findViewById<View>(R.id.member_spotlight_container).visibility)
    }

    @Test
    fun theSpotlightFollowsAtOnceAndUnfollowsAfterConfirming() {
        val view = network()
        val button = view.findViewById<android.widget.TextView>(R.id.spotlight_follow_button)
        app.waitFor { button.text.toString().ifEmpty { null } }
        tab.click(button)
        // The text reads Following before the api has even seen the POST, so the button updates
        // without waiting on the server.
        assertEquals("Following", button.text.toString())
        app.waitFor { api.lastRequest("POST", "/api/v10/followings") }
        assertEquals(1004, tab.body("POST", "/api/v10/followings").getInt("followed_user_id"))
        assertTrue(api.follows(me, 1004))
        // A follower_total of 1 for member 1004, as seen by 1001, shows the api counted the new
        // follow.
        assertEquals(1, api.member(1004, me)!!.getInt("follower_total"))

        tab.click(button)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The second click only opens a dialog: no DELETE reaches the api until the positive
        // button is pressed.
        assertNull(api.lastRequest("DELETE", "/api/v10/followings"))
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        assertEquals("Follow", button.text.toString())
        app.waitFor { api.lastRequest("DELETE", "/api/v10/followings") }
        // 200 ms of idling after the DELETE is seen give the api time to update its follow state
        // before it is read.
        app.idle(200)
        assertFalse(api.follows(me, 1004))
    }

    @Test
    fun aSuggestedCardFollowsAndHideRemovesItForGood() {
        val cards = suggestions(network())
        tab.click(tab.row(cards, 0).findViewById(R.id.tvFollow))
        app.waitFor { api.lastRequest("POST", "/api/v10/followings") }
        assertEquals(1002, tab.body("POST", "/api/v10/followings").getInt("followed_user_id"))
        app.waitFor { api.follows(me, 1002).takeIf { it } }
        // Once the api records the follow of 1002, row 0 shows its followed mark.
        assertEquals(View.VISIBLE, tab.row(cards, 0).findViewById<View>(R.id.ivFollowed).visibility)

        tab.click(tab.row(cards, 1).findViewById(R.id.ivHide))
        // Hiding card 1 takes it out of the adapter at once, from 10 to 9, before the PATCH is
        // seen.
        assertEquals(9, cards.adapter!!.itemCount)
        app.waitFor { api.lastRequest("PATCH", "/api/v10/suggested_members/cancel_suggested_member") }
        assertEquals(1003, tab.body("PATCH", "/api/v10/suggested_members/cancel_suggested_member").getInt("cancelled_id"))
        app.idle(200)
        // The api keeps the hidden id in member 1001's hidden_suggestions array, so the card stays
        // gone on later loads.
        assertEquals(JSONArray().put(1003).toString(), api.state(me, "hidden_suggestions").toString())
    }

    /** The member the app opens ProfileActivity for. */
    private fun opened(view: View): User {
        // Reads the next activity the home screen started, checks that it targets ProfileActivity,
        // and returns the User serialized in EXTRA_USER.
        val intent = app.nextIntent(tab.home)
        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        return intent.getSerializableExtra(ProfileActivity.EXTRA_USER) as User
    }

    @Test
    fun theSpotlightAnActivityRowAndASuggestedCardOpenThatMembersProfile() {
        val view = network()
        val button = view.findViewById<android.widget.TextView>(R.id.spotlight_follow_button)
        app.waitFor { button.text.toString().ifEmpty { null } }
        tab.click(button)
        // Following 1004 first lets the profile opened next be checked for the new follow state
        // and follower count.
        app.waitFor { api.follows(me, 1004).takeIf { it } }

        tab.click(view.findViewById(R.id.spotlight_user_info_container))
        val dana = opened(view)
        assertEquals(1004, dana.id)
        assertTrue(dana.isFollowed)
        assertEquals(1, dana.followerCount)
        // Opening the profile also fetched that member from the api.
        assertEquals("/api/v10/user/1004", api.lastRequest("GET", "/api/v10/user/1004")!!.path)

        // Activity row 2 opens member 1006, and suggestion card 0 opens member 1002.
        tab.click(tab.row(tab.list(view, R.id.recent_activity_list, 3), 2))
        assertEquals(1006, opened(view).id)
        tab.click(tab.row(suggestions(view), 0))
        assertEquals(1002, opened(view).id)
    }

    @Test
    fun updateYourProfileOpensTheMemberDashboard() {
        val fragment = tab.open().shown(NetworkFragment::class.java)
        tab.click(fragment.requireView().findViewById(R.id.update_your_profile))
        // Update your profile stays inside the nav graph and lands on memberDashboardFragment.
        assertEquals(R.id.memberDashboardFragment, fragment.findNavController().currentDestination!!.id)
    }
}
