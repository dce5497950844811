/*
 * Works like GuidesListAdapter, but inflates ListItemGuideHorizontalBinding rows and binds them
 * with HorizontalGuidesListViewHolder. The adapter owns a mutable guide list. addGuides appends
 * and clearGuides empties it, and both redraw all rows. updateGuideBookmark patches one stored
 * guide by id and redraws only that row.
 */
package com.jalleto.mdrtmember.ui.guides.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.databinding.ListItemGuideHorizontalBinding
import com.jalleto.mdrtmember.ui.guides.model.Guide
import com.jalleto.mdrtmember.ui.topicContentlist.HorizontalGuidesListViewHolder

class HorizontalGuidesListAdapter(private val listener: GuidesListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val guides: MutableList<Guide> = mutableListOf<Guide>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HorizontalGuidesListViewHolder(
            ListItemGuideHorizontalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return guides.size
    }

    /**
     * The cast always succeeds because onCreateViewHolder creates only this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HorizontalGuidesListViewHolder).bindGuide(
            guides.get(position), listener
        )
    }

    /**
     * Copies the flag into the stored guide found by id, so the rebind shows it. A null guide or a
     * missing id leaves the list unchanged.
     */
    fun updateGuideBookmark(guide: Guide?) {
        if (guide != null) {
            val position: Int = guides.indexOfFirst { guide.id == it.id }
            if (position != -1) {
                guides.get(position).userHasBookmarked = guide.userHasBookmarked
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Duplicates are not filtered, so adding the same guides twice shows them twice.
     */
    fun addGuides(guides: List<Guide>) {
        this.guides.addAll(guides)
        notifyDataSetChanged()
    }

    fun clearGuides() {
        guides.clear()
        notifyDataSetChanged()
    }
}
