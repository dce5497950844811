/*
 * Shows the user's topics as clickable chips in two groups, the followed ones and the rest, each
 * sorted by name. onCreate builds an EditInterestsActions with this activity as its view and
 * requests interests. The answer arrives through showInterests, which passes the list to
 * processTopics to split and render it. Tapping a chip opens that topic's content list, and the
 * update buttons open the interests editor. A RESULT_OK return from either screen fetches
 * interests again so both groups refresh.
 */
package com.jalleto.mdrtmember.ui.allTopics

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.ActivityAllTopicsBinding
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.ui.interests.EditInterestsActions
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity
import com.jalleto.mdrtmember.ui.interests.EditInterestsContract
import com.jalleto.mdrtmember.ui.interests.TopicsResponse
import com.jalleto.mdrtmember.ui.topicContentlist.TopicClickListener
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import com.jalleto.mdrtmember.util.ContentFeedUtil

class AllTopicsActivity : BaseActivity(), EditInterestsContract.Views {

    /**
     * Stays null until onCreate assigns it, so the null-safe calls made before then do nothing.
     */
    var actions: EditInterestsActions? = null

    private lateinit var binding: ActivityAllTopicsBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled returns skip the reload, so the chips already shown stay as they are.
        if (resultCode != Activity.RESULT_OK) return

        // 1008: returned from a topic's content list, 1009: returned from editing interests
        if (requestCode == 1008 || requestCode == 1009) {
            actions?.getInterests()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllTopicsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        // Created only after the binding is set, because its response path ends in processTopics,
        // which writes to binding views.
        actions = EditInterestsActions(networkingService, this)
        actions?.getInterests()
        firebaseAnalytics.logEvent("topic_view_all", null)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(Color.BLACK)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the actions object to clear its subscriptions once this screen is gone.
        actions?.clearDisposables()
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        // tvUpdate is visible only when at least one topic is followed (see processTopics), while
        // tvUpdateEmpty covers the empty state; both open the same overlay editor under request
        // 1009.
        binding.tvUpdate.setOnClickListener {
            val intent = EditInterestsActivity.newIntent(
                this,
                EditInterestsActivity.EditType.OVERLAY
            )
            startActivityForResult(intent, 1009)
        }
        binding.tvUpdateEmpty.setOnClickListener {
            val intent = EditInterestsActivity.newIntent(
                this,
                EditInterestsActivity.EditType.OVERLAY
            )
            startActivityForResult(intent, 1009)
        }
    }

    /**
     * Splits by isFollowing, keeping input order within each group. For example, [Tax(following),
     * Art, Sales(following)] gives yours [Sales, Tax] after sorting and others [Art].
     */
    private fun processTopics(topics: ArrayList<Topic>) {
        val yourInterests = ArrayList<Topic>()
        val otherInterests = ArrayList<Topic>()
        for (topic in topics) {
            if (topic.isFollowing) yourInterests.add(topic)
            else otherInterests.add(topic)
        }

        // With nothing followed, the update link and the followed container are hidden and the
        // llEmpty block is shown instead.
        if (yourInterests.isEmpty()) {
            binding.tvUpdate.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
            binding.yourInterestsContainer.visibility = View.GONE
        } else {
            binding.tvUpdate.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
            // Sorts by name in place; lists of one item skip the sort.
            if (yourInterests.size > 1) yourInterests.sortBy { it.name }
            setupFlexBox(yourInterests, binding.yourInterestsContainer)
            binding.yourInterestsContainer.visibility = View.VISIBLE
        }

        if (otherInterests.isEmpty()) {
            binding.viewDivider.visibility = View.GONE
            binding.tvOtherTopics.visibility = View.GONE
            // Removes chips left from an earlier load, since topicContainer itself is never hidden
            // and would otherwise keep showing stale topics.
            binding.topicContainer.removeAllViews()
        } else {
            binding.viewDivider.visibility = View.VISIBLE
            binding.tvOtherTopics.visibility = View.VISIBLE
            if (otherInterests.size > 1) otherInterests.sortBy { it.name }
            setupFlexBox(otherInterests, binding.topicContainer)
        }
    }

    private fun setupFlexBox(
        topics: java.util.ArrayList<Topic>,
        flexboxLayout: com.google.android.flexbox.FlexboxLayout,
    ) {
        // Every chip in both groups uses the same colour and outline layout; only the container
        // differs.
        ContentFeedUtil.populateTopics(
            this,
            flexboxLayout,
            topics,
            R.color.white,
            R.layout.flexbox_topic_blue_outline_grey_bg,
            object : TopicClickListener {
                override fun onTopicClicked(tag: Topic) {
                    // Uses request 1008 so that coming back with RESULT_OK reloads interests in
                    // onActivityResult.
                    startActivityForResult(
                        TopicContentListActivity.newIntent(
                            this@AllTopicsActivity,
                            tag
                        ), 1008
                    )
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            })
    }

    override fun showInterests(response: TopicsResponse) {
        // A null topics list leaves the screen unchanged.
        response.topics?.let { processTopics(it) }
    }

    /**
     * Nothing to do here, since this screen only reads interests.
     */
    override fun onInterestsUpdated() {}


}
