/*
 * Checks which screen the splash sends the app to under each start-up state. It uses Robolectric,
 * a local member API and an AppRunner that launches the app and follows it to the next screen.
 * Each test may seed a session through signIn and may change an API response with override or
 * supportVersions, then reads the class of the screen the splash opens. The cases are: no session,
 * the terms and interests flags, an app version that is too old, failing user and version
 * requests, and a 403 that clears the stored key.
 */
package com.jalleto.mdrtmember.activity

import android.content.Intent
import android.view.View
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.UserSetting
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.authentication.AuthenticationActivity
import com.jalleto.mdrtmember.ui.authentication.RevokeAccessActivity
import com.jalleto.mdrtmember.ui.error.AppNotSupportedActivity
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity
import com.jalleto.mdrtmember.ui.onboarding.OnboardingActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started API and runner,
     * and tearDown closes both.
     */
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * The state a sign-in leaves: a stored session with the user's onboarding flags, and no forced
     * login for this version.
     */
    private fun signIn(acceptedTerms: Boolean = true, onboardedInterests: Boolean = true) {
        // Stores user 1001 as the logged-in user. The key set here is what a later route sends as
        // "Token <key>" in the Authorization header, as the second test checks.
        AuthServiceSharedPrefsImpl(RuntimeEnvironment.getApplication()).loginUser(User().apply {
            id = 1001
            apiKey = "stand-in-token-1001"
            userSetting = UserSetting().apply { isAcceptedTerms = acceptedTerms; isHasOnboardedInterests = onboardedInterests }
        })
        AppSharedPrefs(RuntimeEnvironment.getApplication()).setLoginRequiredForNewVersion(false)
    }

    /** Starts the app and opens the screen the splash routes to. */
    private fun routeFromSplash(): String = app.next(app.launch()).javaClass.name

    @Test
    fun withoutASessionTheSplashGoesToSignIn() {
        // With no stored session the splash makes no user fetch, so the request log holds no GET
        // for user 1001.
        assertEquals(AuthenticationActivity::class.java.name, routeFromSplash())
        assertNull(api.lastRequest("GET", "/api/v10/user/1001"))
    }

    @Test
    fun aSignedInUserIsRoutedByTermsThenInterestsThenHome() {
        // Each signIn overwrites the stored user, so three fresh launches run in one test. Terms
        // that are not accepted win over interests, then missing interests apply, and with both
        // set the splash goes home.
        signIn(acceptedTerms = false, onboardedInterests = true)
        assertEquals(OnboardingActivity::class.java.name, routeFromSplash())
        signIn(acceptedTerms = true, onboardedInterests = false)
        assertEquals(EditInterestsActivity::class.java.name, routeFromSplash())
        signIn()
        assertEquals(HomeActivity::class.java.name, routeFromSplash())
        // Read after the home route, the last user fetch carries the stored key as a Token header.
        assertEquals("Token stand-in-token-1001", api.lastRequest("GET", "/api/v10/user/1001")!!.getHeader("Authorization"))
    }

    @Test
    fun anUnsupportedAppVersionGoesToAppNotSupported() {
        // Raises both the minimum and the recommended version to 5.0.0. The test relies on the
        // running app's version being below that, so launch stops at the not-supported screen with
        // the deprecation text.
        api.supportVersions(minimum = "5.0.0", recommended = "5.0.0")
        val screen = app.next(app.launch())
        assertEquals(AppNotSupportedActivity::class.java, screen.javaClass)
        assertTrue(app.texts(screen).contains(screen.getString(R.string.app_deprecation_alert)))
        screen.findViewById<View>(R.id.updateButton).performClick()
        assertEquals(Intent.ACTION_VIEW, app.nextIntent(screen).action)
    }

    @Test
    fun aUserFetchThatFailsStillGoesHome() {
        signIn()
        // A 500 on the user fetch does not end the session: the stored user's flags still route
        // home.
        api.override("GET", "/api/v10/user/1001", 500, """{"success": false}""")
        assertEquals(HomeActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun aVersionCheckThatFailsStillGoesOn() {
        signIn()
        // A failing version check does not block start-up, and the signed-in user still reaches
        // home.
        api.override("GET", "/api/v10/app_version", 500, """{"success": false}""")
        assertEquals(HomeActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun revokedAccessEndsTheSessionAndGoesToRevokeAccess() {
        signIn()
        // Unlike a 500, a 403 on the user fetch clears the stored session, so apiKey reads null
        // after routing.
        api.override("GET", "/api/v10/user/1001", 403, """{"success": false, "errors": ["Access revoked"]}""")
        assertEquals(RevokeAccessActivity::class.java.name, routeFromSplash())
        assertNull(AuthServiceSharedPrefsImpl(RuntimeEnvironment.getApplication()).apiKey)
    }
}
