/*
 * Checks that LegalInfoActivity sets its header from a string resource for each InfoType. It also
 * checks that the activity loads the matching page under api.baseUrl into its WebView, with the
 * stored app language as the locale parameter.
 */
package com.jalleto.mdrtmember.ui.legal

import android.webkit.WebView
import android.widget.TextView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.start.AppRunner
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalInfoActivityTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private fun open(type: LegalInfoActivity.InfoType) = app.start(LegalInfoActivity.newIntent(RuntimeEnvironment.getApplication(), type))

    @Test
    fun eachLegalPageShowsItsTitleAndLoadsItsPageInTheAppLanguage() {
        // The language is stored before either activity starts, so both pages pick up locale=ja.
        AppSharedPrefs(RuntimeEnvironment.getApplication()).setCurrentAppLanguage("ja")
        val terms = open(LegalInfoActivity.InfoType.TERMS_OF_USE)
        assertEquals(terms.getString(R.string.label_disclaimer), terms.findViewById<TextView>(R.id.tv_header).text.toString())
        // The shadow WebView only records the URL passed to loadUrl and fetches nothing, so the
        // URL string itself is what gets checked.
        assertEquals(api.baseUrl + "/disclaimer?locale=ja", shadowOf(terms.findViewById<WebView>(R.id.wv_content)).lastLoadedUrl)

        // A second activity is started for this type rather than reusing the first one.
        val privacy = open(LegalInfoActivity.InfoType.PRIVACY_POLICY)
        assertEquals(privacy.getString(R.string.label_privacy_policy), privacy.findViewById<TextView>(R.id.tv_header).text.toString())
        assertEquals(api.baseUrl + "/privacy_policy?locale=ja", shadowOf(privacy.findViewById<WebView>(R.id.wv_content)).lastLoadedUrl)
    }
}
