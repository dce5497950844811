/*
 * Shows UserComment entries in a RecyclerView, inflating one commented-item layout per row and
 * sending row taps to a Listener.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.commented

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R

/**
 * The list is kept by reference. CommentedFragment passes its own mutable list, appends to it
 * later and then calls notifyDataSetChanged.
 */
class CommentedAdapter(private val userComments: List<UserComment>,
                       private val listener: Listener
) : RecyclerView.Adapter<ProfileCommentedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileCommentedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_commented_item, parent, false)
        return ProfileCommentedViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileCommentedViewHolder, position: Int) {
        val userComment = userComments[position]
        holder.bindCommentItem(userComment)
        // The click listener is set again on each bind, so a recycled row always reports the
        // comment now at its position.
        holder.itemView.setOnClickListener { listener.onCommentedItemClicked(userComment) }
    }

    override fun getItemCount(): Int = userComments.size

    interface Listener {
        fun onCommentedItemClicked(commentedItem: UserComment)
    }
}
