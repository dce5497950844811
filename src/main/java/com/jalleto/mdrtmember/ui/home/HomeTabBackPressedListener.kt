/*
 * Lets back presses pop a NavController's stack while the owner is resumed, and hands the press to
 * the activity once nothing is left to pop. The callback is registered against the owner's
 * lifecycle, so the dispatcher drops it when that owner is destroyed. Resume and pause switch it
 * on and off.
 */
package com.jalleto.mdrtmember.ui.home

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController

class HomeTabBackPressedListener(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: FragmentActivity,
    private val navController: NavController
) : LifecycleObserver {

    private var backPressedCallback: OnBackPressedCallback

    init {
        lifecycleOwner.lifecycle.addObserver(this)

        backPressedCallback = createBackPressedCallback()

        activity.onBackPressedDispatcher.addCallback(
            lifecycleOwner,
            backPressedCallback
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        backPressedCallback.isEnabled = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        backPressedCallback.isEnabled = false
    }

    private fun createBackPressedCallback(): OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling the callback first keeps activity.onBackPressed() from routing straight
            // back into it.
            if (isEnabled && !navController.popBackStack()) {
                isEnabled = false
                activity.onBackPressed()
            }
        }
    }
}
