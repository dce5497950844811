/*
 * Shows one content item (text, audio or video) in full. It loads the detail through
 * ContentDetailActions, then fills the header, body, topic tags, related items and guide or plan
 * links from the response, and runs inline playback with picture-in-picture. Data flows from
 * parseExtras to getThemeContentDetail, to actions.getResourceDetail, to showResourceDetail. Later
 * like, comment and bookmark results come back through the contract callbacks into the same
 * resourceDetail and feedItem fields. The refreshingLikes and refreshingComments flags decide
 * whether a reload rebuilds the whole screen or one tab, and results return to callers through
 * setResult.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import carbon.widget.Button

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvirel.videoplayer.service.MediaPlayerServiceManager
import com.ralvirel.videoplayer.ui.InlineMediaPlayerView
import com.ralvirel.videoplayer.ui.MediaPlayerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkEventSource
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksActions
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksContract
import com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveData
import com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveDataWrapper
import com.jalleto.mdrtmember.ui.comment.PostCommentActivity
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.ui.component.RelatedContentComponent
import com.jalleto.mdrtmember.ui.contentDetail.adapter.RelatedResourceAdapter
import com.jalleto.mdrtmember.ui.contentDetail.fragment.ResourceDetailCommentsFragment
import com.jalleto.mdrtmember.ui.contentDetail.fragment.ResourceDetailLikesFragment
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetailResponse
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.productionActionPlan.ProductionActionPlanActivity
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import com.jalleto.mdrtmember.ui.topicContentlist.TopicClickListener
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import com.jalleto.mdrtmember.ui.userList.UserListActivity
import com.jalleto.mdrtmember.ui.userList.UserListType
import com.jalleto.mdrtmember.util.ContentFeedUtil
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.ErrorUtils
import com.jalleto.mdrtmember.util.HtmlBoldStyleTypefaceHandler
import com.jalleto.mdrtmember.util.MDRTAnalytics

import java.io.Serializable
import java.text.DateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as the view for both the detail and bookmark presenters. It also listens to the comment and
 * like fragments, related-item rows, HTML link taps and the player's picture-in-picture button.
 */
