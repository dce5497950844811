/*
 * Lets the user edit two succession-planning checkboxes on a user profile and hands the save to a
 * navigation listener. onViewCreated first fills the boxes from the profile, then wires listeners
 * so that any checkbox change or row tap enables the Save text view, which the fragment receives
 * but does not own. Save builds a new SuccessionPlanning from the boxes, stores it in the profile,
 * shows the loading dialog and calls the navigation listener. Cancel and back both treat Save's
 * enabled state as the unsaved-changes flag.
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
import com.jalleto.mdrtmember.ui.profile.model.SuccessionPlanning
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.util.DialogUtils

/**
 * The cancel and save text views are passed in from outside; this fragment only sets their click
 * listeners, enabled state and colour.
 */
class BusinessContinuityFragment(
    private var userProfile: UserProfile,
    private val navigation: EditProfileNavigationListener,
    private val actionCancel: TextView,
    private val actionSave: TextView
) :
    BaseFragment(),
    OnBackButtonListener {
    private var isLookingToGrow = false
    private var isLookingToTransition = false

    companion object {
        const val TAG = "BusinessContinuityFragment"
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_business_continuity, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // When this is null the checkboxes keep their layout defaults.
        val successionPlanning = userProfile.interestsInfo.successionPlanning

         // Set saved user data
        if (successionPlanning != null) {
            // The saved values are set before the change listeners are attached below, so
            // restoring them does not enable Save.
            getView()?.findViewById<CheckBox>(R.id.checkbox_looking_to_grow)
                ?.isChecked = successionPlanning.acquisition
            getView()?.findViewById<CheckBox>(R.id.checkbox_looking_to_transition)
                ?.isChecked = successionPlanning.interested_parties
        }

        // When user makes a change, enable Save button
        getView()?.findViewById<CheckBox>(R.id.checkbox_looking_to_grow)
            ?.setOnCheckedChangeListener { buttonView, isChecked -> setSaveButtonEnabled() }
        getView()?.findViewById<CheckBox>(R.id.checkbox_looking_to_transition)
            ?.setOnCheckedChangeListener { buttonView, isChecked -> setSaveButtonEnabled() }
        getView()?.findViewById<LinearLayout>(R.id.option_looking_to_grow)
            ?.setOnClickListener(optionClickListener)
        getView()?.findViewById<LinearLayout>(R.id.option_looking_to_transition)
            ?.setOnClickListener(optionClickListener)

        // Save and Cancel buttons
        actionCancel.setOnClickListener { onBackPresssed() }
        actionSave. setOnClickListener {
            // Arguments are positional: the grow box maps to acquisition and the transition box to
            // interested_parties, the same mapping used on load. A box that is not found counts as
            // false because of the == true check.
            val planning = SuccessionPlanning(
                getView()?.findViewById<CheckBox>(R.id.checkbox_looking_to_grow)?.isChecked == true,
                getView()?.findViewById<CheckBox>(R.id.checkbox_looking_to_transition)?.isChecked == true
            )
            userProfile.interestsInfo.successionPlanning = planning
            // The loading dialog is shown before the navigation listener is asked to save.
            toggleLoadingDialog(true)
            navigation.onSaveBusinessContinuity()
        }
    }

    /**
     *
     * Enable Save button
     *
     */
    private var optionClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            // toggle() below also fires the checkbox's change listener, which calls
            // setSaveButtonEnabled again; the repeat call only sets the same state.
            setSaveButtonEnabled()
            when (view?.id) {
                // A row tap flips its checkbox from what the box shows.
                R.id.option_looking_to_grow -> {
                    getView()?.findViewById<CheckBox>(R.id.checkbox_looking_to_grow)?.toggle()
                }

                R.id.option_looking_to_transition -> {
                    getView()?.findViewById<CheckBox>(R.id.checkbox_looking_to_transition)?.toggle()
                }
            }
        }
    }

    private fun setSaveButtonEnabled() {
        actionSave.isEnabled = true
        // getContext()!! throws if the fragment is not attached when this runs.
        actionSave.setTextColor(ContextCompat.getColor(getContext()!!, R.color.link_blue))
    }

    /**
     *
     * Cancel back arrow pressed
     *
     */
    override fun onBackPresssed() {
            // Save is never disabled here once enabled, so unticking a box back to its saved value
            // still brings up the discard prompt.
            if (actionSave.isEnabled) {
                DialogUtils.showDiscardChangesDialog(requireContext(), object : DialogUtils.DiscardChangesDialogListener {
                    override fun onDiscardClicked() {
                        // Resets the shared Save button before leaving, so the next screen does
                        // not start out enabled.
                        navigation.resetSaveButton()
                        navigation.toPreviousScreen()
                    }

                    // Closing the dialog keeps the user on this screen with their edits intact.
                    override fun onCancelClicked() {
                        // Do nothing
                    }
                })
            } else {
                navigation.resetSaveButton()
                navigation.toPreviousScreen()
            }
    }
}
