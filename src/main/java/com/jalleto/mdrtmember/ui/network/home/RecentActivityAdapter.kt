/*
 * Backs the network tab's list with two lists the adapter owns, suggested members and recent
 * activities. Each setter replaces its list whole and then refreshes everything. Position 0 is the
 * suggestions row whenever that list is non-empty, and each later position maps to an activity
 * shifted back by one. User taps from either kind of row, and follow or hide taps from the
 * suggestions row, go to the listener passed in.
 */
package com.jalleto.mdrtmember.ui.network.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemRecentActivityBinding
import com.jalleto.mdrtmember.databinding.setImageUrl
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.network.model.RecentActivity
import com.jalleto.mdrtmember.ui.themeFeed.adapter.HorizontalMembersAdapter

/**
 * The network tab's list: one row of suggested members at the top (only while there are
 * suggestions), then one row per recent activity.
 */
class RecentActivityAdapter(
  var listener: RecentActivityAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val suggestedMembers: MutableList<User> = ArrayList()
  private val recentActivity: MutableList<RecentActivity> = ArrayList()

  /**
   * A null list clears the suggestions, which removes the top row and moves every activity up one
   * position.
   */
  fun setSuggestedMembers(users: List<User>?) {
    suggestedMembers.clear()
    users?.let { suggestedMembers.addAll(it) }
    notifyDataSetChanged()
  }

  fun setRecentActivity(recentActivity: List<RecentActivity>) {
    this.recentActivity.clear()
    this.recentActivity.addAll(recentActivity)
    notifyDataSetChanged()
  }

  private fun hasSuggestedMembersRow(): Boolean = suggestedMembers.isNotEmpty()

  /**
   * Example: two suggestions and three activities give four positions; position 0 is
   * TYPE_SUGGESTED_MEMBERS and positions 1 to 3 are activities.
   */
  override fun getItemViewType(position: Int): Int {
    return if (hasSuggestedMembersRow() && position == 0) TYPE_SUGGESTED_MEMBERS else TYPE_RECENT_ACTIVITY
  }

  /**
   * The count is the number of activities plus one only while there are suggestions; with both
   * lists empty the count is 0.
   */
  override fun getItemCount(): Int {
    return recentActivity.size + if (hasSuggestedMembersRow()) 1 else 0
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return if (viewType == TYPE_SUGGESTED_MEMBERS) {
      SuggestedMembersViewHolder(inflater.inflate(R.layout.list_item_recent_activity_suggested_members, parent, false))
    } else {
      RecentActivityViewHolder(ListItemRecentActivityBinding.inflate(inflater, parent, false))
    }
  }

  /**
   * Traced: with suggestions, position 2 reads recentActivity[1]; without them, it reads
   * recentActivity[2]. The holder's type, not its position, picks the branch.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is SuggestedMembersViewHolder -> holder.bind()
      is RecentActivityViewHolder -> holder.bind(recentActivity[position - if (hasSuggestedMembersRow()) 1 else 0])
    }
  }

  interface RecentActivityAdapterListener {
    fun onUserClicked(user: User)
    fun onFollowClicked(user: User)
    fun onHideSuggestedMember(user: User)
  }

  inner class SuggestedMembersViewHolder(val view: View) :
    RecyclerView.ViewHolder(view), HorizontalMembersAdapter.Listener {
    val suggestedMembersList: RecyclerView = view.findViewById(R.id.suggested_members)

    /**
     * A new horizontal adapter is built on every bind, so a rebind after any refresh shows the
     * full suggestedMembers list again, including members hidden earlier, until the caller sets a
     * new list.
     */
    fun bind() {
      suggestedMembersList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
      // The row gets its own copy, so removing a member from it leaves the adapter's list as set.
      suggestedMembersList.adapter = HorizontalMembersAdapter(
        ArrayList(suggestedMembers), this, true, R.layout.list_item_horizontal_member_light
      )
    }

    override fun onMemberClicked(user: User, position: Int) {
      listener.onUserClicked(user)
    }

    override fun onMemberFollowClicked(user: User, position: Int) {
      listener.onFollowClicked(user)
    }

    /**
     * Only the inner copy loses the member; the outer row and the item count stay the same until
     * setSuggestedMembers is called, and position is the inner adapter's index.
     */
    override fun onMemberHideClicked(user: User, position: Int) {
      (suggestedMembersList.adapter as HorizontalMembersAdapter).removeItem(position)
      listener.onHideSuggestedMember(user)
    }
  }

  inner class RecentActivityViewHolder(val binding: ListItemRecentActivityBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RecentActivity) {
      binding.message.text = item.messageContent?.message
      binding.userAvatar.setImageUrl(item.user?.imageInfo?.mobileSmallUrl)
      val user = item.user
      // INVISIBLE rather than GONE keeps the arrow's space; when there is no user, tapping the row
      // does nothing.
      binding.userArrow.visibility = if (user != null) View.VISIBLE else View.INVISIBLE
      binding.root.setOnClickListener {
        user?.let { listener.onUserClicked(it) }
      }
    }
  }

  companion object {
    private const val TYPE_SUGGESTED_MEMBERS = 0
    private const val TYPE_RECENT_ACTIVITY = 1
  }
}
