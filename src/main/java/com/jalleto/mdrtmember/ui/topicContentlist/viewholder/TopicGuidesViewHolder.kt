/*
 * Shows a horizontal strip of guides in the topic content list, or collapses the whole row when
 * there are none.
 */
package com.jalleto.mdrtmember.ui.topicContentlist.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.guides.adapter.GuidesListListener
import com.jalleto.mdrtmember.ui.guides.adapter.HorizontalGuidesListAdapter
import com.jalleto.mdrtmember.ui.topicContentlist.model.GuideCollection

class TopicGuidesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  /**
   * A null collection and an empty list are handled the same way, so the row is GONE. Otherwise
   * each bind installs a fresh layout manager and adapter, so guides from an earlier bind are not
   * kept.
   */
  fun bindGuides(guideCollection: GuideCollection?, listener: GuidesListListener) {
    val guides = guideCollection?.guides
    if (guides != null && guides.isNotEmpty()) {
      itemView.findViewById<RecyclerView>(R.id.guidesList).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
      itemView.findViewById<RecyclerView>(R.id.guidesList).adapter = HorizontalGuidesListAdapter(listener)
      (itemView.findViewById<RecyclerView>(R.id.guidesList).adapter as HorizontalGuidesListAdapter).addGuides(guides)
      // Set explicitly because a recycled holder may still be GONE from an earlier bind.
      itemView.visibility = View.VISIBLE
    } else {
      itemView.visibility = View.GONE
    }
  }
}
