/*
 * Tracks whether the screen is on, using a process-wide flag set by screen on and off broadcasts.
 * The flag reads true until the first screen-off broadcast arrives.
 */
package com.jalleto.mdrtmember.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            screenOn = false
        } else if (intent.action == Intent.ACTION_SCREEN_ON) {
            screenOn = true
        }
    }

    companion object {
        var screenOn = true
    }
}
