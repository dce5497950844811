/*
 * Provides a shared base for fragments. On creation it has the subclass inject its dependencies
 * from the application's component, then sets up Firebase Analytics with the user's id and app
 * language and wraps it in an analytics repository. Helpers let subclasses confirm and open
 * external links, color the status bar, report the current screen to a BaseActivity host, and
 * close the host with a slide animation. Messages and errors are shown through the shared
 * utilities.
 */
package com.jalleto.mdrtmember.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.analytics.AnalyticsRepository
import com.jalleto.mdrtmember.analytics.AnalyticsRepositoryImpl
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.app.MDRTMemberApplication
import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.auth.SharedPrefsRepository
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.ErrorUtils
import javax.inject.Inject

/**
 * Base class for a [Fragment]
 *
 */
abstract class BaseFragment : Fragment, BaseViews {
  /**
   * Assigned in onCreate, so reading it earlier throws an uninitialized-property exception.
   */
  protected lateinit var analyticsRepository: AnalyticsRepository
  
  protected abstract fun injectComponent(appComponent: AppComponent?)
  
  @Inject
  lateinit var authService: AuthService
  
  @Inject
  lateinit var sharedPrefsRepository: SharedPrefsRepository
  
  @Inject
  lateinit var networkingService: NetworkingService
  
  @Inject
  lateinit var appSharedPrefs: AppSharedPrefs
  
  lateinit var firebaseAnalytics: FirebaseAnalytics
  
  constructor() : super()
  
  constructor(contentLayoutId: Int) : super(contentLayoutId)
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run first, because the following lines use injected fields. The cast fails if the
    // application is not an MDRTMemberApplication.
    injectComponent((requireActivity().application as MDRTMemberApplication).appComponent)
    firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
    firebaseAnalytics.setUserProperty("app_language", appSharedPrefs.getCurrentAppLanguage())
    firebaseAnalytics.setUserId(authService.user.id.toString())
    // The repository wraps the same FirebaseAnalytics instance, so the language property is set on
    // one object twice.
    analyticsRepository = AnalyticsRepositoryImpl(firebaseAnalytics)
    (analyticsRepository as AnalyticsRepositoryImpl).analytics.setUserProperty(
      "app_language",
      appSharedPrefs.getCurrentAppLanguage()
    )//firebase
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }
  
  fun isPowerSaveMode(): Boolean {
    var isPowerSave = false
    // Returns false when detached or below Lollipop, since no power manager is checked then.
    if (activity != null) {
      val mPowerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
      /* power save mode is only on android 5.0 & above */
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) isPowerSave =
        mPowerManager.isPowerSaveMode
    }
    return isPowerSave
  }
  
  protected fun showLinkWarning(webUrl: String?) {
    // The link opens in an ACTION_VIEW intent only on the positive button, and the negative button
    // does nothing.
    val warningDialog = DialogUtils.getWarningDialog(
      requireActivity(),
      object : DialogUtils.Listener {
        override fun onPositiveButtonClicked() {
          // open the link in a browser
          val newsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
          startActivity(newsIntent)
        }

        override fun onNegativeButtonClicked() {
          // no-op case
        }
      })
    warningDialog.show()
  }
  
  protected fun setStatusBarColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requireActivity().window.apply {
        statusBarColor = color
        // Dark status bar icons on a white status bar, default icons otherwise.
        if (color == Color.WHITE) {
          // Assigning replaces every other system UI flag on the decor view, not just the
          // light-status-bar one.
          decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
          decorView.systemUiVisibility = 0
        }
      }
    } else {
      // Below Marshmallow the color argument is ignored and a fixed brownish grey is used instead.
      requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.brownish_grey)
    }
  }
  
  fun setAnalyticsCurrentScreen(screenName: String?, screenClass: String?) {
    // Does nothing when detached or when the host is not a BaseActivity.
    val activity = activity
    if (activity is BaseActivity) {
      activity.setAnalyticsCurrentScreen(screenName, screenClass)
    }
  }
  
  protected open fun closeScreen(activity: Activity?) {
    if (activity != null) {
      activity.finish()
      // Called right after finish so the closing screen slides out to the right.
      activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
  }
  
  override fun showMessage(strResId: Int) {
    // requireActivity throws if the fragment is detached.
    ErrorUtils.showError(requireActivity(), strResId)
  }
  
  override fun onError(throwable: Throwable) {
    // Unlike showMessage, this passes the activity even when it is null.
    ErrorUtils.handleError(activity, throwable)
  }
}
