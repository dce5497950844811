/*
 * Shows a horizontal list of suggested members the user can follow or hide, counts follows made in
 * this card, and forwards each action to an outer listener. The card is the adapter's own
 * listener, so row taps come back here, remove the row and are then passed on. This means the
 * outer listener can be assigned after construction. followCount rises only through follow taps,
 * and the limit check against MAX_FOLLOW_COUNT happens only when removeSuggestedMember is called.
 */
package com.jalleto.mdrtmember.ui.profile.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carbon.widget.ConstraintLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.themeFeed.adapter.HorizontalMembersAdapter

/**
 * Limit passed to the count label and compared in removeSuggestedMember.
 */
private const val MAX_FOLLOW_COUNT = 3

class UpdateFollowedMembersCard(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet), HorizontalMembersAdapter.Listener {

    interface UpdateFollowedMembersListener {
        fun onMaxFollowersReached()
        fun onMemberFollowed(user: User)
        fun onMemberHideClicked(user: User)
    }

    private var membersAdapter: HorizontalMembersAdapter? = null
    var listener: UpdateFollowedMembersListener? = null

    private var followCount: Int = 0

    init {
        // Inflation must come before initView and refreshFollowCountText, which look up userList
        // and followingCountText.
        ConstraintLayout.inflate(context, R.layout.update_followed_members_card, this)
        initView()
        refreshFollowCountText()
    }

    private fun initView() {
        // Starts with an empty list; setSuggestedMembersList fills it later.
        membersAdapter = HorizontalMembersAdapter(arrayListOf(), listener = this, followable = true, layoutId = R.layout.list_item_horizontal_member_light)

        findViewById<RecyclerView>(R.id.userList).apply {
            adapter = membersAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
        }
    }

    fun setSuggestedMembersList(users: List<User>?) {
        // A null list leaves the current rows untouched.
        users?.let { membersAdapter?.setUsers(it) }
    }

    override fun onMemberClicked(user: User, position: Int) {}

    fun removeSuggestedMember(user: User) {
        membersAdapter?.removeUser(user)
        // Uses >=, so any count at or above 3 notifies the listener each time a member is removed.
        if (followCount >= MAX_FOLLOW_COUNT) {
            listener?.onMaxFollowersReached()
        }
    }

    override fun onMemberFollowClicked(user: User, position: Int) {
        // The count rises before the row is removed and the listener told, so the label already
        // carries the new value.
        followCount++
        refreshFollowCountText()
        membersAdapter?.removeItem(position)
        listener?.onMemberFollowed(user)
    }

    override fun onMemberHideClicked(user: User, position: Int) {
        membersAdapter?.removeItem(position)
        listener?.onMemberHideClicked(user)
    }

    private fun refreshFollowCountText() {
        // Passes followCount + 1 and MAX_FOLLOW_COUNT as format arguments; e.g. before any follow
        // they are 1 and 3, after two follows 3 and 3.
        findViewById<TextView>(R.id.followingCountText).text = context.getString(R.string.dashboard_step_follower_count, followCount + 1, MAX_FOLLOW_COUNT)
    }
}
