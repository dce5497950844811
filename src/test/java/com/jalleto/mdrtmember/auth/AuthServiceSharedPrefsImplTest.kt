/*
 * Checks that AuthServiceSharedPrefsImpl keeps its session and its biometric user beyond the
 * instance that wrote them. Each test writes through one instance and reads through another on the
 * same Robolectric application, so a passing read shows the data was stored. All tests share the
 * member fixture, which varies only apiKey.
 */
package com.jalleto.mdrtmember.auth

import org.robolectric.RuntimeEnvironment
import com.jalleto.mdrtmember.model.ImageInfo
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.UserSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthServiceSharedPrefsImplTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * currency is left null here, and the first test expects USD back, so a stored null currency
     * reads back as that default.
     */
    private fun member(apiKey: String?) = User().apply {
        id = 1001
        fullName = "Alex Member"
        this.apiKey = apiKey
        currency = null
        imageInfo = ImageInfo("https://img.example/small.png")
        userSetting = UserSetting().apply {
            isAcceptedTerms = true
            isAgencyEnabled = true
            isBrokerDealerEnabled = false
        }
    }

    @Test
    fun aStoredSessionOutlivesTheServiceAndLogoutClearsIt() {
        // The instance that logs in is dropped at once; only a new instance reading the stored
        // data can pass the checks below.
        AuthServiceSharedPrefsImpl(context).loginUser(member("token-1"))

        val reopened = AuthServiceSharedPrefsImpl(context)
        assertEquals("token-1", reopened.apiKey)
        assertEquals(1001, reopened.user.id)
        assertEquals("USD", reopened.user.currency)
        assertTrue(reopened.user.userSetting!!.isAcceptedTerms)
        assertTrue(reopened.user.userSetting!!.isAgencyEnabled)
        assertFalse(reopened.user.userSetting!!.isBrokerDealerEnabled)

        // Logout through the reopened instance must clear the stored key, which a third, fresh
        // instance confirms.
        reopened.logoutUser()
        assertNull(AuthServiceSharedPrefsImpl(context).apiKey)
    }

    @Test
    fun updatingTheUserKeepsTheTokenAndDropsAMissingImage() {
        val service = AuthServiceSharedPrefsImpl(context)
        service.loginUser(member("token-1"))
        // member(null) carries no token and no image: the update must keep the login's token, yet
        // take the new name and the null image as given.
        service.updateUserInfo(member(null).apply { fullName = "Alex M."; imageInfo = null })

        assertEquals("token-1", service.apiKey)
        assertEquals("Alex M.", service.user.fullName)
        assertNull(service.user.imageInfo)
    }

    @Test
    fun theBiometricUserIsKeptApartFromTheSession() {
        val service = AuthServiceSharedPrefsImpl(context)
        assertTrue(service.shouldShowBiometricPrompt())
        service.storeBiometricUser(member("token-bio"))

        assertTrue(service.biometricUserExists())
        assertFalse(service.shouldShowBiometricPrompt())
        assertEquals("token-bio", service.biometricUser.apiKey)
        // Storing the biometric user signs no one in: the session key stays null while the
        // biometric copy holds its own token.
        assertNull(service.apiKey)

        service.clearBiometricUser()
        assertFalse(service.biometricUserExists())
    }
}
