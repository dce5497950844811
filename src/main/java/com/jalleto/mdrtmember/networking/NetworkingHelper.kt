package com.jalleto.mdrtmember.networking

import android.content.Context
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import java.util.Locale

class NetworkingHelper {
    companion object {
        /**
         * A stored app language always wins over the device locale; only an empty stored value
         * falls back to the device.
         */
        fun getLanguageCode(context: Context, appSharedPrefs: AppSharedPrefs): String {
            val deviceDefaultLocale = Locale.getDefault()
            var languageCode = appSharedPrefs.getCurrentAppLanguage()

            if (languageCode.isEmpty()) {
                // There is no stored app language, so should be from device preferred language code.
                if (deviceDefaultLocale.language == Locale.CHINESE.language) {
                    // It is Chinese; determine if traditional or simplified.
                    languageCode = if (deviceDefaultLocale.toLanguageTag()
                            .contains(context.getString(R.string.traditional_chinese_language_code))
                    ) {
                        // Traditional Chinese is used.
                        context.getString(R.string.traditional_chinese_language_code)
                    } else {
                        // Simplified Chinese is used.
                        context.getString(R.string.simplified_language_code)
                    }
                } else {
                    // It is not Chinese; map the language code to our app supported languages.
                    val arrayOfAppSupportedLocales =
                        context.resources.getStringArray(R.array.mdrt_app_supported_languages)
                    // Matches on the bare language only, so a regional variant maps to its base
                    // language when that is supported.
                    if (arrayOfAppSupportedLocales.toList()
                            .contains(deviceDefaultLocale.language)
                    ) {
                        languageCode = deviceDefaultLocale.language
                    } else {
                        // The device default is not supported by our app; use English.
                        languageCode = Locale.ENGLISH.language
                    }
                }
            }

            // Fine tune Traditional Chinese codes for Taiwan.
            if (languageCode == context.getString(R.string.traditional_chinese_language_code)
                && deviceDefaultLocale.country == Locale.TAIWAN.country
            ) {
                // This also runs for a stored language, so a stored traditional code on a Taiwan
                // device is still refined.
                languageCode = context.getString(R.string.traditional_chinese_taiwan_language_code)
            }

            // Never empty: the fallback path always ends in a supported code or English.
            return languageCode
        }
    }
}
