/*
 * Inflates a card with acquisition and interested-parties checkboxes plus save and skip buttons,
 * and reports the user's choice to a listener. Toggling either box enables save. Save builds an
 * UpdateUserProfileRequest from both boxes' current checked states, while skip calls the listener
 * with no data.
 */
package com.jalleto.mdrtmember.ui.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import carbon.widget.ConstraintLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest

class UpdateBusinessContinuityCard(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    interface UpdateBusinessContinuityCardListener {
        fun onSaveButtonClicked(request: UpdateUserProfileRequest)
        fun onSkipButtonClicked()
    }

    private var listener: UpdateBusinessContinuityCardListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.update_business_continuity_card, this)
        initView()
    }

    private fun initView() {
        // Checked-change listeners also fire when a box is set from code, not only on taps, so a
        // programmatic change enables save too.
        findViewById<CheckBox>(R.id.acquisitionCheckbox).setOnCheckedChangeListener { buttonView, isChecked ->
            enableSaveButton()
        }
        findViewById<CheckBox>(R.id.interestedPartiesCheckbox).setOnCheckedChangeListener { buttonView, isChecked ->
            enableSaveButton()
        }

        findViewById<CardButton>(R.id.saveButton).setOnClickListener {
            // Both flags are read at click time, so unchecked boxes send false rather than being
            // left out.
            val occupations = UpdateUserProfileRequest(
                acquisition = findViewById<CheckBox>(R.id.acquisitionCheckbox).isChecked,
                interestedParties = findViewById<CheckBox>(R.id.interestedPartiesCheckbox).isChecked
            )

            listener?.onSaveButtonClicked(occupations)
        }

        findViewById<View>(R.id.skipButton).setOnClickListener {
            listener?.onSkipButtonClicked()
        }
    }

    /**
     * Guarded so the setter runs only on the first change; nothing in this class disables save
     * again.
     */
    private fun enableSaveButton() {
        if (!findViewById<CardButton>(R.id.saveButton).isEnabled) {
            findViewById<CardButton>(R.id.saveButton).isEnabled = true
        }
    }

    fun setUpdateBusinessContinuityCardListener(listener: UpdateBusinessContinuityCardListener) {
        this.listener = listener
    }
}
