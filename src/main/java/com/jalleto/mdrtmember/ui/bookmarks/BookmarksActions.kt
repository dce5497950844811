/*
 * Adds and removes bookmarks: a toggle reads the current bookmarked state and calls the delete or
 * add endpoint, with results delivered to the view on the main thread. A success updates the view
 * and logs an add or remove analytics event from the returned item; a successful add also records
 * in shared preferences that the user has bookmarked. A failed reply or error hands the given item
 * back through toggleBookmarkItemFailed so the view can revert it. All subscriptions share one
 * CompositeDisposable cleared by clearDisposables.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.auth.SharedPrefsRepository
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.util.MDRTAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BookmarksActions(
    val view: BookmarksContract.Views,
    val networkingService: NetworkingService,
    val sharedPrefsRepository: SharedPrefsRepository,
    val firebaseAnalytics: FirebaseAnalytics
) : BookmarksContract.Actions {
    /**
     * Shared by add and remove; clear() disposes pending calls but keeps the container usable.
     */
    val disposables = CompositeDisposable()

    override fun toggleBookmark(feedItem: FeedItem?, languageCode: String) {
        // A null item is ignored and no request is sent.
        feedItem?.let {
            val bookmarkItemRequest = BookmarkItemRequest(feedItem.id)
            // An item already bookmarked is removed, otherwise it is added; for example
            // isBookmarked true sends the delete request.
            if (feedItem.isBookmarked) {
                unbookmarkItem(bookmarkItemRequest, feedItem, languageCode)
            } else {
                bookmarkItem(bookmarkItemRequest, feedItem, languageCode)
            }
        }
    }

    /**
     * Same toggle for callers holding only an id and state, so no FeedItem reaches the result
     * handlers.
     */
    override fun toggleBookmark(id: Int, isBookmarked: Boolean, languageCode: String) {
        val bookmarkItemRequest = BookmarkItemRequest(id)
        if (isBookmarked) {
            unbookmarkItem(bookmarkItemRequest, null, languageCode)
        } else {
            bookmarkItem(bookmarkItemRequest, null, languageCode)
        }
    }

    override fun bookmarkItem(
        bookmarkItemRequest: BookmarkItemRequest,
        feedItem: FeedItem?,
        languageCode: String
    ) {
        disposables.add(
            networkingService.bookmarkItem(languageCode, bookmarkItemRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bookmarkItemResponse ->
                        view.toggleLoadingDialog(false)
                        // A delivered reply is still checked for isSuccess, since the body itself
                        // can report failure.
                        if (bookmarkItemResponse.isSuccess) {
                            // Only a successful add records this flag; a successful remove does
                            // not touch it.
                            updateUserHasBookmarked()
                            view.showBookmarkItemSuccess(bookmarkItemResponse)
                            sendFirebaseAnalytics(bookmarkItemResponse.feedItem)
                        } else {
                            feedItem?.let { view.toggleBookmarkItemFailed(it) }
                            view.showMessage(R.string.error_unknown)
                        }
                    },
                    { error ->
                        feedItem?.let { view.toggleBookmarkItemFailed(it) }
                        view.onError(error)
                        view.toggleLoadingDialog(false)
                    }
                )
        )
    }

    private fun updateUserHasBookmarked() {
        sharedPrefsRepository.setUserHasBookmarked()
    }

    override fun unbookmarkItem(
        bookmarkItemRequest: BookmarkItemRequest,
        feedItem: FeedItem?,
        languageCode: String
    ) {
        disposables.add(
            networkingService.deleteBookmark(languageCode, bookmarkItemRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bookmarkItemResponse ->
                        view.toggleLoadingDialog(false)
                        if (bookmarkItemResponse.isSuccess) {
                            view.showBookmarkItemSuccess(bookmarkItemResponse)
                            sendFirebaseAnalytics(bookmarkItemResponse.feedItem)
                        } else {
                            view.toggleBookmarkItemFailed(feedItem)
                            view.showMessage(R.string.error_unknown)
                        }
                    },
                    { error ->
                        view.toggleBookmarkItemFailed(feedItem)
                        view.onError(error)
                        view.toggleLoadingDialog(false)
                    }
                )
        )
    }

    private fun sendFirebaseAnalytics(feedItem: FeedItem) {
        // The event follows the returned item's bookmarked state, not the request: true logs
        // bookmark_add, false logs bookmark_remove.
        val event = if (feedItem.isBookmarked) "bookmark_add" else "bookmark_remove"
        val bundle = Bundle().apply { putString(MDRTAnalytics.CONTENT_NAME, feedItem.title) }
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun clearDisposables() {
        disposables.clear()
    }
}
