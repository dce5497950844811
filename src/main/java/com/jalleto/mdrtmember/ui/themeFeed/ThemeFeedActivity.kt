/*
 * Shows one weekly theme as a vertically snapping list whose cards fade and shrink as they scroll
 * under the top bar. On creation it reads an optional theme id from the intent and asks
 * ThemeFeedActions for that theme or for the current week's. The response callback stores the
 * theme, starts image caching, builds a new adapter and applies the fade once. Card and bookmark
 * taps record the tapped position in currentSelectedIndex, and later result and bookmark callbacks
 * update that row. Topic and detail screens are started for a result, and the objects they return
 * are merged back into the list.
 */
package com.jalleto.mdrtmember.ui.themeFeed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkEventSource
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksActions
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksContract
import com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveData
import com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveDataWrapper
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.themeFeed.adapter.ThemeFeedAdapter
import com.jalleto.mdrtmember.ui.themeFeed.feedLayoutManager.Align
import com.jalleto.mdrtmember.ui.themeFeed.feedLayoutManager.FeedLayoutManager
import com.jalleto.mdrtmember.ui.themeFeed.feedLayoutManager.FeedManagerConfig
import com.jalleto.mdrtmember.ui.themeFeed.model.ThemeDataResponse
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import com.jalleto.mdrtmember.util.ImageCacheHandler
import com.jalleto.mdrtmember.util.MDRTAnalytics
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ThemeFeedActivity : BaseActivity(), ThemeFeedAdapter.Listener, ThemeFeedContract.Views, BookmarksContract.Views {

    companion object {
        /**
         * Key under which newIntent stores the theme id; onCreate reads it back with -1 as the
         * default.
         */
        private const val EXTRA_INITIAL_THEME_ID = "EXTRA_INITIAL_THEME_ID"
        /**
         * Smallest scale for the top card and the top bar background. It is also the threshold
         * below which the top card is shifted downwards.
         */
        private const val THEME_CARD_SCALE_MIN = 0.8f
        /**
         * Lowest alpha given to the content of cards other than the one at position 0, so those
         * cards never fade out completely.
         */
        private const val THEME_CARD_ALPHA_MIN = 0.35f

        @JvmStatic
        fun newIntent(context: Context, initialThemeId: Int): Intent {
            val intent = Intent(context, ThemeFeedActivity::class.java)
            intent.putExtra(EXTRA_INITIAL_THEME_ID, initialThemeId)
            return intent
        }
    }

    @BindView(R.id.navigation_topbar)
    lateinit var topNavBar: RelativeLayout
    @BindView(R.id.navigation_topbar_background)
    lateinit var topNavBackground: View
    @BindView(R.id.feed_recycler_view)
    lateinit var rvFeedList: RecyclerView
    var themeFeedActions: ThemeFeedActions? = null
    var bookmarkActions: BookmarksActions? = null

    private lateinit var feedConfig: FeedManagerConfig
    /**
     * Last theme received. It stays null until a contract callback arrives, and
     * updateRecyclerContent reads it with a non-null assertion.
     */
    private var themeData: ThemeDataResponse? = null

    /**
     * -1 means no theme id was passed and the current week's theme is requested.
     */
    private var initialThemeId = -1
    /**
     * Adapter position of the last card or bookmark tapped. Activity results and bookmark
     * callbacks update this row, so it must be set before those flows start.
     */
    private var currentSelectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_feed)
        ButterKnife.bind(this)

        // Without extras, initialThemeId stays at -1.
        if (null != intent.extras) {
            initialThemeId = intent.getIntExtra(EXTRA_INITIAL_THEME_ID, -1)
        }
        // Runs after ButterKnife.bind because the callbacks it triggers touch the bound views.
        setupActions()
        setAnalyticsCurrentScreen(MDRTAnalytics.Screen.screenNameViewTheme, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the disposables held by the theme actions.
        themeFeedActions?.clearDisposables()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the closing screen slides out to the right while the previous one
        // slides in from the left.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(Color.BLACK)
        setAnalyticsCurrentScreen(MDRTAnalytics.Screen.screenNameViewTheme, null)
    }

    @OnClick(R.id.btn_back)
    fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Creates the theme actions and immediately requests data, by id or for the current week. The
     * answer comes back through onThemeFromIdReceived, onCurrentWeekThemeReceived or
     * themeNotFound.
     */
    private fun setupActions() {
        themeFeedActions = ThemeFeedActions(
                networkingService = networkingService,
                view = this
        )

        if (initialThemeId != -1) {
            themeFeedActions?.getWeeklyThemeWithId(initialThemeId)
        } else {
            themeFeedActions?.getCurrentWeekTheme()
        }

        bookmarkActions = BookmarksActions(
                view = this,
                networkingService = networkingService,
                sharedPrefsRepository = sharedPrefsRepository,
                firebaseAnalytics = firebaseAnalytics
        )
    }

    private fun setupFeedConfigs() {
        feedConfig = FeedManagerConfig()
        feedConfig.apply {
            secondaryScale = 1f
            scaleRatio = 0.4f
            maxStackCount = 1
            initialStackCount = 0
            space = 0
            parallex = 5.5f
            align = Align.TOP
            context = this@ThemeFeedActivity
            recyclerViewTop = rvFeedList.top
            listener = this@ThemeFeedActivity
        }

        val manager = FeedLayoutManager(feedConfig)
        manager.listener = object : FeedLayoutManager.Listener {
            override fun onBottomReached() {
            }

            override fun onScrollReactivated() {
            }
        }
        rvFeedList.layoutManager = manager
    }

    /**
     * Called only from updateRecyclerContent while no layout manager is set, so the snap helper
     * and scroll listener are attached a single time.
     */
    private fun setupRecycler() {
        val manager = LinearLayoutManager(this)
        // After scrolling settles, the snap helper aligns the nearest card's top edge with the top
        // of the list.
        GravitySnapHelper(Gravity.TOP, false)
                .attachToRecyclerView(rvFeedList)

        rvFeedList.layoutManager = manager

        rvFeedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Recomputes fade, scale and offset of every visible child on each scroll event.
                updateItemAlpha(recyclerView.childCount)
            }
        })
    }

    /**
     * For each visible child, alphaByChild = 1 - min(1, |top / childHeight|) and alphaByRVH = 1 -
     * min(1, 2·|top / listHeight|). Example: child height 1000, list height 1600, top -400 gives
     * alphaByChild 0.6 and alphaByRVH 0.5.
     */
    private fun updateItemAlpha(childCount: Int) {
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = rvFeedList.getChildAt(i)
                val pos = rvFeedList.getChildLayoutPosition(child)

                //Stop once the last adapter item is reached.
                if (pos == rvFeedList.adapter!!.itemCount - 1) {
                    break
                }
                val rvh = rvFeedList.measuredHeight
                val yPosition = child.top.toFloat()
                val fadeDistance = child.measuredHeight.toFloat()
                val fadeDistanceByRVHIncludePadding = rvh.toFloat()
                val alphaByChild = 1 - min(1f, abs(yPosition / fadeDistance))
                val alphaByRVH = 1 - min(1f, 2 * abs(yPosition / fadeDistanceByRVHIncludePadding))

                // The item at position 0 fades by list height. The top bar background fades with
                // it and shrinks to no less than 0.8, pivoting on its bottom centre.
                if (rvFeedList.getChildLayoutPosition(child) == 0) {
                    child.alpha = alphaByRVH
                    topNavBackground.pivotX = (topNavBackground.width / 2).toFloat()
                    topNavBackground.pivotY = topNavBackground.height.toFloat()
                    topNavBackground.scaleX = max(alphaByChild, THEME_CARD_SCALE_MIN)
                    topNavBackground.scaleY = max(alphaByChild, THEME_CARD_SCALE_MIN)
                    topNavBackground.alpha = alphaByRVH
                } else {
                    // Only the inner content view fades, floored at 0.35, so every non-first item
                    // layout must contain rl_theme_content.
                    child.findViewById<RelativeLayout>(R.id.rl_theme_content).alpha = max(alphaByRVH, THEME_CARD_ALPHA_MIN)
                }

                // i == 0 is the topmost visible child, whatever its adapter position. For example,
                // height 1000 and alphaByChild 0.5 give scale 0.8 and a downward shift of 1000 ×
                // (0.8 − 0.5) = 300. At 0, or at 0.8 and above, the shift is 0.
                if (i == 0) {
                    child.pivotX = (child.width / 2).toFloat()
                    child.pivotY = child.height.toFloat()
                    child.scaleX = max(alphaByChild, THEME_CARD_SCALE_MIN)
                    child.scaleY = max(alphaByChild, THEME_CARD_SCALE_MIN)
                    if (alphaByChild < THEME_CARD_SCALE_MIN && alphaByChild > 0f) {
                        child.translationY = child.measuredHeight * (THEME_CARD_SCALE_MIN - alphaByChild)
                    } else {
                        child.translationY = 0f
                    }
                } else {
                    // Resets scale and translation, because a recycled view may still carry them
                    // from a time when it was the top child.
                    child.scaleX = 1f
                    child.scaleY = 1f
                    child.translationY = 0f
                }
            }
        }
    }

    /**
     * Does a linear search of themeData.topics for the first topic with the same id and copies
     * only isFollowing, then redraws the whole list. updatedTopic must be non-null when there are
     * topics. With an empty list the search is skipped but the redraw still runs.
     */
    private fun updateTopics(updatedTopic: Topic?) {
        themeData?.let {
            var i = 0
            val last = it.topics.size - 1
            if (last >= 0) {
                while (true) {
                    val next = i + 1
                    if (it.topics[i].id == updatedTopic!!.id) {
                        it.topics[i].isFollowing = updatedTopic.isFollowing
                        break
                    }
                    if (next > last) {
                        break
                    } else {
                        i = next
                    }
                }
            }
            rvFeedList.adapter!!.notifyDataSetChanged()
        }
    }

    private fun weeklyThemeContentReceived(response: ThemeDataResponse) {
        // Must be stored before updateRecyclerContent, which reads themeData with a non-null
        // assertion.
        themeData = response
        ImageCacheHandler(this).execute(response.themeContents)
    }

    private fun updateRecyclerContent() {
        // Color.parseColor throws IllegalArgumentException if colorCode is not a colour string it
        // recognises.
        topNavBackground.setBackgroundColor(Color.parseColor(themeData!!.colorCode))
        if (rvFeedList.layoutManager == null) {
            setupRecycler()
        }

        val adapter = ThemeFeedAdapter(
                themeData = themeData!!,
                themeFeedListener = this
        )
        // Every response installs a fresh adapter, and passing true removes and recycles the
        // existing views.
        rvFeedList.swapAdapter(adapter, true)
        // If no children are laid out yet, nothing changes until the first scroll event.
        updateItemAlpha(rvFeedList.childCount)
    }

    // =============================================================================================
    // Theme Feed Contract
    // =============================================================================================

    override fun onCurrentWeekThemeReceived(response: ThemeDataResponse) {
        weeklyThemeContentReceived(response)
        updateRecyclerContent()
    }

    /**
     * Same path as the current-week callback, plus a theme_select event with the theme's id and
     * name.
     */
    override fun onThemeFromIdReceived(response: ThemeDataResponse) {
        weeklyThemeContentReceived(response)

        val params = Bundle().apply {
            putInt(MDRTAnalytics.THEME_ID, response.id)
            putString(MDRTAnalytics.THEME_NAME, response.name)
        }
        firebaseAnalytics.logEvent("theme_select", params)
        updateRecyclerContent()
    }

    override fun themeNotFound() {
        // No theme exists for the id, so the screen closes with the back transition.
        onBackPressed()
    }

    // =============================================================================================
    // Base Views
    // =============================================================================================

    override fun injectComponent(component: AppComponent?) {
        // Throws a NullPointerException if no component is passed.
        component!!.inject(this)
    }

    // =============================================================================================
    // Activity Results
    // =============================================================================================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results that carry data are handled, and super is called only inside
        // this branch.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                // Matches the request code used in onTagClicked; the returned Topic's follow state
                // is merged by updateTopics.
                1008 -> {
                    rvFeedList.adapter?.let {
                        updateTopics(data.getSerializableExtra("EXTRA_TOPIC_ITEM") as Topic?)
                    }
                }

                // Matches the request code used in onCardClicked; the returned FeedItem replaces
                // the row at currentSelectedIndex.
                1005 -> {
                    rvFeedList.adapter?.let {
                        val updatedFeedItem = data.getSerializableExtra("EXTRA_FEED_ITEM") as FeedItem?

                        updatedFeedItem?.let {
                            val adapter = rvFeedList.adapter as ThemeFeedAdapter
                            adapter.updateItem(updatedFeedItem, currentSelectedIndex)
                        }
                    }
                }
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // =============================================================================================
    // Adapter Listener
    // =============================================================================================

    override fun onBrowseTrendingClicked() {
        val intent = HomeActivity.newIntent(this, false)
        // Starts home as the root of a fresh task, clearing every screen beneath it, and then
        // finishes this one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        this.finish()
    }

    override fun onTagClicked(tag: Topic) {
        firebaseAnalytics.logEvent("topic_select_theme", null)
        // The result is handled under request code 1008 in onActivityResult.
        startActivityForResult(TopicContentListActivity.newIntent(this, tag), 1008)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onBackToTopClicked() {
        rvFeedList.smoothScrollToPosition(0)
    }

    override fun onUserClicked(user: User) {
        startActivity(ProfileActivity.newIntent(this, ProfileType.otherProfile, user))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCardClicked(feedItem: FeedItem, position: Int) {
        // Stored before launching, so the returned item can be written back to this row.
        currentSelectedIndex = position
        startActivityForResult(ContentDetailActivity.newIntent(this, feedItem, analyticsSourceName = "theme"), 1005)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    override fun onBookmarkClicked(feedItem: FeedItem, position: Int) {
        this.currentSelectedIndex = position
        // The outcome arrives at showBookmarkItemSuccess or toggleBookmarkItemFailed, and both
        // update the row at currentSelectedIndex.
        bookmarkActions!!.toggleBookmark(feedItem, languageCode = feedItem.language)
    }

    // =============================================================================================
    // Bookmark Views
    // =============================================================================================

    override fun showBookmarkItemSuccess(bookmarkItemResponse: BookmarkItemResponse) {
        updateBookmarkIcon(bookmarkItemResponse.feedItem)
    }

    private fun updateThemeFeedItem(feedItem: FeedItem) {
        // Skips the adapter update when the index is -1.
        if (currentSelectedIndex == -1) {
            return
        }
        val adapter = rvFeedList.adapter as ThemeFeedAdapter
        adapter.updateBookmarkIcon(feedItem, currentSelectedIndex)
    }

    /**
     * Refreshes the tapped row, then publishes the item to FeedItemLiveData tagged with THEME as
     * its source. A null item does nothing.
     */
    private fun updateBookmarkIcon(feedItem: FeedItem?) {
        if (feedItem != null) {
            updateThemeFeedItem(feedItem)
            val feedItemWithSource = FeedItemLiveDataWrapper(feedItem = feedItem, eventSource = BookmarkEventSource.THEME)
            FeedItemLiveData.publishItem(feedItemWithSource)
        }
    }

    override fun toggleLoadingDialog(show: Boolean) {
    }

    override fun toggleBookmarkItemFailed(feedItem: FeedItem?) {
        // A failed toggle takes the same path, redrawing the row from the item passed back.
        updateBookmarkIcon(feedItem)
    }
}
