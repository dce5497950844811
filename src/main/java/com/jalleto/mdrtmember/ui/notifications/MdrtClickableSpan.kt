/*
 * Base for tappable text spans that draw without the default underline.
 */
package com.jalleto.mdrtmember.ui.notifications

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class MdrtClickableSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
