/*
 * A holder with no bound fields or logic; it only wraps the row view it receives.
 */
package com.jalleto.mdrtmember.ui.userList.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FollowingEmptyUserViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
