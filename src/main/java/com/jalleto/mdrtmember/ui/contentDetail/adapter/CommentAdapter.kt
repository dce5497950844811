/*
 * Shows a list of user comments in a RecyclerView: each row is inflated from the comment layout
 * and its UserComment is handed to CommentViewHolder along with the listener, which receives
 * option and user taps.
 */
package com.jalleto.mdrtmember.ui.contentDetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.contentDetail.viewHolder.CommentViewHolder
import com.jalleto.mdrtmember.ui.profile.tabs.commented.UserComment

/**
 * The comments list is read by position and never changed here; rows bound after listener is
 * reassigned use the new listener.
 */
class CommentAdapter(private val comments: List<UserComment>, var listener: CommentAdapterListener)
    : RecyclerView.Adapter<CommentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_comment, parent, false)
        ButterKnife.bind(this, itemView)
        return CommentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        // Every bind passes the current listener, so the holder sets up its own click handling.
        holder.bindCommentItem(comment, listener)
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    /**
     * Carries the comment and its position for option taps, and the User for taps on the
     * commenter.
     */
    interface CommentAdapterListener {
        fun onOptionClicked(comment: UserComment, position: Int)
        fun onUserClicked(user: User)
    }
}
