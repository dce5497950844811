/*
 * Renders User items in a RecyclerView through data binding and reports row taps to a listener.
 * PagingDataAdapter compares old and new pages with DataDifferentiator, treating equal ids as the
 * same row and using full equality to decide whether that row needs rebinding.
 */
package com.jalleto.mdrtmember.ui.network.managenetwork

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.databinding.ListItemUserBinding
import com.jalleto.mdrtmember.model.User

class UserListPagingDataAdapter(private val listener: UserListAdapterListener): PagingDataAdapter<User, UserListPagingDataAdapter.UserListViewHolder>(DataDifferentiator) {

    interface UserListAdapterListener {
        fun onFollowerSelected(user: User)
    }

    override fun onBindViewHolder(holder: UserListViewHolder, position: Int) {
        // getItem can return null for a position not loaded yet, and bind then leaves the holder
        // untouched.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserListViewHolder {
        val binding = ListItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserListViewHolder(binding)
    }

    /**
     * Declared inner so each holder can reach the adapter's listener.
     */
    inner class UserListViewHolder(private val binding: ListItemUserBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(user: User?) {
            user?.let {
                binding.user = user
                // The click listener captures the user bound at this moment; binding another user
                // replaces it.
                binding.root.setOnClickListener { listener.onFollowerSelected(user) }
            }
        }
    }

    private object DataDifferentiator: DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            // Depends on User's equals, so rows are rebound only when that reports a difference.
            return oldItem == newItem
        }

    }
}
