/*
 * Binds an appendable list of guides to GuidesListViewHolder rows and passes the listener on to
 * each row. addGuides appends and clearGuides empties the list, and both redraw every row.
 * updateGuideBookmark changes one stored guide's bookmark flag and redraws only that row.
 */
package com.jalleto.mdrtmember.ui.guides.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.databinding.ListItemGuideBinding
import com.jalleto.mdrtmember.ui.guides.model.Guide

class GuidesListAdapter(private val listener: GuidesListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val guides: MutableList<Guide> = mutableListOf<Guide>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GuidesListViewHolder(
            ListItemGuideBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return guides.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GuidesListViewHolder).bindGuide(guides.get(position), listener)
    }

    /**
     * Matches by id, so the argument may be a different object. A null guide or an unknown id
     * changes nothing. For ids [a, b, c], an update for b finds position 1 and rebinds only row 1,
     * which then shows the copied flag.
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
     * Adds to the end without checking for guides that are already present.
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
