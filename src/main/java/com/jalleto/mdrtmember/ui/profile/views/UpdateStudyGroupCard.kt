/*
 * Study group card that inflates its layout into itself and enables saving once either checkbox is
 * tapped. Save hands the listener a request built from both checkbox states, and skip is forwarded
 * without data. Taps before setStudyGroupCardListener are dropped.
 */
package com.jalleto.mdrtmember.ui.profile.views

import android.content.Context
import android.util.AttributeSet
import carbon.widget.ConstraintLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import kotlinx.android.synthetic.main.update_study_group_card.view.*

class UpdateStudyGroupCard @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    private var listener: UpdateStudyGroupListener? = null

    init {
        inflate(context, R.layout.update_study_group_card, this)
        initView()
    }

    private fun initView() {
        lookingForGroupCheckbox.setOnClickListener {
            enableSaveButton()
        }
        isInGroupCheckBox.setOnClickListener {
            enableSaveButton()
        }
        saveButton.setOnClickListener {
            // Both flags are read at tap time, so if only isInGroupCheckBox is checked, the
            // request carries inStudyGroup true and joinStudyGroup false.
            listener?.onSaveButtonClicked(UpdateUserProfileRequest(inStudyGroup = isInGroupCheckBox.isChecked, joinStudyGroup = lookingForGroupCheckbox.isChecked))
        }
        skipButton.setOnClickListener {
            listener?.onSkipButtonClicked()
        }
    }

    private fun enableSaveButton() {
        // This only turns the button on, so unchecking a box again leaves it enabled.
        if (!saveButton.isEnabled) saveButton.isEnabled = true
    }

    fun setStudyGroupCardListener(listener: UpdateStudyGroupListener) {
        this.listener = listener
    }

    interface UpdateStudyGroupListener {
        fun onSaveButtonClicked(request: UpdateUserProfileRequest)
        fun onSkipButtonClicked()
    }
}
