package com.jalleto.mdrtmember.widget

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.widget.TextView
import kotlin.math.ceil

/**
 * Sets [TextView]'s width to fit [getLayout]'s maximum line width.
 *
 * @see [TextView]
 */
class WrappedWidthTextView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): TextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default measure runs first so that the text layout exists and the height is settled.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val layout = layout

        // Before the first layout pass there is no layout, so the default measurement is kept.
        if (layout != null) {
            // Wide wrapped text leaves the view at its full measured width; this shrinks it to the
            // longest line plus padding, e.g. 120.3 px of text becomes 121 plus the padding.
            val width =
                ceil(getMaxLineWidth(layout)).toInt() +
                        compoundPaddingLeft + compoundPaddingRight

            val height = measuredHeight

            setMeasuredDimension(width, height)
        }
    }

    /**
     * Traverse [layout] to find the line with maximum width
     *
     * @param[layout] the [Layout] layout
     * @return the maximum width in pixels
     */
    private fun getMaxLineWidth(layout: Layout): Float {
        // An empty layout with no lines yields zero width.
        var maxWidth = 0.0f

        for (lineNumber in 0 until layout.lineCount) {
            if (layout.getLineWidth(lineNumber) > maxWidth) {
                maxWidth = layout.getLineWidth(lineNumber)
            }
        }

        return maxWidth
    }
}
