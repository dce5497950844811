/*
 * Turns raw touch events on one view into four swipe directions and forwards each to an
 * OnSwipeListener. The constructor builds a GestureDetector around the inner GestureListener,
 * registers this object as the view's touch listener, and stores the callback. After that, every
 * touch reaches onTouch, which feeds the detector. The detector calls onFling, which chooses one
 * direction from the drag distance and speed and calls the matching onSwipe method.
 */
package com.jalleto.mdrtmember.ui.ideas.util

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import kotlin.math.abs

/**
 * Minimum drag distance, in pixels along the main axis, for a fling to count as a swipe; the
 * comparison is strict, so exactly 100 fails.
 */
private const val SWIPE_THRESHOLD = 100
/**
 * Minimum fling speed along the main axis, compared with the detector's velocity in pixels per
 * second.
 */
private const val SWIPE_VELOCITY_THRESHOLD = 100

class SwipeTouchListener(
    private val context: Context,
    private val view: View,
    listener: OnSwipeListener
) : OnTouchListener {
    val gestureDetector: GestureDetector
    /**
     * Nullable and mutable, so callers can replace it or set it to null to silence callbacks while
     * touches are still being consumed.
     */
    var listener: OnSwipeListener?
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The return value tells the view whether the event was consumed; it depends on the
        // detector's callbacks, such as onDown.
        return gestureDetector.onTouchEvent(event)
    }

    fun onSwipeRight() {
        if (listener != null) listener!!.swipeRight()
    }

    fun onSwipeLeft() {
        if (listener != null) listener!!.swipeLeft()
    }

    fun onSwipeTop() {
        if (listener != null) listener!!.swipeTop()
    }

    fun onSwipeBottom() {
        if (listener != null) listener!!.swipeBottom()
    }

    inner class GestureListener : SimpleOnGestureListener() {
        /**
         * Returning true claims the gesture at ACTION_DOWN, so the view keeps receiving the move
         * and up events the detector needs to report a fling.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // The larger displacement picks the axis, so a diagonal fling gives only one
                // direction; equal distances go to the vertical branch. Example: a drag from
                // (50,100) to (260,140) gives diffX 210 and diffY 40, so it is horizontal, and
                // with velocityX 800 it calls onSwipeRight.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Screen y grows downward, so a positive diffY is a swipe toward the bottom.
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
            return result
        }
    }

    interface OnSwipeListener {
        fun swipeRight()
        fun swipeLeft()
        fun swipeTop()
        fun swipeBottom()
    }

    init {
        // Must assign the declared-but-uninitialised detector here; GestureListener is inner so
        // its onFling can reach this instance's onSwipe methods.
        gestureDetector = GestureDetector(context, GestureListener())
        view.setOnTouchListener(this)
        this.listener = listener
    }
}
