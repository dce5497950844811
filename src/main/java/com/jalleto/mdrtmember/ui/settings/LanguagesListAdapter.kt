/*
 * Shows a set of language codes as a selectable list, drawn as radio rows in SINGLE mode or
 * checkbox rows in MULTI mode. The caller supplies the codes through setLanguageList and may
 * preselect codes with setSelectedItem or setSelectedItems. Binding marks each row by whether its
 * code is in selectedItems. A tap updates that list, informs the listener and redraws every row.
 * The mode fixed at construction chooses the layout, the icons and the click handling.
 */
package com.jalleto.mdrtmember.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import carbon.widget.TextView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs

import java.util.Locale

class LanguagesListAdapter(
    private val appSharedPrefs: AppSharedPrefs,
    private val adapterSelectionType: AdapterSelectionType,
    private val listener: LanguageListListener
) : RecyclerView.Adapter<LanguagesListAdapter.LanguageListViewHolder>() {

    /**
     * setLanguageList must run before the RecyclerView asks for the count or binds a row, or
     * reading this lateinit property throws.
     */
    private lateinit var languageList: Set<String>
    private val activeDrawable: Int
    private val inactiveDrawable: Int
    /**
     * Codes currently marked; in SINGLE mode every path below keeps at most one entry here.
     */
    private val selectedItems = mutableListOf<String>()

    enum class AdapterSelectionType {
        SINGLE,
        MULTI
    }

    /**
     * Both icon fields are vals without initializers, so this block must assign each exactly once:
     * a radio pair for SINGLE, a checkbox pair otherwise.
     */
    init {
        if (adapterSelectionType == AdapterSelectionType.SINGLE) {
            activeDrawable = R.drawable.selected_radio
            inactiveDrawable = R.drawable.unselected_radio
        } else {
            activeDrawable = R.drawable.selected_checkbox
            inactiveDrawable = R.drawable.unselected_checkbox
        }
    }

    class LanguageListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val languageText: TextView = view.findViewById(R.id.languageText)
    }

    interface LanguageListListener {
        fun onSelected(languageCode: String)
        fun onDeselected(languageCode: String)
    }

    fun setLanguageList(languageList: Set<String>) {
        this.languageList = languageList
        notifyDataSetChanged()
    }

    /**
     * A code already selected is ignored with no redraw; otherwise, with [en] selected, "fr" gives
     * [en, fr] in MULTI mode and [fr] in SINGLE mode.
     */
    fun setSelectedItem(item: String) {
        if (!selectedItems.contains(item)) {
            // In single selection type we would like to set a new selected item, not adding it
            if (adapterSelectionType == AdapterSelectionType.SINGLE) {
                selectedItems.clear()
            }
            selectedItems.add(item)
            notifyDataSetChanged()
        }
    }

    /**
     * An empty list keeps the current selection; SINGLE with ["de", "it"] keeps only [de]; no
     * redraw is requested here, so rows change icon when next bound.
     */
    fun setSelectedItems(items: List<String>) {
        if (items.isNotEmpty()) {
            selectedItems.clear()
            if (adapterSelectionType == AdapterSelectionType.SINGLE) {
                // In single option type just allow the first item to add to the list available of items
                selectedItems.add(items[0])
            } else {
                selectedItems.addAll(items)
            }
        }
    }

    /**
     * Returns the adapter's own list, so a held reference reflects later taps.
     */
    fun getSelectedItems(): List<String> = selectedItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = if (adapterSelectionType == AdapterSelectionType.SINGLE) {
            inflater.inflate(R.layout.language_list_radio_item, parent, false)
        } else {
            inflater.inflate(R.layout.language_list_checkbox_item, parent, false)
        }
        return LanguageListViewHolder(view)
    }

    override fun getItemCount(): Int = languageList.size

    /**
     * Rows follow the iteration order of the supplied set, since position is resolved with
     * elementAt.
     */
    override fun onBindViewHolder(holder: LanguageListViewHolder, position: Int) {
        val currentLocale = appSharedPrefs.currentAppLocale
        val languageCode = languageList.elementAt(position)
        // For example, "fr" shown while the app locale is English reads "French".
        val languageDisplayName = Locale.forLanguageTag(languageCode).getDisplayName(currentLocale)
        holder.languageText.text = languageDisplayName
        if (selectedItems.contains(languageCode)) {
            // Sets only the left-hand drawable; the zeros leave the other sides empty.
            holder.languageText.setCompoundDrawablesWithIntrinsicBounds(activeDrawable, 0, 0, 0)
        } else {
            holder.languageText.setCompoundDrawablesWithIntrinsicBounds(inactiveDrawable, 0, 0, 0)
        }

        // Reattached on every bind so the handler captures this row's code, not the code of a
        // recycled view.
        holder.languageText.setOnClickListener {

            if (adapterSelectionType == AdapterSelectionType.SINGLE) {
                singleOptionClicked(languageCode)
            } else {
                multiOptionClicked(languageCode)
            }

        }
    }

    /**
     * Tapping the already selected row does nothing, so a radio choice can only be changed, never
     * cleared.
     */
    private fun singleOptionClicked(languageCode: String) {
        if (!selectedItems.contains(languageCode)) {
            selectedItems.clear()
            selectedItems.add(languageCode)
            listener.onSelected(languageCode)
            notifyDataSetChanged()
        }
    }

    /**
     * Toggles the code; adding calls onSelected with an empty string, while removing passes the
     * code to onDeselected.
     */
    private fun multiOptionClicked(languageCode: String) {
        if (!selectedItems.contains(languageCode)) {
            selectedItems.add(languageCode)
            listener.onSelected("")
        } else {
            selectedItems.remove(languageCode)
            listener.onDeselected(languageCode)
        }
        notifyDataSetChanged()
    }

}
