/*
 * Wraps the prompt id as navigation arguments under the same key string as
 * WeeklyFocusFragment.ARG_PROMPT_ID; only the id is carried, not the screen state.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.os.Bundle
import androidx.navigation.NavArgs

data class WeeklyFocusActivityArgs(val ARGPROMPTID: Int) : NavArgs {
    fun toBundle() = Bundle().apply {
        putInt("ARG_PROMPT_ID", ARGPROMPTID)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeeklyFocusActivityArgs {
            bundle.classLoader = WeeklyFocusActivityArgs::class.java.classLoader
            // There is no default for this argument, so a bundle without the key throws instead of
            // yielding a value.
            if (!bundle.containsKey("ARG_PROMPT_ID")) {
                throw IllegalArgumentException("Required argument \"ARG_PROMPT_ID\" is missing and does not have an android:defaultValue")
            }
            return WeeklyFocusActivityArgs(
                bundle.getInt("ARG_PROMPT_ID")
            )
        }
    }
}
