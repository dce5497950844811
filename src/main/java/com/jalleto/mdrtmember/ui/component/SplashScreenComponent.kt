/*
 * Shows a splash overlay that inflates its layout into itself, binds its child views and blurs the
 * background image, then removes itself. Without the animated flag it only fades out. With it,
 * after 1000 ms it hides the logo, dims the background to 0.8 alpha, starts a frame sequence on
 * the table image and then fades out. The fade waits 1500 ms; when it ends, hideSplashScreen
 * clears the table image, notifies the listener and sets the view GONE. The shared runnable
 * repeats the frame sequence only while the view is still visible.
 */
package com.jalleto.mdrtmember.ui.component

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.widget.FrameAnimationDrawable
import com.ms_square.etsyblur.BlurringView

class SplashScreenComponent : RelativeLayout {
    @JvmField @BindView(R.id.iv_splash_logo) var logoImageView: ImageView? = null
    @JvmField @BindView(R.id.iv_splash_table) var tableImageView: ImageView? = null
    @JvmField @BindView(R.id.splash_background) var background: ImageView? = null
    @JvmField @BindView(R.id.blurring_view) var blurringView: BlurringView? = null
    private var animationFrames: List<FrameAnimationDrawable.MyFrame>? = null
    private var animated: Boolean = false
    private var listener: SplashScreenComponentListener? = null

    var runnable = Runnable {
        runImageSequence()
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        if (attrs != null) {
            // Only this constructor reads the animated flag, and it must do so before initView,
            // which branches on it; the other constructors leave it false.
            val layoutArgs = context.obtainStyledAttributes(attrs, R.styleable.SplashScreenComponent)
            animated = layoutArgs.getBoolean(0, false)
            layoutArgs.recycle()
        }
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.component_slash_screen, this)

        ButterKnife.bind(this)

        // The bound views are used here, so ButterKnife.bind has to run first or these non-null
        // assertions throw.
        blurringView!!.blurredView(background!!)
        // Visibility here is whatever the View constructor applied; if the splash starts hidden,
        // nothing is scheduled and the listener is never called.
        if (visibility == View.VISIBLE) {
            if (!animated) hideSplashAnimation()
            else {
                FrameAnimationDrawable.loadRaw(R.drawable.menu_animation, context) { loadedAnimationFrames ->
                    animationFrames = loadedAnimationFrames
                }
                // Example timing: in the animated case the fade is requested at 1000 ms and waits
                // its own 1500 ms delay, so it starts about 2500 ms after creation; without
                // animation it starts at 1500 ms.
                logoImageView!!.postDelayed({
                    logoImageView!!.visibility = View.GONE
                    background!!.animate().alpha(0.8F)
                    FrameAnimationDrawable.animateRawManually(animationFrames, tableImageView, runnable)
                    hideSplashAnimation()
                }, VAL_SPLASH_ANIMATION_DURATION.toLong())
            }
        }
    }

    private fun hideSplashAnimation() {
        this.animate().setStartDelay(VAL_LOGO_ANIMATION_DURATION.toLong())
                .alpha(0F)
                .setListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        hideSplashScreen()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
    }

    private fun runImageSequence() {
        if (visibility == View.VISIBLE) {
            FrameAnimationDrawable.animateRawManually(animationFrames, tableImageView, runnable)
        }
    }

    private fun hideSplashScreen() {
        tableImageView!!.setImageBitmap(null)
        // The visibility check runs before the view is set GONE, so the listener is called only if
        // the splash was still showing when the fade ended.
        if (listener != null && visibility == View.VISIBLE) {
            listener!!.onSplashAnimationCompleted()
        }
        this@SplashScreenComponent.visibility = View.GONE
    }

    fun setSplashScreenComponentListener(listener: SplashScreenComponentListener?) {
        this.listener = listener
    }

    fun setBlurBackground(view: View?) {
        // The blur source changes only while the splash shows; view must be non-null or this
        // throws.
        if (visibility == View.VISIBLE) {
            blurringView!!.blurredView(view!!)
        }
    }

    companion object {
        const val VAL_SPLASH_ANIMATION_DURATION = 1000
        const val VAL_LOGO_ANIMATION_DURATION = 1500
    }

    interface SplashScreenComponentListener {
        fun onSplashAnimationCompleted()
    }
}
