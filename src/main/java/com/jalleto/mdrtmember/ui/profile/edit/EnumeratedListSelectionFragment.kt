/*
 * Displays a searchable list of strings in which at most one value is selected, and returns that
 * value when the user leaves. onViewCreated builds an initially empty adapter and wires the back
 * arrow and the search box. The host then fills it through setTitle, selectEnumeratedValue and
 * setEnumeratedList, all of which need the view to exist. Typing feeds the adapter's Filter, whose
 * published results replace the visible rows and call back into the fragment to show or hide the
 * no-results text. Tapping a row toggles the selection, and onBackPresssed sends the selected
 * value back as the activity result.
 */
package com.jalleto.mdrtmember.ui.profile.edit

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.OnBackButtonListener

import java.util.Locale

class EnumeratedListSelectionFragment : BaseFragment(), OnBackButtonListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_enumerated_list_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be created first, because the text watcher and onBackPresssed both use
        // the lateinit enumeratedListAdapter.
        setupEnumeratedList()
        setupBackArrow()
        setupSearchField()
    }

    /**
     * Same instance as the RecyclerView's adapter; setEnumeratedList and selectEnumeratedValue
     * reach it through the view instead.
     */
    private lateinit var enumeratedListAdapter: EnumeratedListAdapter

    private fun setupSearchField() {

        // Shows the clear button only when the box holds text, repeating the afterTextChanged
        // check whenever focus changes.
        requireView().findViewById<EditText>(R.id.searchText).setOnFocusChangeListener { _, _ ->

            requireView().findViewById<ImageView>(R.id.searchClearButton).visibility = if (requireView().findViewById<EditText>(R.id.searchText).text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }

        requireView().findViewById<EditText>(R.id.searchText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                requireView().findViewById<ImageView>(R.id.searchClearButton).visibility = if (requireView().findViewById<EditText>(R.id.searchText).text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                /* No op */
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every keystroke re-runs the filter; Filter does the matching off the main thread
                // and delivers results through publishResults.
                enumeratedListAdapter.filter.filter(s)
            }
        })

        // Clearing the box reaches onTextChanged, where a blank pattern restores the full list,
        // and afterTextChanged then hides this button.
        requireView().findViewById<ImageView>(R.id.searchClearButton).setOnClickListener {

            // The text change listener will handle the rest.
            requireView().findViewById<EditText>(R.id.searchText).setText("")
        }
    }

    private fun setupBackArrow() {
        val backArrowImage: ImageView = requireView().findViewById(R.id.backArrowImage)

        // Treated exactly like the system back button, so both paths return the current selection.
        backArrowImage.setOnClickListener {
            onBackPresssed()
        }
    }

    private fun setupEnumeratedList() {

        requireView().findViewById<RecyclerView>(R.id.enumeratedList).setHasFixedSize(false)
        requireView().findViewById<RecyclerView>(R.id.enumeratedList).layoutManager = LinearLayoutManager(context)
        val layoutManager: LinearLayoutManager = requireView().findViewById<RecyclerView>(R.id.enumeratedList).layoutManager as LinearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)

        val enumeratedListAdapterListener = object : EnumeratedListAdapter.EnumeratedListAdapterListener {
            override fun onResultsFiltered(text: String) {

                // Called after each filter pass; with no rows left, the message is
                // search_empty_string formatted with the searched text.
                if(enumeratedListAdapter.itemCount == 0) {
                    requireView().findViewById<TextView>(R.id.noResultsImage).text = getString(R.string.search_empty_string, text)
                    requireView().findViewById<TextView>(R.id.noResultsImage).visibility = View.VISIBLE
                }
                else {
                    requireView().findViewById<TextView>(R.id.noResultsImage).visibility = View.INVISIBLE
                }
            }
        }

        // Starts empty; the real values arrive later through setEnumeratedList.
        val listHolder = arrayListOf<String>()

        enumeratedListAdapter = EnumeratedListAdapter(listHolder, enumeratedListAdapterListener)
        requireView().findViewById<RecyclerView>(R.id.enumeratedList).adapter = enumeratedListAdapter
        requireView().findViewById<RecyclerView>(R.id.enumeratedList).addItemDecoration(dividerItemDecoration)
    }

    /**
     * Keeps the full list and a filtered view of it, and only the filtered list is shown and
     * counted. Selection is tracked by value rather than by position, so it survives filtering.
     */
    class EnumeratedListAdapter(
        private var enumeratedValues: List<String>,
        private var enumeratedListAdapterListener: EnumeratedListAdapterListener
    ) : RecyclerView.Adapter<EnumeratedListAdapter.EnumeratedListViewHolder>(), Filterable {
        /**
         * An empty value means no selection.
         */
        private var currentSelectedValue = ""
        private var enumeratedValuesFiltered : List<String> = enumeratedValues.toList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnumeratedListViewHolder {

            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.enumerated_list_item, parent, false)
            return EnumeratedListViewHolder(view)
        }

        override fun getItemCount(): Int {
            return enumeratedValuesFiltered.size
        }

        override fun onBindViewHolder(holder: EnumeratedListViewHolder, position: Int) {

            // Toggles the selection: with "Paris" selected, tapping "Paris" clears it, while
            // tapping "Rome" moves it there. A full rebind is needed because the old row's
            // checkmark must also be hidden.
            holder.view.setOnClickListener {

                val previouslySelected = currentSelectedValue
                currentSelectedValue = holder.itemText.text.toString()

                if(previouslySelected == currentSelectedValue){
                    currentSelectedValue = ""
                }

                notifyDataSetChanged()

            }

            // The text is set before the comparison below, which reads it back from the view.
            holder.itemText.text = enumeratedValuesFiltered[position]

            if(currentSelectedValue == holder.itemText.text){
                holder.checkmark.visibility = View.VISIBLE
                holder.itemText.setTypeface(null, Typeface.BOLD)
            }
            else{
                holder.checkmark.visibility = View.INVISIBLE
                holder.itemText.setTypeface(null, Typeface.NORMAL)
            }
        }

        fun setSelectedEnumeratedValue(selectedValue: String){
            currentSelectedValue = selectedValue
        }

        /**
         * Copies the input and resets the filtered list to all values, so a search typed earlier
         * is not reapplied until the text changes again.
         */
        fun setEnumeratedValues(enumeratedValues: List<String>){
            this.enumeratedValues = enumeratedValues.toList()
            this.enumeratedValuesFiltered = enumeratedValues.toList()
            notifyDataSetChanged()
        }

        fun getCurrentlySelectedItem(): String{
            return currentSelectedValue
        }

        class EnumeratedListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val itemText: TextView = view.findViewById(R.id.itemText)
            val checkmark: ImageView = view.findViewById(R.id.checkmark)
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Case-insensitive substring match: the pattern "ar" keeps "Paris" and "ARGENTINA"
                 * but not "Rome". A blank pattern returns the full list unfiltered.
                 */
                override fun performFiltering(constraint: CharSequence): FilterResults {
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                    val filteredList : List<String> =
                        if(filterPattern.isBlank()) enumeratedValues
                        else enumeratedValues.filter{ it.lowercase(Locale.getDefault()).contains(filterPattern, true) }

                    val filterResults = FilterResults()
                    filterResults.values = filteredList

                    return filterResults
                }

                /**
                 * Swaps in the new rows and redraws, then notifies the listener, which reads
                 * itemCount and so sees the new size.
                 */
                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    enumeratedValuesFiltered = results?.values as List<String>
                    notifyDataSetChanged()
                    enumeratedListAdapterListener.onResultsFiltered(constraint.toString())
                }
            }
        }

        interface EnumeratedListAdapterListener {
            fun onResultsFiltered(text: String)
        }


    }

    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this as BaseFragment)
    }

    fun setTitle(title: String){
        requireView().findViewById<TextView>(R.id.toolbarTitleText).text = title
    }

    fun setEnumeratedList(enumeratedValues: List<String>){
        (requireView().findViewById<RecyclerView>(R.id.enumeratedList).adapter as EnumeratedListAdapter).setEnumeratedValues(enumeratedValues)
    }

    fun selectEnumeratedValue(value: String){
        (requireView().findViewById<RecyclerView>(R.id.enumeratedList).adapter as EnumeratedListAdapter).setSelectedEnumeratedValue(value)
    }

    /**
     * Returns the selection, empty when none, under the value extra with result code 1014, then
     * closes the screen. The activity's onBackPressed routes here too.
     */
    override fun onBackPresssed() {

        val intent = Intent()

        intent.putExtra("com.jalleto.mdrtmember.VALUE_SELECTED_EXTRA", enumeratedListAdapter.getCurrentlySelectedItem())
        activity?.setResult(1014, intent)
        closeScreen(activity)
    }
}
