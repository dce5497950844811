/*
 * Hides the announcement banner once its animation ends and ignores every other animation event.
 */
package com.jalleto.mdrtmember.ui.dashboard.fragment

import android.animation.Animator
import android.view.View

class AnnouncementAnimatorListener(private val fragment: DashboardFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        fragment.binding.announcementBanner.root.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
