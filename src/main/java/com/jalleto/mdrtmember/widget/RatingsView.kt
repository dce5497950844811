/*
 * Five-star rating picker. The constructor inflates the layout, collects the five star views in
 * order, applies XML attributes and then makes the stars clickable. A click or setRating fills
 * stars and stores focusedButton, and getRating derives its value from that.
 */
package com.jalleto.mdrtmember.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import carbon.widget.LinearLayout
import com.jalleto.mdrtmember.R

class RatingsView: LinearLayout, View.OnClickListener {

    private var buttons: List<ImageView>
    /**
     * Stays null until a star is chosen, so getRating returns 0 before any selection: indexOf
     * gives -1, plus 1.
     */
    private var focusedButton: ImageView? = null
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        inflate(context, R.layout.layout_ratings_view, this)
        buttons = listOf(findViewById(R.id.oneStar), findViewById(R.id.twoStar), findViewById(R.id.threeStar), findViewById(R.id.fourStar), findViewById(R.id.fiveStar))
        setupAttributes(context, attrs)
        setupClickListeners()
    }

    fun setRating(rating: Int) {
        // Values outside 1..5 are ignored and the current selection stays. For example, 3 selects
        // buttons[2].
        if(rating in 1..5) {
            setButtonActive(buttons[rating - 1])
        }
    }

    fun getRating(): Int {
        return buttons.indexOf(focusedButton) + 1
    }

    /**
     * Only the stars are toggled, so disabled stars stop taking clicks.
     */
    override fun setEnabled(enabled: Boolean) {
        for(imageView in buttons) {
            imageView.isEnabled = enabled
        }
    }

    private fun setupClickListeners() {
        val container = findViewById<LinearLayout>(R.id.ratingsContainer)

        for(i: Int in 0 until container.childCount) {
            val view = container.getChildAt(i)
            if(view is ImageView){
                view.setOnClickListener(this)
            }
        }
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RatingsView, 0, 0)

        // Index 0 is the background colour, 1 the enabled flag and 2 the star tint. Each has a
        // fallback when unset.
        findViewById<LinearLayout>(R.id.ratingsContainer).setBackgroundColor(typedArray.getColor(0, ContextCompat.getColor(context, R.color.light_blue)))
        setEnabled(typedArray.getBoolean(1, true))
        val starTint = typedArray.getColor(2, ContextCompat.getColor(context, R.color.dodger_blue))
        for(view: ImageView in buttons) {
            // SRC_ATOP tints only the drawable's opaque pixels, and the filter stays on later
            // images, so selected and unselected stars are both tinted.
            view.setColorFilter(starTint, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onClick(view: View?) {
        setButtonActive(view)
    }

    // Marks every star up to the chosen one as selected and the rest as unselected
    private fun setButtonActive(view: View?) {
        val buttonIndex = buttons.indexOf(view)
        focusedButton = view as ImageView

        // For example, index 2 fills stars 0 to 2, and the next loop clears stars 3 and 4.
        for(i in 0 until (buttonIndex + 1)) {
            buttons[i].setImageResource(R.drawable.ic_rating_selected)
        }

        for(i in (buttonIndex + 1) until buttons.size) {
            buttons[i].setImageResource(R.drawable.ic_rating_unselected)
        }
    }
}
