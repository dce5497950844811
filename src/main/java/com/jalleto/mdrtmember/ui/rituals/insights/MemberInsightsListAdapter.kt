/*
 * Shows a paged list of meeting insight responses and binds each row to both the viewing user and
 * its response. Paging supplies the items, and DataDifferentiator decides which rows changed. Only
 * rows written by the viewing user get a working menu button. Its popup reports an edit through
 * the listener at once, and a delete only after a confirmation dialog.
 */
package com.jalleto.mdrtmember.ui.rituals.insights

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.MeetingInsightItemBinding
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse
import com.jalleto.mdrtmember.util.DialogUtils

/**
 * user is compared by id with each response's author, and it is also bound into every row.
 */
class MemberInsightsListAdapter(private val listener: MemberInsightsListAdapterListener, private val user: User) :
    PagingDataAdapter<UserResponse, MemberInsightsListAdapter.MemberInsightsViewHolder>(DataDifferentiator) {

    interface MemberInsightsListAdapterListener {
        fun onResponseDeleted(userResponse: UserResponse)
        fun onResponseEdited(userResponse: UserResponse)
    }

    override fun onBindViewHolder(holder: MemberInsightsViewHolder, position: Int) {
        // getItem returns null while a page is still a placeholder, and bind then leaves the row
        // untouched.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberInsightsViewHolder {
        val binding =
            MeetingInsightItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberInsightsViewHolder(binding)
    }

    inner class MemberInsightsViewHolder(private val binding: MeetingInsightItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(userResponse: UserResponse?) {
            userResponse?.let {
                binding.user = user
                binding.userResponse = userResponse
                // Holders are recycled, so the listener is cleared for other authors. Otherwise a
                // row that once showed the viewer's own response would still open a menu for that
                // older response.
                if (userResponse.user?.id == user.id) {
                    binding.menuButton.setOnClickListener { v ->
                        openPopupMenu(v, userResponse)
                    }
                } else {
                    binding.menuButton.setOnClickListener(null)
                }
            }
        }
    }

    fun openPopupMenu(view: View, userResponse: UserResponse) {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.menuInflater.inflate(R.menu.menu_response, popupMenu.menu)
        // Every branch returns true, which marks the click as handled.
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.action_edit -> {
                    listener.onResponseEdited(userResponse)
                    true
                }
                R.id.action_delete -> {
                    // onResponseDeleted fires only from the positive button, so cancelling the
                    // dialog keeps the response.
                    DialogUtils.createConfirmationDialog(view.context,
                        object : DialogUtils.Listener {
                            override fun onPositiveButtonClicked() {
                                listener.onResponseDeleted(userResponse)
                            }
                            override fun onNegativeButtonClicked() {
                                // do nothing
                            }
                        },
                        R.string.btn_delete, R.string.btn_cancel, R.string.response_delete_confirmation).show()
                    true
                }
                else -> true
            }
        }
        popupMenu.show()
    }

    object DataDifferentiator: DiffUtil.ItemCallback<UserResponse>() {
        /**
         * Rows match by id, so an edited response is redrawn in place rather than removed and
         * reinserted. Contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: UserResponse, newItem: UserResponse): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: UserResponse, newItem: UserResponse): Boolean =
            oldItem == newItem
    }
}
