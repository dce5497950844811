package com.jalleto.mdrtmember.ui.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.authentication.AuthenticationActivity
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.profile.MemberDashboardFragment
import memberapi.MemberApiStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val setting: JSONObject get() = api.user(1001)!!.getJSONObject("user_setting")

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /**
     * Searches depth first and returns the view itself if it is a TabLayout, otherwise the first
     * TabLayout among its descendants, or null if there is none.
     */
    private fun tabs(v: View): TabLayout? = v as? TabLayout ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabs(g.getChildAt(it)) } }

    /** Member 1001 starts the app, opens the Profile tab and its settings button. */
    private fun openSettings(): Pair<HomeActivity, SettingsFragment> {
        // Sign-in must come before launch so that the launch lands on HomeActivity; otherwise the
        // cast on the next line fails.
        signInAs(api, 1001)
        val home = app.next(app.launch()) as HomeActivity
        tabs(home.window.decorView)!!.getTabAt(HomeActivity.TabType.PROFILE.index)!!.select()
        val profile = app.waitForFragment(home, MemberDashboardFragment::class.java)
        profile.requireView().findViewById<View>(R.id.settingsButton).performClick()
        return home to app.waitForFragment(home, SettingsFragment::class.java)
    }

    /**
     * The row's switch is looked up inside the row view because every row's switch shares the id
     * switchControl.
     */
    private fun row(root: View, id: Int) = root.findViewById<View>(id).findViewById<SwitchCompat>(R.id.switchControl)

    @Test
    fun settingsListItsRowsAndAccountSignsOutToSignIn() {
        val (home, settings) = openSettings()
        app.show(home, "settings")
        // containsAll passes even if the screen shows extra texts; only these must appear.
        assertTrue(app.texts(settings.requireView()).containsAll(listOf("Settings", "Account", "Language", "Notifications",
            "Privacy preferences", "Terms of use", "Privacy policy", "support@example.com", "Version 4.3.2")))
        settings.requireView().findViewById<View>(R.id.rlAccount).performClick()
        val account = app.waitForFragment(home, AccountFragment::class.java)
        assertTrue(app.texts(account.requireView()).containsAll(listOf("Alex Member", "Chicago, IL", "member@example.com", "Sign out")))

        account.requireView().findViewById<View>(R.id.signoutButton).performClick()
        val intent = app.nextIntent(home)
        assertEquals(AuthenticationActivity::class.java.name, intent.component!!.className)
        // Masks the flags so that only these two bits are compared and any other flags set on the
        // intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        // A null apiKey in the shared-prefs auth store shows that sign-out cleared the stored key.
        assertNull(AuthServiceSharedPrefsImpl(RuntimeEnvironment.getApplication()).apiKey)
        // The next start goes to sign-in.
        assertEquals(AuthenticationActivity::class.java, app.next(app.launch()).javaClass)
    }

    @Test
    fun notificationSettingsShowTheStoredSettingAndKeepEachToggle() {
        // Seeded before the screen opens so that the first GET returns announcements on and
        // content off.
        setting.put("announcements_enabled", true).put("content_enabled", false)
        val (home, settings) = openSettings()
        settings.requireView().findViewById<View>(R.id.rlNotifications).performClick()
        val notifications = app.waitForFragment(home, NotificationSettingsFragment::class.java)
        val view = notifications.requireView()
        // Waits until the GET is recorded, then idles so that the response can reach the switches
        // before they are checked.
        app.waitFor { api.lastRequest("GET", "/api/v10/user/user_setting") }
        app.idle(200)
        assertTrue(app.texts(view).containsAll(listOf("All notifications", "Announcements", "New content", "Weekly focus")))
        assertTrue(row(view, R.id.announcementsRow).isChecked)
        assertFalse(row(view, R.id.contentRow).isChecked)

        row(view, R.id.contentRow).performClick()
        app.waitFor { api.lastRequest("PUT", "/api/v10/user/user_setting") }
        app.idle(200)
        assertTrue(setting.getBoolean("content_enabled"))

        // All notifications off hides the rows by type.
        row(view, R.id.allNotificationsRow).performClick()
        // The container is hidden at once on the click, before any request; the idle that follows
        // lets the PUT store push_enabled false.
        assertEquals(View.GONE, view.findViewById<View>(R.id.byTypeContainer).visibility)
        app.idle(300)
        assertFalse(setting.getBoolean("push_enabled"))
    }

    @Test
    fun withSystemNotificationsOffTheRowOpensThePermissionScreen() {
        val (home, settings) = openSettings()
        // Notifications are disabled only after the settings screen is open, so the check happens
        // when the row is clicked.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        assertFalse(NotificationManagerCompat.from(home).areNotificationsEnabled())
        settings.requireView().findViewById<View>(R.id.rlNotifications).performClick()
        app.waitForFragment(home, NotificationPermissionFragment::class.java)
    }

    @Test
    fun privacyTogglesAreSentAndASpotlightedMemberConfirmsFirst() {
        setting.put("member_directory", true).put("bio", true).put("phone", true)
        // The spotlighted flag on the user is what makes turning off the bio ask for confirmation.
        api.user(1001)!!.put("spotlighted", true)
        val (home, settings) = openSettings()
        settings.requireView().findViewById<View>(R.id.rlPrivacy).performClick()
        val privacy = app.waitForFragment(home, PrivacyPreferencesFragment::class.java)
        val view = privacy.requireView()
        assertTrue(app.texts(view).containsAll(listOf("Show my profile to other members", "Phone", "Bio")))
        assertTrue(row(view, R.id.phoneRow).isChecked)

        row(view, R.id.phoneRow).performClick()
        app.waitFor { api.lastRequest("PUT", "/api/v10/user/user_setting") }
        app.idle(200)
        assertFalse(setting.getBoolean("phone"))

        // Turning the bio off as a spotlighted member asks first; cancel keeps it on.
        row(view, R.id.bioRow).performClick()
        // The confirmation is the most recent dialog; the cast fails if it is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(app.texts(dialog.window!!.decorView).contains(home.getString(R.string.privacy_spotlight_warning)))
        // The negative button cancels, so neither the switch nor the stored bio value changes.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        app.idle(200)
        assertTrue(row(view, R.id.bioRow).isChecked)
        assertTrue(setting.getBoolean("bio"))
    }

    @Test
    fun languagesAreShownAndSavedThenHomeRestarts() {
        // The stored additional languages start as ["es"], which the saved list checked below must
        // keep.
        api.entry(api.user(1001)!!).put("additional_languages", org.json.JSONArray().put("es"))
        val (home, settings) = openSettings()
        settings.requireView().findViewById<View>(R.id.rlLanguage).performClick()
        val languages = app.next(home)
        assertEquals(LanguageSettingsActivity::class.java, languages.javaClass)
        val fragment = app.waitForFragment(languages as LanguageSettingsActivity, LanguageSettingsFragment::class.java)
        val view = fragment.requireView()
        val primary = view.findViewById<RecyclerView>(R.id.primaryLanguagesList)
        // The adapter on the additional list appearing is used as the sign that the language data
        // has loaded.
        app.waitFor { view.findViewById<RecyclerView>(R.id.additionalLanguagesList).adapter }
        app.show(languages, "languages")
        assertEquals(9, primary.adapter!!.itemCount)

        // Cancel with nothing changed closes the language screen, not HomeActivity.
        view.findViewById<View>(R.id.cancelButton).performClick()
        // Cancel finishes only the language activity; the home activity underneath stays.
        assertTrue(languages.isFinishing)
        assertFalse(home.isFinishing)

        // Save sends the picked primary and additional languages, keeps the app language and restarts at home in it.
        settings.requireView().findViewById<View>(R.id.rlLanguage).performClick()
        val again = app.next(home) as LanguageSettingsActivity
        val form = app.waitForFragment(again, LanguageSettingsFragment::class.java).requireView()
        // Polls the list's laid-out children until one shows the name, then clicks it. A name
        // whose row is not laid out is never found.
        fun pick(list: Int, name: String) = form.findViewById<RecyclerView>(list).let { l ->
            app.waitFor { (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { app.texts(it).contains(name) } }!!.performClick() }
        pick(R.id.primaryLanguagesList, "French")
        pick(R.id.additionalLanguagesList, "Japanese")
        form.findViewById<View>(R.id.saveButton).performClick()
        // Only a started intent for HomeActivity counts; any other started intents are skipped.
        val restart = app.waitFor { shadowOf(again).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name } }!!
        // Here the flags must equal exactly these two, unlike the masked check in the sign-out
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        assertEquals("fr", api.user(1001)!!.getString("updated_locale"))
        app.waitFor { api.lastRequest("POST", "/api/v10/locale_languages/set_additional_languages") }
        // "es" was already stored and "ja" was picked, so both are saved, in that order.
        assertEquals(listOf("es", "ja"), api.state(api.user(1001)!!, "additional_languages").let { l -> (0 until l.length()).map { l.getString(it) } })
        // Records the request count so that only requests made after the restart are looked at.
        val sent = api.requests.size
        app.start(restart)
        app.waitFor { api.requests.drop(sent).firstOrNull() }
        // The restarted app sends the saved primary language "fr" as Accept-Language on its first
        // request.
        assertEquals("fr", api.requests.drop(sent).first().getHeader("Accept-Language"))

        // A half that the server reports as failed is told; the half that worked still applies.
        api.override("POST", "/api/v10/locale_languages/set_additional_languages", 200, """{"success": false, "data": null}""")
        settings.requireView().findViewById<View>(R.id.rlLanguage).performClick()
        val third = app.next(home) as LanguageSettingsActivity
        val failing = app.waitForFragment(third, LanguageSettingsFragment::class.java).requireView()
        val additional = failing.findViewById<RecyclerView>(R.id.additionalLanguagesList)
        app.waitFor { additional.getChildAt(0) }!!.performClick()
        failing.findViewById<View>(R.id.saveButton).performClick()
        // Home still restarts, because the primary-language half of the save worked.
        app.waitFor { shadowOf(third).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name } }!!
        // The failed additional-languages half is reported with the error_unknown toast.
        assertEquals(third.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast())
    }
}
