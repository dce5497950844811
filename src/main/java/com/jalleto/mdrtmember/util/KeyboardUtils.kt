package com.jalleto.mdrtmember.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 rather than HIDE_IMPLICIT_ONLY, so a keyboard the user opened explicitly is
        // hidden too.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the keyboard from whichever view holds the focus; with no focused view the window's
     * decor view is used, so the call is safe at any time.
     */
    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hideKeyboard(activity, view)
    }

    fun showKeyboard(activity: Activity, view: View) {
        // Focus comes first because showSoftInput only opens the keyboard for the view that holds
        // input focus.
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
