/*
 * Shows a list of topics as chips through ContentFeedUtil.populateTopics. When there are more than
 * five topics, it offers a toggle row that switches between the first five and the full list,
 * updating the label and arrow rotation. setTopics stores the list and listener and renders using
 * the current expanded state. Each click flips that state and renders again.
 */
package com.jalleto.mdrtmember.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ComponentFollowedTopicsBinding
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.ui.topicContentlist.TopicClickListener
import com.jalleto.mdrtmember.util.ContentFeedUtil

class FollowedTopicsComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private lateinit var binding: ComponentFollowedTopicsBinding
    /**
     * Calling showMore before setTopics reads this uninitialized property and throws, whichever
     * branch runs.
     */
    private lateinit var listener: TopicClickListener

    /**
     * Starts collapsed and is kept across later setTopics calls.
     */
    private var show_more: Boolean = false
    private var topics: ArrayList<Topic> = arrayListOf()

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentFollowedTopicsBinding.inflate(inflater, this, true)
    }

    fun showMore(showMore: Boolean) {
        // Five is the collapse threshold. With seven topics, the collapsed view shows subList(0,
        // 5) with the arrow at 90 degrees, and the expanded view shows all seven at 270 degrees.
        if (topics.size > 5) {
            if (showMore) {
                ContentFeedUtil.populateTopics(binding.flTopics.context, binding.flTopics, topics, R.color.white, R.layout.flexbox_topic_blue_outline_grey_bg, listener)
                binding.tvShowMore.setText(R.string.content_detail_show_less)
                binding.ivArrow.rotation = 270F
            } else {
                ContentFeedUtil.populateTopics(binding.flTopics.context, binding.flTopics, topics.subList(0, 5), R.color.white, R.layout.flexbox_topic_blue_outline_grey_bg, listener)
                binding.tvShowMore.setText(R.string.content_detail_show_more)
                binding.ivArrow.rotation = 90F
            }
        } else {
            // Five or fewer topics are always shown in full, and the label and arrow are left
            // unchanged.
            ContentFeedUtil.populateTopics(binding.flTopics.context, binding.flTopics, topics, R.color.white, R.layout.flexbox_topic_blue_outline_grey_bg, listener)
        }
    }

    fun setTopics(topics: ArrayList<Topic>, listener: TopicClickListener) {
        this.topics = topics
        this.listener = listener
        // The toggle row is visible only when collapsing would hide something.
        binding.rlShowMore.visibility = if (topics.size > 5) View.VISIBLE else View.GONE
        showMore(show_more)

        if (topics.size > 5) {
            binding.rlShowMore.setOnClickListener {
                // The state is flipped first so that the re-render uses the new value.
                show_more = !show_more
                showMore(show_more)
            }
        }
    }
}
