/*
 * Shows one horizontal row of dashboard content for the user's interests, above a message panel
 * that asks for more interests when few are followed. Construction inflates the layout and
 * prepares a horizontal list. setupTopic then fills that list with a DashboardContentAdapter and
 * updates the message from a separate size argument. updateItem passes changes on only when the
 * list's adapter is a TopicItemAdapter, and does nothing otherwise.
 */
package com.jalleto.mdrtmember.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ComponentDashboardTopicBinding
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.ui.dashboard.DashboardContentAdapter
import com.jalleto.mdrtmember.ui.dashboard.DashboardContentType
import com.jalleto.mdrtmember.ui.dashboard.TopicItemAdapter
import com.jalleto.mdrtmember.ui.dashboard.model.YourInterests

class DashboardTopicComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  
  // region Private Properties
  //************************************************************************************************
  
  private lateinit var binding: ComponentDashboardTopicBinding
  
  // endregion
  
  
  // region Callback/Listener
  //************************************************************************************************
  
  interface Listener {
    fun onTopicClicked(topic: Topic)
    fun onUnfollowClicked(topic: Topic)
    fun onUpdateTopicsClicked()
    fun onItemClicked(feedItem: FeedItem, row: Int, position: Int)
    fun onBookmarkClicked(feedItem: FeedItem, row: Int, position: Int)
  }
  
  // endregion
  
  
  // region Constructor
  //************************************************************************************************
  
  init {
    initView(context)
  }
  
  private fun initView(context: Context) {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = ComponentDashboardTopicBinding.inflate(inflater, this, true)
    // With nested scrolling off, the horizontal list does not take part in the scrolling of an
    // enclosing scrolling parent.
    binding.rvContentFromTopic.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    binding.rvContentFromTopic.isNestedScrollingEnabled = false
  }
  
  
  // endregion
  
  // region Public Methods
  //************************************************************************************************
  
  fun setupTopic(
    yourInterests: YourInterests?,
    listener: DashboardContentAdapter.Listener,
    row: Int,
    size: Int
  ) {
    // A new LayoutManager is set on each call, so repeated setup replaces the one created in
    // initView.
    binding.rvContentFromTopic.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    // yourInterests must be non-null, and its content list feeds the adapter with the OTHER
    // content type.
    binding.rvContentFromTopic.adapter =
      DashboardContentAdapter(yourInterests!!.content, listener, DashboardContentType.OTHER)
    // The message depends on the size argument, not on the length of the content list given to the
    // adapter.
    updateInterestsEmptyState(size)
  }
  
  /**
   * There are three bands: 0 shows the empty message, 1 or 2 asks for more interests, and 3 or
   * more hides the panel. For example, size 2 takes the second branch, and any negative value also
   * lands there.
   */
  private fun updateInterestsEmptyState(size: Int) {
    when {
      size == 0 -> {
        binding.llEmptyState.visibility = View.VISIBLE
        binding.tvEmptyTitle.setText(R.string.your_interests_empty_title)
        binding.tvEmptyDesc.setText(R.string.your_interests_empty_description)
      }
      size < 3 -> {
        binding.llEmptyState.visibility = View.VISIBLE
        binding.tvEmptyTitle.setText(R.string.your_interests_more_title)
        binding.tvEmptyDesc.setText(R.string.your_interests_more_description)
      }
      else -> binding.llEmptyState.visibility = View.GONE
    }
  }
  
  /**
   * onlyBookmark defaults to false and is passed through to the adapter unchanged.
   */
  fun updateItem(
    feedItem: FeedItem, index: Int,
    onlyBookmark: Boolean = false
  ) {
    (binding.rvContentFromTopic.adapter as? TopicItemAdapter)?.updateItem(
      feedItem, index,
      onlyBookmark
    )
  }
  
  // endregion
}
