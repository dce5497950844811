/*
 * Shows guide sections as rows with a title, and marks each viewed section with a side border and
 * a checkmark. Items arrive through setGuideSection, which replaces the whole list and redraws
 * every row; before that the list is null and the adapter shows nothing. Each bind sets the viewed
 * markers, then installs a touch listener that recolors the row while it is pressed and a click
 * listener that passes the section to GuideSectionListener.
 */
package com.jalleto.mdrtmember.ui.guides.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.guides.model.GuideSectionItem

class GuideSectionAdapter constructor(
    private val context: Context,
    private val listener: GuideSectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setGuideSection runs, and getItemCount and onBindViewHolder both treat null
     * as an empty list.
     */
    private var guideSectionItems: List<GuideSectionItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GuideSectionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_section_item, parent, false)
        )
    }

    override fun getItemCount(): Int = guideSectionItems?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        guideSectionItems?.let { guideSectionItems ->
            val guideSectionItem = guideSectionItems.get(position)
            holder.itemView.findViewById<TextView>(R.id.sectionTitle).text = guideSectionItem.title
            // Runs on every bind because RecyclerView reuses row views, which still carry the
            // state of the item they showed before.
            checkBookmarkButton(guideSectionItem, holder)
            setupListeners(guideSectionItem, holder)
        }
    }

    private fun checkBookmarkButton(guideSectionItem: GuideSectionItem,
                                    holder: RecyclerView.ViewHolder) {
        // Both branches set visibility, so a recycled row that showed a viewed item hides its
        // markers when rebound to an unviewed one.
        if (guideSectionItem.userHasViewed) {
            holder.itemView.findViewById<View>(R.id.itemSideBorder).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.checkmarkImage).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.itemSideBorder).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.checkmarkImage).visibility = View.GONE
        }
    }

    private fun setupListeners(guideSectionItem: GuideSectionItem,
                               holder: RecyclerView.ViewHolder) {
        // The listeners are replaced on each bind so that a recycled row reports its current item
        // rather than an earlier one.
        holder.itemView.setOnTouchListener { _, event ->
            // 0 = ACTION_DOWN highlights the item; 1 = ACTION_UP and 3 = ACTION_CANCEL restore it
            when (event?.action) {
                0 -> {
                    holder.itemView.isPressed = true
                    holder.itemView.findViewById<View>(R.id.itemSideBorder)
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.link_blue))
                    holder.itemView.findViewById<ImageView>(R.id.checkmarkImage)
                        .setImageResource(R.drawable.ic_viewed_checkmark_white)
                }
                1, 3 -> {
                    holder.itemView.isPressed = false
                    holder.itemView.findViewById<View>(R.id.itemSideBorder)
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.brownish_grey))
                    holder.itemView.findViewById<ImageView>(R.id.checkmarkImage)
                        .setImageResource(R.drawable.ic_viewed_checkmark)
                }
            }
            // Returning false leaves the event unconsumed, so the view still handles the touch
            // itself and the click listener below fires on release.
            false
        }
        holder.itemView.setOnClickListener { listener.onGuideSectionClicked(guideSectionItem) }
    }

    /**
     * The passed list is stored as is, not copied, so later changes to it only show after another
     * redraw.
     */
    fun setGuideSection(guideSectionItems: List<GuideSectionItem>) {
        this.guideSectionItems = guideSectionItems
        notifyDataSetChanged()
    }

    /**
     * Adds nothing to the base holder, so views are looked up by id on every bind.
     */
    class GuideSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface GuideSectionListener {
        fun onGuideSectionClicked(guideSectionItem: GuideSectionItem)
    }
}
