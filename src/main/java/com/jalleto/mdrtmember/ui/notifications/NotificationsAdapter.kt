/*
 * Feeds a list of notifications to a RecyclerView. Each row inflates the notification item layout
 * into a NotificationViewHolder, and binding passes the item at that position plus the single
 * listener the adapter was built with.
 */
package com.jalleto.mdrtmember.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.notifications.model.NotificationItem

class NotificationsAdapter(
    private var notificationItems: List<NotificationItem>,
    private val listener: NotificationViewHolder.Listener)
    : RecyclerView.Adapter<NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_notification_item, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notificationItem = notificationItems[position]
        holder.bindNotificationItem(notificationItem, listener)
    }

    override fun getItemCount(): Int {
        return notificationItems.size
    }

    /**
     * Swaps the list without notifying observers, so the caller must call a notify method
     * afterwards for the rows to update.
     */
    fun setNotificationItems(notificationItems: List<NotificationItem>) {
        this.notificationItems = notificationItems
    }
}
