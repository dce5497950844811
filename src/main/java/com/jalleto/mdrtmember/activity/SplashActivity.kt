/*
 * Drives the launch screen: onCreate asks SplashActions for the app version, and showAppVersion,
 * reached on success or on an error that leaves the screen open, fetches the signed-in user or
 * moves straight on. Once the user is refreshed, or its fetch fails while a session is still held,
 * loadHomeActivity picks the next screen from sign-in state, user settings and any deep link,
 * copies the notification extras onto it and finishes the splash. The companion's keys are the
 * extras both read here and forwarded.
 */
package com.jalleto.mdrtmember.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.model.DeepLink
import com.jalleto.mdrtmember.model.UserSetting
import com.jalleto.mdrtmember.networking.NetworkingHelper
import com.jalleto.mdrtmember.ui.authentication.AuthenticationActivity
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.home.AppVersionResponse
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity
import com.jalleto.mdrtmember.ui.onboarding.OnboardingActivity
import com.jalleto.mdrtmember.util.DeepLinkUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics

class SplashActivity : BaseActivity(), SplashContract.Views {

    private lateinit var splashActions: SplashActions

    companion object {
        const val EXTRA_PUSH_TYPE = "EXTRA_PUSH_TYPE"
        const val EXTRA_PUSH_NOTIFIABLE_PARENT_ID = "EXTRA_PUSH_NOTIFIABLE_PARENT_ID"
        const val EXTRA_PUSH_NOTIFIABLE_ID = "EXTRA_PUSH_NOTIFIABLE_ID"
        const val EXTRA_PUSH_MESSAGE = "EXTRA_PUSH_MESSAGE"
        const val EXTRA_IN_APP_NOTIFICATION_ID = "EXTRA_IN_APP_NOTIFICATION_ID"
        const val EXTRA_NOTIFIABLE_NAME = "EXTRA_NOTIFIABLE_NAME"
        const val EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK"
        const val EXTRA_SHOW_SPLASH = "EXTRA_SHOW_SPLASH"
        const val EXTRA_LINK = "EXTRA_LINK"
        const val EXTRA_PROMPT_TYPE = "EXTRA_PROMPT_TYPE"
        const val EXTRA_USER_PROMPT_ID = "EXTRA_USER_PROMPT_ID"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built after super.onCreate so networkingService is already injected.
        splashActions = SplashActions(this, networkingService)
        splashActions.getAppVersion()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(ContextCompat.getColor(this, R.color.marine_blue))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops late network callbacks from reaching this finished activity.
        splashActions.clearDisposables()
    }

    override fun showAppVersion(appVersionResponse: AppVersionResponse?) {
        // The version response is not used here; only whether an API key is stored decides between
        // refreshing the user and leaving at once.
        if (authService.apiKey != null) {
            splashActions.getUser(authService.user.id)
        } else {
            loadHomeActivity()
        }
    }

    override fun injectComponent(component: AppComponent?) {
        // The cast selects the component's inject method for BaseActivity, which fills the base
        // class fields.
        component?.inject(this as BaseActivity)
    }

    override fun onUserRetrieved(userInfoResponse: UserInfoResponse) {
        // A response without a user still leads on to loadHomeActivity, keeping the stored user as
        // it was. When the user has no primaryLanguage, the stored language becomes
        // NetworkingHelper's code instead.
        if (userInfoResponse.user != null) {
            authService.updateUserInfo(userInfoResponse.user!!)
            val primaryLanguage = userInfoResponse.user!!.primaryLanguage
            appSharedPrefs.setCurrentAppLanguage(primaryLanguage
                    ?: NetworkingHelper.getLanguageCode(this, appSharedPrefs))
        }
        loadHomeActivity()
    }

    override fun onUserRetrievedFailed() {
        // A 401 or 403 has already ended the session in onError and left for sign-in or revoked
        // access.
        if (authService.apiKey != null) loadHomeActivity()
    }

