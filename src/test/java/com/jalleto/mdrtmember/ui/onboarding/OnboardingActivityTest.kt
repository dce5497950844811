/*
 * Runs the onboarding flow end to end under Robolectric. signInAs stores a session built from a
 * MemberApiStandIn user record, AppRunner launches the app, and the tests click through the intro
 * pager, the CompleteAccountFragment, the terms links, the location permission and the profile
 * photo dialog. openOnboarding answers the notification prompt, and openCompleteAccount builds on
 * it, so every test starts from a known screen. Assertions check both the views and the requests
 * and records held by the api object. Each test gets its own api and AppRunner, and tearDown
 * closes them.
 */
package com.jalleto.mdrtmember.ui.onboarding

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity
import com.jalleto.mdrtmember.ui.legal.LegalInfoActivity
import com.jalleto.mdrtmember.ui.profileImage.CropToolActivity
import java.io.File
import memberapi.MemberApiStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Stores the session a sign-in of this stand-in member leaves (the user record as the app reads it). */
internal fun signInAs(api: MemberApiStandIn, id: Int) {
    val context = RuntimeEnvironment.getApplication()
    // Unknown JSON properties are ignored, so a user record carrying fields that the User model
    // lacks still maps instead of throwing.
    val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    // api.user(id) gives a JSONObject. Its text form is read back as a User, and loginUser stores
    // that User as the signed-in session.
    AuthServiceSharedPrefsImpl(context).loginUser(mapper.readValue(api.user(id).toString(), User::class.java))
    // Sets the new-version login-required flag to false next to the stored user, so launch tests
    // start from this session.
    AppSharedPrefs(context).setLoginRequiredForNewVersion(false)
}

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    /**
     * The api is started as the field is built, and JUnit builds a new test instance for each
     * test, so no state leaks between tests.
     */
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: every read fetches user 1002 again, so assertions see the
     * record as the app's requests left it.
     */
    private val newcomer get() = api.user(1002)!!

    @After
    fun tearDown() {
        // The app is closed before the api it talks to.
        app.close()
        api.close()
    }

    /** A newcomer (terms not accepted) starts the app: the splash opens onboarding, which asks for notifications. */
    private fun openOnboarding(allowNotifications: Boolean = true): Activity {
        signInAs(api, 1002)
        // launch() gives the first screen, and next() follows it to the screen it opens, which
        // must be onboarding for this newcomer.
        val screen = app.next(app.launch())
        assertEquals(OnboardingActivity::class.java, screen.javaClass)
        // The prompt is found as the latest AlertDialog and identified by its title text, not by
        // any id.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(app.texts(dialog.window!!.decorView).contains(screen.getString(R.string.notification_permission_dialog_title)))
        // The positive button allows notifications and the negative one declines them.
        dialog.getButton(if (allowNotifications) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        // Lets pending main-thread work run, so the answer's effects happen before the caller
        // continues.
        app.idle()
        return screen
    }

    private fun openCompleteAccount(): Activity {
        val screen = openOnboarding()
        // Skip leaves the intro pages and goes straight to the account step.
        screen.findViewById<View>(R.id.tv_skip).performClick()
        // waitFor is used as a poll: the lambda returns null until the fragment is attached, and
        // the result is then non-null.
        app.waitFor { (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as? CompleteAccountFragment }!!
        // The profile GET must have arrived before a test types into the fields, or loaded data
        // could overwrite its input.
        app.waitFor { api.lastRequest("GET", "/api/v10/user/1002/profile") }!!
        return screen
    }

    @Test
    fun theIntroSendsTheNotificationAnswerAndItsStepsLeadToGetStarted() {
        val screen = openOnboarding(allowNotifications = false)
        // Declining still sends a settings PUT, and all three flags in its body must be false.
        val sent = app.waitFor { api.lastRequest("PUT", "/api/v10/user/user_setting") }!!
        val body = JSONObject(sent.body.readUtf8())
        assertFalse(body.getBoolean("push_enabled") || body.getBoolean("content_enabled") || body.getBoolean("followers_enabled"))
        assertFalse(newcomer.getJSONObject("user_setting").getBoolean("push_enabled"))
        // takeIf gives null while push is still enabled, so waitFor keeps polling until the stored
        // user's setting shows the refusal.
        assertFalse(app.waitFor { AuthServiceSharedPrefsImpl(context).user.userSetting!!.takeIf { !it.isPushEnabled } }!!.isPushEnabled)

        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        val steps = screen.findViewById<RadioGroup>(R.id.radioGroup)
        val getStarted = screen.findViewById<TextView>(R.id.iv_get_started)
        // There are five step buttons, one for each pager page.
        assertEquals(5, steps.childCount)
        // Get started stays hidden on every page but the last.
        assertEquals(View.INVISIBLE, getStarted.visibility)
        assertTrue(app.texts(screen).contains(screen.getString(R.string.onboarding_skip)))
        // Pages are numbered from zero, so the third step button selects item 2.
        screen.findViewById<View>(R.id.radioButtonStep3).performClick()
        app.idle()
        assertEquals(2, pager.currentItem)
        assertTrue(app.texts(screen).contains(screen.getString(R.string.onboarding_3_headline)))
        // Item 4 is the fifth and last page. Moving there checks radioBtnFive and shows Get
        // started.
        pager.currentItem = 4
        app.idle()
        assertEquals(R.id.radioBtnFive, steps.checkedRadioButtonId)
        assertEquals(View.VISIBLE, getStarted.visibility)
        assertEquals(screen.getString(R.string.onboarding_get_started), getStarted.text.toString())
        getStarted.performClick()
        assertNotNull(app.waitFor { (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as? CompleteAccountFragment })
    }

    @Test
    fun continueNeedsTheTermsThenSavesBioAndTermsAndOpensInterests() {
        val screen = openCompleteAccount()
        val next = screen.findViewById<ImageView>(R.id.iv_continue)
        val terms = screen.findViewById<CheckBox>(R.id.cb_terms_policy)
        val bio = screen.findViewById<EditText>(R.id.txt_biography)
        assertFalse(next.isEnabled)
        // The field holds at most 280 characters, so 300 typed characters are cut to 280 and the
        // counter reads "280 / 280".
        bio.setText("b".repeat(300))
        assertEquals(280, bio.text.length)
        assertEquals("280 / 280", screen.findViewById<TextView>(R.id.txt_remaining_bio_chars).text.toString())
        // Three clicks leave the box checked. The first enables continue, the second disables it
        // again, and the third re-enables it for the rest of the test.
        terms.performClick(); app.idle()
        assertTrue(next.isEnabled)
        terms.performClick(); app.idle()
        assertFalse(next.isEnabled)
        terms.performClick(); app.idle()

        // With location already granted, continue goes on without a permission request, unlike the
        // denied case below.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The leading spaces, newline and trailing space are there to show the saved bio is
        // trimmed to "Helping families plan.".
        bio.setText("  Helping families plan.\n ")
        next.performClick()
        // nextIntent reads the activity the screen started. Onboarding hands over to interests and
        // finishes itself.
        val interests = app.nextIntent(screen)
        assertEquals(EditInterestsActivity::class.java.name, interests.component!!.className)
        assertEquals(EditInterestsActivity.EditType.ONBOARDING, interests.getSerializableExtra(EditInterestsActivity.EXTRA_EDIT_TYPE))
        assertTrue(screen.isFinishing)
        // The profile response in api.files has been updated by the save, so the bio is read from
        // there.
        val profile = (api.files["GET/api/v10/user/1002/profile.json"] as JSONObject).getJSONObject("data")
        assertEquals("Helping families plan.", profile.getJSONObject("personal_info").getString("bio"))
        assertTrue(newcomer.getJSONObject("user_setting").getBoolean("accepted_terms"))
        // The next start goes on to the interests step.
        assertEquals(EditInterestsActivity::class.java, app.next(app.launch()).javaClass)
    }

    @Test
    fun theTermsLinksOpenTheLegalPagesAndADeniedLocationStillAcceptsTheTerms() {
        val screen = openCompleteAccount()
        val text = screen.findViewById<TextView>(R.id.tv_terms_policy).text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Every link is clicked in order. Each must start LegalInfoActivity, and the mapped result
        // is its EXTRA_INFO_TYPE.
        val types = links.map { link ->
            link.onClick(screen.findViewById(R.id.tv_terms_policy))
            app.nextIntent(screen).also { assertEquals(LegalInfoActivity::class.java.name, it.component!!.className) }
                .getSerializableExtra("EXTRA_INFO_TYPE")
        }
        // Exactly two links, terms of use first and privacy policy second.
        assertEquals(listOf(LegalInfoActivity.InfoType.TERMS_OF_USE, LegalInfoActivity.InfoType.PRIVACY_POLICY), types)

        screen.findViewById<View>(R.id.cb_terms_policy).performClick(); app.idle()
        // With location denied, continue first asks for the permission, which Robolectric records
        // as a REQUEST_PERMISSIONS intent.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        screen.findViewById<View>(R.id.iv_continue).performClick()
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", app.nextIntent(screen).action)
        val fragment = (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // Robolectric does not answer the request by itself, so the denial is handed straight to
        // the fragment with request code 104.
        fragment.onRequestPermissionsResult(104, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(EditInterestsActivity::class.java.name, app.nextIntent(screen).component!!.className)
        // The denial sends no location PATCH, yet the terms are still stored as accepted and
        // interests still opens.
        assertNull(api.lastRequest("PATCH", "/api/v10/user/location"))
        assertTrue(newcomer.getJSONObject("user_setting").getBoolean("accepted_terms"))
    }

    /**
     * The photo dialog is an appcompat AlertDialog, unlike the framework one used for
     * notifications, so it is fetched through ShadowDialog.
     */
    private fun photoDialog() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    /**
     * Writes a 400 by 300 solid red PNG at full quality into the file and returns the same file.
     */
    private fun picture(file: File) = file.also { out ->
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The picker is the host's: the run hands back a picture file of its own, as Android would. */
    private fun pickPicture(screen: Activity): Intent {
        // With storage read granted, the gallery choice goes straight to the picker.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.fl_avatar_holder).performClick()
        // The dialog's negative button is the gallery choice.
        photoDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val pick = app.nextIntent(screen)
        assertEquals(Intent.ACTION_PICK, pick.action)
        val file = picture(File(context.cacheDir, "picked.png"))
        // Feeds the pick result back as a file Uri. The screen answers by starting the crop tool,
        // whose intent is returned.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return app.nextIntent(screen)
    }

    @Test
    fun aPickedPhotoIsCroppedUploadedAndThenRemoved() {
        val screen = openCompleteAccount()
        val cropIntent = pickPicture(screen)
        val crop = app.start(cropIntent) as CropToolActivity
        val save = crop.findViewById<View>(R.id.save_text_view)
        // Save is only clicked once it is visible, which marks the crop tool as ready.
        app.waitFor { save.takeIf { it.visibility == View.VISIBLE } }!!
        save.performClick()
        assertTrue(crop.isFinishing)
        // Robolectric does not route the crop tool's result back, so its result code and intent
        // are passed to the screen by hand.
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // The upload gets a longer wait than the default, and it must be a multipart body with a
        // user[image] part.
        val upload = app.waitFor(20_000) { api.lastRequest("PUT", "/api/v10/user") }!!
        assertTrue(upload.body.readUtf8().contains("name=\"user[image]\""))
        assertNotNull(app.waitFor { AuthServiceSharedPrefsImpl(context).user.imageInfo })
        assertTrue(newcomer.has("image_info"))
        assertNotNull(app.waitFor { screen.findViewById<ImageView>(R.id.civ_user_avatar).drawable })

        screen.findViewById<View>(R.id.fl_avatar_holder).performClick()
        // The neutral button removes the photo.
        photoDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/user/remove_image") }!!
        // Polls until the stored user has no imageInfo. The result is not used, because the next
        // line asserts the state.
        app.waitFor { true.takeIf { AuthServiceSharedPrefsImpl(context).user.imageInfo == null } }
        assertNull(AuthServiceSharedPrefsImpl(context).user.imageInfo)
        assertFalse(newcomer.has("image_info"))
    }

    @Test
    fun aCameraPhotoGoesToTheCropAndCancelReturnsToTheCamera() {
        val screen = openCompleteAccount()
        // The host has no camera app: the run gives it one, which writes its picture where asked.
        val camera = ComponentName("camera.app", "camera.app.Capture")
        // The capture intent has to resolve to an activity with the default category, or the app
        // would have no camera to start.
        shadowOf(context.packageManager).apply { addActivityIfNotPresent(camera); addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        screen.findViewById<View>(R.id.fl_avatar_holder).performClick()
        photoDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val shot = app.nextIntent(screen)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        // The app names the file through EXTRA_OUTPUT. The test writes a picture under that name
        // in the external Pictures directory, where the crop step expects it.
        val output = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        picture(File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!))
        // The camera returns no data intent, because the picture is already in the output file.
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, null)
        val cropIntent = app.nextIntent(screen)
        // The crop intent records that the picture came from the camera.
        assertEquals(CropToolActivity.ToolAccessPoint.CAMERA, cropIntent.getSerializableExtra(CropToolActivity.EXTRA_ACCESS_TYPE))
        val crop = app.start(cropIntent)
        crop.findViewById<View>(R.id.cancel_text_view).performClick()
        // Cancel finishes the crop tool with RESULT_CANCELED. Passed back to the screen, this
        // relaunches the camera instead of uploading.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).resultCode)
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, app.nextIntent(screen).action)
        assertNull(api.lastRequest("PUT", "/api/v10/user"))
    }
}
