/*
 * Inflates a card with four mentorship checkboxes and save and skip buttons, and hands the result
 * to a listener. A tap on any box enables save. Save packs all four current states into one
 * UpdateUserProfileRequest, and skip notifies the listener without data. Listener calls are
 * dropped until setUpdateMentorshipCardListener is called.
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

class UpdateMentorshipCard(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    interface UpdateMentorshipCardListener {
        fun onSaveButtonClicked(request: UpdateUserProfileRequest)
        fun onSkipButtonClicked()
    }

    private var listener: UpdateMentorshipCardListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.update_mentorship_card, this)
        initView()
    }

    private fun initView() {
        // Click listeners fire on user taps, so setting a box's checked state from code does not
        // enable save.
        findViewById<CheckBox>(R.id.isMentorCheckbox).setOnClickListener {
            enableSaveButton()
        }
        findViewById<CheckBox>(R.id.willingToMentorCheckbox).setOnClickListener {
            enableSaveButton()
        }
        findViewById<CheckBox>(R.id.isMenteeCheckbox).setOnClickListener {
            enableSaveButton()
        }
        findViewById<CheckBox>(R.id.wantToBeMenteeCheckbox).setOnClickListener {
            enableSaveButton()
        }

        findViewById<CardButton>(R.id.saveButton).setOnClickListener {
            // Each flag maps to its own box: wantsToMentor comes from willingToMentorCheckbox and
            // wantsToBeMentee from wantToBeMenteeCheckbox; unchecked boxes send false.
            val mentorship = UpdateUserProfileRequest(
                mentor = findViewById<CheckBox>(R.id.isMentorCheckbox).isChecked,
                mentee = findViewById<CheckBox>(R.id.isMenteeCheckbox).isChecked,
                wantsToMentor = findViewById<CheckBox>(R.id.willingToMentorCheckbox).isChecked,
                wantsToBeMentee = findViewById<CheckBox>(R.id.wantToBeMenteeCheckbox).isChecked
            )

            listener?.onSaveButtonClicked(mentorship)
        }

        findViewById<View>(R.id.skipButton).setOnClickListener {
            listener?.onSkipButtonClicked()
        }
    }

    /**
     * Only ever turns save on; the guard skips the setter once it is already enabled.
     */
    private fun enableSaveButton() {
        if (!findViewById<CardButton>(R.id.saveButton).isEnabled) {
            findViewById<CardButton>(R.id.saveButton).isEnabled = true
        }
    }

    fun setUpdateMentorshipCardListener(listener: UpdateMentorshipCardListener) {
        this.listener = listener
    }
}
