/*
 * Renders a profile rewards card with a horizontal list of either content items or members.
 * setupRewards chooses the branch: engaged content wins when present, otherwise the not-engaged
 * member list is used. If both are null, the card keeps its earlier header, background and
 * adapter. Each branch sets a matching background, header text and adapter, and hands the stored
 * RewardsListener to that adapter so item taps reach the caller.
 */
package com.jalleto.mdrtmember.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ComponentProfileRewardsBinding
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Reward
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.profile.rewards.HorizontalContentAdapter
import com.jalleto.mdrtmember.ui.profile.rewards.HorizontalUserAdapter

class ProfileRewardsComponent @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private lateinit var binding: ComponentProfileRewardsBinding
    /**
     * Reading this before setupRewards throws, because it is assigned there before any adapter is
     * built.
     */
    lateinit var listener: RewardsListener

    init {
        initView(context)
    }

    private fun initView(context: Context){
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentProfileRewardsBinding.inflate(layoutInflater, this, true)

        binding.rvRewards.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Stops the horizontal list from taking part in nested scrolling with an enclosing
        // scrolling parent.
        binding.rvRewards.isNestedScrollingEnabled = false
    }

    fun setupRewards(rewards: Reward, listener: RewardsListener) {
        this.listener = listener
        // The !! restates the null check, since the property is read a second time.
        if(rewards.engaged_with_content_reward != null) setupRecentActivity(rewards.engaged_with_content_reward!!)
        else if(rewards.not_engaged_with_content_reward != null) setupMoreMembers(rewards.not_engaged_with_content_reward!!)
    }

    private fun setupRecentActivity(contentList: ArrayList<FeedItem>){
        binding.llRoot.background = ContextCompat.getDrawable(context, R.drawable.bg_reward_recent_activity)
        binding.tvHeader.setText(R.string.profile_recent_activity_header)
        binding.rvRewards.adapter = HorizontalContentAdapter(contentList, listener)
    }

    private fun setupMoreMembers(userList: ArrayList<User>){
        binding.llRoot.background = ContextCompat.getDrawable(context, R.drawable.bg_reward_members)
        binding.tvHeader.setText(R.string.profile_explore_more_members_header)
        binding.rvRewards.adapter = HorizontalUserAdapter(userList, listener)
    }

    /**
     * Implemented by the caller of setupRewards and passed unchanged to whichever adapter is
     * shown.
     */
    interface RewardsListener{
        fun onContentClicked(item: FeedItem, position: Int)
        fun onPlayButtonClicked(item: FeedItem)
        fun onMemberClicked(user: User, position: Int)
    }

}
