/*
 * Backs a horizontal list of members, inflating one user row per entry; the holder fills the row,
 * and a row tap reports the user and its bind-time position to onMemberClicked.
 */
package com.jalleto.mdrtmember.ui.profile.rewards

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.component.ProfileRewardsComponent

class HorizontalUserAdapter(private var userList: List<User>, var listener: ProfileRewardsComponent.RewardsListener) : RecyclerView.Adapter<HorizontalUserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalUserViewHolder {
        return HorizontalUserViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_horizontal_user, parent, false))
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: HorizontalUserViewHolder, position: Int) {
        // Binding needs only the user; the adapter keeps the listener and wires it to the whole
        // row below.
        holder.bindUser(userList[position])
        holder.itemView.setOnClickListener {
            listener.onMemberClicked(userList[position], position)
        }
    }
}
