package com.jalleto.mdrtmember.ui.home

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.UserSetting
import com.jalleto.mdrtmember.start.AppRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opens HomeActivity from the app's start, as member 1001 after a finished sign-in (the state
 * SplashActivityTest sets up), with [extras] on the launch intent as a push or a link hands them on.
 */
fun AppRunner.openHome(extras: Intent.() -> Unit = {}): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    AuthServiceSharedPrefsImpl(app).loginUser(User().apply {
        id = 1001
        firstName = "Alex"
        apiKey = "stand-in-token-1001"
        userSetting = UserSetting().apply { isAcceptedTerms = true; isHasOnboardedInterests = true }
    })
    AppSharedPrefs(app).setLoginRequiredForNewVersion(false)
    // Drop any activity left queued from earlier so that next(splash) returns only the one the
    // splash itself starts.
    shadowOf(app).clearNextStartedActivities()
    // The extras go onto the launcher intent itself, so the splash receives them just as it would
    // from a push or a link.
    val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras))
    return next(splash) as HomeActivity
}

/** The fragment a tab's nav host shows, once it is there. */
fun <T : Fragment> AppRunner.tabScreen(home: HomeActivity, tab: Int, type: Class<T>): T =
    waitFor {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the tab by its position.
        val tabFragment = home.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$tab")
        val host = tabFragment?.childFragmentManager?.fragments?.firstOrNull { it is NavHostFragment }
        // Keeps waiting until the screen has a view, not only until it is attached as the primary
        // fragment.
        host?.childFragmentManager?.primaryNavigationFragment?.takeIf { type.isInstance(it) && it.view != null }?.let { type.cast(it) }
    } ?: throw AssertionError("tab $tab shows no ${type.simpleName}")
