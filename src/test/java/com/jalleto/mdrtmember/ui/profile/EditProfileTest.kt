package com.jalleto.mdrtmember.ui.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import com.jalleto.mdrtmember.start.FileImageDecoder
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

    /**
     * Set only by openEditProfile; shown, openSection and backOnProfile read it, so they need that
     * call first or the lateinit access throws.
     */
    private lateinit var home: FragmentActivity

    /**
     * Polls home's fragments for one of the given type and fails with the type's simple name if
     * none appears.
     */
    private fun <T : Fragment> shown(type: Class<T>): T = app.waitFor { find(home.supportFragmentManager, type) }
        ?: throw AssertionError("no ${type.simpleName} shown")

    private fun profileBio(profile: ProfileFragment): String = profile.requireView().findViewById<TextView>(R.id.txt_member_bio).text.toString()

    /** Opens the own profile from the Profile tab, waits for it to load and opens its edit screen. */
    private fun openEditProfile(): EditProfileFragment {
        val (activity, dashboard) = openProfileTab(api, app)
        home = activity as FragmentActivity
        dashboard.requireView().findViewById<View>(R.id.seeYourProfileLink).performClick()
        val profile = shown(ProfileFragment::class.java)
        // Waiting for the fixture bio makes sure the profile data has loaded before the edit
        // button is tapped.
        app.waitFor { profileBio(profile).takeIf { it == "Financial advisor in Chicago." } }!!
        profile.requireView().findViewById<View>(R.id.tv_edit_button).performClick()
        return shown(EditProfileFragment::class.java)
    }

    /** The row under [root] that shows [text]: the parent of the shown view with that text. */
    private fun rowWith(root: View, text: String): View = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .single { it.isShown && (it as TextView).text.toString() == text }.parent as View

    /** Opens a section from the edit screen by tapping the row that shows its [title]: the activity it starts, with the profile it hands on. */
    private fun openSection(edit: EditProfileFragment, title: Int): Pair<Intent, Activity> {
        // performClick returns false when no click listener ran, so a row without a handler fails
        // here with its title in the message.
        assertTrue("the row showing ${edit.getString(title)} opens nothing", rowWith(edit.requireView(), edit.getString(title)).performClick())
        val intent = app.nextIntent(home)
        // The intent is returned with the started activity so its result can later be fed back
        // against that same intent.
        return intent to app.start(intent)
    }

    @Test
    fun aSavedBioShowsInTheReopenedSectionAndOnTheProfile() {
        val edit = openEditProfile()
        // The edit screen lists its five sections.
        val titles = listOf(R.string.edit_profile_bio_title, R.string.edit_profile_contact_info_title, R.string.edit_profile_personal_info_title,
            R.string.edit_profile_professional_background_title, R.string.edit_profile_connect_title).map { edit.getString(it) }
        // The screen's whole list of texts is the failure message, showing what it had instead of
        // the titles.
        assertTrue(app.texts(edit.requireView()).toString(), app.texts(edit.requireView()).containsAll(titles))
        val (intent, section) = openSection(edit, R.string.edit_profile_bio_title)
        assertEquals(EditBioActivity::class.java.name, intent.component!!.className)
        section.findViewById<EditText>(R.id.bioEditText).setText("Helping families plan.")
        section.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { section.takeIf { it.isFinishing } }!!
        assertEquals("Helping families plan.", api.dataFile("GET", "/api/v10/user/1001/profile")!!
            .getJSONObject("data").getJSONObject("personal_info").getString("bio"))
        // The section's result reaches the edit screen, so the section opened again shows the new bio.
        assertEquals(1015, shadowOf(section).resultCode)
        shadowOf(home).receiveResult(intent, 1015, shadowOf(section).resultIntent)
        val (again, _) = openSection(edit, R.string.edit_profile_bio_title)
        // The reopened section's extra carries the saved bio, which shows the forwarded result
        // updated the edit screen's copy of the profile.
        assertEquals("Helping families plan.", (again.getSerializableExtra(Constants.USER_PROFILE_EXTRA) as UserProfile).personalInfo.bio)
        // Back on the profile, the bio is the saved one.
        edit.requireView().findViewById<View>(R.id.backArrowImage).performClick()
        val profile = shown(ProfileFragment::class.java)
        app.waitFor { profileBio(profile).takeIf { it == "Helping families plan." } }!!
    }

    @Test
    fun aBioOverTheLimitIsRefusedWithTheServersMessage() {
        val (_, section) = openSection(openEditProfile(), R.string.edit_profile_bio_title)
        // A 1001-character bio; the save must be refused with a toast containing the server's
        // message.
        section.findViewById<EditText>(R.id.bioEditText).setText("x".repeat(1001))
        section.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("Bio is too long") } }!!
        // A refused save keeps the section open and leaves the stored bio at the fixture value.
        assertFalse(section.isFinishing)
        assertEquals("Financial advisor in Chicago.", api.dataFile("GET", "/api/v10/user/1001/profile")!!
            .getJSONObject("data").getJSONObject("personal_info").getString("bio"))
    }

    @Test
    fun contactInfoSavesTheWebsiteAndThePreferredPhoneTicks() {
        val (_, section) = openSection(openEditProfile(), R.string.edit_profile_contact_info_title)
        section.findViewById<MDRTEditText>(R.id.websiteText).setText("www.alexmember.com")
        // Tapping the mobile selector marks the mobile number as preferred; the save must store
        // that both in the user's settings and in the profile's contact info.
        section.findViewById<View>(R.id.mobileSelectText).performClick()
        section.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { section.takeIf { it.isFinishing } }!!
        assertEquals("www.alexmember.com", api.dataFile("GET", "/api/v10/user/1001/profile")!!
            .getJSONObject("data").getJSONObject("contact_info").getString("website"))
        assertEquals(true, api.user(1001)!!.getJSONObject("user_setting").optBoolean("mobile_phone"))
        assertEquals(true, api.dataFile("GET", "/api/v10/user/1001/profile")!!.getJSONObject("data").getJSONObject("contact_info").getBoolean("prefer_mobile_phone"))
        assertEquals(1015, shadowOf(section).resultCode)
    }

    /** The section's result reaches the edit screen, then back on the profile: its view [id] once [check] holds. */
    private fun <T : View> backOnProfile(edit: EditProfileFragment, intent: Intent, section: Activity, id: Int, check: (T) -> Boolean): T {
        shadowOf(home).receiveResult(intent, shadowOf(section).resultCode, shadowOf(section).resultIntent)
        edit.requireView().findViewById<View>(R.id.backArrowImage).performClick()
        val view = shown(ProfileFragment::class.java).requireView().findViewById<T>(id)
        // The view is looked up once and then polled until the check holds; the failure lists its
        // texts to show what the profile had.
        return app.waitFor { view.takeIf(check) } ?: throw AssertionError("not shown on the profile: ${app.texts(view)}")
    }

    /**
     * Installs FileImageDecoder as a Robolectric shadow for this test only.
     */
    @Test
    @Config(shadows = [FileImageDecoder::class])
    fun thePhotoIsChangedAndThenRemovedFromTheEditScreen() {
        val edit = openEditProfile()
        edit.requireView().findViewById<View>(R.id.fl_avatar_holder).performClick()
        pickAndCropPhoto(app, home)
        app.waitFor(20_000) { api.lastRequest("PUT", "/api/v10/user") }!!
        app.waitFor { api.user(1001)!!.optJSONObject("image_info") }!!
        app.waitFor { AuthServiceSharedPrefsImpl(home).user.imageInfo }!!
        // A second tap on the avatar opens a dialog whose neutral button removes the photo.
        edit.requireView().findViewById<View>(R.id.fl_avatar_holder).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/user/remove_image") }!!
        // true.takeIf turns the null check into a non-null value, because waitFor keeps polling
        // while the lambda gives null.
        app.waitFor { true.takeIf { AuthServiceSharedPrefsImpl(home).user.imageInfo == null } }!!
        assertFalse(api.user(1001)!!.has("image_info"))
    }

    /** Picks [value] in the list [from] opened (EnumeratedListSelectionActivity) and hands the pick back. */
    private fun pick(from: Activity, value: String) {
        // The list opens once its values arrive. Robolectric hands started intents back last first, so until then the
        // one on top is Home's location request from the start; that is passed over, as AppRunner.next does.
        val intent = app.waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component != null } } ?: throw AssertionError("no list opened")
        val picker = app.start(intent)
        (app.waitFor { rowShowing(picker.window.decorView, value) } ?: throw AssertionError(app.texts(picker).toString())).performClick()
        // The back arrow closes the list; its result code and intent are then handed to the screen
        // that opened it.
        picker.findViewById<View>(R.id.backArrowImage).performClick()
        shadowOf(from).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun aPhoneNumberTheServerRefusesShowsItsErrorAndTheCorrectedOneShowsOnTheProfile() {
        val edit = openEditProfile()
        val (intent, contact) = openSection(edit, R.string.edit_profile_contact_info_title)
        contact.findViewById<View>(R.id.mobilePhoneNumberText).performClick()
        // The phone row starts its own activity from the contact section, and that intent is
        // started here.
        val phoneIntent = app.nextIntent(contact)
        val phone = app.start(phoneIntent)
        phone.findViewById<MDRTEditText>(R.id.countryCodeText).setText("1")
        phone.findViewById<MDRTEditText>(R.id.areaCodeText).setText("312")
        // Letters in the number get the save refused, and the refusal must show in the field's own
        // errorText while the screen stays open.
        phone.findViewById<MDRTEditText>(R.id.phoneNumberText).setText("555-CALL")
        phone.findViewById<View>(R.id.saveButton).performClick()
        val error = phone.findViewById<View>(R.id.phoneNumberText).findViewById<TextView>(R.id.errorText)
        app.waitFor { error.text.toString().takeIf { it.contains("Only digits, please") } }!!
        assertFalse(phone.isFinishing)
        phone.findViewById<MDRTEditText>(R.id.phoneNumberText).setText("5550199")
        phone.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { phone.takeIf { it.isFinishing } }!!
        assertEquals("5550199", api.dataFile("GET", "/api/v10/user/1001/profile")!!.getJSONObject("data").getJSONObject("contact_info").getString("mobile_phone_number"))
        // The phone result goes to the contact section rather than home, since that section
        // started the phone screen.
        shadowOf(contact).receiveResult(phoneIntent, shadowOf(phone).resultCode, shadowOf(phone).resultIntent)
        val shown = contact.findViewById<TextView>(R.id.mobilePhoneNumberText).text.toString()
        // The contact row shows the number in its own format, so only 555 is checked here, and the
        // profile must then show exactly the same text.
        assertTrue(shown.contains("555"))
        backOnProfile<TextView>(edit, intent, contact, R.id.txt_member_mobile_phone) { it.text.toString() == shown }
    }

    @Test
    fun aCountryPickedFromTheListShowsInTheProfilesLocation() {
        val edit = openEditProfile()
        val (intent, section) = openSection(edit, R.string.edit_profile_personal_info_title)
        section.findViewById<View>(R.id.countryText).performClick()
        // The country row opens a list, and the value is picked and returned through pick.
        pick(section, "Canada")
        section.findViewById<MDRTEditText>(R.id.cityText).setText("Toronto")
        section.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { section.takeIf { it.isFinishing } }!!
        // The location must start with the city and end with the country; only the two ends are
        // checked.
        backOnProfile<TextView>(edit, intent, section, R.id.txt_member_location) { it.text.startsWith("Toronto") && it.text.endsWith("Canada") }
    }

    @Test
    fun aDesignationAndAnExpertiseAreaSavedShowOnTheProfile() {
        val edit = openEditProfile()
        val (intent, section) = openSection(edit, R.string.edit_profile_professional_background_title)
        (section.findViewById<ViewGroup>(R.id.designationsContainer).getChildAt(0)).performClick()
        // Tapping the first designation row opened a list, from which CFP is picked.
        pick(section, "CFP")
        section.findViewById<View>(R.id.editExpertiseButton).performClick()
        val expertiseIntent = app.nextIntent(section)
        val expertise = app.start(expertiseIntent)
        val tags = expertise.findViewById<ViewGroup>(R.id.knowledgeAreaTags)
        // Waits until the Tax planning tag has been built, then taps it to select it.
        app.waitFor { (0 until tags.childCount).map { tags.getChildAt(it) as TextView }.firstOrNull { it.text == "Tax planning" } }!!.performClick()
        expertise.findViewById<View>(R.id.backArrowImage).performClick()
        // The expertise screen's result goes to the section that started it, before the section is
        // saved.
        shadowOf(section).receiveResult(expertiseIntent, shadowOf(expertise).resultCode, shadowOf(expertise).resultIntent)
        section.findViewById<View>(R.id.saveButton).performClick()
        app.waitFor { section.takeIf { it.isFinishing } }!!
        // The exact JSON shows that Tax planning is the only stored knowledge area.
        assertEquals("[\"Tax planning\"]", api.dataFile("GET", "/api/v10/user/1001/profile")!!
            .getJSONObject("data").getJSONObject("professional_background_info").getJSONArray("knowledge_areas").toString())
        backOnProfile<TextView>(edit, intent, section, R.id.txt_member_designations) { it.text.toString() == "CFP" }
        // The profile's expertise container must list that one area and nothing else.
        assertEquals(listOf("Tax planning"), app.texts(shown(ProfileFragment::class.java).requireView().findViewById<View>(R.id.expertise_container)))
    }

    @Test
    fun mentoringSavedFromConnectShowsAsABulletOnTheProfile() {
        val edit = openEditProfile()
        val (intent, opened) = openSection(edit, R.string.edit_profile_connect_title)
        rowWith(opened.window.decorView, opened.getString(R.string.connect_mentoring_title)).performClick()
        app.idle(300)
        // Turned on the way, the screen is built again from what opened it.
        val section = app.recreate(opened)
        // Rows are looked up on the rebuilt activity from here on, and the mentoring row is tapped
        // again.
        rowWith(section.window.decorView, section.getString(R.string.connect_mentoring_title)).performClick()
        app.idle(300)
        rowWith(section.window.decorView, section.getString(R.string.profile_bullets_mentoring_open)).performClick()
        section.findViewById<View>(R.id.txt_action_save).performClick()
        // This save is confirmed by the result code reaching 1015, not by the activity finishing.
        app.waitFor { shadowOf(section).resultCode.takeIf { it == 1015 } }!!
        assertTrue(api.dataFile("GET", "/api/v10/user/1001/profile")!!.getJSONObject("data").getJSONObject("interests_info").getBoolean("wants_to_mentor"))
        backOnProfile<ViewGroup>(edit, intent, section, R.id.bullet_section_container) { app.texts(it).contains(section.getString(R.string.profile_bullets_mentoring_open)) }
    }
}
