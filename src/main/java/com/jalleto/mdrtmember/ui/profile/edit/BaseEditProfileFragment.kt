/*
 * Manages the shared busy state of profile edit screens. Subclasses supply the save and cancel
 * buttons and a spinner. toggleLoadingDialog animates the spinner and disables both buttons while
 * work runs, then reverses this when it ends.
 */
package com.jalleto.mdrtmember.ui.profile.edit

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent

abstract class BaseEditProfileFragment : BaseFragment() {

  abstract fun getSaveButton(): TextView

  abstract fun getCancelButton(): TextView

  abstract fun getSaveSpinner(): AnimatedSpinnerComponent

  override fun toggleLoadingDialog(show: Boolean) {
    getSaveSpinner().toggleAnimation(show)
    setSaveButtonEnabled(!show)
    getCancelButton().isEnabled = !show
  }

  protected fun setSaveButtonEnabled(enabled: Boolean) {
    val saveButton = getSaveButton()
    // The text colour is set together with the enabled flag, so a disabled save button is also
    // shown greyed out.
    val saveButtonTextColor = if (enabled) {
      ContextCompat.getColor(requireContext(), R.color.link_blue)
    } else {
      ContextCompat.getColor(requireContext(), R.color.brown_grey)
    }

    saveButton.isEnabled = enabled
    saveButton.setTextColor(saveButtonTextColor)
  }

  protected fun sendEditProfileAnalytics() {
    // The event is logged with no parameters.
    firebaseAnalytics.logEvent("profile_edit", null)
  }

}
