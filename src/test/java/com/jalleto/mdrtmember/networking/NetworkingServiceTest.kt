/*
 * Runs the app's NetworkingService, built by NetworkingServiceNoWrap, against MemberApiStandIn and
 * checks both the answers it parses and the headers it sends. Each test gets a new server and a
 * service built on the same AuthServiceSharedPrefsImpl and AppSharedPrefs the test writes to, so a
 * token or language stored mid-test shows up in the next request's headers.
 */
package com.jalleto.mdrtmember.networking

import org.robolectric.RuntimeEnvironment
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.ui.authentication.request.LoginRequest
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkingServiceTest {
    private lateinit var api: MemberApiStandIn
    private lateinit var authService: AuthServiceSharedPrefsImpl
    private lateinit var appSharedPrefs: AppSharedPrefs
    private lateinit var service: NetworkingService

    @Before
    fun setUp() {
        api = MemberApiStandIn().start()
        val context = RuntimeEnvironment.getApplication()
        authService = AuthServiceSharedPrefsImpl(context)
        appSharedPrefs = AppSharedPrefs(context)
        service = NetworkingServiceNoWrap.getNetworkingService(context, authService, appSharedPrefs)
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun signInWithGoodCredentialsStoresTheSessionAndLaterRequestsCarryIt() {
        // blockingFirst waits for the Rx call; the test then stores the answer itself through
        // loginUser before asking for the user.
        val response = service.login(LoginRequest("member@example.com", "Secret123")).blockingFirst()
        assertTrue(response.isSuccess)
        authService.loginUser(response)
        assertEquals("stand-in-token-1001", authService.apiKey)

        // Set after login and before getUser, so the request below must carry ja.
        appSharedPrefs.setCurrentAppLanguage("ja")
        val user = service.getUser(1001).blockingFirst().user!!
        assertEquals("Alex Member", user.fullName)
        assertEquals(4, user.yearsOfMembership)
        assertTrue(user.userSetting!!.isAcceptedTerms)

        val sent = api.lastRequest("GET", "/api/v10/user/1001")!!
        // Each request carries the key header, the stored token as "Token <key>" and the stored
        // language.
        assertEquals("YOUR_API_KEY", sent.getHeader("X-API-KEY"))
        assertEquals("Token stand-in-token-1001", sent.getHeader("Authorization"))
        assertEquals("ja", sent.getHeader("Accept-Language"))
    }

    @Test
    fun signInWithAWrongPasswordGetsTheErrorAnswerAndStoresNothing() {
        val observer = service.login(LoginRequest("member@example.com", "wrong")).test()
        observer.awaitTerminalEvent()
        // The failure reaches the observer as an HttpException carrying the server's 400 and its
        // body text.
        val error = observer.errors().single() as HttpException
        assertEquals(400, error.code())
        assertTrue(error.response().errorBody()!!.string().contains(MemberApiStandIn.WRONG_CREDENTIALS))
        assertNull(authService.apiKey)
        // With no session stored, sign-in still sends an Authorization header, its value built
        // from a null key.
        assertEquals("Token null", api.lastRequest("POST", "/api/v10/sessions")!!.getHeader("Authorization"))
    }

    @Test
    fun aLanguageTheCallerSetsIsKeptAndNotSentTwice() {
        appSharedPrefs.setCurrentAppLanguage("ja")
        val detail = service.getThemeContentDetail("fr", 7).blockingFirst()
        assertEquals("Client acquisition", detail.resourceDetail!!.fromTheme)
        val sent = api.lastRequest("GET", "/api/v10/theme_contents/7")!!
        // values() lists every Accept-Language header, so a single fr shows the caller's value won
        // and the stored ja was not added as a second one.
        assertEquals(listOf("fr"), sent.headers.values("Accept-Language"))
    }
}
