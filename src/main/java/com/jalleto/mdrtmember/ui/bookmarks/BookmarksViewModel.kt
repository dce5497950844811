/*
 * Holds the bookmarks screen state as LiveData and fills it from two network calls: the paged list
 * of all bookmarks and a most-referenced list. loadBookmarks checks a preference flag first and
 * only fetches when the user has bookmarked before. Toggling sends an add or delete request. On
 * success it flips the flag on the matching item in the list the tap came from, publishes the
 * returned item and logs an analytics event. A rejected response reloads page one instead.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.analytics.AnalyticsRepository
import com.jalleto.mdrtmember.auth.SharedPrefsRepository
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.util.MDRTAnalytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BookmarksViewModel(private val networkingService: NetworkingService,
                         private val sharedPrefsRepository: SharedPrefsRepository,
                         private val analyticsRepository: AnalyticsRepository) : ViewModel() {

  /**
   * Only the bookmark and unbookmark subscriptions are added here, so those are the ones
   * clearDisposables cancels.
   */
  val disposables = CompositeDisposable()

  /**
   * Set only when a most-referenced response arrives. It reads false until then and keeps its last
   * value if later loads fail.
   */
  private var showMostReferenced = false

  private val mutableBookmarkCount = MutableLiveData<Int>()
  val bookmarkCount: LiveData<Int> get() = mutableBookmarkCount

  private val mutableBookmarkedItems = MutableLiveData<List<HomeContentItem>>()
  val bookmarkedItems: LiveData<List<HomeContentItem>> get() = mutableBookmarkedItems

  private val mutableMostReferencedBookmarkedItems = MutableLiveData<List<HomeContentItem>>()
  val mostReferencedBookmarkedItems: LiveData<List<HomeContentItem>> get() = mutableMostReferencedBookmarkedItems

  private val mutableShowEmptyState = MutableLiveData<Boolean>()
  fun shouldShowEmptyState(): LiveData<Boolean> {
    return mutableShowEmptyState
  }

  private val mutableShowNeverBookmarkedState = MutableLiveData<Boolean>()
  fun shouldShowNeverBookmarkedState(): LiveData<Boolean> {
    return mutableShowNeverBookmarkedState
  }

  private val mutableLastUpdatedFeedItem = MutableLiveData<BookmarkToggleInfo>()
  val lastUpdatedFeedItem: LiveData<BookmarkToggleInfo> get() = mutableLastUpdatedFeedItem

  private val mutableMessage = MutableLiveData<Int>()
  val message: LiveData<Int> get() = mutableMessage

  private val mutableErrorMessage = MutableLiveData<Throwable>()
  val errorMessage: LiveData<Throwable> get() = mutableErrorMessage

  fun shouldShowMostReferenced(): Boolean { return showMostReferenced }

  /**
   * Empties the current list object in place, then reloads page 1, which replaces the LiveData
   * value with a new list.
   */
  fun refresh() {
    (mutableBookmarkedItems.value as MutableList<HomeContentItem>?)?.clear()
    loadBookmarks()
  }

  /**
   * If the preference says the user never bookmarked, neither request is made and the list
   * LiveData keep whatever they already held.
   */
  fun loadBookmarks(page: Int = 1) {
    val userHasEverBookmarked = sharedPrefsRepository.hasUserEverBookmarked()
    mutableShowNeverBookmarkedState.value = !userHasEverBookmarked

    if (userHasEverBookmarked) {
      loadAllBookmarks(page)
      loadMostReferencedBookmarks()
    }
  }

  /**
   * Results arrive on the main thread, so LiveData values are set directly. A response with
   * success false posts the generic error string id, while a stream error posts the Throwable
   * itself.
   */
  fun loadAllBookmarks(page: Int = 1) {
    networkingService.getBookmarks(page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          if (response.success) {
            setupBookmarkedItems(response)
          } else {
            mutableMessage.value = R.string.error_unknown
          }
        }, { error -> mutableErrorMessage.value = error })
  }

  fun loadMostReferencedBookmarks() {
    networkingService.mostReferencedBookmarks()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          if (response.success) {
            setupMostReferencedBookmarkedItems(response)
          } else {
            mutableMessage.value = R.string.error_unknown
          }
        }, { error -> mutableErrorMessage.value = error })
  }

  private fun setupBookmarkedItems(allBookmarksResponse: BookmarkListResponse) {
    // A missing paging block counts as zero bookmarks, which shows the empty state and publishes
    // an empty list.
    val totalCount = allBookmarksResponse.pagingMetaData?.totalCount ?: 0
    val currentBookmarks = mutableListOf<HomeContentItem>()

    if (totalCount == 0) {
      mutableShowEmptyState.value = true
    } else {
      mutableShowEmptyState.value = false
      // The count comes from the server total, not from the list size, so after a first page of 10
      // items it can already read 45.
      mutableBookmarkCount.value = totalCount
      // Elvis binds tighter than ==, so a null current page counts as page 1 and replaces the
      // list. For example, page 2 with 10 items already loaded and 10 new ones yields 20 items.
      if (allBookmarksResponse.pagingMetaData?.currentPage ?: 1 == 1) {
        currentBookmarks.addAll(allBookmarksResponse.bookmarkItems)
      } else {
        // Later pages are appended to the items already loaded
        currentBookmarks.addAll(mutableBookmarkedItems.value as MutableList<HomeContentItem>)
        currentBookmarks.addAll(allBookmarksResponse.bookmarkItems)
      }
    }

    mutableBookmarkedItems.value = currentBookmarks
  }

  private fun setupMostReferencedBookmarkedItems(listResponse: BookmarkListResponse) {
    val mostReferencedBookmarks = listResponse.bookmarkItems
    // The most-referenced section is shown only when this list has at least one item.
    showMostReferenced = mostReferencedBookmarks.isNotEmpty()
    mutableMostReferencedBookmarkedItems.value = mostReferencedBookmarks
  }

  fun toggleBookmarkedItem(feedItem: HomeContentItem, languageCode: String) {
    toggleBookmark(feedItem, mutableBookmarkedItems, languageCode)
  }

  fun toggleMostReferencedItem(feedItem: HomeContentItem, languageCode: String) {
    toggleBookmark(feedItem, mutableMostReferencedBookmarkedItems, languageCode)
  }

  /**
   * The item's current flag picks the request: a bookmarked item is deleted and any other is
   * added. Only objectId goes into the request.
   */
  private fun toggleBookmark(feedItem: HomeContentItem, list: MutableLiveData<List<HomeContentItem>>, languageCode: String) {
    val isBookmarked = feedItem.userHasBookmarked
    val bookmarkItemRequest = BookmarkItemRequest(feedItem.objectId)

    if (isBookmarked) {
      unbookmarkItem(bookmarkItemRequest, feedItem, list, languageCode)
    } else {
      bookmarkItem(bookmarkItemRequest, feedItem, list, languageCode)
    }
  }

  fun bookmarkItem(bookmarkItemRequest: BookmarkItemRequest,
                   feedItem: HomeContentItem, list: MutableLiveData<List<HomeContentItem>>,
                   languageCode: String) {
    val disposable = networkingService.bookmarkItem(languageCode, bookmarkItemRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          if (response.isSuccess) {
            val item = response.feedItem
            // The item from the response, not the tapped one, is what gets posted to
            // lastUpdatedFeedItem and FeedItemLiveData and sent to analytics.
            mutableLastUpdatedFeedItem.value = BookmarkToggleInfo(item, true)
            FeedItemLiveData.publishItem(FeedItemLiveDataWrapper(item, BookmarkEventSource.BOOKMARKS))
            updateBookmarkList(feedItem, list)
            sendFirebaseAnalytics(item)
          } else {
            mutableMessage.value = R.string.error_unknown
            // Reloads from page 1 so the list reflects the server state after a rejected change.
            // The stream-error branch only posts the error and does not reload.
            refresh()
          }
        }, { error -> mutableErrorMessage.value = error })
    disposables.add(disposable)
  }

  fun unbookmarkItem(bookmarkItemRequest: BookmarkItemRequest,
                     feedItem: HomeContentItem,
                     list: MutableLiveData<List<HomeContentItem>>,
                     languageCode: String) {
    val disposable = networkingService.deleteBookmark(languageCode, bookmarkItemRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          if (response.isSuccess) {
            val item = response.feedItem
            // Same flow as bookmarkItem, except the toggle info is built without the second
            // argument.
            mutableLastUpdatedFeedItem.value = BookmarkToggleInfo(item)
            FeedItemLiveData.publishItem(FeedItemLiveDataWrapper(item, BookmarkEventSource.BOOKMARKS))
            updateBookmarkList(feedItem, list)
            sendFirebaseAnalytics(item)
          } else {
            mutableMessage.value = R.string.error_unknown
            refresh()
          }
        }, { error -> mutableErrorMessage.value = error })
    disposables.add(disposable)
  }

  private fun updateBookmarkList(feedItem: HomeContentItem, list: MutableLiveData<List<HomeContentItem>>) {
    // The flag is read from the tapped item before anything changes. The list entry with the same
    // objectId gets its inverse, and if none matches the list is reposted unchanged. Reassigning
    // the same list object makes observers fire again.
    val isBookmarked = feedItem.userHasBookmarked
    val items = list.value
    val matchingFeedItem: HomeContentItem? = items?.find { it.objectId == feedItem.objectId }
    matchingFeedItem?.userHasBookmarked = !isBookmarked
    list.value = items
  }

  private fun sendFirebaseAnalytics(feedItem: FeedItem) {
    // The event name follows the flag on the server's returned item rather than which request was
    // sent.
    val action = if (feedItem.isBookmarked) "bookmark_add" else "bookmark_remove"
    val params = Bundle()
    params.putString(MDRTAnalytics.CONTENT_NAME, feedItem.title)
    analyticsRepository.analytics.logEvent(action, params)
  }

  fun clearDisposables() {
    disposables.clear()
  }
}
