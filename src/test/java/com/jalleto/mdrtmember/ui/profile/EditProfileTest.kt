package com.jalleto.mdrtmember.ui.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileFragment
import com.jalleto.mdrtmember.ui.profile.edit.bio.EditBioActivity
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.util.Constants
import com.jalleto.mdrtmember.widget.MDRTEditText
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Editing the profile: Profile tab → see your profile → edit → a section. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private lateinit var home: FragmentActivity

    private fun <T : Fragment> shown(type: Class<T>): T = app.waitFor { find(home.supportFragmentManager, type) }
        ?: throw AssertionError("no ${type.simpleName} shown")

    private fun profileBio(profile: ProfileFragment): String = profile.requireView().findViewById<TextView>(R.id.txt_member_bio).text.toString()

    /** Opens the own profile from the Profile tab, waits for it to load and opens its edit screen. */
    private fun openEditProfile(): EditProfileFragment {
        val (activity, dashboard) = openProfileTab(api, app)
        home = activity as FragmentActivity
        dashboard.requireView().findViewById<View>(R.id.seeYourProfileLink).performClick()
        val profile = shown(ProfileFragment::class.java)
        app.waitFor { profileBio(profile).takeIf { it == "Financial advisor in Chicago." } }!!
        profile.requireView().findViewById<View>(R.id.tv_edit_button).performClick()
        return shown(EditProfileFragment::class.java)
    }

    /** Opens a section from the edit screen: the activity it starts, with the profile it hands on. */
    private fun openSection(edit: EditProfileFragment, row: Int): Pair<Intent, Activity> {
        edit.requireView().findViewById<View>(row).performClick()
        val intent = app.nextIntent(home)
        return intent to app.start(intent)
    }

    @Test
    fun aSavedBioShowsInTheReopenedSectionAndOnTheProfile() {
        val edit = openEditProfile()
        val (intent, section) = openSection(edit, R.id.bioContainer)
        assertEquals(EditBioActivity::class.java.name, intent.component!!.className)
        section.findViewById<EditText>(R.id.bioEditText).setText("Helping families plan.")
        section.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { section.takeIf { it.isFinishing } }!!
        assertEquals("Helping families plan.", api.dataFile("GET", "/api/v10/user/1001/profile")!!
            .getJSONObject("data").getJSONObject("personal_info").getString("bio"))
        // The section's result reaches the edit screen, so the section opened again shows the new bio.
        assertEquals(1015, shadowOf(section).resultCode)
        shadowOf(home).receiveResult(intent, 1015, shadowOf(section).resultIntent)
        val (again, _) = openSection(edit, R.id.bioContainer)
        assertEquals("Helping families plan.", (again.getSerializableExtra(Constants.USER_PROFILE_EXTRA) as UserProfile).personalInfo.bio)
        // Back on the profile, the bio is the saved one.
        edit.requireView().findViewById<View>(R.id.backArrowImage).performClick()
        val profile = shown(ProfileFragment::class.java)
        app.waitFor { profileBio(profile).takeIf { it == "Helping families plan." } }!!
    }

    @Test
    fun aBioOverTheLimitIsRefusedWithTheServersMessage() {
        val (_, section) = openSection(openEditProfile(), R.id.bioContainer)
        section.findViewById<EditText>(R.id.bioEditText).setText("x".repeat(1001))
        section.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("Bio is too long") } }!!
        assertFalse(section.isFinishing)
        assertEquals("Financial advisor in Chicago.", api.dataFile("GET", "/api/v10/user/1001/profile")!!
            .getJSONObject("data").getJSONObject("personal_info").getString("bio"))
    }

    @Test
    fun contactInfoSavesTheWebsiteAndThePreferredPhoneTicks() {
        val (_, section) = openSection(openEditProfile(), R.id.contactInfoContainer)
        section.findViewById<MDRTEditText>(R.id.websiteText).setText("www.alexmember.com")
        section.findViewById<View>(R.id.mobileSelectText).performClick()
        section.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { section.takeIf { it.isFinishing } }!!
        assertEquals("www.alexmember.com", api.dataFile("GET", "/api/v10/user/1001/profile")!!
            .getJSONObject("data").getJSONObject("contact_info").getString("website"))
        assertEquals(true, api.user(1001)!!.getJSONObject("user_setting").optBoolean("mobile_phone"))
        assertEquals(true, api.dataFile("GET", "/api/v10/user/1001/profile")!!.getJSONObject("data").getJSONObject("contact_info").getBoolean("prefer_mobile_phone"))
        assertEquals(1015, shadowOf(section).resultCode)
    }
}
