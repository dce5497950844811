/*
 * Shows a scrollable list of home content items starting at a chosen index, lets the user bookmark
 * items and returns the picked item to the caller. newIntent packs the content response and start
 * index into extras, and onCreate reads them back. onCreate builds a horizontal list in landscape
 * and a vertical one otherwise, then attaches ResourcePlaylistAdapter with this activity as its
 * listener. Bookmark taps go through BookmarksActions, whose success callback updates the adapter
 * by item id. A media tap sets RESULT_OK with the item under ARG_FEED_ITEM and closes with a slide
 * animation.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import android.content.Context
import android.content.Intent
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.ActivityContentPlaylistBinding
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksActions
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksContract
import com.jalleto.mdrtmember.ui.contentDetail.adapter.ResourcePlaylistAdapter
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentResponse

class ContentPlaylistActivity : BaseActivity(), BookmarksContract.Views, ResourcePlaylistAdapter.ContentPlaylistListener {

    private lateinit var binding: ActivityContentPlaylistBinding
    private lateinit var bookmarksActions: BookmarksContract.Actions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContentPlaylistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created with this activity as the view, so toggle results come back to
        // showBookmarkItemSuccess and toggleBookmarkItemFailed.
        bookmarksActions = BookmarksActions(this, networkingService, sharedPrefsRepository, firebaseAnalytics)

        binding.backButton.setOnClickListener {
            finish()
        }

        // Requires the FEED_ITEMS extra that newIntent writes; with no extras the null fails the
        // non-null cast and onCreate throws.
        val themeContent = intent.extras?.getSerializable("com.jalleto.mdrtmember.ui.contentDetail.FEED_ITEMS") as HomeContentResponse
        // Falls back to 0 when there are no extras, and getInt also returns 0 when only the key is
        // missing.
        val startIndex = intent.extras?.getInt("com.jalleto.mdrtmember.ui.contentDetail.LIST_START_INDEX") ?: 0

        val orientation = if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            LinearLayoutManager.HORIZONTAL
        } else {
            LinearLayoutManager.VERTICAL
        }

        val layoutManager = LinearLayoutManager(
            this@ContentPlaylistActivity,
            orientation,
            false
        )

        binding.playList.layoutManager = layoutManager

        // Only a start index below the list size gets an adapter. For example, size 5 and index 2
        // shows items 2 to 4, while an index of 5 or more leaves the list with no adapter.
        if (startIndex < themeContent.homeContent.size) {
            binding.playList.adapter = ResourcePlaylistAdapter(
                themeContent.homeContent.subList(startIndex, themeContent.homeContent.size),
                this
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the finish that super triggers, so this closing animation replaces the
        // default one; onMediaSelected also closes through here.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun showBookmarkItemSuccess(response: BookmarkItemResponse) {
        // Relies on the adapter that onCreate set, because the update is looked up by the
        // bookmarked item's id.
        val adapter = binding.playList.adapter as ResourcePlaylistAdapter
        adapter.updateFeedItemBookmark(response.feedItem.id)
    }

    override fun toggleBookmarkItemFailed(feedItem: FeedItem?) {

    }

    ////////////////////////////////
    ///
    /// Adapter listener callback
    ///
    ////////////////////////////////

    override fun onBookmarkClicked(homeContentItem: HomeContentItem) {
        // Passes the item's current bookmark state so the action can flip it; a missing language
        // is sent as an empty string.
        bookmarksActions.toggleBookmark(homeContentItem.objectId, homeContentItem.userHasBookmarked,
        languageCode = homeContentItem.language ?: "")
    }

    override fun onMediaSelected(homeContentItem: HomeContentItem) {
        val result = Intent()
        result.putExtra(ARG_FEED_ITEM, homeContentItem)
        // The result has to be set before onBackPressed finishes the activity, or the caller does
        // not receive it.
        this@ContentPlaylistActivity.setResult(RESULT_OK, result)
        this@ContentPlaylistActivity.onBackPressed()
    }

    companion object {
        const val ARG_FEED_ITEM = "com.jalleto.mdrtmember.ui.contentDetail.ARG_FEED_ITEM"

        /**
         * listStartIndex is the position of the first item the playlist shows, and both keys must
         * match the ones onCreate reads.
         */
        fun newIntent(context: Context, themeContentResponse: HomeContentResponse, listStartIndex : Int = 0): Intent {
            val intent = Intent(context, ContentPlaylistActivity::class.java)
            intent.putExtra("com.jalleto.mdrtmember.ui.contentDetail.FEED_ITEMS", themeContentResponse)
            intent.putExtra("com.jalleto.mdrtmember.ui.contentDetail.LIST_START_INDEX", listStartIndex)
            return intent
        }
    }
}