    private fun loadHomeActivity() {
        val pushNotificationType = intent.getStringExtra(EXTRA_PUSH_TYPE)
        val pushNotificationParentId = intent.getStringExtra(EXTRA_PUSH_NOTIFIABLE_PARENT_ID)
        val pushNotifiableId = intent.getStringExtra(EXTRA_PUSH_NOTIFIABLE_ID)
        val pushMessage = intent.getStringExtra(EXTRA_PUSH_MESSAGE)
        val inAppNotificationId = intent.getStringExtra(EXTRA_IN_APP_NOTIFICATION_ID)
        val promptType = intent.getStringExtra(EXTRA_PROMPT_TYPE)
        val promptId = intent.getStringExtra(EXTRA_USER_PROMPT_ID)
        val linkId = intent.getStringExtra(EXTRA_LINK)
        val notifiableName = intent.getStringExtra(EXTRA_NOTIFIABLE_NAME)
        var deepLinkUri: Uri? = intent.data
        // The raw data URI is kept even when processDynamicLink yields null, and is forwarded
        // below.
        val deepLink: DeepLink? = if (deepLinkUri != null) DeepLinkUtils.processDynamicLink(deepLinkUri) else null
        var deepLinkType: DeepLink.DeepLinkType? = null
        // The tap event is logged only for a resolved deep link; the notifiable id must then be
        // numeric text, as toInt() throws on anything else.
        if (deepLink != null) {
            deepLinkType = deepLink.type
            val bundle = Bundle()
            bundle.putString(MDRTAnalytics.TYPE, MDRTAnalytics.NotificationsEvent.PUSH)
            if (pushNotifiableId != null) {
                bundle.putInt(MDRTAnalytics.NotificationsEvent.NOTIFICATION_ID, pushNotifiableId.toInt())
            }
            firebaseAnalytics.logEvent(MDRTAnalytics.NotificationsEvent.NOTIFICATION_TAPPED, bundle)
        }
        val intent: Intent
        // Sign-in is shown when no API key is stored, when a new version requires login again, or
        // for a reset-password link; a stored session is ended and the new-version flag reset, so
        // the next launch is not forced out again.
        if (authService.apiKey == null || appSharedPrefs.isLoginRequiredForNewVersion() || deepLinkType != null && deepLinkType == DeepLink.DeepLinkType.RESET_PASSWORD) {
            if (authService.apiKey != null) {
                authService.logoutUser()
                appSharedPrefs.setLoginRequiredForNewVersion(false)
            }
            firebaseAnalytics.setUserProperty("is_logged_in", "false")
            intent = AuthenticationActivity.newIntent(this, true)
        } else {
            // A missing setting sends the user to onboarding; otherwise terms come first, then
            // interests, then home. For example, accepted terms without onboarded interests open
            // EditInterestsActivity in ONBOARDING mode.
            val userSetting: UserSetting? = authService.user.userSetting
            if (userSetting != null) {
                intent = when {
                    !userSetting.isAcceptedTerms -> {
                        Intent(this, OnboardingActivity::class.java)
                    }
                    !userSetting.hasOnboardedInterests() -> {
                        EditInterestsActivity.newIntent(this, EditInterestsActivity.EditType.ONBOARDING)
                    }
                    else -> {
                        HomeActivity.newIntent(this, true)
                    }
                }
            } else {
                intent = Intent(this, OnboardingActivity::class.java)
            }
            firebaseAnalytics.setUserProperty("is_logged_in", "true")
        }
        // The first three push extras are forwarded only when non-empty; the rest are forwarded
        // whenever present, empty text included.
        if (pushNotificationType != null && pushNotificationType.isNotEmpty()) {
            intent.putExtra(EXTRA_PUSH_TYPE, pushNotificationType)
        }
        if (pushNotificationParentId != null && pushNotificationParentId.isNotEmpty()) {
            intent.putExtra(EXTRA_PUSH_NOTIFIABLE_PARENT_ID, pushNotificationParentId)
        }
        if (pushNotifiableId != null && pushNotifiableId.isNotEmpty()) {
            intent.putExtra(EXTRA_PUSH_NOTIFIABLE_ID, pushNotifiableId)
        }
        if (deepLinkUri != null) {
            intent.putExtra(EXTRA_DEEP_LINK, deepLinkUri)
        }
        if (pushMessage != null) {
            intent.putExtra(EXTRA_PUSH_MESSAGE, pushMessage)
        }
        if (inAppNotificationId != null) {
            intent.putExtra(EXTRA_IN_APP_NOTIFICATION_ID, inAppNotificationId)
        }
        if (promptId != null) {
            intent.putExtra(EXTRA_USER_PROMPT_ID, promptId)
        }
        if (promptType != null) {
            intent.putExtra(EXTRA_PROMPT_TYPE, promptType)
        }
        if (linkId != null) {
            intent.putExtra(EXTRA_LINK, linkId)
        }
        if (notifiableName != null) {
            intent.putExtra(EXTRA_NOTIFIABLE_NAME, notifiableName)
        }
        startActivity(intent)
        // Finishing keeps the splash out of the back stack of the chosen screen.
        finish()
    }

}
