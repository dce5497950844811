/*
 * Turns a list of suggested search strings into rows that all carry one SuggestedType. Each bound
 * row shows its text through SuggestedSearchViewHolder and reports taps back through
 * SearchAdapterListener, passing the term and that type.
 */
package com.jalleto.mdrtmember.ui.search.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R

class SuggestedSearchAdapter(private val listener: SearchAdapterListener, private val searchQueryList: List<String?>, private val suggestedType: SuggestedType) : RecyclerView.Adapter<SuggestedSearchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedSearchViewHolder {
        return SuggestedSearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_suggested_search, parent, false))
    }

    override fun onBindViewHolder(holder: SuggestedSearchViewHolder, position: Int) {
        holder.bindRecentSearchItem(searchQueryList[position], suggestedType)

        // The listener captures position at bind time, so it reports the string that was at that
        // index when the row was bound.
        holder.itemView.setOnClickListener { listener.onSearch(searchQueryList[position], suggestedType) }
    }

    override fun getItemCount(): Int {
        return searchQueryList.size
    }

    interface SearchAdapterListener {
        fun onSearch(searchTerm: String?, suggestedType: SuggestedType?)
    }

    enum class SuggestedType {
        POPULAR, RECENT
    }

}
