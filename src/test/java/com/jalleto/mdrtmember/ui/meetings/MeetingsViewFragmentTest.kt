/*
 * Checks which URL MeetingsViewFragment loads into its WebView after the dashboard navigates to it
 * with a meeting id and a title. join signs in member 1001 and navigates with
 * DashboardFragmentDirections.actionMeetingsView. It then waits for the first loadUrl and returns
 * the WebView. Meeting 14201 gets a play URL from its meeting_play post, while meeting 99 gets
 * none and falls back to the meetings home.
 */
package com.jalleto.mdrtmember.ui.meetings

import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.dashboard.fragment.DashboardFragment
import com.jalleto.mdrtmember.ui.dashboard.fragment.DashboardFragmentDirections
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeetingsViewFragmentTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /** The dashboard's spotlight Join navigates so (its spotlight data is the dashboard's job). */
    private fun join(meetingId: Int): WebView {
        signInAs(api, 1001)
        val home = app.next(app.launch()) as HomeActivity
        val dashboard = app.waitForFragment(home, DashboardFragment::class.java)
        // The title argument is shown on the screen as it is passed, which the next assertion
        // checks.
        dashboard.findNavController().navigate(DashboardFragmentDirections.actionMeetingsView(meetingId, "2027 Annual Meeting"))
        val view = app.waitForFragment(home, MeetingsViewFragment::class.java).requireView()
        assertTrue(app.texts(view).contains("2027 Annual Meeting"))
        val web = view.findViewById<WebView>(R.id.meetingWebView)
        // waitFor returns as soon as a URL has been loaded, so the fragment has finished choosing
        // between the play URL and the fallback.
        app.waitFor { shadowOf(web).lastLoadedUrl }
        return web
    }

    @Test
    fun joiningAMeetingLoadsThePlayUriTheServerAnswers() {
        val web = join(14201)
        assertEquals("https://www.example.com/annual-meeting/live?member=1001", shadowOf(web).lastLoadedUrl)
        // The !! fails the test if no meeting_play post was made for this meeting.
        assertEquals("POST", api.lastRequest("POST", "/api/v10/meetings/14201/meeting_play")!!.method)
    }

    @Test
    fun aMeetingWithoutAPlayUriFallsBackToTheMeetingsHome() {
        assertEquals("https://meetings.example/", shadowOf(join(99)).lastLoadedUrl)
    }
}
