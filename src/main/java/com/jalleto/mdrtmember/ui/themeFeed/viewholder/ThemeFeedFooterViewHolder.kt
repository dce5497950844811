/*
 * Binds the theme feed footer: a cloud of topic chips, an optional next-edition notice, and
 * buttons for browsing trending content and returning to the top. bindFooterData passes the topics
 * to updateData, which stores the listener and builds the chips through ContentFeedUtil. After
 * that, bindFooterData shows or hides the notice. Button taps go through the stored listener, so
 * they do nothing until a bind has run.
 */
package com.jalleto.mdrtmember.ui.themeFeed.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.flexbox.FlexboxLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.themeFeed.adapter.ThemeFeedAdapter
import com.jalleto.mdrtmember.ui.themeFeed.model.ThemeDataResponse
import com.jalleto.mdrtmember.ui.topicContentlist.TopicClickListener
import com.jalleto.mdrtmember.util.ContentFeedUtil

class ThemeFeedFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_next_edition)
    @kotlin.jvm.JvmField var tvNextEdition: TextView? = null

    @BindView(R.id.tag_container)
    @kotlin.jvm.JvmField var tagContainerFlexbox: FlexboxLayout? = null

    @BindView(R.id.tvBrowseTrending)
    @kotlin.jvm.JvmField var viewPastThemesButton: TextView? = null

    private var users: List<User>? = null
    private var tags: List<Topic>? = null
    private var themeFeedListener: ThemeFeedAdapter.Listener? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    @OnClick(R.id.tvBrowseTrending)
    fun onViewPastThemeClicked() {
        themeFeedListener?.onBrowseTrendingClicked()
    }

    @OnClick(R.id.tvBackToTop)
    fun onBackToTopClicked() {
        themeFeedListener?.onBackToTopClicked()
    }

    fun bindFooterData(
        themeData: ThemeDataResponse, themeFeedListener: ThemeFeedAdapter.Listener
    ) {
        updateData(themeData.topics, themeFeedListener)
        // Only whether the date is null is checked. The text shown is a fixed string resource and
        // does not include the date.
        if (themeData.nextEditionDate != null) {
            tvNextEdition!!.text = tvNextEdition!!.context.getString(R.string.theme_feed_footer_description)
            tvNextEdition!!.visibility = View.VISIBLE
        } else {
            tvNextEdition!!.visibility = View.GONE
        }
    }

    fun updateData(tags: List<Topic>?, themeFeedListener: ThemeFeedAdapter.Listener) {
        this.themeFeedListener = themeFeedListener
        // Chips are built only while no topic list is stored. Once a non-null list is kept, later
        // calls only replace the listener. A null list leaves the field null, so the next call
        // tries to build the chips again.
        if (this!!.tags == null) {
            this.tags = tags
            ContentFeedUtil.populateTopics(itemView.context, tagContainerFlexbox!!,
                tags, R.color.white, R.layout.flexbox_topic_blue_outline_black_bg,
                object : TopicClickListener {
                    override fun onTopicClicked(tag: Topic) {
                        // This uses the listener passed on the call that built the chips, not the
                        // field. Chip taps therefore keep reaching that first listener even after
                        // updateData stores a newer one.
                        themeFeedListener.onTagClicked(tag)
                    }
                })

        }
    }
}
