/*
 * Lets the user edit four mentoring flags in the profile's interests info and hands saving to the
 * host navigation listener. The Save and Cancel views are owned by the host and passed in; Save's
 * enabled state doubles as the "has unsaved changes" flag. onViewCreated first loads the stored
 * flags into the checkboxes, then attaches listeners, so loading does not enable Save. Any
 * checkbox change or row tap enables Save, and Cancel or Back asks before discarding once it is
 * enabled. Save copies the checkbox states back into the shared profile object before calling the
 * listener.
 */
package com.jalleto.mdrtmember.ui.profile.edit.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.OnBackButtonListener
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.util.DialogUtils

/**
 * The profile is mutated in place on save, so the caller sees the new flags through its own
 * reference; actionCancel and actionSave are host toolbar views whose click listeners this
 * fragment replaces.
 */
class MentoringFragment(
    private var userProfile: UserProfile,
    private val navigation: EditProfileNavigationListener,
    private val actionCancel: TextView,
    private val actionSave: TextView
) : BaseFragment(), OnBackButtonListener {

    override fun injectComponent(component: AppComponent?) {
        // The cast selects the inject overload for BaseFragment; a null component injects nothing.
        component?.inject(this as BaseFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mentoring, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked states are set before the change listeners below exist, so the initial load
        // leaves Save in whatever state the host gave it.
        userProfile.interestsInfo.let {
            requireView().findViewById<CheckBox>(R.id.checkbox_is_a_mentor).isChecked = it.mentor
            requireView().findViewById<CheckBox>(R.id.checkbox_is_a_mentee).isChecked = it.mentee
            requireView().findViewById<CheckBox>(R.id.checkbox_want_to_be_a_mentee).isChecked =
                it.wantsToBeMentee
            requireView().findViewById<CheckBox>(R.id.checkbox_willing_to_mentor).isChecked =
                it.wantsToMentor
        }

        // Any change, including toggling a box back to its stored value, enables Save; nothing
        // here disables it again.
        requireView().findViewById<CheckBox>(R.id.checkbox_is_a_mentor)
            .setOnCheckedChangeListener { _, _ ->
                setSaveButtonEnabled()
            }
        requireView().findViewById<CheckBox>(R.id.checkbox_is_a_mentee)
            .setOnCheckedChangeListener { _, _ ->
                setSaveButtonEnabled()
            }
        requireView().findViewById<CheckBox>(R.id.checkbox_want_to_be_a_mentee)
            .setOnCheckedChangeListener { _, _ ->
                setSaveButtonEnabled()
            }
        requireView().findViewById<CheckBox>(R.id.checkbox_willing_to_mentor)
            .setOnCheckedChangeListener { _, _ ->
                setSaveButtonEnabled()
            }

        // Tapping the whole row toggles its checkbox, which also fires the checkbox listener
        // above.
        requireView().findViewById<LinearLayout>(R.id.option_is_a_mentor)
            .setOnClickListener(optionClickListener)
        requireView().findViewById<LinearLayout>(R.id.option_willing_to_mentor)
            .setOnClickListener(optionClickListener)
        requireView().findViewById<LinearLayout>(R.id.option_is_a_mentee)
            .setOnClickListener(optionClickListener)
        requireView().findViewById<LinearLayout>(R.id.option_want_to_be_a_mentee)
            .setOnClickListener(optionClickListener)

        actionCancel.setOnClickListener {
            // An enabled Save means the user changed something, so leaving needs confirmation.
            if (actionSave.isEnabled) {
                DialogUtils.showDiscardChangesDialog(requireContext(), object : DialogUtils.DiscardChangesDialogListener {
                    override fun onDiscardClicked() {
                        navigation.resetSaveButton()
                        navigation.toPreviousScreen()
                    }

                    // Choosing cancel in the dialog leaves the user on this screen with edits
                    // kept.
                    override fun onCancelClicked() {

                    }
                })
            } else {
                navigation.resetSaveButton()
                navigation.toPreviousScreen()
            }
        }

        actionSave.setOnClickListener {
            // Only on save are the four flags written back, all at once, from the current checkbox
            // states.
            userProfile.interestsInfo.apply {
                mentor = requireView().findViewById<CheckBox>(R.id.checkbox_is_a_mentor).isChecked
                mentee = requireView().findViewById<CheckBox>(R.id.checkbox_is_a_mentee).isChecked
                wantsToBeMentee =
                    requireView().findViewById<CheckBox>(R.id.checkbox_want_to_be_a_mentee).isChecked
                wantsToMentor =
                    requireView().findViewById<CheckBox>(R.id.checkbox_willing_to_mentor).isChecked
            }

            // Shows the loading dialog before handing the save to the host.
            toggleLoadingDialog(true)
            navigation.onSaveMentoring()
        }
    }

    /**
     * Property initializers run at construction, so this listener already exists when
     * onViewCreated attaches it.
     */
    private var optionClickListener = View.OnClickListener {
        setSaveButtonEnabled()
        // A view id not listed here toggles nothing, though Save has already been enabled above.
        when (it?.id) {
            R.id.option_is_a_mentor -> {
                requireView().findViewById<CheckBox>(R.id.checkbox_is_a_mentor).apply {
                    isChecked = !isChecked
                }
            }
            R.id.option_willing_to_mentor -> {
                requireView().findViewById<CheckBox>(R.id.checkbox_willing_to_mentor).apply {
                    isChecked = !isChecked
                }
            }
            R.id.option_is_a_mentee -> {
                requireView().findViewById<CheckBox>(R.id.checkbox_is_a_mentee).apply {
                    isChecked = !isChecked
                }
            }
            R.id.option_want_to_be_a_mentee -> {
                requireView().findViewById<CheckBox>(R.id.checkbox_want_to_be_a_mentee).apply {
                    isChecked = !isChecked
                }
            }
        }
    }

    private fun setSaveButtonEnabled() {
        // Enabling alone is not visible enough, so the text colour is changed to the link colour
        // as well.
        actionSave.isEnabled = true
        actionSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.link_blue))
    }

    /**
     * Mirrors the Cancel button: confirm if Save is enabled, otherwise reset Save and go back at
     * once.
     */
    override fun onBackPresssed() {
        if (actionSave.isEnabled) {
            DialogUtils.showDiscardChangesDialog(requireContext(), object : DialogUtils.DiscardChangesDialogListener {
                override fun onDiscardClicked() {
                    navigation.resetSaveButton()
                    navigation.toPreviousScreen()
                }

                override fun onCancelClicked() {}
            })
        } else {
            navigation.resetSaveButton()
            navigation.toPreviousScreen()
        }
    }
}
