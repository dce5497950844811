package com.jalleto.mdrtmember.ui.profile.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.jalleto.mdrtmember.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Span of the gauge's arc, from its left end to its right end.
 */
private const val GUAGE_SWEEP_DEGREES = 180.0

/**
 * Half-circle gauge with two needles turning about the centre of its flat side. A needle's
 * degrees are measured along the arc from the left end (0) to the right end (180); values
 * outside that span are drawn at the nearest end. The large needle reaches the arc, the small
 * one half as far.
 */
class GuageView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null) : View(context, attributeSet) {

    private var largeNeedleDegrees: Double = 0.0
    private var smallNeedleDegrees: Double = 0.0

    private val arcWidth = dp(12f)

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.light_grey_two)
        style = Paint.Style.STROKE
        strokeWidth = arcWidth
    }
    private val largeNeedlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.marine_blue)
        strokeWidth = dp(4f)
        strokeCap = Paint.Cap.ROUND
    }
    private val smallNeedlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gold)
        strokeWidth = dp(3f)
        strokeCap = Paint.Cap.ROUND
    }
    private val hubPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.marine_blue)
    }

    private val arcBounds = RectF()

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    /**
     * Values are not clamped here; drawNeedle keeps them in range when drawing.
     */
    fun setLargeNeedleDegrees(degrees: Double) {
        largeNeedleDegrees = degrees
        invalidate()
    }

    fun setSmallNeedleDegrees(degrees: Double) {
        smallNeedleDegrees = degrees
        invalidate()
    }

    /**
     * With a wrap_content height the view is half as tall as it is wide, plus room for the arc's
     * stroke and the hub below the centre.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        // For example, a width of 300 with no padding and an arcWidth of 36 px gives a height of
        // 150 + 36 = 186.
        val desiredHeight = (width - paddingLeft - paddingRight) / 2 + arcWidth.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        // The radius must fit both the width and the height less arcWidth (the stroke plus the hub
        // below the centre), and half the stroke is then taken off so the stroke stays inside. For
        // example, with content 200 by 120 and arcWidth 12, the radius is min(100, 108) - 6 = 94.
        val radius = min(contentWidth / 2f, contentHeight - arcWidth) - arcWidth / 2f
        // A view too small to hold the arc draws nothing, not even the needles.
        if (radius <= 0f) return

        val centreX = paddingLeft + contentWidth / 2f
        // The centre sits half a stroke plus one radius below the top padding, so the outer edge
        // of the arc's top touches that padding.
        val centreY = paddingTop + arcWidth / 2f + radius

        arcBounds.set(centreX - radius, centreY - radius, centreX + radius, centreY + radius)
        // Starting at 180 and sweeping clockwise through the top draws the upper half circle only.
        canvas.drawArc(arcBounds, 180f, GUAGE_SWEEP_DEGREES.toFloat(), false, arcPaint)

        // The small needle is drawn first so the large one lies over it, and the hub is drawn last
        // to cover where both needles start.
        drawNeedle(canvas, centreX, centreY, radius / 2f, smallNeedleDegrees, smallNeedlePaint)
        drawNeedle(canvas, centreX, centreY, radius, largeNeedleDegrees, largeNeedlePaint)
        canvas.drawCircle(centreX, centreY, arcWidth / 2f, hubPaint)
    }

    private fun drawNeedle(canvas: Canvas, centreX: Float, centreY: Float, length: Float, degrees: Double, paint: Paint) {
        // Canvas angles run clockwise from the positive x axis, so the left end of the arc is 180.
        val angle = Math.toRadians(180.0 + degrees.coerceIn(0.0, GUAGE_SWEEP_DEGREES))
        canvas.drawLine(
                centreX,
                centreY,
                centreX + (length * cos(angle)).toFloat(),
                centreY + (length * sin(angle)).toFloat(),
                paint
        )
    }
}
