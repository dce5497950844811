/*
 * Applies a given Typeface to spanned text for both measuring and drawing, so measured width
 * matches what is painted.
 */
package com.jalleto.mdrtmember.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Span that applies a custom typeface to text
 */
class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            oldStyle = old?.style ?: 0
            // fake holds style bits the old typeface had that the new one lacks: old BOLD_ITALIC
            // (3) over BOLD (1) gives 3 and not 1 = 2, ITALIC, so italics are faked with a -0.25
            // skew; a lost bold is not faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

}
