/*
 * Overlays a looping animation on a background and, while it is showing, takes the touch events
 * meant for the views beneath. The init block inflates the binding first and then applies the XML
 * attributes, which set the background, the animation file and the spinner size. toggleAnimation
 * shows and plays the animation or hides and cancels it. It keeps spinnerAnimating up to date, and
 * onTouchEvent reads that flag.
 */
package com.jalleto.mdrtmember.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ComponentAnimatedSpinnerBinding

class AnimatedSpinnerComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : RelativeLayout(context, attrs) {

    private lateinit var binding: ComponentAnimatedSpinnerBinding

    private var spinnerAnimating: Boolean = false

    init {
        initView(context)
        // setupAttributes reads binding, so it has to run after initView has inflated it.
        setupAttributes(attrs)
    }

    /**
     * An explicit drawable wins over the background color; width and height fall back to the
     * view's layout parameters from the inflated layout.
     */
    private fun setupAttributes(attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.AnimatedSpinnerComponent, 0, 0)
        try {
            // Indices into R.styleable.AnimatedSpinnerComponent
            val backgroundColor = attributes.getInt(1, android.R.color.transparent)
            val backgroundDrawable = attributes.getDrawable(0)

            // If this attribute is absent, or is a resource reference, the result is null and the
            // animation set in the layout stays.
            val animationFile = attributes.getNonResourceString(2)
            // With no attribute, the defaults are the inflated layout parameters, so a missing
            // width or height leaves that dimension unchanged.
            val spinnerWidth = attributes.getDimension(4, binding.animationView.layoutParams.width.toFloat())
            val spinnerHeight = attributes.getDimension(3, binding.animationView.layoutParams.height.toFloat())

            if (backgroundDrawable != null) {
                binding.animationViewBackground.setImageDrawable(backgroundDrawable)
            } else {
                binding.animationViewBackground.setBackgroundColor(backgroundColor)
            }

            if (animationFile != null) {
                binding.animationView.setAnimation(animationFile)
            }

            binding.animationView.layoutParams.width = spinnerWidth.toInt()
            binding.animationView.layoutParams.height = spinnerHeight.toInt()
        } finally {
            // Recycling happens in finally, so the typed array is released even if a read or a
            // setter throws.
            attributes.recycle()
        }
    }

    /**
     * Returns true while the spinner is shown, consuming touches; once hidden it returns false and
     * touches are not handled here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        spinnerAnimating

    private fun initView(context: Context) {
        val inflater: LayoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        binding = ComponentAnimatedSpinnerBinding.inflate(inflater, this, true)
    }

    fun setLottieAnimationFile(lottieAnimationFile: String) {
        binding.animationView.setAnimation(lottieAnimationFile)
    }

    fun toggleAnimation(show: Boolean) {
        if (show) {
            // The guard stops a second show call from restarting playback that is already running.
            if (!spinnerAnimating) {
                spinnerAnimating = true
                visibility = View.VISIBLE
                binding.animationViewBackground.visibility = View.VISIBLE
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.playAnimation()
            }
        }
        else {
            // Hiding is not guarded, so repeat calls do no harm. It hides only the children: the
            // component's own visibility stays as set when it was shown.
            spinnerAnimating = false
            binding.animationViewBackground.visibility = View.INVISIBLE
            binding.animationView.visibility = View.GONE
            binding.animationView.cancelAnimation()
        }
    }
}
