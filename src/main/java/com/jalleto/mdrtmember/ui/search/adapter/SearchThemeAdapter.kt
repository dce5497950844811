/*
 * Shows search-result themes as cards in a RecyclerView and forwards taps to a
 * SearchThemeListener. In capped mode at most VIEW_ALL_CAP rows are shown, and the last of them
 * can become a "view all" card that shows totalCount instead of a theme. In uncapped mode every
 * theme gets its own card. Each row is filled by SearchThemeViewHolder.
 */
package com.jalleto.mdrtmember.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import butterknife.ButterKnife
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.Theme

class SearchThemeAdapter(
        private val themes: List<Theme>,
        private val totalCount: Int,
        private val listener: SearchThemeAdapter.SearchThemeListener,
        private val capped: Boolean
) : androidx.recyclerview.widget.RecyclerView.Adapter<SearchThemeViewHolder>() {

    companion object {
        /**
         * A mutable value held in the companion object, so changing it affects the row count of
         * every adapter instance and which position turns into the view-all card.
         */
        var VIEW_ALL_CAP = 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchThemeViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_search_theme, parent, false)
        ButterKnife.bind(this, rootView)
        val viewHolder: SearchThemeViewHolder = object : SearchThemeViewHolder(rootView) {
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: SearchThemeViewHolder, position: Int) {
        // When capped, the last visible slot becomes the "view all" card
        if (capped && position >= VIEW_ALL_CAP - 1) {
            // Example: with a cap of 5 and 8 themes there are 5 rows; positions 0 to 3 show themes
            // and position 4 shows this card with totalCount. With only 4 themes no position
            // reaches 4, so no view-all card appears.
            holder.bindViewAllItem(totalCount)
            holder.itemView.setOnClickListener { listener.onThemeViewAllClicked() }
            return
        }
        holder.bindThemeItem(themes[position], capped)
        holder.itemView.setOnClickListener { listener.onThemeCardClicked(themes[position].id) }
    }

    override fun getItemCount(): Int {
        // The count never exceeds the cap when capped, so themes[position] in onBindViewHolder
        // stays in range.
        return if (capped) {
            if (themes.size < VIEW_ALL_CAP) {
                themes.size
            } else {
                VIEW_ALL_CAP
            }
        } else {
            themes.size
        }
    }

    interface SearchThemeListener {
        fun onThemeCardClicked(id: Int)
        fun onThemeViewAllClicked()
    }
}
