/*
 * Toggles the window's fullscreen flag, hiding or showing the status bar.
 */
package com.ralvirel.videoplayer.util

import android.view.Window
import android.view.WindowManager

class WindowHelper {
    companion object {
        fun hideSystemUI(window: Window, hide: Boolean) {
            if (hide)
                // Passing the flag as both value and mask changes only that bit.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
