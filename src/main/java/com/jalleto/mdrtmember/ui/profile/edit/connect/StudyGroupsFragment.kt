/*
 * Lets the user edit two study-group flags in the profile's interests info and hands saving to the
 * host navigation listener. Stored values are loaded into the checkboxes before any listener is
 * attached, so only user edits enable the host's Save view, which serves as the unsaved-changes
 * flag. Row taps and checkbox changes both enable Save, and Cancel or Back confirm discarding once
 * it is enabled. Save writes both checkbox states into the shared profile and then calls the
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

class StudyGroupsFragment(
    private var userProfile: UserProfile,
    private val navigation: EditProfileNavigationListener,
    private val actionCancel: TextView,
    private val actionSave: TextView
) : BaseFragment(), OnBackButtonListener {

    /**
     * Hold the value last set by a row tap; they are written only in optionClickListener.
     */
    private var lookingForGroup = false
    private var isInAGroup = false

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this as BaseFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_study_groups, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before listeners are attached, so loading does not enable Save.
        requireView().findViewById<CheckBox>(R.id.checkbox_looking_for_group).isChecked =
            userProfile.interestsInfo.joinStudyGroup
        requireView().findViewById<CheckBox>(R.id.checkbox_is_in_group).isChecked =
            userProfile.interestsInfo.inStudyGroup

        // Any change enables Save, even one that returns a box to its stored value.
        requireView().findViewById<CheckBox>(R.id.checkbox_looking_for_group).setOnCheckedChangeListener { _, _ ->
            setSaveButtonEnabled()
        }
        requireView().findViewById<CheckBox>(R.id.checkbox_is_in_group).setOnCheckedChangeListener { _, _ ->
            setSaveButtonEnabled()
        }

        requireView().findViewById<LinearLayout>(R.id.option_looking_for_group)
            .setOnClickListener(optionClickListener)
        requireView().findViewById<LinearLayout>(R.id.option_in_a_group)
            .setOnClickListener(optionClickListener)

        actionCancel.setOnClickListener {
            // An enabled Save means there are edits, so a discard dialog is shown first; otherwise
            // leave at once.
            if (actionSave.isEnabled) {
                DialogUtils.showDiscardChangesDialog(requireContext(), object : DialogUtils.DiscardChangesDialogListener {
                    override fun onDiscardClicked() {
                        navigation.resetSaveButton()
                        navigation.toPreviousScreen()
                    }

                    // Dismissing the dialog keeps the user here with edits intact.
                    override fun onCancelClicked() {
                    }
                })
            } else {
                navigation.resetSaveButton()
                navigation.toPreviousScreen()
            }
        }

        // The profile object is mutated in place, then the host is told to save.
        actionSave.setOnClickListener {
            userProfile.interestsInfo.joinStudyGroup =
                requireView().findViewById<CheckBox>(R.id.checkbox_looking_for_group).isChecked
            userProfile.interestsInfo.inStudyGroup =
                requireView().findViewById<CheckBox>(R.id.checkbox_is_in_group).isChecked

            navigation.onSaveStudyGroups()
        }
    }

    /**
     * Created at construction, so it is ready when onViewCreated attaches it to both rows.
     */
    private var optionClickListener = View.OnClickListener {
        setSaveButtonEnabled()
        when (it?.id) {
            R.id.option_looking_for_group -> {
                // Toggle from the checkbox's current state
                val checkBox = requireView().findViewById<CheckBox>(R.id.checkbox_looking_for_group)
                // The new state is the inverse of the current one, e.g. a checked box becomes
                // false; setting it fires the checkbox listener too.
                lookingForGroup = !checkBox.isChecked
                checkBox.isChecked = lookingForGroup
            }
            R.id.option_in_a_group -> {
                val checkBox = requireView().findViewById<CheckBox>(R.id.checkbox_is_in_group)
                isInAGroup = !checkBox.isChecked
                checkBox.isChecked = isInAGroup
            }
        }
    }

    private fun setSaveButtonEnabled() {
        actionSave.isEnabled = true
        // The link colour makes the enabled state visible to the user.
        actionSave.setTextColor(ContextCompat.getColor(context!!, R.color.link_blue))
    }

    /**
     * Same flow as Cancel: confirm when Save is enabled, otherwise reset Save and navigate back.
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
