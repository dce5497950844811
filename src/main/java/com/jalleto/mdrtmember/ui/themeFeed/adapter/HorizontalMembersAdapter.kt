/*
 * Adapts a nullable, caller-owned mutable list of users into view holders inflated from a layout
 * the caller chooses. Binding gives each holder the user, the shared listener and the followable
 * flag, and makes the whole row report clicks. removeUser finds a user by id and hands the slot to
 * removeItem, which edits the list in place and posts a removal animation. setUsers swaps the
 * contents and redraws every row.
 */
package com.jalleto.mdrtmember.ui.themeFeed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.themeFeed.viewholder.MembersNearViewHolder

class HorizontalMembersAdapter(private val users: MutableList<User>?, private val listener: Listener, private val followable: Boolean, private val layoutId: Int)
    : RecyclerView.Adapter<MembersNearViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembersNearViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        ButterKnife.bind(this, view)
        return MembersNearViewHolder(view)
    }

    override fun onBindViewHolder(holder: MembersNearViewHolder, position: Int) {
        val user = users!![position]
        holder.bindMemberItem(user, listener, followable)
        holder.itemView.setOnClickListener {
            // Reads the holder's current adapter position at click time, because removals shift
            // rows after the bind-time position was captured.
            listener.onMemberClicked(user, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return users!!.size
    }

    fun removeItem(index: Int) {
        if (users != null && users.size > index) {
            users.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun removeUser(user: User?) {
        if (user != null) {
            if (users!!.size > 0) {
                var pos = 0
                while (pos < users.size) {
                    if (user.id == users[pos].id) {
                        break
                    }
                    pos++
                }
                // If no id matched, pos equals users.size, so removeItem's bounds check turns this
                // into a no-op; only the first matching user is removed.
                removeItem(pos)
            }
        }
    }

    fun setUsers(users: List<User>) {
        this.users!!.clear()
        this.users.addAll(users)
        notifyDataSetChanged()
    }

    interface Listener {
        fun onMemberClicked(user: User, position: Int)
        fun onMemberFollowClicked(user: User, position: Int)
        fun onMemberHideClicked(user: User, position: Int)
    }


}
