package com.jalleto.mdrtmember.util

import android.content.Context
import android.util.TypedValue

object NumberUtil {
    /**
     * Converts dips to whole pixels for the context's display, e.g. 8 dp at density 3 gives 24 px.
     */
    fun dpValue(context: Context?, dips: Float): Int {
        // A null context falls back to the system resources, whose metrics are those of the
        // default display.
        val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        // toInt truncates, e.g. 0.5 dp at density 1.5 is 0.75, which gives 0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, metrics).toInt()
    }
}
