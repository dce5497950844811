/*
 * Text span whose click runs the supplied action and ignores the clicked view.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val linkAction: () -> Unit): ClickableSpan() {
    override fun onClick(widget: View) {
        linkAction()
    }
}
