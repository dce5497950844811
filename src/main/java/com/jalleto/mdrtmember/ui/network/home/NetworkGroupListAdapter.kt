/*
 * Shows ProfileGroup items as RecyclerView rows. Each row is inflated from groups_item_layout and
 * filled with its label and headline. Its background color depends on its position, and a tap
 * passes that group to the listener. Reassigning profileGroups does not refresh the list here, so
 * the caller must notify the adapter afterwards.
 */
package com.jalleto.mdrtmember.ui.network.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.network.model.ProfileGroup

class NetworkGroupListAdapter(
  var profileGroups: List<ProfileGroup>,
  var listener: NetworkGroupListAdapterListener
) : RecyclerView.Adapter<NetworkGroupListAdapter.NetworkGroupViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkGroupViewHolder {
    val view: View = LayoutInflater.from(parent.context)
      .inflate(R.layout.groups_item_layout, parent, false)
    return NetworkGroupViewHolder(view)
  }

  override fun getItemCount(): Int {
    return profileGroups.size
  }

  override fun onBindViewHolder(holder: NetworkGroupViewHolder, position: Int) {
    holder.label.text = profileGroups[position].label
    holder.headline.text = profileGroups[position].headline
    holder.view.setBackgroundColor(
      ContextCompat.getColor(
        holder.view.context,
        getColorResource(position)
      )
    )
    holder.view.setOnClickListener {
      // The lambda reads profileGroups when the tap happens, using the position captured at bind
      // time.
      listener.onProfileGroupClicked(profileGroups[position])
    }
  }

  // Cycles the item backgrounds through three colors.
  private fun getColorResource(position: Int): Int {
    // Example: position 4 gives 4 % 3 = 1, so navy; positions 0, 3 and 6 all get link_blue.
    return when (position % 3) {
      0 -> R.color.link_blue
      1 -> R.color.navy
      else -> R.color.purple
    }
  }

  interface NetworkGroupListAdapterListener {
    fun onProfileGroupClicked(profileGroup: ProfileGroup)
  }

  class NetworkGroupViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var label: TextView = view.findViewById(R.id.label)
    val headline: TextView = view.findViewById(R.id.headline)
  }
}
