package com.jalleto.mdrtmember.ui.profile

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import memberapi.MemberApiStandIn
import memberapi.follows
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Another member's profile, as the app opens it: ProfileActivity with otherProfile and the member. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private fun openProfileOf(id: Int): Activity {
        signInAs(api, 1001)
        val home = app.next(app.launch())
        val user = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .readValue(api.user(id).toString(), User::class.java)
        return app.start(ProfileActivity.newIntent(home, ProfileType.otherProfile, user))
    }

    /**
     * Waits for the view to be visible with exactly that text and returns it; the failure names
     * the text that was shown instead.
     */
    private fun shown(screen: Activity, id: Int, text: String) =
        app.waitFor { screen.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE && it.text.toString() == text } }
            ?: throw AssertionError("${screen.findViewById<TextView>(id).text} shown, not $text")

    @Test
    fun anotherMembersProfileShowsTheirSectionsAndNoEditButton() {
        val screen = openProfileOf(1004)
        shown(screen, R.id.txt_member_name, "Dana Mentor")
        shown(screen, R.id.txt_member_email, "dana@example.com")
        shown(screen, R.id.txt_years_as_member, screen.getString(R.string.profile_years_as_member, 12))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_edit_button).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.other_member_profile_toolbar).visibility)
    }

    @Test
    fun followIsSentAtOnceAndUnfollowAfterTheConfirm() {
        val screen = openProfileOf(1004)
        val button = shown(screen, R.id.tv_follow_btn, screen.getString(R.string.btn_follow))
        // Follow needs no confirm: the POST goes out, and the label and the stored state change
        // straight away.
        button.performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/followings") }!!
        assertEquals(screen.getString(R.string.btn_following), button.text.toString())
        assertTrue(api.follows(api.user(1001)!!, 1004))
        button.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // With the dialog only open, the member is still followed; the DELETE is sent only after
        // the positive button.
        assertTrue(api.follows(api.user(1001)!!, 1004))
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitFor { api.lastRequest("DELETE", "/api/v10/followings") }!!
        assertEquals(screen.getString(R.string.btn_follow), button.text.toString())
        assertFalse(api.follows(api.user(1001)!!, 1004))
    }

    @Test
    fun aMemberWhoNeverSignedInIsInvitedByEmail() {
        val screen = openProfileOf(1006)
        shown(screen, R.id.txt_member_name, "Fran Planner")
        // Member 1006 gets no follow button, only an invite that opens a chooser.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_follow_btn).visibility)
        screen.findViewById<View>(R.id.tv_invite_btn).performClick()
        assertEquals(Intent.ACTION_CHOOSER, app.nextIntent(screen).action)
    }

    @Test
    fun theOptionsCopyTheLinkReportAndBlockThenUnblock() {
        val screen = openProfileOf(1005) as FragmentActivity
        shown(screen, R.id.txt_member_name, "Eli Advisor")
        // Waiting for the profile request and idling lets the load settle before the sheet is
        // opened.
        app.waitFor { api.lastRequest("GET", "/api/v10/user/1005/profile") }
        app.idle(300)
        // Taps the overflow button and returns the sheet's view; the !! fails the test if no sheet
        // appears, and each action below reopens the sheet through this call.
        fun options(): View {
            screen.findViewById<View>(R.id.overflow_button).performClick()
            app.idle(200)
            val sheet = find(screen.supportFragmentManager, ProfileOptionsBottomSheet::class.java)!!
            return sheet.requireView()
        }
        options().findViewById<View>(R.id.action_copy_link_to_profile).performClick()
        app.idle(200)
        assertEquals(screen.getString(R.string.profile_link_copied), ShadowToast.getTextOfLatestToast())
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text is the profile_link string formatted with the member's id, 1005.
        assertEquals(screen.getString(R.string.profile_link, 1005), clip.getItemAt(0).text.toString())

        options().findViewById<View>(R.id.action_report_profile).performClick()
        assertEquals(Intent.ACTION_CHOOSER, app.nextIntent(screen).action)

        // The same action item reads Block before blocking and Unblock after.
        val block = options().findViewById<TextView>(R.id.action_block_profile)
        assertEquals(screen.getString(R.string.profile_option_block), block.text.toString())
        block.performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/user/block_user") }!!
        assertEquals("[1005]", api.state(api.user(1001)!!, "blocked_users").toString())
        app.idle(300)
        val unblock = options().findViewById<TextView>(R.id.action_block_profile)
        assertEquals(screen.getString(R.string.profile_option_unblock), unblock.text.toString())
        unblock.performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/user/unblock_user") }!!
        assertEquals("[]", api.state(api.user(1001)!!, "blocked_users").toString())
        // A GET of member 1005 must have been recorded at some point during the test.
        assertTrue(api.lastRequest("GET", "/api/v10/user/1005") != null)
        // Turned with the sheet open, the profile is made again and the sheet closes.
        options()
        // recreate returns the new activity, and all later lookups use it instead of screen.
        val turned = app.recreate(screen) as FragmentActivity
        shown(turned, R.id.txt_member_name, "Eli Advisor")
        assertNull(find(turned.supportFragmentManager, ProfileOptionsBottomSheet::class.java))
    }
}
