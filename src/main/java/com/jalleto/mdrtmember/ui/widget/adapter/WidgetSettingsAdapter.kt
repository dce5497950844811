package com.jalleto.mdrtmember.ui.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemWidgetSettingBinding

/**
 * A recycler view adapter to display items for the setting options in a Widget Settings
 * Configuration Activity.
 */
class WidgetSettingsAdapter(private val settings: MutableList<Pair<String, String?>>) :
    RecyclerView.Adapter<WidgetSettingsAdapter.WidgetSettingsViewHolder>() {

    // variable to keep track of the selected radio button
    private var selectedSettingPosition: Int? = null

    /**
     * Inflates the view for the item and creates a viewholder to display.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetSettingsViewHolder {

        val binding = ListItemWidgetSettingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return WidgetSettingsViewHolder(binding)
    }

    /**
     * Gets the item at the specified position and calls the bind function of the holder.
     */
    override fun onBindViewHolder(holder: WidgetSettingsViewHolder, position: Int) {

        val settingsItem = settings[position]
        holder.bind(settingsItem, position)
    }

    override fun getItemCount(): Int {
        return settings.size
    }

    /**
     * A viewholder which represents a list item in the widget settings recycler view.
     * Children views are populated here.
     */
    inner class WidgetSettingsViewHolder(private val binding: ListItemWidgetSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(settingsItem: Pair<String, String?>, position: Int) {
            binding.settingName.text = settingsItem.first

            // Position 0 is shown with the inactive selected icon and gets no click listener, so
            // it can never become the selected position by tapping; only setSelectedSetting can
            // set it.
            if (position > 0) {
                binding.settingRadioButton.setOnClickListener {
                    radioButtonSelected(position)
                }

                when {
                    selectedSettingPosition == null -> {
                        binding.settingRadioButton.setImageResource(R.drawable.unselected_radio)
                    }
                    selectedSettingPosition != position -> {
                        binding.settingRadioButton.setImageResource(R.drawable.unselected_radio)
                    }
                    else -> {
                        binding.settingRadioButton.setImageResource(R.drawable.selected_radio)
                    }
                }
            } else {
                // Clearing the listener matters because view holders are recycled; without this, a
                // holder last bound at a clickable position would keep that click handler here.
                binding.settingRadioButton.setOnClickListener(null)
                binding.settingRadioButton.setImageResource(R.drawable.ic_selected_radio_inactive)
            }
        }

        /**
         * This method handles the radio button selection of settings. It forces only one radio
         * button to be able to be selected at once.
         */
        private fun radioButtonSelected(position: Int) {

            when {
                selectedSettingPosition == null -> {
                    selectedSettingPosition = position
                    notifyItemChanged(selectedSettingPosition!!)
                }
                // Tapping the already selected row matches neither branch, so a selection can
                // never be cleared by tapping it again.
                selectedSettingPosition != position -> {
                    val prevSelectedSettingPosition = selectedSettingPosition
                    selectedSettingPosition = position
                    // Both the old and new rows are redrawn so the previous icon turns unselected;
                    // refreshing only the new row would leave two selected icons on screen.
                    notifyItemChanged(prevSelectedSettingPosition!!)
                    notifyItemChanged(selectedSettingPosition!!)
                }
            }
        }
    }

    /**
     * Returns the chosen setting if one has been selected, null if no setting has been selected.
     */
    fun getSelectedSetting(): String? {
        return if (selectedSettingPosition != null) {
            // Returns the second value of the pair, which may itself be null even when a row is
            // selected.
            settings[selectedSettingPosition!!].second

        } else {
            null
        }
    }

    fun setSelectedSetting(settingPosition: Int) {
        // The position is not range-checked; an index outside settings makes getSelectedSetting
        // throw when it reads the list.
        this.selectedSettingPosition = settingPosition
        // The whole list is redrawn because the previous selection is not tracked here.
        notifyDataSetChanged()
    }
}
