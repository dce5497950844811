/*
 * Draws a member-versus-compare bar that data binding can drive. The four top-level binding
 * adapters write the properties, each setter calls invalidate, and onDraw reads all four values on
 * the next frame. onMeasure and onDraw stack the same bands from the top: compare label, gap,
 * marker overhang, bar, overhang, gap, member label. A change to the size of one band has to be
 * made in both.
 */
package com.jalleto.mdrtmember.ui.profile.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.jalleto.mdrtmember.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Horizontal bar comparing the member's amount with a compare amount. Both amounts are fractions
 * of the bar's length (0 to 1, values outside are drawn at the nearest end): the member's amount
 * is the filled part, the compare amount a marker across the bar. The money values are drawn as
 * labels, the member's under the end of the fill and the compare one above the marker.
 */
class CompareProgressBar @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null) : View(context, attributeSet) {

    /**
     * Setting this, or any of the four properties, only redraws; the measured height does not
     * depend on the values.
     */
    var yourAmount: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    var compareAmount: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    var yourAmountMoney: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    var compareAmountMoney: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * US grouping with no fraction digits, whatever the device locale: 1234567.8 is drawn as
     * 1,234,568.
     */
    private val moneyFormatter = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }

    private val barHeight = dp(8f)
    private val markerOverhang = dp(3f)
    private val labelGap = dp(2f)

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.light_grey_two)
    }
    private val yourPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.marine_blue)
    }
    private val comparePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gold)
        strokeWidth = dp(2f)
    }
    private val yourLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.marine_blue)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val compareLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.brownish_grey)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun labelHeight(paint: Paint): Float = paint.fontMetrics.descent - paint.fontMetrics.ascent

    /**
     * Width comes only from the parent's spec and the minimum width. With wrap_content,
     * resolveSize under AT_MOST returns the suggested minimum width, so the bar needs a fixed or
     * match_parent width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = paddingTop + paddingBottom +
                labelHeight(compareLabelPaint) + labelGap + markerOverhang +
                barHeight +
                markerOverhang + labelGap + labelHeight(yourLabelPaint)
        // The +1 makes up for toInt dropping the fraction: a height of 47.6 px asks for 48.
        setMeasuredDimension(
                resolveSize(suggestedMinimumWidth, widthMeasureSpec),
                resolveSize(desiredHeight.toInt() + 1, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val barWidth = right - left
        // Before layout, or when the horizontal padding is as wide as the view, there is no bar to
        // draw.
        if (barWidth <= 0f) return

        val compareLabelTop = paddingTop.toFloat()
        val barTop = compareLabelTop + labelHeight(compareLabelPaint) + labelGap + markerOverhang
        val barBottom = barTop + barHeight
        val radius = barHeight / 2f

        canvas.drawRoundRect(left, barTop, right, barBottom, radius, radius, trackPaint)

        // Example: left padding 10, bar width 200 and yourAmount 0.35 give yourX = 10 + 70 = 80.
        // An amount of 1.4 is clamped to 1 and lands on right.
        val yourX = left + barWidth * yourAmount.coerceIn(0.0, 1.0).toFloat()
        // At zero the fill is skipped, so only the track shows.
        if (yourX > left) {
            canvas.drawRoundRect(left, barTop, yourX, barBottom, radius, radius, yourPaint)
        }

        val compareX = left + barWidth * compareAmount.coerceIn(0.0, 1.0).toFloat()
        canvas.drawLine(compareX, barTop - markerOverhang, compareX, barBottom + markerOverhang, comparePaint)

        // The baseline is the label's top minus the negative ascent, so the glyph tops sit at the
        // top padding.
        drawLabel(canvas, moneyFormatter.format(compareAmountMoney), compareX, left, right,
                compareLabelTop - compareLabelPaint.fontMetrics.ascent, compareLabelPaint)
        drawLabel(canvas, moneyFormatter.format(yourAmountMoney), yourX, left, right,
                barBottom + markerOverhang + labelGap - yourLabelPaint.fontMetrics.ascent, yourLabelPaint)
    }

    /**
     * Centres the label on x, shifted so that it stays inside the bar's horizontal bounds.
     */
    private fun drawLabel(canvas: Canvas, text: String, x: Float, left: Float, right: Float, baseline: Float, paint: Paint) {
        val textWidth = paint.measureText(text)
        // Example: with right 210 and a label 40 wide centred on x = 205, x - 20 = 185 is pulled
        // back to 170 so the label ends at right. coerceAtLeast runs last, so a label wider than
        // the bar starts at left.
        val textLeft = (x - textWidth / 2f).coerceAtMost(right - textWidth).coerceAtLeast(left)
        canvas.drawText(text, textLeft, baseline, paint)
    }
}

/**
 * Layouts set the four values through these attributes. Each adapter hands its value to the
 * property, whose setter redraws.
 */
@BindingAdapter("compareAmount")
fun setCompareAmount(view: CompareProgressBar, amount: Double) {
    view.compareAmount = amount
}

@BindingAdapter("compareAmountMoney")
fun setCompareAmountMoney(view: CompareProgressBar, amount: Double) {
    view.compareAmountMoney = amount
}

@BindingAdapter("yourAmount")
fun setYourAmount(view: CompareProgressBar, amount: Double) {
    view.yourAmount = amount
}

@BindingAdapter("yourAmountMoney")
fun setYourAmountMoney(view: CompareProgressBar, amount: Double) {
    view.yourAmountMoney = amount
}
