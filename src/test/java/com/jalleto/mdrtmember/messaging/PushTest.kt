/*
 * Drives the push path end to end under Robolectric. deliver builds a RemoteMessage from key-value
 * pairs and feeds it to MdrtFirebaseMessagingService; tap sends the posted notification's content
 * intent and follows the splash through an AppRunner; openedFrom waits for what HomeActivity
 * starts. MemberApiStandIn answers the app's calls and records requests, so tests can check that a
 * notification was marked read. Every AppRunner made by runner() is kept in runners and closed
 * after the test, before the API server.
 */
package com.jalleto.mdrtmember.messaging

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.RemoteMessage
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.SplashActivity
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.ideas.IdeaSetDetailActivity
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.productionActionPlan.ProductionActionPlanActivity
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.rituals.insights.InsightUserPromptActivity
import com.jalleto.mdrtmember.ui.rituals.productionTracker.UpdateProductionTrackerActivity
import com.jalleto.mdrtmember.ui.rituals.responses.BookmarkRecommendationActivity
import com.jalleto.mdrtmember.ui.rituals.responses.WeeklyFocusActivity
import com.jalleto.mdrtmember.ui.rituals.responses.WeeklyReflectionActivity
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push messages. Firebase's part is done here as it would be: a RemoteMessage is handed
 * to the app's messaging service, and the notification it posts is tapped (its PendingIntent sent);
 * the app then goes from the splash to the screen the message names.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val api = MemberApiStandIn().start()
    /**
     * Tests make one AppRunner per case so each tap starts from fresh activities; tearDown closes
     * all of them.
     */
    private val runners = mutableListOf<AppRunner>()
    private val context = RuntimeEnvironment.getApplication()
    private val notifications = context.getSystemService(NotificationManager::class.java)

    @After
    fun tearDown() {
        runners.forEach { it.close() }
        api.close()
    }

    private fun runner() = AppRunner().also { runners.add(it) }

    private fun signIn() {
        // Signs member 1001 in, so the splash goes on to HomeActivity instead of the sign-in
        // screen.
        signInAs(api, 1001)
    }

    /** Hands a data message to the messaging service and returns the notification it posts. */
    private fun deliver(vararg data: Pair<String, String>): Notification {
        // Cleared first so single() below sees only this message's notification; single() throws
        // if the service posted none or more than one.
        notifications.cancelAll()
        // A new service per delivery, created through Robolectric so onCreate has run before the
        // message arrives.
        Robolectric.buildService(MdrtFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com").setData(mapOf(*data)).build())
        return shadowOf(notifications).allNotifications.single()
    }

    /** Taps [notification] and returns the screen the splash goes on to. */
    private fun tap(app: AppRunner, notification: Notification): Activity {
        // Forgets earlier starts so nextStartedActivity returns the activity the PendingIntent
        // launches.
        shadowOf(context).clearNextStartedActivities()
        notification.contentIntent.send()
        // The notification must open SplashActivity; tap then lets the splash start its next
        // screen and returns that.
        val splash = app.start(shadowOf(context).nextStartedActivity!!)
        assertEquals(SplashActivity::class.java, splash.javaClass)
        return app.next(splash)
    }

    /** What HomeActivity opens (the location permission request, started as an activity too, is passed over). */
    private fun openedFrom(app: AppRunner, home: Activity): Intent =
        app.waitFor(20_000) { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component != null || it.action == Intent.ACTION_VIEW } }
            ?: throw AssertionError("HomeActivity opened nothing")

    @Test
    fun aContentPushOpensTheContentAndMarksItsNotificationRead() {
        signIn()
        // in_app_notification_id names the in-app record; the last check expects a PATCH marking
        // 16101 read.
        val notification = deliver("notifiable_type" to "content", "notifiable_id" to "16001", "message" to "A new read for you",
            "notifiable_name" to "Five questions", "in_app_notification_id" to "16101")
        assertEquals("A new read for you", shadowOf(notification).contentText)
        val app = runner()
        val home = tap(app, notification) as HomeActivity
        assertEquals("Five questions", home.intent.getStringExtra(SplashActivity.EXTRA_NOTIFIABLE_NAME))
        // HomeActivity's intent is started as a real activity so the detail screen loads its
        // content from the API.
        val detail = app.start(openedFrom(app, home))
        assertEquals(ContentDetailActivity::class.java, detail.javaClass)
        // Waits for the full title served for 16001, which differs from the notifiable_name sent
        // in the push.
        assertNotNull(app.waitFor(30_000) { app.texts(detail).takeIf { "Five questions for a first client meeting" in it } })
        // The mark-read request is polled for rather than checked once, since it arrives after the
        // screen opens.
        assertNotNull(app.waitFor { api.lastRequest("PATCH", "/api/v10/notifications/16101/mark_read") })
    }

    @Test
    fun eachPushTypeOpensItsScreen() {
        signIn()
        // push builds the common type, id and message; ritual builds a prompt push whose screen
        // depends on prompt_type, with user_prompt naming the prompt.
        val push = { type: String, id: String -> arrayOf("notifiable_type" to type, "notifiable_id" to id, "message" to "New") }
        val ritual = { prompt: String -> arrayOf("notifiable_type" to "prompt", "prompt_type" to prompt, "user_prompt" to "16201", "message" to "Time to reflect") }
        // Each case pairs push data with the class name HomeActivity should start; the Idea case
        // adds parent 11401, the same set the IdeasSet case opens directly.
        val cases = listOf(
            push("user", "1004") to ProfileActivity::class.java.name,
            push("ThemeContent", "16002") to ContentDetailActivity::class.java.name,
            push("WeeklyTheme", "11201") to ThemeFeedActivity::class.java.name,
            arrayOf(*push("Idea", "11412"), "notifiable_parent_id" to "11401") to IdeaSetDetailActivity::class.java.name,
            push("IdeasSet", "11401") to IdeaSetDetailActivity::class.java.name,
            push("Guide", "11301") to GuideTableOfContentsActivity::class.java.name,
            push("pap", "1") to ProductionActionPlanActivity::class.java.name,
            ritual("weekly_objective") to WeeklyFocusActivity::class.java.name,
            ritual("book_recommendation") to BookmarkRecommendationActivity::class.java.name,
            ritual("weekly_reflection") to WeeklyReflectionActivity::class.java.name,
            ritual("production_tracking") to UpdateProductionTrackerActivity::class.java.name,
            ritual("meeting_insights") to InsightUserPromptActivity::class.java.name,
        )
        // The joined data is the assertion message, so a failure names the push that went wrong.
        for ((data, screen) in cases) {
            val app = runner()
            assertEquals(data.joinToString(), screen, openedFrom(app, tap(app, deliver(*data))).component?.className)
        }
        // An app update goes to the store, a plain link to its page.
        var app = runner()
        // app_update starts an ACTION_VIEW intent with no component, which openedFrom accepts; its
        // data is the store link for this package.
        assertEquals("market://details?id=${context.packageName}", openedFrom(app, tap(app, deliver(*push("app_update", "1")))).dataString)
        app = runner()
        // A push with only link and message, no notifiable_type, opens that URL as given.
        assertEquals("https://www.example.com/news", openedFrom(app, tap(app, deliver("link" to "https://www.example.com/news", "message" to "News"))).dataString)
        // A follower milestone opens the Profile tab, a bookmarks notification the Bookmarks tab.
        for ((type, tab) in listOf("follower_milestone" to 4, "bookmarks_notification" to 1)) {
            app = runner()
            // These two types switch a tab inside HomeActivity instead of starting a screen, so
            // the check reads its ViewPager.
            val home = tap(app, deliver(*push(type, "1"), "message" to """{"title": "Saved for later", "body": "Three bookmarks wait"}"""))
            // takeIf yields null until the pager shows the expected tab, so waitFor keeps polling:
            // 4 for follower_milestone, 1 for bookmarks_notification.
            assertNotNull(app.waitFor { home.findViewById<ViewPager>(R.id.view_pager).currentItem.takeIf { it == tab } })
        }
    }

    @Test
    fun aBookmarksPushTakesItsTitleAndTextFromTheMessage() {
        // No signIn here: building the notification needs no session.
        val notification = deliver("notifiable_type" to "bookmarks_notification", "notifiable_id" to "1",
            "message" to """{"title": "Saved for later", "body": "Three bookmarks wait"}""")
        // The JSON message is split: title becomes the content title and body the content text,
        // rather than the raw string being shown.
        assertEquals("Saved for later", shadowOf(notification).contentTitle)
        assertEquals("Three bookmarks wait", shadowOf(notification).contentText)
    }

    @Test
    fun aPushTappedWhileSignedOutOpensItsScreenAfterSignIn() {
        // Both notifications are built before the loop and tapped later, each after a logout, so
        // their data must survive the trip through sign-in.
        val cases = listOf(
            deliver("notifiable_type" to "Idea", "notifiable_id" to "11412", "notifiable_parent_id" to "11401",
                "in_app_notification_id" to "16102", "message" to "An idea for you") to IdeaSetDetailActivity::class.java.name,
            deliver("notifiable_type" to "prompt", "prompt_type" to "weekly_objective", "user_prompt" to "16201",
                "message" to "Set your focus") to WeeklyFocusActivity::class.java.name,
        )
        for ((notification, screen) in cases) {
            // Clears the session each round, so the splash sends the tap to the sign-in screen.
            AuthServiceSharedPrefsImpl(context).logoutUser()
            val app = runner()
            val signIn = tap(app, notification)
            signIn.findViewById<EditText>(R.id.et_username).setText("member@example.com")
            signIn.findViewById<EditText>(R.id.et_password).setText("Secret123")
            signIn.findViewById<View>(R.id.btn_login).performClick()
            // The biometric offer shows at the first sign-in only.
            app.waitFor(5_000) { (signIn as FragmentActivity).supportFragmentManager.findFragmentByTag("BiometricBottomSheetDialogFragment") }
                ?.requireView()?.findViewById<View>(R.id.submitButton)?.performClick()
            // After sign-in the app reaches HomeActivity, which must still open the pushed screen.
            val home = app.next(signIn)
            assertEquals(HomeActivity::class.java, home.javaClass)
            assertEquals(screen, openedFrom(app, home).component?.className)
        }
        // Only the Idea push has an in_app_notification_id; its read mark must be sent although it
        // was tapped while signed out.
        assertNotNull(api.lastRequest("PATCH", "/api/v10/notifications/16102/mark_read"))
    }
}
