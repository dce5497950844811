/*
 * A fragment that asks MeetingActions for meeting pages and receives them back through
 * showMeetings. Page one is split between the highlights adapter and the resources adapter, and
 * later pages are appended to the resources adapter only. Paging state is held in currentPage,
 * totalPages and isPageLoading: onViewCreated requests page one, the scroll listener requests the
 * next page, and showMeetings or a hidden spinner clears the loading flag. Bookmark toggles go
 * through BookmarksActions, and both their results and items returned from the detail screen are
 * pushed into both adapters.
 */
package com.jalleto.mdrtmember.ui.meetings

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentMeetingsBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksActions
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksContract
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.meetings.model.MeetingsResponse
import com.jalleto.mdrtmember.ui.menu.adapter.HighlightListAdapter
import com.jalleto.mdrtmember.ui.menu.adapter.MediaListAdapter
import com.jalleto.mdrtmember.util.MDRTAnalytics

/**
 * Page numbers start at 1, and showMeetings compares against this to tell the page that feeds
 * highlights from later pages.
 */
private const val FIRST_PAGE = 1

/**
 * Shows meeting resources: the first few as highlights, the rest in a paged list
 */
class MeetingsFragment : BaseFragment(), MeetingsContract.Views,
  BookmarksContract.Views,
  HighlightListAdapter.HighlightListListener,
  MediaListAdapter.MediaListAdapterListener {

  private lateinit var binding: FragmentMeetingsBinding
  private lateinit var bookmarksActions: BookmarksActions
  private lateinit var meetingActions: MeetingActions
  /**
   * Page count from the last non-empty response; it is 0 until then, which keeps the scroll
   * listener from asking for more.
   */
  private var totalPages: Int = 0
  /**
   * Page last reported by the server; the scroll listener requests the one after it.
   */
  private var currentPage: Int = FIRST_PAGE
  /**
   * Set before each getMeetings call and cleared by showMeetings or by hiding the spinner, so only
   * one page request runs at a time.
   */
  private var isPageLoading: Boolean = false
  private val meetingsFragmentArgs: MeetingsFragmentArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both action objects are built before the view exists and report back through this fragment's
    // contract methods.
    meetingActions = MeetingActions(this, networkingService)
    bookmarksActions = BookmarksActions(this, networkingService, sharedPrefsRepository, firebaseAnalytics)

    firebaseAnalytics.logEvent(MDRTAnalytics.Screen.screenMeetings, null)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentMeetingsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    setStatusBarColor(Color.BLACK)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.backArrowImage.setOnClickListener {
      findNavController().popBackStack()
    }

    // The title comes from the navigation arguments, whose fromBundle throws if it is absent or
    // null.
    binding.toolbarTitleText.text = meetingsFragmentArgs.meetingTitle

    toggleLoadingDialog(true)

    // Page state is reset on every view creation, so a recreated view starts again from page one
    // with fresh adapters.
    currentPage = FIRST_PAGE
    isPageLoading = true
    meetingActions.getMeetings(currentPage)

    setupLists()
    setupScrollListener()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (resultCode) {
      Activity.RESULT_OK -> when (requestCode) {
        // 1005 is the request code used when opening ContentDetailActivity from either list. The
        // returned item is applied to both adapters because it may appear in either one.
        1005 -> if (data != null) {
          val updatedFeedItem = data.getSerializableExtra("EXTRA_FEED_ITEM") as FeedItem
          (binding.highlightsList.adapter as HighlightListAdapter).updateFeedItemBookmark(
            updatedFeedItem
          )
          (binding.allResourcesList.adapter as MediaListAdapter).updateFeedItemBookmark(
            updatedFeedItem
          )
        }
      }
    }
  }

  /**
   * Since the content details are shown using a NestedScrollView, we need to manually update the
   * lists with the pages of content
   */
  private fun setupScrollListener() {
    binding.meetingContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
      v?.let {
        // The last child holds the scrolled content. diff is how far its bottom lies below the
        // visible edge: bottom 2000, height 800 and scrollY 1200 give 0.
        val view: View = v.getChildAt(v.childCount - 1)
        val diff: Int = view.bottom - (v.height + v.scrollY)
        // Only an exact match, meaning the view is scrolled fully to the end, triggers a request.
        if (diff == 0) {
          val nextPage = currentPage + 1
          // totalPages stays 0 until the first non-empty response arrives, so no extra page is
          // requested before that.
          if (nextPage <= totalPages && !isPageLoading) {
            isPageLoading = true
            meetingActions.getMeetings(nextPage)
          }
        }
      }
    })
  }

  private fun setupLists() {
    binding.highlightsList.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter =
        HighlightListAdapter(appSharedPrefs, this@MeetingsFragment)
    }
    binding.allResourcesList.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = MediaListAdapter(appSharedPrefs, this@MeetingsFragment)
    }
  }

  override fun injectComponent(component: AppComponent?) {
    component?.inject(this)
  }

  override fun showMeetings(response: MeetingsResponse) {
    isPageLoading = false
    // The server's page number replaces the local one, even when the list is empty.
    currentPage = response.pagingMetaData.currentPage
    if (response.meetingsList?.isNotEmpty() == true) {
      binding.highlightsList.visibility = View.VISIBLE
      currentPage = response.pagingMetaData.currentPage
      totalPages = response.pagingMetaData.totalPages
      if (currentPage == FIRST_PAGE) {
        // At most three items become highlights. A 10-item first page gives 3 highlights and 7
        // resources; a 2-item page gives 2 highlights and no resources.
        val size = 3.coerceAtMost(response.meetingsList.size)
        (binding.highlightsList.adapter as HighlightListAdapter).setFeedItems(
          response.meetingsList.subList(
            0,
            size
          )
        )
        // The resources header is shown only when page one has more than three items.
        if (size < response.meetingsList.size) {
          (binding.allResourcesList.adapter as MediaListAdapter).addFeedItems(
            response.meetingsList.subList(
              size,
              response.meetingsList.size
            )
          )
          binding.allResourcesHeader.visibility = View.VISIBLE
        } else {
          binding.allResourcesHeader.visibility = View.GONE
        }
      } else {
        (binding.allResourcesList.adapter as MediaListAdapter).addFeedItems(response.meetingsList)
      }
    } else {
      // An empty or null list hides both headers and clears the highlights. totalPages is left
      // unchanged, so paging stays blocked if nothing has loaded yet.
      binding.highlightsHeader.visibility = View.GONE
      binding.allResourcesHeader.visibility = View.GONE
      (binding.highlightsList.adapter as HighlightListAdapter).clearFeedItems()
    }
  }

  override fun onHighlightBookmarkClicked(feedItem: FeedItem) {
    // Both list listeners toggle the bookmark in the item's own language. The outcome arrives
    // through showBookmarkItemSuccess or toggleBookmarkItemFailed.
    bookmarksActions.toggleBookmark(feedItem, feedItem.language)
  }

  override fun onHighlightContentClicked(feedItem: FeedItem) {
    // Request code 1005 routes the detail screen's result to onActivityResult.
    startActivityForResult(ContentDetailActivity.newIntent(context, feedItem, "meetings"), 1005)
    activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
  }

  override fun onBookmarkClicked(feedItem: FeedItem) {
    bookmarksActions.toggleBookmark(feedItem, feedItem.language)
  }

  override fun onContentClicked(feedItem: FeedItem) {
    startActivityForResult(ContentDetailActivity.newIntent(context, feedItem, "meetings"), 1005)
    activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
  }

  override fun showBookmarkItemSuccess(response: BookmarkItemResponse) {
    (binding.highlightsList.adapter as HighlightListAdapter).updateFeedItemBookmark(
      response.feedItem
    )
    (binding.allResourcesList.adapter as MediaListAdapter).updateFeedItemBookmark(
      response.feedItem
    )
  }

  /**
   * On failure, the given item, which may be null, is handed to both adapters just as on success.
   */
  override fun toggleBookmarkItemFailed(feedItem: FeedItem?) {
    (binding.highlightsList.adapter as HighlightListAdapter).updateFeedItemBookmark(feedItem)
    (binding.allResourcesList.adapter as MediaListAdapter).updateFeedItemBookmark(feedItem)
  }

  override fun toggleLoadingDialog(show: Boolean) {
    // Hiding the spinner also clears the loading flag, so scroll paging is unblocked even when a
    // request ends without reaching showMeetings.
    if (!show) isPageLoading = false
    binding.componentAnimatedSpinner.toggleAnimation(show)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Each action object holds its own disposables, and both are cleared when the fragment is
    // destroyed.
    meetingActions.clearDisposables()
    bookmarksActions.clearDisposables()
  }

  companion object {
    const val VIEW_ALL_MEETINGS_HEADER =
      "com.jalleto.mdrtmember.ui.meetings.VIEW_ALL_MEETINGS_HEADER"

    fun newInstance(viewAllMeetingsHeader: String): MeetingsFragment {
      val bundle = Bundle().apply {
        putString(VIEW_ALL_MEETINGS_HEADER, viewAllMeetingsHeader)
      }

      return MeetingsFragment().apply {
        arguments = bundle
      }
    }
  }
}
