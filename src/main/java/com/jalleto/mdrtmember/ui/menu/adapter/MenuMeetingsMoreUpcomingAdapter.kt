/*
 * Shows upcoming meetings one per row, each with an image loaded through Glide, a start-to-end
 * date range formatted by DateUtil and the title. All rows share one layout and view type, and a
 * tap is reported to the optional listener with that row's meeting.
 */
package com.jalleto.mdrtmember.ui.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.menu.model.UpcomingMeeting
import com.jalleto.mdrtmember.util.DateUtil

class MenuMeetingsMoreUpcomingAdapter(
    private val upcomingMeetings: List<UpcomingMeeting>,
    private val listener: MenuMeetingsMoreUpcomingAdapter.MenuMeetingsMoreUpcomingListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return upcomingMeetings.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_more_upcoming_meeting, parent, false)
        return MenuMeetingsMoreUpcomingViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val meeting = upcomingMeetings[position]
        // run makes the row view the receiver, so context and findViewById below refer to it.
        holder.itemView.run {
            Glide.with(context)
                .load(meeting.image)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<ImageView>(R.id.feedItemImage))

            // DateUtils format flags
            findViewById<TextView>(R.id.feedItemDate).text = DateUtil.formatDateRange(
                context, meeting.startDate, meeting.endDate, 81924
            )

            findViewById<TextView>(R.id.feedItemTitle).text = meeting.title
        }
        holder.itemView.setOnClickListener {
            // With a null listener a tap does nothing.
            listener?.onItemClicked(meeting)
        }
    }

    /**
     * Holds no fields; every lookup happens in onBindViewHolder.
     */
    class MenuMeetingsMoreUpcomingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface MenuMeetingsMoreUpcomingListener {
        fun onItemClicked(upcomingMeeting: UpcomingMeeting)
    }
}
