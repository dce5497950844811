/*
 * Requests further pages of a RecyclerView list as the user scrolls near its end. onScrolled
 * compares the adapter's item count with the last recorded total to decide whether the previous
 * load has finished, then calls the abstract onLoadMore when the last visible position comes
 * within the threshold of the end. The page, the recorded total and the loading flag are shared by
 * onScrolled, resetState and restoreState.
 */
package com.jalleto.mdrtmember.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener {
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 3

    /**
     * Last page requested. onScrolled increments it before calling onLoadMore, so the first
     * request made after reset asks for page 2.
     */
    private var currentPage = 1
    // True if we are still waiting for the last set of data to load.
    private var loading = true

    // The starting page index.
    private val startingPageIndex: Int = 1
    private var mLayoutManager: RecyclerView.LayoutManager

    constructor(layoutManager: GridLayoutManager) {
        this.mLayoutManager = layoutManager
        // The threshold counts items, so it is scaled to whole rows: with spanCount 2 it becomes 3
        // * 2 = 6 items.
        visibleThreshold *= layoutManager.spanCount
    }

    constructor(layoutManager: LinearLayoutManager) {
        this.mLayoutManager = layoutManager
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager.itemCount
        var lastVisibleItemPosition = 0
        when (mLayoutManager) {
            is GridLayoutManager -> {
                lastVisibleItemPosition = (mLayoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItemPosition = (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }
        // A smaller count means the data was replaced or cleared, so paging restarts from the
        // starting index. At zero items, loading stays set so that the next growth counts as a
        // finished load.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        // Growth past the recorded total ends a load. Because loading starts true with a total of
        // 0, the first non-empty data clears the flag.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Example: threshold 3, 20 items, last visible position 18. Since 18 + 3 = 21 > 20, page 2
        // is requested with totalItemsCount 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // Blocks further requests until the item count grows past the recorded total.
            loading = true
        }
    }

    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    /**
     * Leaves the loading flag as it is, so the restored total decides when the next load counts as
     * finished.
     */
    fun restoreState(page: Int, previousTotalItemCount: Int) {
        currentPage = page
        this.previousTotalItemCount = previousTotalItemCount
    }
}
