/*
 * Backs a horizontal RecyclerView of feed items, inflating one reward-content row per item and
 * leaving the filling of each row to HorizontalContentViewHolder.
 */
package com.jalleto.mdrtmember.ui.profile.rewards

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.ui.component.ProfileRewardsComponent

class HorizontalContentAdapter(
        private var contentList: List<FeedItem>,
        var listener: ProfileRewardsComponent.RewardsListener): RecyclerView.Adapter<HorizontalContentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalContentViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return HorizontalContentViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_reward_content, parent, false))
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    /**
     * The holder gets the listener for thumbnail play taps, while the whole row reports its item
     * and the position passed at this bind to onContentClicked.
     */
    override fun onBindViewHolder(holder: HorizontalContentViewHolder, position: Int) {
        holder.bindContentItem(contentList[position], listener)
        holder.itemView.setOnClickListener {
            listener.onContentClicked(contentList[position], position)
        }
    }
}
