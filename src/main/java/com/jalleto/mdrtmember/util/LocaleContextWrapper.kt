/*
 * Builds a Context whose resources use the language saved in AppSharedPrefs. The stored code is
 * mapped to a Locale and then applied. On API 24 and above this creates a new configuration
 * context. On older versions it updates the existing Resources in place and returns the same
 * context.
 */
package com.jalleto.mdrtmember.util

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.jalleto.mdrtmember.app.AppSharedPrefs
import java.util.Locale

class LocaleContextWrapper {
    companion object {
        fun updateBaseContextLocale(context: Context, appSharedPrefs: AppSharedPrefs): Context {
            val language = appSharedPrefs.getCurrentAppLanguage()
            // An empty stored language falls back to English.
            var locale = Locale.ENGLISH
            if (language.isNotEmpty()) {
                // Locale(String) takes only a language code, so these two script tags are mapped
                // by hand to the simplified and traditional Chinese locales. Any other value is
                // used as the language as given.
                locale = if (language == "zh-Hans") {
                    Locale.SIMPLIFIED_CHINESE
                } else if (language == "zh-Hant") {
                    Locale.TRADITIONAL_CHINESE
                } else {
                    Locale(language)
                }
            }

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                updateResourcesLocale(context, locale)
            } else {
                updateResourcesLocaleLegacy(context, locale)
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        private fun updateResourcesLocale(context: Context, locale: Locale): Context {
            val configuration: Configuration = context.getResources().getConfiguration()
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        }

        private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
            val resources: Resources = context.getResources()
            val configuration: Configuration = resources.getConfiguration()
            configuration.setLocale(locale)
            // updateConfiguration changes the shared Resources object itself, so every user of
            // this context sees the new locale.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics())
            return context
        }
    }
}