class ContentDetailActivity : BaseActivity(), ResourceDetailContract.Views, HtmlBoldStyleTypefaceHandler.Listener,
    RelatedResourceAdapter.RelatedContentListener, BookmarksContract.Views,
    ResourceDetailCommentsFragment.ContentDetailCommentsListener, ResourceDetailLikesFragment.ContentDetailLikesListener,
    InlineMediaPlayerView.PipButtonListener {

    /**
     * Extras forwarded by the caller. They are merged last into the content_select analytics
     * event, so their keys override the ones built there.
     */
    private var analyticsBundle: Bundle? = null
    /**
     * Handles bookmark toggles for this item and for related rows. Results return through
     * showBookmarkItemSuccess or toggleBookmarkItemFailed.
     */
    private var bookmarkActions: BookmarksContract.Actions? = null
    /**
     * Language of the displayed content. It is set from extras only on the id route, otherwise
     * from the language each showResourceDetail call reports. Likes, bookmarks, comments, the date
     * locale and the translation list all use it.
     */
    var currentContentLanguage: String? = null
    /**
     * Created in onCreate but registered only while in picture-in-picture, so only a floating
     * instance reacts to EXIT_PIP_ACTION.
     */
    private lateinit var exitPipReceiver: BroadcastReceiver
    /**
     * The item this screen reports back in setResult. It starts as the passed extra and is
     * replaced by each loaded detail and by each bookmark update for this item.
     */
    private var feedItem: FeedItem? = null
    /**
     * Mirrors the last picture-in-picture change; onStop reads it to end the floating window's
     * task.
     */
    private var isInPipMode = false
    /**
     * Analytics source name from extras, sent as "source" with content_select.
     */
    private var sourceView: String? = null
    /**
     * Created on first play by setupPlayerManager and reused for later plays.
     */
    var mediaPlayerServiceManager: MediaPlayerServiceManager? = null
    /**
     * Works with refreshingLikes to pick what the next showResourceDetail does. When both are
     * true, as at start, both are cleared and the full build runs. When only one is true, only
     * that tab is redrawn.
     */
    var refreshingComments = true
    var refreshingLikes = true
    var resourceDetail: ResourceDetail? = null
    private var actions: ResourceDetailContract.Actions? = null
    /**
     * Makes setupTabs run once, so later loads do not add the two tabs again.
     */
    private var likeCommentsTabSetup = false
    /**
     * Row of the related list whose bookmark or detail screen is pending, or -1 when none is.
     */
    private var relatedCurrentSelectedIndex = -1
    private var resumeProgress = false

    @BindView(R.id.component_animated_spinner)
    lateinit var componentAnimatedSpinner: AnimatedSpinnerComponent

    @JvmField
    @BindView(R.id.article_content_webview)
    var articleContentWebview: WebView? = null

    @JvmField
    @BindView(R.id.fl_content)
    var articleContentView: View? = null

    @JvmField
    @BindView(R.id.translate_button)
    var translateButton: View? = null

    @JvmField
    @BindView(R.id.bottomIntroText)
    var bottomIntroText: TextView? = null

    @JvmField
    @BindView(R.id.like_button)
    var likeButton: ImageView? = null

    @JvmField
    @BindView(R.id.contentContainer)
    var contentContainer: View? = null

    @JvmField
    @BindView(R.id.iv_duration)
    var durationImageView: ImageView? = null

    @JvmField
    @BindView(R.id.feed_item_image)
    var feedItemImageView: ImageView? = null

    @JvmField
    @BindView(R.id.upNextButton)
    var upNextButton: Button? = null

    @JvmField
    @BindView(R.id.upNextHeader)
    var upNextHeader: TextView? = null

    @JvmField
    @BindView(R.id.scrollView)
    var scrollView: ScrollView? = null

    @JvmField
    @BindView(R.id.view_pager)
    var viewPager: ViewPager? = null

    @JvmField
    @BindView(R.id.playerView)
    var playerView: InlineMediaPlayerView? = null

    @JvmField
    @BindView(R.id.mediaContainer)
    var mediaContentView: View? = null

    @JvmField
    @BindView(R.id.iv_play_btn)
    var playBtn: ImageView? = null

    @JvmField
    @BindView(R.id.feed_item_footnote)
    var footnoteTextView: TextView? = null

    @JvmField
    @BindView(R.id.lvHeader)
    var lvHeader: View? = null

    @JvmField
    @BindView(R.id.vHeaderDivider)
    var vHeaderDivider: View? = null

    @JvmField
    @BindView(R.id.feed_item_title)
    var titleTextView: TextView? = null

    @JvmField
    @BindView(R.id.feed_item_meeting)
    var feedItemMeeting: TextView? = null

    @JvmField
    @BindView(R.id.feed_item_author)
    var authorTextView: TextView? = null

    @JvmField
    @BindView(R.id.feed_item_date)
    var feedItemDate: TextView? = null

    @JvmField
    @BindView(R.id.tv_from_theme)
    var fromThemeTextView: TextView? = null

    @JvmField
    @BindView(R.id.article_member_status)
    var articleMemberStatusText: TextView? = null

    @JvmField
    @BindView(R.id.feed_item_duration)
    var durationTextView: TextView? = null

    @JvmField
    @BindView(R.id.topIntroText)
    var topIntroText: TextView? = null

    @JvmField
    @BindView(R.id.txt_tags_label)
    var tagTextView: TextView? = null

    @JvmField
    @BindView(R.id.ll_viewed)
    var viewedLinearLayout: LinearLayout? = null

    @JvmField
    @BindView(R.id.ll_from_theme)
    var fromThemeLinearLayout: LinearLayout? = null

    @JvmField
    @BindView(R.id.feed_item_tabs)
    var tabLayout: TabLayout? = null

    @JvmField
    @BindView(R.id.tag_container)
    var layoutTagContainer: FlexboxLayout? = null

    @JvmField
    @BindView(R.id.component_related_content)
    var relatedContentComponent: RelatedContentComponent? = null

    @JvmField
    @BindView(R.id.playerViewOverlayImage)
    var playerViewOverlayImage: ImageView? = null

    @BindView(2131362039)
    lateinit var bookmarkButton: BookmarkWidgetComponent

    /**
     * Does nothing before the detail has loaded.
     */
    @OnClick(2131362664)
    fun onPlayBtnClicked() {
        if (resourceDetail == null) {
            return
        }

        // Outside power-save mode, EXIT_PIP_ACTION first closes any other detail screen floating
        // in picture-in-picture, then playback starts. In power-save mode, playback waits for the
        // alert's positive button, and the alert is told whether the item is audio.
        if (!isPowerSaveMode()) {
            // Stop the floating audio if it's playing
            val intent = Intent()
            intent.action = EXIT_PIP_ACTION
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            playContent()
        } else {
            DialogUtils.createPowerSavingAlertDialog(
                this,
                object : DialogUtils.SingleOptionListener { override fun onPositiveButtonClicked() { playContent() } },
                resourceDetail!!.contentType === ContentType.AUDIO
            ).show()
        }
    }

    /**
     * Goes through onBackPressed so the result and launcher-task handling still run.
     */
    @OnClick(2131362650)
    fun onCloseClicked() {
        onBackPressed()
    }

    /**
     * Opens the weekly theme feed the item came from; ignored until the detail has loaded.
     */
    @OnClick(2131363512)
    fun onFromThemeClicked() {
        if (resourceDetail != null) {
            startActivity(ThemeFeedActivity.newIntent(this, resourceDetail!!.weeklyThemeId))
        }
    }

    /**
     * Starts the spinner on the bookmark widget and toggles this item in the current content
     * language. updateBookmarkIcon routes the response by relatedCurrentSelectedIndex.
     */
    @OnClick(2131362039)
    fun onBookmarkClicked() {
        bookmarkButton.setBookmarkSpinnerEnabled(true)
        bookmarkActions!!.toggleBookmark(resourceDetail, currentContentLanguage!!)
    }

    /**
     * Records which related row was toggled, so updateBookmarkIcon sends the response to that row
     * instead of this item.
     */
    override fun onRelatedContentBookmarkSelected(feedItem: FeedItem, position: Int) {
        relatedCurrentSelectedIndex = position
        bookmarkActions!!.toggleBookmark(feedItem, currentContentLanguage!!)
    }

    override fun showBookmarkItemSuccess(bookmarkItemResponse: BookmarkItemResponse) {
        updateBookmarkIcon(bookmarkItemResponse.feedItem)
    }

    /**
     * Replaces the pending row in the related adapter and resets the index to -1; returns at once
     * when no row is pending. isBookmarkOnly is true for bookmark responses and false when a child
     * detail screen returns its full item.
     */
    private fun updateRelatedContentItem(feedItem: FeedItem?, isBookmarkOnly: Boolean) {
        if (relatedCurrentSelectedIndex == -1) return
        val mRecyclerView = relatedContentComponent!!.recyclerView
        val relatedResourceAdapter = mRecyclerView!!.adapter as RelatedResourceAdapter?
        relatedResourceAdapter!!.updateItem(feedItem!!, relatedCurrentSelectedIndex, isBookmarkOnly)
        relatedCurrentSelectedIndex = -1
    }

    /**
     * Shared by bookmark success and failure: a null item shows a generic error. Otherwise the
     * item goes to the pending related row, or becomes this screen's feedItem with its flag copied
     * to the widget and resourceDetail.
     */
    private fun updateBookmarkIcon(updatedFeedItem: FeedItem?) {
        if (updatedFeedItem == null) {
            ErrorUtils.showError(this, R.string.error_unknown)
            return
        }

        // For example, toggling related row 2 sets the index to 2, and the response updates row 2
        // only. The index then returns to -1.
        if (relatedCurrentSelectedIndex > -1) {
            updateRelatedContentItem(updatedFeedItem, true)
        } else {
            feedItem = updatedFeedItem
            bookmarkButton!!.setBookmarkedState(feedItem!!.isBookmarked)
            resourceDetail?.isBookmarked = feedItem!!.isBookmarked
        }
        // Published tagged CONTENT_DETAIL so other screens observing FeedItemLiveData can sync
        // their copy of the item.
        FeedItemLiveData.publishItem(FeedItemLiveDataWrapper(updatedFeedItem, BookmarkEventSource.CONTENT_DETAIL))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results are handled.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // A topic screen returns its Topic, possibly with a changed follow state, which is
            // merged into this item's topics.
            REQUEST_CODE_TOPIC_CONTENT_LIST -> if (data != null) {
                val tag = data.getSerializableExtra("EXTRA_TOPIC_ITEM") as Topic?
                updateTopics(tag)
            }
            // After commenting, reloads without the spinner. Because refreshingComments is set,
            // the response only rebuilds the comments tab.
            REQUEST_CODE_UPDATE_COMMENT -> {
                refreshingComments = true
                getThemeContentDetail(resourceDetail!!.id, currentContentLanguage, false)
            }
            // A related item's own detail screen returns its updated FeedItem through its
            // setResult, and the row chosen in onRelatedContentSelected is replaced in full.
            REQUEST_CODE_RESOURCE_DETAIL -> updateRelatedContentItem(
                data!!.getSerializableExtra(EXTRA_FEED_ITEM) as FeedItem?, false
            )
        }
    }

    /**
     * Brings the launcher task forward before finishing, so leaving a detail screen opened from
     * another task returns to the app's main task. setResult must run before finish for the
     * result to reach the caller.
     */
    override fun onBackPressed() {
        if (applicationContext != null) {
            navToLauncherTask(applicationContext)
        }
        setResult()
        finish()

        // Set after finish so the slide pair applies to this screen's exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_detail)
        // Views are bound before parseExtras, because it starts the detail request whose callbacks
        // write to them.
        ButterKnife.bind(this)
        setStatusBarColor(Color.WHITE)
        // Both action objects take this activity as their view and use the base class's networking
        // service.
        actions = ContentDetailActions(this, networkingService)
        bookmarkActions =
            BookmarksActions(this, networkingService, sharedPrefsRepository, firebaseAnalytics)
        parseExtras(intent.extras)

        exitPipReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Finishing and removing the task closes this instance's floating window.
                finishAndRemoveTask()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the disposables of both action objects created in onCreate.
        if (actions != null) {
            actions!!.clearDisposables()
        }

        if (bookmarkActions != null) {
            bookmarkActions!!.clearDisposables()
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the screen name each time this screen comes to the foreground.
        setAnalyticsCurrentScreen(MDRTAnalytics.Screen.screenNameViewContent, null)
    }

    override fun onStop() {
        super.onStop()

        // A stop while in picture-in-picture, such as closing the floating window, finishes this
        // instance and removes its task instead of leaving it in the background.
        if (isInPipMode) {
            finishAndRemoveTask()
        }
    }

    /**
     * Picks one of two launch routes. With a FeedItem extra, the item's language is used, or else
     * the app language. With only an id, the EXTRA_FEED_LANGUAGE extra is used, and a missing or
     * empty value both fall back to the app language. Each route requests the detail with the
     * spinner shown, and a missing id reads as 0.
     */
    private fun parseExtras(extras: Bundle?) {
        if (extras == null) return
        feedItem = extras.getSerializable(EXTRA_FEED_ITEM) as FeedItem?
        resumeProgress = extras.getBoolean(EXTRA_RESUME, false)
        if (feedItem != null) {
            val language: String?
            language = if (feedItem!!.language != null) {
                feedItem!!.language
            } else {
                appSharedPrefs.getCurrentAppLanguage()
            }
            getThemeContentDetail(feedItem!!.id, language, true)
        } else {
            currentContentLanguage = extras.getString(EXTRA_FEED_LANGUAGE, "")
            val contentId = extras.getInt(EXTRA_FEED_ID)
            if (currentContentLanguage != null && currentContentLanguage != "") {
                getThemeContentDetail(contentId, currentContentLanguage, true)
            } else {
                val currentLanguage = appSharedPrefs.getCurrentAppLanguage()
                getThemeContentDetail(contentId, currentLanguage, true)
            }
        }
        // Source view and analytics bundle are stored only when present, and only
        // sendContentSelectAnalytics reads them.
        if (extras.getString(EXTRA_SOURCE_VIEW) != null) {
            sourceView = extras.getString(EXTRA_SOURCE_VIEW)
        }
        if (extras.getBundle(EXTRA_ANALYTICS_BUNDLE) != null) {
            analyticsBundle = extras.getBundle(EXTRA_ANALYTICS_BUNDLE)
        }
    }

    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this)
    }

    /**
     * Besides the spinner, disables bookmark, translate and like while a request runs, so they
     * cannot act on a detail that is still loading.
     */
    override fun toggleLoadingDialog(show: Boolean) {
        componentAnimatedSpinner!!.toggleAnimation(show)
        bookmarkButton!!.isEnabled = !show
        translateButton!!.isEnabled = !show
        likeButton!!.isEnabled = !show
    }

    /**
     * No-op before the detail loads. The like is sent only when a language is known, but the local
     * counts are bumped either way. So the filled icon can show before a refreshed detail arrives.
     */
    private fun like() {
        if (resourceDetail == null) {
            return
        }

        if (currentContentLanguage != null) {
            actions!!.likeResource(resourceDetail!!.id, currentContentLanguage!!)
        }
        // Both likes setters write the claps fields (plus one), which checkLikeIcon and
        // checkLikeText read when the server response arrives.
        resourceDetail!!.setGlobalLikesCount(resourceDetail!!.globalClapsCount + 1)
        resourceDetail!!.setPersonalLikesTotal(resourceDetail!!.personalClapsTotal + 1)
    }

    /**
     * Applies the fields a plain FeedItem carries: viewed badge, bookmark state, type icon, play
     * button, duration and image. Any content type other than the three listed keeps the layout's
     * icon and play button.
     */
    private fun setupViewsWithFeedItem(feedItem: FeedItem) {
        viewedLinearLayout!!.visibility = if (feedItem.isViewed) View.VISIBLE else View.GONE
        bookmarkButton!!.setBookmarkedState(feedItem.isBookmarked)

        if (feedItem.contentType != null) {
            when (feedItem.contentType) {
                ContentType.TEXT -> {
                    durationImageView!!.setImageResource(R.drawable.read_icon)
                    playBtn!!.visibility = View.GONE
                }
                ContentType.VIDEO -> {
                    durationImageView!!.setImageResource(R.drawable.small_play_icon)
                    playBtn!!.visibility = View.VISIBLE
                }
                ContentType.AUDIO -> {
                    durationImageView!!.setImageResource(R.drawable.listen_icon)
                    playBtn!!.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
        durationTextView!!.text = feedItem.duration
        // TEXT items put the image in the header. Video and audio put it over the player, where it
        // stays until playContent hides it.
        if (feedItem.contentType === ContentType.TEXT) {
            Glide
                .with(this)
                .load(feedItem.mobileImageUrl)
                .into(feedItemImageView!!)
        } else {
            Glide
                .with(this)
                .load(feedItem.mobileImageUrl)
                .into(playerViewOverlayImage!!)
        }
    }

    /**
     * Builds the pager and two custom tabs once. Tab 0 shows the unique clap count and tab 1 the
     * comment count. The tab order must match the pager pages, since checkLikeText casts page 0 to
     * ResourceDetailLikesFragment.
     */
    private fun setupTabs() {
        if (!likeCommentsTabSetup) {
            likeCommentsTabSetup = true
            viewPager!!.adapter = if (resourceDetail == null) {
                null
            } else {
                ContentDetailPagerAdapter(
                    supportFragmentManager,
                    resourceDetail!!
                )
            }
            val likeTabView = layoutInflater.inflate(R.layout.tab_details, null)
            val likeTextView = likeTabView.findViewById<TextView>(R.id.tv_details_tab)
            likeTextView.text = getString(
                R.string.content_detail_clap_tab,
                resourceDetail!!.uniqueClapCount
            )
            val commentTabView = layoutInflater.inflate(R.layout.tab_details, null)
            val commentTextView = commentTabView.findViewById<TextView>(R.id.tv_details_tab)
            commentTextView.text = getString(
                R.string.content_detail_comment_tab,
                resourceDetail!!.commentsCount
            )
            // The comment tab starts blue because the pager opens on page 1.
            commentTextView.setTextColor(ContextCompat.getColor(this, R.color.dodger_blue))
            tabLayout!!.addTab(tabLayout!!.newTab().setCustomView(likeTabView))
            tabLayout!!.addTab(tabLayout!!.newTab().setCustomView(commentTabView))
            tabLayout!!.tabGravity = TabLayout.GRAVITY_FILL
            // Keeps the tab selection in step with swipes.
            viewPager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            viewPager!!.currentItem = 1
            // Selecting a tab colours it blue, moves the pager and refreshes the likes fragment;
            // unselecting turns the label grey.
            tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val selectedView = tab.customView!!
                    val selectedTextView = selectedView.findViewById<TextView>(R.id.tv_details_tab)
                    selectedTextView.setTextColor(
                        ContextCompat.getColor(
                            this@ContentDetailActivity,
                            R.color.dodger_blue
                        )
                    )
                    viewPager!!.currentItem = tab.position
                    checkLikeText()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val unSelectedView = tab.customView!!
                    val unSelectedTextView =
                        unSelectedView.findViewById<TextView>(R.id.tv_details_tab)
                    unSelectedTextView.setTextColor(
                        ContextCompat.getColor(
                            this@ContentDetailActivity,
                            R.color.brownish_grey
                        )
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Fills the tag area only when topics exist. Each tap opens that topic's list for result, so a
     * follow change made there comes back through onActivityResult.
     */
    private fun setupTopics() {
        if (resourceDetail!!.topics != null && !resourceDetail!!.topics.isEmpty()) {
            tagTextView!!.visibility = View.VISIBLE
            ContentFeedUtil.populateTopics(
                this, layoutTagContainer!!, resourceDetail!!.topics,
                R.color.black, R.layout.flexbox_topic_blue_outline_black_bg,
                object : TopicClickListener {
                    override fun onTopicClicked(tag: Topic) {
                        firebaseAnalytics.logEvent("topic_select_content_detail", null)
                        startActivityForResult(
                            TopicContentListActivity.newIntent(
                                this@ContentDetailActivity,
                                tag
                            ), REQUEST_CODE_TOPIC_CONTENT_LIST
                        )
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                })
        }
    }

    private fun setupRelatedContent() {
        // Related items are shown only when present and the item is not part of a guide.
        if (resourceDetail!!.relatedItems != null && !resourceDetail!!.relatedItems!!.isEmpty() && !resourceDetail!!.isGuideResource) {
            relatedContentComponent!!.visibility = View.VISIBLE
            relatedContentComponent!!.setContent(resourceDetail!!.relatedItems!!, this)
        }
    }

    /**
     * Selects the comment tab and rewrites its count. It then installs a new pager adapter built
     * from the fresh resourceDetail so the fragments show it. Returns at once when the tabs do not
     * exist yet, which is the case on the first load.
     */
    private fun updateComments() {
        val selectedTab = tabLayout!!.getTabAt(1) ?: return
        selectedTab.select()

        val selectedView = selectedTab.customView!!
        val commentTextView = selectedView.findViewById<TextView>(R.id.tv_details_tab)
        commentTextView.text = getString(
            R.string.content_detail_comment_tab,
            resourceDetail!!.commentsCount
        )
        viewPager!!.adapter = ContentDetailPagerAdapter(supportFragmentManager, resourceDetail!!)
        viewPager!!.currentItem = 1
    }

    /**
     * Same steps as updateComments, applied to tab 0 and page 0 with the unique clap count.
     */
    private fun updateLikes() {
        val selectedTab = tabLayout!!.getTabAt(0) ?: return
        selectedTab.select()

        val selectedView = selectedTab.customView!!
        val likeTextView = selectedView.findViewById<TextView>(R.id.tv_details_tab)
        likeTextView.text = getString(
            R.string.content_detail_clap_tab,
            resourceDetail!!.uniqueClapCount
        )
        viewPager!!.adapter = ContentDetailPagerAdapter(supportFragmentManager, resourceDetail!!)
        viewPager!!.currentItem = 0
    }

    /**
     * Copies the returned topic's follow state onto the first topic with the same id, then
     * rebuilds the tag views.
     */
    private fun updateTopics(updatedTopic: Topic?) {
        if (resourceDetail != null) {
            for (i in 0 until resourceDetail!!.topics.size) {
                val topic = resourceDetail!!.topics[i]
                if (topic.id == updatedTopic!!.id) {
                    resourceDetail!!.topics[i].isFollowing = updatedTopic.isFollowing
                    break
                }
            }
            setupTopics()
        }
    }

    /**
     * Single entry for every detail request; a null language or missing actions skips it.
     * showLoading is true on first load and false for refreshes.
     */
    fun getThemeContentDetail(id: Int, language: String?, showLoading: Boolean) {
        if (language != null && actions != null) {
            actions!!.getResourceDetail(id, language, showLoading)
        }
    }

    /**
     * Keeps the comment tab label in step after a comment is removed, without reloading; a count
     * of 5 becomes 4.
     */
    fun commentReportedOrDeleted(index: Int) {
        resourceDetail!!.commentsCount = resourceDetail!!.commentsCount - 1
        val commentTab = tabLayout!!.getTabAt(1)!!.customView
        val commentTextView = commentTab!!.findViewById<TextView>(R.id.tv_details_tab)
        commentTextView.text = getString(
            R.string.content_detail_comment_tab,
            resourceDetail!!.commentsCount
        )
    }

    /**
     * Logs the play event with id and title and swaps the play button and overlay image for the
     * player view. It then creates the player manager on first use.
     */
    fun playContent() {
        val bundle = Bundle()
        bundle.putInt(MDRTAnalytics.CONTENT_ID, resourceDetail!!.id)
        bundle.putString(MDRTAnalytics.CONTENT_NAME, resourceDetail!!.title)
        firebaseAnalytics.logEvent("play_audio_video", bundle)
        playBtn!!.visibility = View.INVISIBLE
        playerView!!.visibility = View.VISIBLE
        playerViewOverlayImage!!.visibility = View.INVISIBLE
        setupPlayerManager(resourceDetail)
    }

    /**
     * Marks the item viewed and copies the bookmark flag from feedItem. It then returns feedItem
     * as RESULT_OK under EXTRA_FEED_ITEM, which a calling detail screen reads for
     * REQUEST_CODE_RESOURCE_DETAIL. The result is RESULT_OK even when nothing loaded.
     */
    private fun setResult() {
        val returnIntent = Intent()
        if (resourceDetail != null) {
            resourceDetail!!.isViewed = true
            if (feedItem != null) {
                resourceDetail!!.isBookmarked = feedItem!!.isBookmarked
            }
        }
        returnIntent.putExtra(EXTRA_FEED_ITEM, feedItem as Serializable?)
        setResult(RESULT_OK, returnIntent)
    }

    private fun checkLikeText() {
        // Only acts while page 0 shows. On a FragmentStatePagerAdapter, instantiateItem returns
        // the fragment already at that position or creates it. That fragment is told whether the
        // user has clapped (personalClapsTotal of 1 or more) and the content type.
        if (viewPager!!.currentItem == 0) {
            val adapter = viewPager!!.adapter as FragmentStatePagerAdapter?
            if (adapter != null) {
                val resourceDetailLikesFragment =
                    adapter.instantiateItem(viewPager!!, 0) as ResourceDetailLikesFragment
                resourceDetailLikesFragment.setContentLiked(
                    resourceDetail!!.personalClapsTotal >= 1,
                    resourceDetail!!.contentType
                )
            }
        }
    }

    private fun checkLikeIcon() {
        // Filled icon once personalClapsTotal is 1 or more, outline otherwise.
        if (resourceDetail!!.personalClapsTotal >= 1) {
            likeButton!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.like_filled_in
                )
            )
        } else {
            likeButton!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.like_small_outline_grey
                )
            )
        }
    }

    /**
     * Handles every detail response, first load and refreshes alike. Both fields point at the
     * response, so they are the same object until a bookmark update replaces feedItem. The
     * content_select event is logged on each response.
     */
    override fun showResourceDetail(response: ResourceDetailResponse, requestedLanguage: String) {
        feedItem = response.resourceDetail
        resourceDetail = response.resourceDetail
        currentContentLanguage = requestedLanguage
        if (response.resourceDetail!!.contentType !== ContentType.TEXT) {
            articleContentView!!.visibility = View.GONE
            mediaContentView!!.visibility = View.VISIBLE
        } else {
            articleContentView!!.visibility = View.VISIBLE
            mediaContentView!!.visibility = View.GONE
        }
        sendContentSelectAnalytics()
        // In the initial state both flags are true. They are cleared, and both update calls return
        // early because the tabs do not exist yet, so control reaches the full build below.
        if (refreshingLikes && refreshingComments) {
            refreshingLikes = false
            refreshingComments = false
            updateLikes()
            updateComments()
        }
        // A refresh for one tab redraws only that tab and skips the full build.
        if (refreshingComments) {
            refreshingComments = false
            updateComments()
        } else if (refreshingLikes) {
            refreshingLikes = false
            updateLikes()
        } else {
            setupViewsWithFeedItem(resourceDetail!!)
            // The translate button appears only with more than one translation. Its sheet lists
            // every translation except the current language.
            if (resourceDetail!!.translations != null && resourceDetail!!.translations.size > 1) {
                translateButton!!.visibility = View.VISIBLE
                translateButton!!.setOnClickListener {
                    val languages = ArrayList<String>()
                    for (language in resourceDetail!!.translations) {
                        if (language != currentContentLanguage) {
                            languages.add(language)
                        }
                    }
                    val bottomSheet =
                        TranslationOptionsBottomSheet(
                            appSharedPrefs,
                            languages,
                            BottomSheetLanguageListener(this@ContentDetailActivity)
                        )
                    bottomSheet.show(supportFragmentManager, null)
                }
            }

            if (resourceDetail!!.fromTheme != null && resourceDetail!!.fromTheme!!.length != 0) {
                fromThemeLinearLayout!!.visibility = View.VISIBLE
                fromThemeTextView!!.text = resourceDetail!!.fromTheme
            }
            viewedLinearLayout!!.visibility =
                if (resourceDetail!!.isViewed) View.VISIBLE else View.GONE
            if (resourceDetail!!.title != null) {
                titleTextView!!.text = resourceDetail!!.title
            }
            if (resourceDetail!!.description != null && resourceDetail!!.description!!.length != 0 &&
                resourceDetail!!.description != null
            ) {
                val unencodedHtml = resourceDetail!!.description
                // Base64 lets loadData take the HTML unchanged; with any other encoding argument,
                // characters such as '#' and '%' would need percent-encoding. toByteArray uses
                // UTF-8, matching the declared charset.
                val encodedHtml = Base64.encodeToString(
                    unencodedHtml!!.toByteArray(), Base64.DEFAULT
                )
                articleContentWebview!!.loadData(
                    encodedHtml,
                    "text/html; charset=UTF-8", "base64"
                )
            }
            // setupPapInfo runs after setupGuideInfo and sets both intro texts' visibility again,
            // so its result decides. The like text and icon are checked last, after the tabs
            // exist.
            setupTabs()
            setupTopics()
            setupRelatedContent()
            setupGuideInfo()
            setupPapInfo()
            checkLikeText()
            checkLikeIcon()
            // Top-of-table takes precedence; court-of-table alone also gets a grey background.
            // With neither flag, the label keeps its layout state.
            if (resourceDetail!!.isTopOfTable) {
                articleMemberStatusText!!.setText(R.string.profile_label_tot)
                articleMemberStatusText!!.visibility = View.VISIBLE
            } else if (resourceDetail!!.isCourtOfTable) {
                articleMemberStatusText!!.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.medium_gray
                    )
                )
                articleMemberStatusText!!.setText(R.string.profile_label_cot)
                articleMemberStatusText!!.visibility = View.VISIBLE
            }
            if (resourceDetail!!.authorByline != null) {
                authorTextView!!.visibility = View.VISIBLE
                authorTextView!!.text =
                    getString(R.string.content_detail_author_by_line, resourceDetail!!.authorByline)
            }
            if (resourceDetail!!.footNote != null) {
                footnoteTextView!!.setTypeface(footnoteTextView!!.typeface, Typeface.ITALIC)
                footnoteTextView!!.text = resourceDetail!!.footNote
                footnoteTextView!!.visibility = View.VISIBLE
            }

            // Long date style in the content language, in UTC so the device zone cannot shift the
            // day. Otherwise a date at 00:00 UTC would show the previous day in any zone behind
            // UTC.
            if (resourceDetail!!.publicationDate != null) {
                val format = DateFormat.getDateInstance(
                    DateFormat.LONG,
                    Locale(currentContentLanguage!!)
                )
                format.timeZone = TimeZone.getTimeZone("UTC")
                val dateFormatted = format.format(resourceDetail!!.publicationDate)
                feedItemDate!!.text = dateFormatted
                feedItemDate!!.visibility = View.VISIBLE
            } else {
                feedItemDate!!.visibility = View.GONE
            }
            // A meeting name replaces the date line, even when a date was just set.
            if (resourceDetail!!.meetingName != null) {
                feedItemDate!!.visibility = View.GONE
                feedItemMeeting!!.visibility = View.VISIBLE
                feedItemMeeting!!.text = resourceDetail!!.meetingName
            } else {
                feedItemMeeting!!.visibility = View.GONE
            }
        }
    }

    /**
     * Creates the manager only once. Later calls keep the existing one and the listener built with
     * the item given on first play.
     */
    private fun setupPlayerManager(feedItem: ResourceDetail?) {
        if (mediaPlayerServiceManager == null) {
            mediaPlayerServiceManager =
                MediaPlayerServiceManager(
                    this,
                    this,
                    playerView as MediaPlayerView?,
                    PlayerManagerListener(feedItem, this)
                )
        }
    }

    /**
     * Loads the item's image as a bitmap and hands it to the player as default artwork once ready;
     * clearing does nothing.
     */
    fun setPlayerViewDefaultImage(feedItem: FeedItem?) {
        Glide
            .with(this)
            .asBitmap()
            .load(feedItem!!.mobileImageUrl)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val resourceDrawable = BitmapDrawable(resources, resource)
                    playerView!!.setDefaultArtwork(resourceDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * For a guide item, the top intro links the guide title back to the table of contents. The
     * up-next button either returns to the guide for the last item or opens the next one.
     * Non-guide items hide all three views.
     */
    private fun setupGuideInfo() {
        if (resourceDetail!!.isGuideResource) {
            setupIntroText(
                topIntroText!!,
                resourceDetail!!.guideIntroParagraph,
                resourceDetail!!.guideTitle
            ) { navigateToGuide() }
            upNextHeader!!.visibility = View.VISIBLE
            upNextButton!!.visibility = View.VISIBLE
            if (!resourceDetail!!.hasNextGuideResource()) {
                upNextButton!!.text = getString(R.string.guide_return)
                upNextButton!!.setOnClickListener { navigateToGuide() }
            } else {
                upNextButton!!.text = resourceDetail!!.guideNextUpTitle
                upNextButton!!.setOnClickListener {
                    // Recorded in the static list so navigateToGuide, reached from a later item,
                    // can close this screen along with the rest of the chain.
                    contentDetailActivities.add(this)
                    startActivity(newIntent(this, resourceDetail!!.guideNextUpId, resourceDetail!!.language, ""))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
            topIntroText!!.visibility = View.VISIBLE
        } else {
            upNextHeader!!.visibility = View.GONE
            upNextButton!!.visibility = View.GONE
            topIntroText!!.visibility = View.GONE
        }
        // The bottom intro is hidden here; setupPapInfo may show it again.
        if (bottomIntroText != null) {
            bottomIntroText!!.visibility = View.GONE
        }
    }

    private fun setupPapInfo() {
        // An item counts as a plan resource when its keywords contain PAP followed by four digits,
        // such as "PAP1234". Null keywords or no detail count as no match.
        val isPap = resourceDetail?.keywords?.contains(Regex("PAP\\d{4}")) ?: false

        // Both intro texts link the plan title to ProductionActionPlanActivity, one as header and
        // one as footer.
        if (isPap) {
            topIntroText?.visibility = View.VISIBLE
            bottomIntroText?.visibility = View.VISIBLE
            setupIntroText(
                topIntroText!!,
                getString(R.string.pap_resource_header),
                getString(R.string.pap_title)
            ) {
                startActivity(Intent(this, ProductionActionPlanActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            setupIntroText(
                bottomIntroText!!,
                getString(R.string.pap_resource_footer),
                getString(R.string.pap_title)
            ) {
                startActivity(Intent(this, ProductionActionPlanActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        } else {
            topIntroText?.visibility = View.GONE
            bottomIntroText?.visibility = View.GONE
        }
    }

    /**
     * Styles from the first occurrence of linkText to the end of text as one clickable, bold,
     * underlined, blue run, so text must contain linkText. For example, "Read more in My Guide"
     * with linkText "My Guide" spans 13 to 21.
     */
    private fun setupIntroText(
        textView: TextView,
        text: String,
        linkText: String,
        linkAction: () -> Unit
    ) {
        val linkStartIndex = text.indexOf(linkText)
        val clickableSpan: ClickableSpan = ClickableLinkSpan(linkAction)

        val spannableString = SpannableString(text)
        spannableString
            .setSpan(
                clickableSpan, linkStartIndex,
                text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            linkStartIndex,
            text.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            linkStartIndex, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString
            .setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.dodger_blue)),
                linkStartIndex, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

        textView.text = spannableString
        // LinkMovementMethod is what passes taps on the text to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Finishes every screen recorded in the guide chain and opens the guide's table of contents,
     * then finishes this screen too.
     */
    private fun navigateToGuide() {
        for (activity in contentDetailActivities) activity.finish()
        startActivity(GuideTableOfContentsActivity.newIntent(this, resourceDetail!!.guideId))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    /**
     * Builds content_select from the topic names joined with commas ("Sales" and "Growth" give
     * "Sales,Growth"), the title and the source view if any. The caller's analytics bundle is
     * added last.
     */
    private fun sendContentSelectAnalytics() {
        val bundle = Bundle()
        if (resourceDetail!!.topics != null && !resourceDetail!!.topics.isEmpty()) {
            val sb = StringBuilder()
            for (i in resourceDetail!!.topics.indices) {
                if (i > 0) {
                    sb.append(",")
                }
                sb.append(resourceDetail!!.topics[i].name)
            }
            bundle.putString(MDRTAnalytics.TAG_NAMES, sb.toString())
        }
        bundle.putString(MDRTAnalytics.CONTENT_NAME, resourceDetail!!.title)
        if (sourceView != null) {
            bundle.putString("source", sourceView)
        }
        if (analyticsBundle != null) {
            bundle.putAll(analyticsBundle!!)
        }
        firebaseAnalytics.logEvent("content_select", bundle)
    }

    /**
     * Moves to the front the first app task whose base intent has the launcher category; the zero
     * transition hides that switch. If no task matches, nothing moves.
     */
    private fun navToLauncherTask(appContext: Context) {
        val am = appContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager

        // Get the list of tasks from this application.
        val tasks = am.appTasks

        // Look in that list for the task started from the launcher
        for (task in tasks) {
            val baseIntent = task.taskInfo.baseIntent
            val categories = baseIntent.categories
            if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                task.moveToFront()

                overridePendingTransition(0, 0)
                break
            }
        }
    }

    /**
     * The guard stops a second like callback from starting another refresh while one is pending.
     * The set flag makes the reload redraw only the likes tab, and the icon updates at once from
     * the local count.
     */
    override fun resourceLiked() {
        if (!refreshingLikes) {
            refreshingLikes = true
            if (resourceDetail != null) {
                getThemeContentDetail(resourceDetail!!.id, currentContentLanguage, false)
            }
            checkLikeIcon()
        }
    }

    /**
     * A missing item closes the screen through the normal back path, result included.
     */
    override fun resourceNotFound() {
        onBackPressed()
    }

    /**
     * Opens the comment screen for result; a RESULT_OK return triggers a comments-only reload.
     * showKeyboard is passed through.
     */
    fun goToComments(showKeyboard: Boolean) {
        if (resourceDetail != null) {
            startActivityForResult(
                PostCommentActivity.newIntent(
                    this,
                    resourceDetail!!.id,
                    currentContentLanguage,
                    showKeyboard
                ), REQUEST_CODE_UPDATE_COMMENT
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Opens the list of users who clapped for this item.
     */
    fun onShowMoreLikesClicked() {
        if (resourceDetail != null) {
            startActivity(UserListActivity.newIntent(this, UserListType.CLAP_USERS, resourceDetail!!.id))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun onURLClicked(url: String?) {
        showLinkWarning(url)
    }

    /**
     * Stores the row position and opens that item in another instance of this screen for result,
     * with source "related_resources". The returned item then replaces that row.
     */
    override fun onRelatedContentSelected(feedItem: FeedItem, position: Int) {
        relatedCurrentSelectedIndex = position

        val bundle = Bundle()
        bundle.putString(MDRTAnalytics.CONTENT_NAME, feedItem!!.title)
        startActivityForResult(newIntent(this, feedItem, "related_resources"), REQUEST_CODE_RESOURCE_DETAIL)
    }

    /**
     * Failure reuses the success path with whatever item the presenter returns, so a null item
     * shows the generic error.
     */
    override fun toggleBookmarkItemFailed(feedItem: FeedItem?) {
        updateBookmarkIcon(feedItem)
    }

    override fun onLeaveCommentClicked() {
        // Bottom-bar entry opens the comment screen without the keyboard.
        firebaseAnalytics.logEvent("post_comment_bottom_bar", null)
        goToComments(false)
    }

    @OnClick(2131362691)
    override fun onLikedClicked() {
        // Claps only if the user has none yet, so this button adds at most one per user.
        if (resourceDetail!!.personalClapsTotal < 1) {
            firebaseAnalytics.logEvent("clap_below_image", null)
            like()
        }
    }

    /**
     * Enters picture-in-picture with default parameters; the annotation limits this to API 26 and
     * later.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPipButtonClicked() {
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // While floating, hides everything but the player and hides its controls; all of them are
        // restored on return.
        isInPipMode = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            lvHeader!!.visibility = View.GONE
            vHeaderDivider!!.visibility = View.GONE
            contentContainer!!.visibility = View.GONE

            // Hide the controls in picture-in-picture mode.
            playerView!!.showController = false
        } else {
            lvHeader!!.visibility = View.VISIBLE
            vHeaderDivider!!.visibility = View.VISIBLE
            contentContainer!!.visibility = View.VISIBLE
            playerView!!.showController = true
        }
        // The exit receiver is registered only for the floating period, so playback started on
        // another detail screen closes this floating one.
        if (isInPipMode) {
            val filter = IntentFilter()
            filter.addAction(EXIT_PIP_ACTION)
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(exitPipReceiver, filter)
        } else {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(exitPipReceiver)
        }
    }

    /**
     * Holds extra keys, request codes and the launch intents. Overloads with a FeedItem send the
     * item, and those with an id send id and language for parseExtras to load. Each overload
     * carries either an analytics bundle or a source name.
     */
    companion object {
        const val EXTRA_FEED_ITEM = "EXTRA_FEED_ITEM"
        const val EXTRA_ANALYTICS_BUNDLE = "EXTRA_ANALYTICS_BUNDLE" // optional extra
        const val EXTRA_RESUME = "EXTRA_RESUME"
        const val EXTRA_SOURCE_VIEW = "SOURCE_VIEW"
        private const val EXTRA_FEED_ID = "extra_feed_id"
        private const val EXTRA_FEED_LANGUAGE = "EXTRA_FEED_LANGUAGE"
        /**
         * Local broadcast action that closes a detail screen floating in picture-in-picture.
         */
        private const val EXIT_PIP_ACTION = "com.jalleto.mdrtmember.EXIT_PIP_ACTION"
        private const val REQUEST_CODE_UPDATE_COMMENT = 1004
        private const val REQUEST_CODE_TOPIC_CONTENT_LIST = 1008
        private const val REQUEST_CODE_RESOURCE_DETAIL = 1013
        /**
         * Detail screens opened through the guide up-next chain, all finished by navigateToGuide.
         * It is static, so every instance shares it.
         */
        private val contentDetailActivities: MutableList<ContentDetailActivity> = ArrayList()
        fun newIntent(context: Context?, feedItem: FeedItem?, analyticsBundle: Bundle?): Intent {
            val intent = Intent(context, ContentDetailActivity::class.java)
            intent.putExtra(EXTRA_FEED_ITEM, feedItem as Serializable?)
            intent.putExtra(EXTRA_ANALYTICS_BUNDLE, analyticsBundle)
            return intent
        }

        fun newIntent(
            context: Context?,
            feedItemId: Int,
            language: String?,
            analyticsBundle: Bundle?
        ): Intent {
            val intent = Intent(context, ContentDetailActivity::class.java)
            intent.putExtra(EXTRA_FEED_ID, feedItemId)
            intent.putExtra(EXTRA_FEED_LANGUAGE, language)
            intent.putExtra(EXTRA_ANALYTICS_BUNDLE, analyticsBundle)
            return intent
        }

        /**
         * Resume overloads also set EXTRA_RESUME, which parseExtras reads into resumeProgress.
         */
        fun newIntent(
            context: Context?,
            feedItem: FeedItem?,
            resumeProgress: Boolean,
            analyticsBundle: Bundle?
        ): Intent {
            val intent = Intent(context, ContentDetailActivity::class.java)
            intent.putExtra(EXTRA_FEED_ITEM, feedItem as Serializable?)
            intent.putExtra(EXTRA_RESUME, resumeProgress)
            intent.putExtra(EXTRA_ANALYTICS_BUNDLE, analyticsBundle)
            return intent
        }

        fun newIntent(context: Context?, feedItem: FeedItem?, analyticsSourceName: String?): Intent {
            val intent = Intent(context, ContentDetailActivity::class.java)
            intent.putExtra(EXTRA_FEED_ITEM, feedItem as Serializable?)
            intent.putExtra(EXTRA_SOURCE_VIEW, analyticsSourceName)
            return intent
        }

        fun newIntent(context: Context?, feedItem: FeedItem?, analyticsSourceName: String?, resumeProgress: Boolean): Intent {
            val intent = Intent(context, ContentDetailActivity::class.java)
            intent.putExtra(EXTRA_FEED_ITEM, feedItem as Serializable?)
            intent.putExtra(EXTRA_SOURCE_VIEW, analyticsSourceName)
            intent.putExtra(EXTRA_RESUME, resumeProgress)
            return intent
        }

        fun newIntent(
            context: Context?,
            feedItemId: Int,
            language: String?,
            analyticsSourceName: String?
        ): Intent {
            val intent = Intent(context, ContentDetailActivity::class.java)
            intent.putExtra(EXTRA_FEED_ID, feedItemId)
            intent.putExtra(EXTRA_FEED_LANGUAGE, language)
            intent.putExtra(EXTRA_SOURCE_VIEW, analyticsSourceName)
            return intent
        }
    }
}
