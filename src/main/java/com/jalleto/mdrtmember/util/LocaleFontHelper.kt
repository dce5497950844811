/*
 * Picks the bold or regular Noto Sans font path for the current app language. The Thai variant is
 * used only when the stored language is exactly "th", and the default variant for every other
 * value.
 */
package com.jalleto.mdrtmember.util

import com.jalleto.mdrtmember.app.AppSharedPrefs

class LocaleFontHelper {
    companion object {
        fun getNotoSansBoldFile(appSharedPrefs: AppSharedPrefs): String {
            return if (appSharedPrefs.getCurrentAppLanguage() == "th") {
                "fonts/NotoSansThai-Bold.ttf"
            } else {
                "fonts/NotoSans-Bold.ttf"
            }
        }
        fun getNotoSansRegularFile(appSharedPrefs: AppSharedPrefs): String {
            return if (appSharedPrefs.getCurrentAppLanguage() == "th") {
                "fonts/NotoSansThai-Regular.ttf"
            } else {
                "fonts/NotoSans-Regular.ttf"
            }
        }
    }
}
