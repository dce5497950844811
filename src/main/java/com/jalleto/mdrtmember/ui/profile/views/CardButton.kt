package com.jalleto.mdrtmember.ui.profile.views

import android.content.Context
import android.util.AttributeSet
import carbon.widget.Button

/**
 * The action button of the profile-completeness cards. It starts disabled unless its layout says
 * android:enabled="true"; the cards enable it themselves once there is something to save or
 * upload.
 */
class CardButton @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null) : Button(context, attributeSet) {

    init {
        // Reads android:enabled with false as the default, so a button whose layout omits it
        // starts disabled.
        val attributes = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.enabled))
        try {
            isEnabled = attributes.getBoolean(0, false)
        } finally {
            // In finally, so the TypedArray is recycled even if reading throws.
            attributes.recycle()
        }
    }
}
