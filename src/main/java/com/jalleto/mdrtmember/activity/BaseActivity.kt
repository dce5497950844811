/*
 * Gives the app's screens a shared base: attachBaseContext applies the stored language, then
 * onCreate injects dependencies through the subclass's injectComponent, sets up analytics and
 * prepares the status bar. Subclasses get error display through ErrorUtils, logout helpers that
 * reset the task, and shortcuts for email, phone, links and status bar colour. A missing
 * CALL_PHONE permission makes callMDRT request it under code 103, and a grant re-enters the call.
 */
package com.jalleto.mdrtmember.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.app.MDRTMemberApplication
import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.auth.SharedPrefsRepository
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.authentication.AuthenticationActivity
import com.jalleto.mdrtmember.ui.authentication.RevokeAccessActivity
import com.jalleto.mdrtmember.ui.error.AppNotSupportedActivity
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.ErrorUtils
import com.jalleto.mdrtmember.util.LocaleContextWrapper

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity(), BaseViews {

    /**
     * These are filled when injectComponent runs in onCreate; as lateinit fields they throw if
     * read earlier, for example from attachBaseContext.
     */
    @Inject
    lateinit var networkingService: NetworkingService
    @Inject
    lateinit var sharedPrefsRepository: SharedPrefsRepository
    @Inject
    lateinit var authService: AuthService
    @Inject
    lateinit var appSharedPrefs: AppSharedPrefs
    /**
     * Set in onCreate, so setAnalyticsCurrentScreen and subclass code may use it only after
     * super.onCreate has returned.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next lines, which read appSharedPrefs and authService.
        injectComponent((application as MDRTMemberApplication).appComponent)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setUserProperty("app_language", appSharedPrefs.getCurrentAppLanguage())
        // Signed-out users get no analytics user id; the check keeps authService.user.id from
        // being read when no user is stored.
        if (authService.user != null) firebaseAnalytics.setUserId(authService.user.id.toString())

        // Removing translucency and, on Lollipop and up, letting the window draw the bar
        // background lets setStatusBarColor take effect; on Marshmallow and up the light flag
        // gives dark icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
    protected abstract fun injectComponent(component: AppComponent?)

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so injected prefs are not available and a fresh
        // AppSharedPrefs is built from newBase; the locale is applied first and ViewPump wraps the
        // result.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleContextWrapper.updateBaseContextLocale(newBase, AppSharedPrefs(newBase))))
    }

    override fun onError(throwable: Throwable) {
        ErrorUtils.handleError(this, throwable)
    }

    override fun toggleLoadingDialog(isShowing: Boolean) {}

    override fun showMessage(messageId: Int) {
        ErrorUtils.showError(this, messageId)
    }

    fun logoutAndRedirectHome() {
        authService.logoutUser()
        val intent = Intent(this, AuthenticationActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task, so Back cannot lead to screens from the ended
        // session.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    fun logoutAndGoToRevokeAccess() {
        authService.logoutUser()
        val intent = Intent(this, RevokeAccessActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    fun showAppDeprecated() {
        startActivity(Intent(this, AppNotSupportedActivity::class.java))
        finish()
    }

    protected fun emailMDRT() {
        // SENDTO with a mailto: URI offers only apps that handle email, shown in a chooser.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.label_mdrt_email), null)), getString(R.string.gen_choose_email_app)))
    }

    protected fun callMDRT(phoneNumber: String? = getString(R.string.mdrt_phone_number)) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Asks for the permission under request code 103 and returns;
            // onRequestPermissionsResult places the call once it is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 103)
            return
        }
        startActivity(Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneNumber, null)))
    }

    protected fun goToUrl(url: String?) {
        val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(openUrlIntent)
    }

    fun isPowerSaveMode(): Boolean {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager.isPowerSaveMode
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // call permission requested by callMDRT
            103 -> if (isPermissionGranted(grantResults)) {
                // Calls again with callMDRT's default number.
                callMDRT()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun isPermissionGranted(grantResults: IntArray?): Boolean {
        // Only the first result is checked, as the request for code 103 asks for one permission;
        // an empty array counts as denied.
        return grantResults != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
    }

    protected fun showLinkWarning(webUrl: String?) {
        DialogUtils.getWarningDialog(this, object : DialogUtils.Listener {
            // The link opens only when the user confirms; the negative button does nothing
            // further.
            override fun onPositiveButtonClicked() {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                startActivity(intent)
            }

            override fun onNegativeButtonClicked() = Unit
        }).show()
    }

    fun setAnalyticsCurrentScreen(screenName: String?, className: String?) {
        firebaseAnalytics.setCurrentScreen(this, screenName, className)
    }

    /**
     * On Marshmallow and up this applies the given colour and picks the icon tint by it, so
     * Color.WHITE keeps dark icons while any other colour clears every system UI flag; below
     * Marshmallow the argument is ignored and brownish_grey is used.
     */
    protected fun setStatusBarColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = color
            if (color == Color.WHITE) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // dark icons on white status bar
            } else {
                window.decorView.systemUiVisibility = 0 // light status bar icons
            }
        } else {
            window.statusBarColor = ContextCompat.getColor(this, R.color.brownish_grey)
        }
    }
}
