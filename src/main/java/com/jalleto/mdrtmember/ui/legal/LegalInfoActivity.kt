/*
 * Shows one of two legal documents in a WebView, under a header and a back icon. Callers build the
 * launch intent with newIntent, which stores the chosen InfoType as a serializable extra. onCreate
 * inflates and binds the views, reads that extra back, and only then calls setupViews, which sets
 * the header text and loads a page for the current app language. The page address is the
 * mdrt.api.baseUrl system property, or a fallback base URL, joined to a path formatted with that
 * language.
 */
package com.jalleto.mdrtmember.ui.legal

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.util.Constants

class LegalInfoActivity : BaseActivity() {

  enum class InfoType {
    TERMS_OF_USE,
    PRIVACY_POLICY
  }

  @JvmField
  @BindView(R.id.tv_header)
  var headerTextView : TextView? = null
  @JvmField
  @BindView(R.id.wv_content)
  var webView: WebView? = null
  /**
   * Starts as TERMS_OF_USE, so a launch with no extras shows the terms. If extras exist but lack
   * this key, the read sets it to null and setupViews leaves both views unchanged.
   */
  var infoType : InfoType? = InfoType.TERMS_OF_USE

  companion object {
    const val EXTRA_INFO_TYPE = "EXTRA_INFO_TYPE"

    @JvmStatic
    fun newIntent(context: Context?, infoType: InfoType?) : Intent {
      val intent = Intent(context, LegalInfoActivity::class.java)
      intent.putExtra(EXTRA_INFO_TYPE, infoType)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_legal_info)
    // Binding has to happen before setupViews, which dereferences both views with !!.
    ButterKnife.bind(this)
    setStatusBarColor(Color.WHITE)
    if(intent.extras != null) {
      // This must run before setupViews, which branches on infoType.
      infoType = intent.getSerializableExtra(EXTRA_INFO_TYPE) as InfoType?
    }

    setupViews()

  }

  @OnClick(R.id.back_navigation_icon)
  fun onCancelClicked() {
    onBackPressed()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // Runs after super so the closing screen slides out to the right.
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
  }

  override fun injectComponent(component: AppComponent?) {
    component!!.inject(this as BaseActivity)
  }

  private fun setupViews() {

    when(infoType) {
      InfoType.TERMS_OF_USE -> {
        headerTextView!!.setText(R.string.label_disclaimer)
        val disclaimerUrl = String.format(Constants.DISCLAIMER, appSharedPrefs.getCurrentAppLanguage())
        webView!!.loadUrl(System.getProperty("mdrt.api.baseUrl", "https://app.mdrt.org/") + disclaimerUrl)
      }
      InfoType.PRIVACY_POLICY -> {
        headerTextView!!.setText(R.string.label_privacy_policy)
        val privacyPolicyLink = String.format(Constants.PRIVACY_POLICY_LINK, appSharedPrefs.getCurrentAppLanguage())
        webView!!.loadUrl(System.getProperty("mdrt.api.baseUrl", "https://app.mdrt.org/") + privacyPolicyLink)
      }
      else -> { }
    }
  }
}
