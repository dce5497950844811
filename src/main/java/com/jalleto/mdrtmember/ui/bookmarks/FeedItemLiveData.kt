/*
 * A process-wide LiveData singleton that carries the most recently published
 * FeedItemLiveDataWrapper to its observers.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import androidx.lifecycle.LiveData

object FeedItemLiveData : LiveData<FeedItemLiveDataWrapper>() {

    private val listener: (FeedItemLiveDataWrapper) -> Unit = { feedItem ->
        value = feedItem
    }

    /**
     * This assigns value directly, so callers must be on the main thread.
     */
    fun publishItem(feedItem: FeedItemLiveDataWrapper) {
        value = feedItem
    }

    override fun onActive() {}

    override fun onInactive() {}
}
