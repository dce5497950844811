/*
 * Checks how NetworkingHelper.getLanguageCode picks a code from the language stored in
 * AppSharedPrefs and the device's default Locale. languageOn sets the default Locale before each
 * call, and restoreLocale puts back the value captured at construction, since the default is
 * process-wide and would leak into later tests.
 */
package com.jalleto.mdrtmember.networking

import org.robolectric.RuntimeEnvironment
import com.jalleto.mdrtmember.app.AppSharedPrefs
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkingHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = AppSharedPrefs(context)
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    private fun languageOn(device: Locale): String {
        Locale.setDefault(device)
        return NetworkingHelper.getLanguageCode(context, prefs)
    }

    @Test
    fun aStoredLanguageWinsOverTheDevice() {
        prefs.setCurrentAppLanguage("ko")
        assertEquals("ko", languageOn(Locale.FRANCE))
    }

    @Test
    fun chineseDevicesMapToTraditionalOrSimplified() {
        // The script decides: zh-Hant-HK gives zh-Hant and zh-CN gives zh-Hans, with the region
        // dropped.
        assertEquals("zh-Hant", languageOn(Locale.forLanguageTag("zh-Hant-HK")))
        assertEquals("zh-Hans", languageOn(Locale.SIMPLIFIED_CHINESE))
    }

    @Test
    fun aSupportedDeviceLanguageIsUsedBareAndAnUnsupportedOneFallsBackToEnglish() {
        // es-MX loses its region to give es, while sw-KE falls back to en.
        assertEquals("es", languageOn(Locale.forLanguageTag("es-MX")))
        assertEquals("en", languageOn(Locale.forLanguageTag("sw-KE")))
    }

    @Test
    fun traditionalChineseIsRefinedForTaiwanWhetherStoredOrFromTheDevice() {
        // A Taiwan region turns zh-Hant into zh-Hant-TW even when zh-Hant is stored and the device
        // is en-TW; a Hong Kong device keeps plain zh-Hant.
        assertEquals("zh-Hant-TW", languageOn(Locale.forLanguageTag("zh-Hant-TW")))
        prefs.setCurrentAppLanguage("zh-Hant")
        assertEquals("zh-Hant-TW", languageOn(Locale.forLanguageTag("en-TW")))
        assertEquals("zh-Hant", languageOn(Locale.forLanguageTag("zh-Hant-HK")))
    }
}
