/*
 * Plays a button animation by driving an animation view's progress with a ValueAnimator, one
 * segment at a time. animateActionButtonToLoader runs the intro from 0 to 0.25, then loops the
 * loader segment from 0.25 to 0.53 without end. animateActionButtonToDone replaces that loop with
 * the check-mark segment from 0.53 to 1. Only one buttonAnimator exists at a time, and starting a
 * segment or pausing first detaches and cancels the previous one. pauseAnimation also hides the
 * component.
 */
package com.jalleto.mdrtmember.ui.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jalleto.mdrtmember.databinding.ComponentAnimatedButtonBinding

class AnimatedButtonComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : RelativeLayout(context, attrs) {

    private lateinit var binding: ComponentAnimatedButtonBinding
    /**
     * The segment currently running; it is null until the first animation starts.
     */
    private var buttonAnimator: ValueAnimator? = null

    /**
     * Segment length in milliseconds, passed to setDuration after conversion.
     */
    private val VAL_ANIMATION_DURATION = 750
    /**
     * Progress fractions that mark the segment boundaries on the animation view's 0 to 1 scale.
     */
    private val VAL_ANIMATION_LOADER_STATE_PROGRESS = 0.25f
    private val VAL_ANIMATION_CHECK_MARK_STATE_PROGRESS = 0.53f

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater: LayoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        binding = ComponentAnimatedButtonBinding.inflate(inflater, this, true)
    }

    /**
     * Stops the view's own playback and any running buttonAnimator.
     */
    fun pauseAnimation() {
        buttonAnimator?.let {
            // Listeners are removed before cancel, so a cancelled intro cannot call its end
            // callback and restart the loader loop.
            it.removeAllListeners()
            it.cancel()
        }
        binding.animationView.pauseAnimation()
        visibility = View.INVISIBLE
    }

    fun animateActionButtonToLoader() {
        visibility = View.VISIBLE

        // When the intro segment ends, this starts the endless loader loop with no listener of its
        // own.
        val loaderAnimationListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                animateActionButton(
                    VAL_ANIMATION_DURATION,
                    VAL_ANIMATION_LOADER_STATE_PROGRESS,
                    VAL_ANIMATION_CHECK_MARK_STATE_PROGRESS,
                    null,
                    true
                )
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator){

            }

            override fun onAnimationStart(animation: Animator){

            }
        }

        animateActionButton(
            VAL_ANIMATION_DURATION,
            0f,
            VAL_ANIMATION_LOADER_STATE_PROGRESS,
            loaderAnimationListener,
            false
        )
    }

    /**
     * Runs twice the base duration, 1500 ms, from 0.53 to 1. listener1 can react when the check
     * mark finishes, and the loop is cancelled first by animateActionButton.
     */
    fun animateActionButtonToDone(listener1: Animator.AnimatorListener?) =
            animateActionButton(VAL_ANIMATION_DURATION * 2, VAL_ANIMATION_CHECK_MARK_STATE_PROGRESS, 1f, listener1, false)

    private fun animateActionButton(duration: Int, startProgress: Float, endProgress: Float, listener1: Animator.AnimatorListener?, repeat: Boolean) {
        buttonAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }

        buttonAnimator = ValueAnimator
                .ofFloat(startProgress, endProgress)
                .setDuration(duration.toLong())

        buttonAnimator?.let {
            // Every frame copies the animated float into the view's progress; for example, halfway
            // through the intro it sets 0.125.
            it.addUpdateListener { _animation ->
                val progress = _animation.animatedValue as Float
                binding.animationView.progress = progress
            }

            listener1?.let { _listener ->
                it.addListener(_listener)
            }

            if (repeat) {
                // RESTART makes the loop jump from 0.53 back to 0.25. It stops only when another
                // segment replaces it or pauseAnimation cancels it.
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.RESTART
            }

            it.start()
        }
    }
}
