package com.jalleto.mdrtmember.ui.ideas.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class GestureScrollView(context: Context, attributeSet: AttributeSet) : NestedScrollView(context, attributeSet) {
	private var gestureDetector: GestureDetector? = null

	/**
	 * Passing null restores the scroll view's own touch result.
	 */
	fun setGestureDetector(gestureDetector: GestureDetector?) {
		this.gestureDetector = gestureDetector
	}

	// The gesture detector's result, when one is set, replaces the scroll view's own result
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		// The scroll view always sees the event first, so scrolling keeps working even when the
		// detector consumes the gesture.
		val handled = super.dispatchTouchEvent(ev)
		return gestureDetector?.onTouchEvent(ev) ?: handled
	}
}
