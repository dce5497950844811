/*
 * Drives the home dashboard: it requests a server-defined row order, fetches the first three rows
 * at once and later rows as their views scroll into sight, and renders each response into one of
 * eleven feed-row views or into fixed zones for the top item, interests, themes, continue
 * watching, a countdown and an announcement. Network work goes through three action objects whose
 * results come back through the overridden show* callbacks. A server row at position p is drawn in
 * feed-row view p - 2. Per-row loaded flags stop repeat requests and tell the refresh paths which
 * rows to fetch again.
 */
package com.jalleto.mdrtmember.ui.dashboard.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalleto.mdrtmember.BuildConfig
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentDashboardBinding
import com.jalleto.mdrtmember.databinding.setImageUrl
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Theme
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.model.response.ResourcesResponse
import com.jalleto.mdrtmember.ui.allTopics.AllTopicsActivity
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.contentDetail.VideoFullscreenActivity
import com.jalleto.mdrtmember.ui.dashboard.DashboardActions
import com.jalleto.mdrtmember.ui.dashboard.DashboardContentAdapter
import com.jalleto.mdrtmember.ui.dashboard.DashboardContentType
import com.jalleto.mdrtmember.ui.dashboard.DashboardContract
import com.jalleto.mdrtmember.ui.dashboard.DashboardResourceAdapter
import com.jalleto.mdrtmember.ui.dashboard.FeedItemsRow
import com.jalleto.mdrtmember.ui.dashboard.HomeContentRowAdapter
import com.jalleto.mdrtmember.ui.dashboard.model.AnnouncementResponse
import com.jalleto.mdrtmember.ui.dashboard.model.DashboardMeetingCountdownResponse
import com.jalleto.mdrtmember.ui.dashboard.model.DashboardRow
import com.jalleto.mdrtmember.ui.dashboard.model.DashboardRowOrderResponse
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentResponse
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentType
import com.jalleto.mdrtmember.ui.dashboard.model.InterestTopics
import com.jalleto.mdrtmember.ui.dashboard.model.InterestTopicsResponse
import com.jalleto.mdrtmember.ui.dashboard.model.SpotlightedMeeting
import com.jalleto.mdrtmember.ui.dashboard.model.ThemesToExploreResponse
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.home.AppVersionResponse
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity
import com.jalleto.mdrtmember.ui.menu.model.MeetingType
import com.jalleto.mdrtmember.ui.recentlyAdded.RecentlyAddedActions
import com.jalleto.mdrtmember.ui.recentlyAdded.RecentlyAddedContract
import com.jalleto.mdrtmember.ui.themeChooser.ThemeChooserActivity
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import com.jalleto.mdrtmember.ui.topicContentlist.TopicClickListener
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActions
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListContract
import com.jalleto.mdrtmember.ui.topicContentlist.model.response.TopicContentItemsResponse
import com.jalleto.mdrtmember.ui.topicContentlist.model.response.TopicResponse
import com.jalleto.mdrtmember.util.AppStoreUtil
import com.jalleto.mdrtmember.util.DateUtil
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * DashboardActions, RecentlyAddedActions and TopicContentListActions are each built with this
 * fragment as their view, so their results arrive through the show* and on* overrides below. The
 * same instance is also passed as the listener to the row, content and theme adapters and to the
 * followed-topics component, so every item click on the screen lands in one of the click handlers
 * here.
 */
class DashboardFragment : BaseFragment(), DashboardContract.Views, DashboardContentAdapter.Listener, HomeContentRowAdapter.Listener,
  RecentlyAddedContract.Views, DashboardResourceAdapter.DashboardThemeContentListener, TopicContentListContract.Views, TopicClickListener {

  /**
   * Each flag is set to true just before its first request goes out, in getRowContent or the
   * scroll listener. Until setRowsLoadedToFalse clears it, a row is requested at most once, and
   * refreshItems, refreshInterests and onResume re-request only rows whose flag is already set.
   */
  private var videosLoaded = false
  private var audioLoaded = false
  private var articlesLoaded = false
  private var interestTopicsLoaded = false
  private var exploreThemesLoaded = false
  private var membersLikeYouContentLoaded = false
  private var recentlyAddedLoaded = false
  private var continueLoaded = false
  private var totPopularLoaded = false
  private var topPicksLoaded = false
  private var meetingHighlightsLoaded = false
  private var totMeetingHighlightsLoaded = false
  private var featuredLoaded = false
  private var productivityActionPlanLoaded = false

  /**
   * Assigned in onCreateView. Reading it before the view is inflated throws, and every view access
   * in this class goes through it.
   */
  lateinit var binding: FragmentDashboardBinding

  /**
   * Holds the eleven feed-row views in layout order. List index i shows the server row whose
   * position is i + 2, so position 2 uses index 0 and position 12 uses index 10.
   */
  private lateinit var dashboardFeedItemRows: List<FeedItemsRow>

  /**
   * Latest interests payload. It is replaced on every showYourInterests call and drives the weekly
   * topic slots and the followed-topics strip.
   */
  private var interestTopics: InterestTopics? = null
  /**
   * The whole trending video response is kept so that a tap on one item, or on view-all, can start
   * fullscreen playback of the full list at a given index. audioList below does the same for
   * audio.
   */
  private var videosList: HomeContentResponse? = null
  private var audioList: HomeContentResponse? = null
  /**
   * Null until onViewCreated builds it. The safe calls elsewhere make any earlier request a no-op
   * rather than a crash.
   */
  private var actions: DashboardActions? = null
  private var recentlyAddedActions: RecentlyAddedActions? = null
  private var topicActions: TopicContentListActions? = null
  private var currentSelectedDashboardContentType: DashboardContentType? = null
  private var currentSelectedIndex: Int? = null
  /**
   * Cancelled and cleared in onDestroyView so its onTick cannot write to a binding whose view is
   * gone.
   */
  private var annualMeetingCountdownTimer: CountDownTimer? = null
  /**
   * Non-fixed rows only, sorted by ascending position. It stays null until the row order arrives,
   * and while it is null the scroll listener and the show* row lookups do nothing.
   */
  private var dashboardRowOrderRows: List<DashboardRow>? = null
  private var topRowMeetingSpotlight: SpotlightedMeeting? = null
  /**
   * Unfiltered server rows, fixed ones included. It is used for analytics row lookups and for
   * finding the first non-fixed displayed row in setTopRow.
   */
  private var dashboardRowOrderResponseRows: List<DashboardRow>? = null
  /**
   * True when the server's top_row entry is displayed. The top zone then shows a meeting spotlight
   * or a separately fetched top row instead of promoting the first feed row.
   */
  private var hasTopRowOverride: Boolean = false
  /**
   * Milliseconds left on the countdown as of its last tick.
   */
  private var timeLeftCountdownTimer: Long = 0

  /**
   * Inflates the binding without attaching it to the container. The container only supplies layout
   * parameters, and the fragment manager attaches the returned root itself.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    binding = FragmentDashboardBinding
      .inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Handles results from content detail screens opened with startActivityForResult.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Cancelled or failed results are ignored, so returning from detail without RESULT_OK leaves
    // the rows untouched.
    if (resultCode != Activity.RESULT_OK) {
      return
    }
    // 1005 is the request code used by every startActivityForResult call in this class. Rows are
    // refreshed only when data is present and the host is a HomeActivity whose isRefreshingNeeded
    // is true. Any other host gives null through the safe cast, and null never equals true.
    when (requestCode) {
      1005 -> {
        if (data != null) {
          val feedItem = data.getSerializableExtra("EXTRA_FEED_ITEM") as FeedItem?
          if ((activity as? HomeActivity)?.isRefreshingNeeded == true) {
            refreshItems()
          }
        }
      }
    }
  }

  /**
   * Asks each action object to clear its disposables. An action is still null if onViewCreated
   * never ran, and the safe calls then skip it.
   */
  override fun onDestroy() {
    super.onDestroy()
    actions?.clearDisposables()
    recentlyAddedActions?.clearDisposables()
    topicActions?.clearDisposables()
  }

  /**
   * Forces a black status bar each time the dashboard returns to the foreground, then runs the
   * refresh paths.
   */
  override fun onResume() {
    super.onResume()

    setStatusBarColor(Color.BLACK)
    if ((activity as? HomeActivity)?.isRefreshingNeeded == true) {
      refreshItems()
    }

    // Interests are fetched again only after the first interests response has arrived, because
    // refreshInterests checks interestTopicsLoaded.
    refreshInterests()
    // Continue watching is fetched again only after the scroll listener first loaded it, so an
    // unseen section is never requested from onResume.
    if (continueLoaded) {
      refreshContinueWatching()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Posting defers the scroll until after the current layout pass, so it runs against measured
    // content and the dashboard always opens at the top.
    binding.scrollView.post { binding.scrollView.scrollTo(0, 0) }

    // The order of this list must match server positions 2 to 12, because setupRowContent indexes
    // it with position - 2.
    dashboardFeedItemRows =
      listOf(
        binding.dashboardFeedItemsRow1,
        binding.dashboardFeedItemsRow2,
        binding.dashboardFeedItemsRow3,
        binding.dashboardFeedItemsRow4,
        binding.dashboardFeedItemsRow5,
        binding.dashboardFeedItemsRow6,
        binding.dashboardFeedItemsRow7,
        binding.dashboardFeedItemsRow8,
        binding.dashboardFeedItemsRow9,
        binding.dashboardFeedItemsRow10,
        binding.dashboardFeedItemsRow11,
      )

    setupViews()
    setMenuBarTitle()
    setupOnClickListener()
    // The flags are fragment fields, so they outlive a destroyed view. Resetting them here makes a
    // recreated view request its rows again instead of keeping empty row views.
    setRowsLoadedToFalse()

    // The actions are created only after the views and listeners exist, because their callbacks
    // write straight into the binding.
    actions = DashboardActions(this, networkingService)
    recentlyAddedActions = RecentlyAddedActions(this, networkingService)
    topicActions = TopicContentListActions(networkingService, this)

    // Only three requests start here. The row order response then triggers loadDashboard, which
    // requests everything else.
    actions?.getAppVersion()
    actions?.getDashboardRowOrder()
    actions?.getMeetingCountdown()
  }

  /**
   * Cancelling in onDestroyView, not onDestroy, stops ticks from touching views of a binding that
   * is about to be replaced.
   */
  override fun onDestroyView() {
    super.onDestroyView()

    annualMeetingCountdownTimer?.cancel()
    annualMeetingCountdownTimer = null
  }

  /**
   * Production and demo builds keep the title from the layout. Every other flavor shows its name
   * in upper case together with the version name.
   */
  private fun setMenuBarTitle() {
    if (BuildConfig.FLAVOR == "production" || BuildConfig.FLAVOR == "demo") {
      return
    }

    binding.menuBarTitle.text = getString(
      R.string.mdrt_non_production_title,
      BuildConfig.FLAVOR.uppercase(Locale.ROOT),
      BuildConfig.VERSION_NAME
    )
  }

  /**
   * Clears every per-row flag and the top-row override so the next row order response starts from
   * a clean state.
   */
  private fun setRowsLoadedToFalse() {
    videosLoaded = false
    audioLoaded = false
    articlesLoaded = false
    interestTopicsLoaded = false
    exploreThemesLoaded = false
    continueLoaded = false
    topPicksLoaded = false
    membersLikeYouContentLoaded = false
    totPopularLoaded = false
    meetingHighlightsLoaded = false
    totMeetingHighlightsLoaded = false
    recentlyAddedLoaded = false
    featuredLoaded = false
    productivityActionPlanLoaded = false

    hasTopRowOverride = false
  }

  override fun injectComponent(appComponent: AppComponent?) {
    appComponent?.inject(this)
  }

  /**
   * Every horizontal list gets its own LinearLayoutManager. A RecyclerView cannot share one
   * manager with another.
   */
  private fun setupViews() {
    binding.llContinue.rvContinue.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    binding.exploreThemesContainer.rvExploreThemes.layoutManager =
      LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    binding.llTopicOne.rvDashboardTopicItems.layoutManager =
      LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
    binding.llTopicTwo.rvDashboardTopicItems.layoutManager =
      LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
    binding.llTopicThree.rvDashboardTopicItems.layoutManager =
      LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

    // Lazily request row content as the rows scroll into view
    binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
      // getLocalVisibleRect returns true when any part of the view is currently on screen and
      // writes that visible region into the Rect passed to it, so one Rect is reused for every
      // check.
      val scrollBounds = Rect()
      binding.scrollView.getHitRect(scrollBounds)

      // Nothing is requested until the row order has arrived. Feed-row view N reads it[N - 1], so
      // a visible view 11 needs at least eleven sorted rows. Views 1 to 3 are not checked here
      // because loadDashboard already requests the first three rows. getRowContent ignores repeat
      // calls for every name except top_row, so firing on each scroll event is cheap.
      dashboardRowOrderRows?.let {
        if (binding.dashboardFeedItemsRow11.getLocalVisibleRect(scrollBounds)) {
          val row = it[10].name
          row?.let { rowName -> getRowContent(rowName) }
        }
        if (binding.dashboardFeedItemsRow10.getLocalVisibleRect(scrollBounds)) {
          val row = it[9].name
          row?.let { rowName -> getRowContent(rowName) }
        }
        if (binding.dashboardFeedItemsRow9.getLocalVisibleRect(scrollBounds)) {
          val row = it[8].name
          row?.let { rowName -> getRowContent(rowName) }
        }
        if (binding.dashboardFeedItemsRow8.getLocalVisibleRect(scrollBounds)) {
          val row = it[7].name
          row?.let { rowName -> getRowContent(rowName) }
        }
        if (binding.dashboardFeedItemsRow7.getLocalVisibleRect(scrollBounds)) {
          val row = it[6].name
          row?.let { rowName -> getRowContent(rowName) }
        }
        if (binding.dashboardFeedItemsRow6.getLocalVisibleRect(scrollBounds)) {
          val row = it[5].name
          row?.let { rowName -> getRowContent(rowName) }
        }
        // The explore-themes and continue sections are fixed in the layout, not in the row order,
        // so they have their own flags and are keyed to their own views.
        if (!exploreThemesLoaded) {
          if (binding.exploreThemesContainer.tvExploreThemesLabel.getLocalVisibleRect(scrollBounds)) {
            exploreThemesLoaded = true
            actions?.getExploreThemesRow()
          }
        }
        if (binding.dashboardFeedItemsRow5.getLocalVisibleRect(scrollBounds)) {
          val row = it[4].name
          row?.let { rowName -> getRowContent(rowName) }
        }
        if (binding.dashboardFeedItemsRow4.getLocalVisibleRect(scrollBounds)) {
          val row = it[3].name
          row?.let { rowName -> getRowContent(rowName) }
        }
        // The flag is set before the request so later scroll events while the request is still
        // running do not send it again.
        if (!continueLoaded) {
          if (binding.llContinue.rvContinue.getLocalVisibleRect(scrollBounds)) {
            continueLoaded = true
            actions?.getContinueWatching()
          }
        }
      }
    }
  }

  /**
   * With an override, the resource zone and the first feed row each get the row background
   * separately. Without one, only the shared top container gets it.
   */
  private fun setTopRowOverrideBackground(hasOverride: Boolean) {
    if (hasOverride) {
      binding.llResourceZone.root
        .background = ContextCompat.getDrawable(
        requireContext(), R.drawable.dashboard_feed_items_row_bg
      )
      binding.dashboardFeedItemsRow1
        .background = ContextCompat.getDrawable(
        requireContext(), R.drawable.dashboard_feed_items_row_bg
      )
    } else {
      binding.topFeedItemsContainer.background = ContextCompat.getDrawable(
        requireContext(), R.drawable.dashboard_feed_items_row_bg
      )
    }
  }

  /**
   * Fills the top resource zone from the server spotlight meeting. It does nothing while
   * topRowMeetingSpotlight is null.
   */
  private fun setupMeetingSpotlight() {
    topRowMeetingSpotlight?.let { meeting ->
      binding.llResourceZone.ivBackground.setImageUrl(meeting.image)
      binding.llResourceZone.tvTitle.text = meeting.title
      // This changes the default locale for the whole process, not only for this date formatting,
      // so later formatting anywhere in the app uses the app's saved locale.
      Locale.setDefault(appSharedPrefs.currentAppLocale)
      binding.llResourceZone.tvDuration.text =
        DateUtil.formatDateRange(
          requireContext(), meeting.startDate, meeting.endDate,
          DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_SHOW_YEAR
        )
      binding.llResourceZone.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
      // Registered users get a join button that navigates to the meetings view with the meeting id
      // and its title, or an empty title when it is null. Everyone else gets a details button that
      // opens infoUrl in an external viewer.
      if (meeting.userRegistered) {
        binding.llResourceZone.showMeetingButton.text = getString(R.string.meeting_join)
        binding.llResourceZone.liveEventTextView.visibility = View.VISIBLE
        binding.llResourceZone.showMeetingButton.setOnClickListener {
          firebaseAnalytics.logEvent("meeting_join", null)
          this.findNavController().navigate(
            DashboardFragmentDirections.actionMeetingsView(
              meeting.id,
              meeting.title ?: ""
            )
          )
        }
      } else {
        binding.llResourceZone.showMeetingButton.text = getString(R.string.meeting_view_details)
        binding.llResourceZone.showMeetingButton.setOnClickListener {
          val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(meeting.infoUrl)
          )
          firebaseAnalytics.logEvent("meeting_home_details", null)
          startActivity(intent)
        }
      }

      // The insights screen is always opened with "home" as its source argument.
      binding.llResourceZone.viewInsightsButton.setOnClickListener {
        this.findNavController().navigate(
          DashboardFragmentDirections.actionMemberInsights(
            meeting.id,
            "home"
          )
        )
      }

      binding.llResourceZone.showMeetingButton.visibility = View.VISIBLE
      binding.llResourceZone.viewInsightsButton.visibility = View.VISIBLE
    }
  }

  /**
   * Called once per row order response. An override without a spotlight fetches the top row.
   * Otherwise setupMeetingSpotlight runs, which does nothing when there is no spotlight. That
   * leaves the top zone to be filled later from the first displayed feed row in setupRowContent.
   */
  private fun loadDashboard() {
    if (hasTopRowOverride && topRowMeetingSpotlight == null) {
      actions?.getTopRow()
    } else {
      setupMeetingSpotlight()
    }

    setTopRowOverrideBackground(hasTopRowOverride)

    // The first three sorted rows are requested eagerly because they are visible without
    // scrolling. With fewer than three rows none are requested here.
    dashboardRowOrderRows?.let { rows ->
      if (rows.size >= 3) {
        for (i in 0..2) {
          rows[i].name?.let { getRowContent(it) }
        }
      }
    }

    // Interests are fetched on every dashboard load, independent of the row order.
    actions?.getYourInterests()
  }

  /**
   * Shows the first item of a list in the top resource zone. A null or empty list hides the zone,
   * and any further items are ignored here.
   */
  private fun setTopRow(homeContent: List<HomeContentItem>?) {
    if (homeContent.isNullOrEmpty()) {
      binding.llResourceZone.root.visibility = View.GONE
      return
    }
    val content = homeContent.first()

    activity?.let {
      // Both Glide callbacks return false, so Glide goes on with its default handling and sets the
      // loaded drawable, or the error drawable, on the target with a crossfade.
      Glide.with(it)
        .load(content.imageInfo?.mobileUrl)
        .listener(object : RequestListener<Drawable> {
          override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
          ): Boolean {
            return false
          }

          override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
          ): Boolean {
            return false
          }
        })
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(binding.llResourceZone.ivBackground)
    }

    binding.llResourceZone.tvTitle.text = content.title

    // The label is chosen by object type. Idea sets and ideas show the subtitle with the idea
    // icon, guides show a fixed guide label, and other content shows a media icon with its
    // duration.
    if (content.objectType == HomeContentType.IDEAS_SET.type) {
      binding.llResourceZone.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idea_home, 0, 0, 0)
      binding.llResourceZone.tvDuration.text = content.subtitle
    } else if (content.objectType == HomeContentType.GUIDE.type) {
      binding.llResourceZone.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_guide, 0, 0, 0)
      binding.llResourceZone.tvDuration.text = getString(R.string.guide_label)
    } else if (content.objectType == HomeContentType.IDEA.type) {
      binding.llResourceZone.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idea_home, 0, 0, 0)
      binding.llResourceZone.tvDuration.text = content.subtitle
    } else {
      // first requires at least one non-fixed row that is displayed and throws when none matches.
      // A null row list skips the lookup and gives a null name.
      val firstRowName = dashboardRowOrderResponseRows?.first { !it.fixed && it.display }?.name

      // When the productivity action plan is the first displayed row, only its label is made
      // visible. The duration text and icon are left as they were.
      if (firstRowName == "productivity_action_plan") {
        binding.llResourceZone.papLabel.visibility = View.VISIBLE
      } else {
        if (content.contentType == ContentType.TEXT.name) {
          binding.llResourceZone.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.read_icon, 0, 0, 0)
        } else if (content.contentType == ContentType.AUDIO.name) {
          binding.llResourceZone.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listen_icon, 0, 0, 0)
        } else if (content.contentType == ContentType.VIDEO.name) {
          binding.llResourceZone.tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_play_icon, 0, 0, 0)
        }

        binding.llResourceZone.tvDuration.text = content.duration
      }
    }

    // INVISIBLE, not GONE, keeps the duration's space reserved, so swapping to the viewed
    // indicator does not shift the layout.
    if (content.userHasViewed) {
      binding.llResourceZone.llViewed.visibility = View.VISIBLE
      binding.llResourceZone.tvDuration.visibility = View.INVISIBLE
    } else {
      binding.llResourceZone.llViewed.visibility = View.INVISIBLE
      binding.llResourceZone.tvDuration.visibility = View.VISIBLE
    }

    // Uses the same routing as onInfoClicked for HomeContentItem. Generic content here logs fixed
    // analytics values instead: top_row, order 1 and position 1.
    binding.llResourceZone.ivBackground.setOnClickListener {
      activity?.let {
        if (content.objectType == HomeContentType.IDEAS_SET.type) {
          this.findNavController().navigate(
            DashboardFragmentDirections.actionMemberIdeasContent(
              content.objectId
            )
          )
        } else if (content.objectType == HomeContentType.IDEA.type) {
          this.findNavController().navigate(
            DashboardFragmentDirections.actionMemberIdeasContent(
              content.objectParentId,
              content.objectId
            )
          )
        } else if (content.objectType == HomeContentType.GUIDE.type) {
          startActivity(
            GuideTableOfContentsActivity.newIntent(
              requireContext(),
              content.objectId
            )
          )

          // Animations
          requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
          val bundle = Bundle().apply {
            putString("source", "home_top_row")
            putString(MDRTAnalytics.CONTENT_NAME, content.title)
            putString(MDRTAnalytics.CONTENT_TYPE, content.contentType)
            putString("row_name", "top_row")
            putInt("row_order", 1)
            putInt("row_position", 1)
          }

          // Launched for a result so onActivityResult can refresh rows when the detail screen
          // returns RESULT_OK.
          startActivityForResult(
            ContentDetailActivity.newIntent(
              it,
              content.objectId,
              content.language,
              bundle
            ),
            1005
          )
          it.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        }
      }
    }
  }

  /**
   * Wires the fixed header and section buttons. None of them depend on the row order.
   */
  private fun setupOnClickListener() {
    binding.llAllTopics.root.setOnClickListener {
      firebaseAnalytics.logEvent("topic_view_all_home", null)
      val intent = Intent(activity, AllTopicsActivity::class.java)
      startActivity(intent)

      // Animations
      activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
    binding.updateTopicsButton.setOnClickListener {
      startEditInterestsActivity()
    }

    binding.menuButton.setOnClickListener {
      this.findNavController().navigate(DashboardFragmentDirections.actionMenu())
    }

    // The update banner is hidden or shown by showAppVersion. This click only opens the store
    // listing.
    binding.newUpdateAvailableText.setOnClickListener {
      AppStoreUtil.openAppStore(requireContext())
    }
  }

  /**
   * Builds the content_select bundle for a FeedItem. position arrives one-based from
   * onInfoClicked. Example: a TOP_PICKS tap at adapter index 2 gives source home_top_picks, the
   * top_picks row name and server position, and row_position 3. FAQ, TOT meeting highlights and
   * productivity action plan leave source null, and the bundle comes back empty.
   */
  private fun getContentSelectAnalyticBundle(
    feedItem: FeedItem,
    position: Int,
    dashboardContentType: DashboardContentType
  ): Bundle {
    // source stays null for any type without a mapping. The apply block below then adds nothing.
    var source: String? = null
    when (dashboardContentType) {
      DashboardContentType.TRENDING -> {
        feedItem.contentType?.let {
          source = when (it) {
            ContentType.VIDEO -> {
              "home_trending_video"
            }
            ContentType.AUDIO -> {
              "home_trending_audio"
            }
            ContentType.TEXT -> {
              "home_trending_articles"
            }
          }
        }
      }
      DashboardContentType.TOP_PICKS -> {
        source = "home_top_picks"
      }
      DashboardContentType.MEMBERS_LIKE_YOU -> {
        source = "home_enjoyed_by_members_like_you"
      }
      DashboardContentType.CONTINUE_WATCHTING -> {
        source = "home_continue"
      }
      DashboardContentType.RECENTLY_ADDED -> {
        source = "home_recently_added"
      }
      DashboardContentType.TOT_POPULAR -> {
        source = "home_popular_tot"
      }
      DashboardContentType.MEETING_HIGHLIGHTS -> {
        source = "home_meeting_highlights"
      }
      DashboardContentType.FAQ -> {

      }
      DashboardContentType.FEATURED -> {
        source = "home_featured"
      }
      DashboardContentType.TOPIC -> {
        source = "home_my_topics"
      }
      DashboardContentType.TOT_MEETING_HIGHLIGHTS -> {

      }
      DashboardContentType.PRODUCTIVITY_ACTION_PLAN -> {

      }
      else -> {}
    }
    // row_name and row_order are added only when getAnalyticsDashboardRow finds a matching server
    // row. The source, name, type and position keys still go in whenever source is set.
    return Bundle().apply {
      source?.let {
        putString("source", it)
        putString(MDRTAnalytics.CONTENT_NAME, feedItem.title)
        putString(MDRTAnalytics.CONTENT_TYPE, feedItem.contentType.name)
        val dashboardRow = getAnalyticsDashboardRow(dashboardContentType, feedItem)

        dashboardRow?.let { row ->
          putString("row_name", row.name)
          putInt("row_order", row.position)
        }
        putInt("row_position", position)
      }
    }
  }

  /**
   * Same mapping as the FeedItem overload, but contentType is a string here and is compared
   * against each ContentType's type value.
   */
  private fun getContentSelectAnalyticBundle(
    homeContentItem: HomeContentItem,
    position: Int,
    dashboardContentType: DashboardContentType
  ): Bundle {
    var source: String? = null
    when (dashboardContentType) {
      DashboardContentType.TRENDING -> {
        homeContentItem.contentType?.let {
          // A trending item whose type string matches none of the three types gives a null source,
          // which produces an empty bundle.
          source = when {
            it == ContentType.VIDEO.type -> {
              "home_trending_video"
            }
            it == ContentType.AUDIO.type -> {
              "home_trending_audio"
            }
            it == ContentType.TEXT.type -> {
              "home_trending_articles"
            }
            else -> {
              null
            }
          }
        }
      }
      DashboardContentType.TOP_PICKS -> {
        source = "home_top_picks"
      }
      DashboardContentType.MEMBERS_LIKE_YOU -> {
        source = "home_enjoyed_by_members_like_you"
      }
      DashboardContentType.CONTINUE_WATCHTING -> {
        source = "home_continue"
      }
      DashboardContentType.RECENTLY_ADDED -> {
        source = "home_recently_added"
      }
      DashboardContentType.TOT_POPULAR -> {
        source = "home_popular_tot"
      }
      DashboardContentType.MEETING_HIGHLIGHTS -> {
        source = "home_meeting_highlights"
      }
      DashboardContentType.FAQ -> {

      }
      DashboardContentType.FEATURED -> {
        source = "home_featured"
      }
      DashboardContentType.TOPIC -> {
        source = "home_my_topics"
      }
      DashboardContentType.TOT_MEETING_HIGHLIGHTS -> {

      }
      DashboardContentType.PRODUCTIVITY_ACTION_PLAN -> {

      }
      else -> {}
    }
    return Bundle().apply {
      source?.let {
        putString("source", it)
        putString(MDRTAnalytics.CONTENT_NAME, homeContentItem.title)
        putString(MDRTAnalytics.CONTENT_TYPE, homeContentItem.contentType)
        val dashboardRow = getAnalyticsDashboardRow(dashboardContentType, homeContentItem)

        dashboardRow?.let { row ->
          putString("row_name", row.name)
          putInt("row_order", row.position)
        }
        putInt("row_position", position)
      }
    }
  }

  /**
   * Opens interest editing as an overlay that slides up from the bottom. It does nothing when the
   * fragment is detached.
   */
  private fun startEditInterestsActivity() {
    val activity = activity ?: return
    val intent = EditInterestsActivity.newIntent(
      activity, EditInterestsActivity.EditType.OVERLAY
    )
    startActivity(intent)
    // Animation
    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
  }

  /**
   * Plays a whole response list fullscreen from startIndex. In power save mode a dialog asks
   * first, with its wording chosen by whether the content is audio. The play_audio_video event is
   * logged before the user answers and whether or not they confirm.
   */
  private fun playContent(homeContentResponse: HomeContentResponse?, contentType: ContentType, autoPlayNext: Boolean, startIndex: Int) {
    val activity = activity ?: return

    if (!isPowerSaveMode()) {
      startActivity(
        VideoFullscreenActivity.newIntent(
          activity, homeContentResponse, contentType, autoPlayNext, startIndex
        )
      )
    } else {
      DialogUtils.createPowerSavingAlertDialog(activity, object : DialogUtils.SingleOptionListener { override fun onPositiveButtonClicked() {
        startActivity(
          VideoFullscreenActivity.newIntent(activity, homeContentResponse, contentType, autoPlayNext, startIndex)
        )
      } }, contentType == ContentType.AUDIO).show()
    }

    // Analytics always reports the first item of the list, not the item at startIndex. The !! and
    // first() need a non-null response with at least one item.
    val firstItem = homeContentResponse?.homeContent?.first()
    val bundle = Bundle().apply {
      putInt(MDRTAnalytics.CONTENT_ID, firstItem!!.objectId)
      putString(MDRTAnalytics.CONTENT_NAME, firstItem.title)
    }

    firebaseAnalytics.logEvent("play_audio_video", bundle)
  }

  /**
   * Single-item playback for a FeedItem. useCheckpointData is true only for continue watching,
   * which hands the checkpoint choice to the player.
   */
  private fun playSingleContent(feedItem: FeedItem, contentType: ContentType, useCheckpointData: Boolean) {
    val activity = activity ?: return

    if (!isPowerSaveMode()) {
      startActivity(
        VideoFullscreenActivity.newIntent(
          activity, feedItem, useCheckpointData
        )
      )
    } else {
      DialogUtils.createPowerSavingAlertDialog(activity, object : DialogUtils.SingleOptionListener { override fun onPositiveButtonClicked() {
        startActivity(
          VideoFullscreenActivity.newIntent(activity, feedItem, useCheckpointData)
        )
      } }, contentType == ContentType.AUDIO).show()
    }

    val bundle = Bundle().apply {
      putInt(MDRTAnalytics.CONTENT_ID, feedItem.id)
      putString(MDRTAnalytics.CONTENT_NAME, feedItem.title)
    }

    firebaseAnalytics.logEvent("play_audio_video", bundle)
  }

  /**
   * Same flow as the FeedItem overload, for a HomeContentItem, logging its objectId as the content
   * id.
   */
  private fun playSingleContent(homeContentItem: HomeContentItem, contentType: ContentType, useCheckpointData: Boolean) {
    val activity = activity ?: return

    if (!isPowerSaveMode()) {
      startActivity(
        VideoFullscreenActivity.newIntent(
          activity, homeContentItem, useCheckpointData
        )
      )
    } else {
      DialogUtils.createPowerSavingAlertDialog(activity, object : DialogUtils.SingleOptionListener { override fun onPositiveButtonClicked() {
        startActivity(
          VideoFullscreenActivity.newIntent(activity, homeContentItem, useCheckpointData)
        )
      } }, contentType == ContentType.AUDIO).show()
    }

    val bundle = Bundle().apply {
      putInt(MDRTAnalytics.CONTENT_ID, homeContentItem.objectId)
      putString(MDRTAnalytics.CONTENT_NAME, homeContentItem.title)
    }

    firebaseAnalytics.logEvent("play_audio_video", bundle)
  }

  /**
   * Tells a HomeActivity host that feed data just arrived. Other hosts ignore it because of the
   * safe cast.
   */
  private fun updateLoadedTimestamp() {
    (activity as? HomeActivity)?.updateFeedLoadedTimestamp()
  }

  /**
   * Re-requests only the trending, top picks and top-of-table rows whose flags show they were
   * loaded. Members-like-you, meeting highlights, featured and productivity rows are not refreshed
   * here.
   */
  private fun refreshItems() {
    if (articlesLoaded) {
      actions?.getTrendingContent(ContentType.TEXT)
    }

    if (audioLoaded) {
      actions?.getTrendingContent(ContentType.AUDIO)
    }

    if (videosLoaded) {
      actions?.getTrendingContent(ContentType.VIDEO)
    }

    if (topPicksLoaded) {
      actions?.getTopPicksForYou()
    }

    if (totPopularLoaded) {
      actions?.getTOTPopularContent()
    }
    // Recently added is re-requested on every refresh, whether or not its row was ever loaded.
    recentlyAddedActions?.getRecentlyAdded()
  }

  /**
   * Skips the request until the first interests response has set interestTopicsLoaded.
   */
  private fun refreshInterests() {
    if (interestTopicsLoaded) {
      actions?.getYourInterests()
    }
  }

  /**
   * Unguarded. Callers check continueLoaded themselves.
   */
  private fun refreshContinueWatching() {
    actions?.getContinueWatching()
  }

  /**
   * Every row callback follows this pattern: find the row by name in the sorted list and pass its
   * position to setupRowContent. When the name is missing or the row order has not arrived, the
   * response is dropped. The top picks title includes the signed-in user's first name.
   */
  override fun showTopPicksForYou(response: HomeContentResponse?) {
    val row = dashboardRowOrderRows?.firstOrNull {
      it.name == "top_picks"
    }
    row?.position?.let {
      setupRowContent(
        it,
        response?.homeContent,
        getString(R.string.top_picks_for_you, authService.user.firstName),
        DashboardContentType.TOP_PICKS
      )
    }
  }

  /**
   * Uses the same name lookup and hand-off as showTopPicksForYou, keyed on members_like_you.
   */
  override fun showMembersLikeYouContent(response: HomeContentResponse?) {
    val row = dashboardRowOrderRows?.firstOrNull {
      it.name == "members_like_you"
    }
    row?.position?.let {
      setupRowContent(
        it,
        response?.homeContent,
        getString(R.string.enjoy_by_members_like_you),
        DashboardContentType.MEMBERS_LIKE_YOU
      )
    }
  }

  override fun showTOTPopularContent(response: HomeContentResponse?) {
    val row = dashboardRowOrderRows?.firstOrNull {
      it.name == "top_of_table_popular"
    }
    row?.position?.let {
      setupRowContent(
        it,
        response?.homeContent,
        getString(R.string.tot_popular_label),
        DashboardContentType.TOT_POPULAR
      )
    }
  }

  override fun showRecentlyAdded(response: HomeContentResponse?) {
    val row = dashboardRowOrderRows?.firstOrNull {
      it.name == "recently_added"
    }
    row?.position?.let {
      setupRowContent(
        it,
        response?.homeContent,
        getString(R.string.recently_added),
        DashboardContentType.RECENTLY_ADDED
      )
    }
  }

  /**
   * Entry point of the load sequence. It stores both row lists, optionally requests the
   * announcement, works out the top-row override and then calls loadDashboard. Example: non-fixed
   * rows at positions 4, 2 and 3 are sorted to 2, 3, 4 and drawn in feed-row views 1, 2 and 3.
   */
  override fun onDashboardRowOrderReceived(dashboardRowOrderResponse: DashboardRowOrderResponse) {
    dashboardRowOrderResponseRows = dashboardRowOrderResponse.rows

    dashboardRowOrderRows = dashboardRowOrderResponse.rows.filter { !it.fixed }.sortedBy { it.position }

    // The announcement is requested only when a row named announcement is present and displayed.
    // Its banner stays hidden otherwise.
    if (dashboardRowOrderResponse.rows.firstOrNull { it.name == "announcement" && it.display } != null) {
      actions?.getAnnouncement()
    }

    val topRow = dashboardRowOrderResponse.rows.firstOrNull { it.name == "top_row" }

    // A missing top_row entry counts as no override. When the override is false, any earlier
    // spotlight value is left unchanged.
    hasTopRowOverride = topRow?.display ?: false
    if (hasTopRowOverride) {
      topRowMeetingSpotlight = topRow?.spotlightMeeting
    }

    loadDashboard()
  }

  /**
   * Trending rows share one callback keyed by content type, and each type finds its own row by
   * name.
   */
  override fun showTrendingContent(contentType: ContentType, response: HomeContentResponse?) {
    when (contentType) {
      ContentType.VIDEO -> {
        val row = dashboardRowOrderRows?.firstOrNull {
          it.name == "trending_video"
        }
        row?.position?.let {
          setupRowContent(
            it,
            response?.homeContent,
            getString(R.string.trending_videos_label),
            DashboardContentType.TRENDING
          )
        }
        // Video and audio responses are stored for list playback. Articles open a detail screen,
        // so their response is not kept.
        videosList = response
      }
      ContentType.AUDIO -> {
        val row = dashboardRowOrderRows?.firstOrNull {
          it.name == "trending_audio"
        }
        row?.position?.let {
          setupRowContent(
            it,
            response?.homeContent,
            getString(R.string.trending_audio_label),
            DashboardContentType.TRENDING
          )
        }
        audioList = response
      }
      ContentType.TEXT -> {
        val row = dashboardRowOrderRows?.firstOrNull {
          it.name == "trending_article"
        }
        row?.position?.let {
          setupRowContent(
            it,
            response?.homeContent,
            getString(R.string.trending_articles_label),
            DashboardContentType.TRENDING
          )
        }
      }
    }
    // The loaded timestamp is refreshed for every trending type, whether or not a matching row was
    // found.
    updateLoadedTimestamp()
  }

  override fun showProductivityActionPlan(response: HomeContentResponse?) {
    val row = dashboardRowOrderRows?.firstOrNull {
      it.name == "productivity_action_plan"
    }
    row?.position?.let {
      setupRowContent(
        it,
        response?.homeContent,
        getString(R.string.pap_title),
        DashboardContentType.PRODUCTIVITY_ACTION_PLAN
      )
    }
  }

  /**
   * Shows up to three weekly topic slots. The interests flag is set first so later onResume calls
   * refresh this section.
   */
  override fun showYourInterests(response: InterestTopicsResponse) {
    interestTopicsLoaded = true
    interestTopics = response.interestTopics

    // isNullOrEmpty also covers a null interestTopics, so the !! dereferences below run only when
    // both the payload and its weekly list are non-null.
    if (interestTopics?.weekly_topics.isNullOrEmpty()) {
      binding.topicsContainer.visibility = View.GONE
      binding.topicsEmptyState.visibility = View.VISIBLE
    } else {
      binding.topicsEmptyState.visibility = View.GONE
      binding.topicsContainer.visibility = View.VISIBLE
      binding.llTopicOne.root.visibility = View.GONE
      binding.llTopicTwo.root.visibility = View.GONE
      binding.llTopicThree.root.visibility = View.GONE

      // All slots are hidden before filling, so slots from a longer earlier list do not stay
      // visible. Index 0 and 1 fill the first two slots, and every later index writes into the
      // third slot. Example: four topics leave the fourth topic in slot three.
      interestTopics!!.weekly_topics!!.forEachIndexed { i, interests ->
        when (i) {
          0 -> {
            binding.llTopicOne.root.findViewById<TextView>(R.id.topicHeader).text = interests.topic?.name
            binding.llTopicOne.root.findViewById<RecyclerView>(R.id.rvDashboardTopicItems).adapter =
              DashboardContentAdapter(interests.content, this, DashboardContentType.TOPIC, interests.topic)
            binding.llTopicOne.root.findViewById<RecyclerView>(R.id.rvDashboardTopicItems).animate().alpha(1F)
            binding.llTopicOne.root.visibility = View.VISIBLE
          }
          1 -> {
            binding.llTopicTwo.root.findViewById<TextView>(R.id.topicHeader).text = interests.topic?.name
            binding.llTopicTwo.root.findViewById<RecyclerView>(R.id.rvDashboardTopicItems).adapter =
              DashboardContentAdapter(interests.content, this, DashboardContentType.TOPIC, interests.topic)
            binding.llTopicTwo.root.findViewById<RecyclerView>(R.id.rvDashboardTopicItems).animate().alpha(1F)
            binding.llTopicTwo.root.visibility = View.VISIBLE
          }
          else -> {
            binding.llTopicThree.root.findViewById<TextView>(R.id.topicHeader).text = interests.topic?.name
            binding.llTopicThree.root.findViewById<RecyclerView>(R.id.rvDashboardTopicItems).adapter =
              DashboardContentAdapter(interests.content, this, DashboardContentType.TOPIC, interests.topic)
            binding.llTopicThree.root.findViewById<RecyclerView>(R.id.rvDashboardTopicItems).animate().alpha(1F)
            binding.llTopicThree.root.visibility = View.VISIBLE
          }
        }
      }
    }

    // The followed-topics strip is updated only when other_topics is non-null. A null list leaves
    // it as it was.
    interestTopics?.other_topics?.let {
      if (it.isEmpty()) {
        binding.componentFollowedTopics.visibility = View.GONE
      } else {
        binding.componentFollowedTopics.visibility = View.VISIBLE
        binding.componentFollowedTopics.setTopics(it, this)
      }
    }
  }

  /**
   * A new adapter is set on each response. An empty or null theme list hides the whole section.
   */
  override fun showExploreThemesRow(response: ThemesToExploreResponse) {
    val themes = response.themesToExplore?.themes

    if (!themes.isNullOrEmpty()) {
      binding.exploreThemesContainer.rvExploreThemes.adapter = DashboardResourceAdapter(themes, this)
      binding.exploreThemesContainer.root.visibility = View.VISIBLE
      binding.exploreThemesContainer.rvExploreThemes.animate().alpha(1F)
    } else {
      binding.exploreThemesContainer.root.visibility = View.GONE
    }
  }

  /**
   * A null response or an empty resources list hides the section. A non-null response with null
   * resources shows it but keeps the previous adapter.
   */
  override fun showContinueWatching(response: ResourcesResponse?) {
    if (response == null || response.resources?.isEmpty() == true) {
      binding.llContinue.root.visibility = View.GONE
      return
    } else {
      binding.llContinue.root.visibility = View.VISIBLE
      // The adapter is given the resources list cast to MutableList<FeedItem>, so the response
      // list object itself backs the row.
      response.resources?.let { binding.llContinue.rvContinue.adapter =
        DashboardContentAdapter(it as MutableList<FeedItem>, this, DashboardContentType.CONTINUE_WATCHTING)
      }
    }

    // Fades the list in and records the loaded timestamp once content is shown.
    binding.llContinue.rvContinue.animate().alpha(1F)
    updateLoadedTimestamp()
  }

  /**
   * Same name lookup as the other rows, keyed on meeting_highlights.
   */
  override fun showMeetingHighlights(response: HomeContentResponse?) {
    val row = dashboardRowOrderRows?.firstOrNull {
      it.name == "meeting_highlights"
    }

    row?.position?.let {
      setupRowContent(
        it,
        response?.homeContent,
        getString(R.string.meeting_highlights),
        DashboardContentType.MEETING_HIGHLIGHTS
      )
    }
  }

  /**
   * Same name lookup, keyed on featured.
   */
  override fun showFeatured(response: HomeContentResponse?) {
    val row = dashboardRowOrderRows?.firstOrNull {
      it.name == "featured"
    }

    row?.position?.let {
      setupRowContent(
        it,
        response?.homeContent,
        getString(R.string.home_featured_label),
        DashboardContentType.FEATURED
      )
    }
  }

  /**
   * Fetched only when the server overrides the top row without a spotlight meeting. Null or empty
   * content hides the zone.
   */
  override fun showTopRow(response: HomeContentResponse?) {
    setTopRow(response?.homeContent)
  }

  /**
   * Same name lookup, keyed on tot_meeting_highlights.
   */
  override fun showTOTMeetingHighlights(response: HomeContentResponse?) {
    val row = dashboardRowOrderRows?.firstOrNull {
      it.name == "tot_meeting_highlights"
    }

    row?.position?.let {
      setupRowContent(
        it,
        response?.homeContent,
        getString(R.string.meeting_highlights_tot),
        DashboardContentType.TOT_MEETING_HIGHLIGHTS
      )
    }
  }

  /**
   * startTime must be an ISO date-time with an offset, or parsing throws. Converting to UTC keeps
   * the same instant, so the countdown length does not depend on the device time zone. A start
   * time already in the past hides the banner.
   */
  override fun showMeetingCountdown(response: DashboardMeetingCountdownResponse?) {
    response?.meetingCountdown?.let { meetingCountdown ->

      val end = ZonedDateTime.parse(
        meetingCountdown.startTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME
      ).withZoneSameInstant(ZoneId.of("UTC"))

      val countdownDurationMillis = Duration
        .between(Instant.now(), end.toInstant())
        .toMillis()

      if (countdownDurationMillis > 0) {
        binding.annualMeetingCountdown.visibility = View.VISIBLE

        // The timer ticks once a second and shows days, hours and minutes only.
        annualMeetingCountdownTimer =
          object : CountDownTimer(countdownDurationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
              // Example: 183,900,000 ms left gives 183,900,000 / 60,000 = 3065, mod 60 = 5
              // minutes; / 3,600,000 = 51, mod 24 = 3 hours; / 86,400,000 = 2 days.
              val minutes = millisUntilFinished / (1000 * 60) % 60
              val hours = millisUntilFinished / (1000 * 60 * 60) % 24
              val days = millisUntilFinished / (1000 * 60 * 60 * 24)

              // A value of exactly 1 uses the singular string. Every other value, zero included,
              // uses the plural string with the number filled in.
              val countdownDays = if (days == 1L) getString(R.string.home_countdown_day) else getString(
                R.string.home_countdown_days,
                days
              )

              val countdownHours = if (hours == 1L) getString(R.string.home_countdown_hour) else getString(
                R.string.home_countdown_hours,
                hours
              )

              val countdownMinutes = if (minutes == 1L) getString(R.string.home_countdown_minute) else getString(
                R.string.home_countdown_minutes,
                minutes
              )

              binding.countdownText.text = getString(
                R.string.countdown_timer_format,
                countdownDays,
                countdownHours,
                countdownMinutes
              )
              // Stores the remaining time on every tick.
              timeLeftCountdownTimer = millisUntilFinished
            }

            // Once the meeting start is reached, the banner hides itself.
            override fun onFinish() {
              binding.annualMeetingCountdown.visibility = View.GONE
            }
          }
        annualMeetingCountdownTimer?.start()

        binding.countdownTitle.text = meetingCountdown.title
        // The details link is wired only when an info URL is present. It logs an event and opens
        // the URL in an external viewer.
        meetingCountdown.infoUrl?.let { infoUrl ->
          binding.countdownViewDetailLink.setOnClickListener {
            firebaseAnalytics.logEvent("meeting_countdown_details", null)
            val intent =
              Intent(Intent.ACTION_VIEW, Uri.parse(infoUrl))
            startActivity(intent)
          }
        }
      } else {
        binding.annualMeetingCountdown.visibility = View.GONE
      }
    }
  }

  /**
   * Reflects the server's upgrade recommendation in the header banner on each response.
   */
  override fun showAppVersion(appVersionResponse: AppVersionResponse) {
    if (appVersionResponse.data.recommendUpgrade) {
      binding.newUpdateAvailableText.visibility = View.VISIBLE
    } else {
      binding.newUpdateAvailableText.visibility = View.GONE
    }
  }

  /**
   * The banner shows only when the upcoming speaker id differs from the id saved on the last
   * dismissal. A null speaker id compares as different from any saved id.
   */
  override fun showAnnouncement(response: AnnouncementResponse) {
    val lastAnnoucementShown = appSharedPrefs.lastDashboardAnnouncementShown

    if (lastAnnoucementShown != response.upcomingEvent?.upcomingSpeaker?.id) {
      val end = ZonedDateTime.parse(
        response.upcomingEvent?.upcomingDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME
      ).withZoneSameInstant(ZoneId.of("UTC"))
      val countdownDurationMillis = Duration
        .between(Instant.now(), end.toInstant())
        .toMillis()

      // Integer division truncates, so 36 hours left shows 1 day. A date in the past shows 0.
      val daysLeft = countdownDurationMillis / 1000 / (60 * 60 * 24)

      if (countdownDurationMillis > 0) {
        binding.announcementBanner.announcementDaysLeft.text = getString(R.string.countdown_eyebrow, daysLeft)
      } else {
        binding.announcementBanner.announcementDaysLeft.text = getString(R.string.countdown_eyebrow, 0)
      }

      binding.announcementBanner.announcementTitle.text = response.upcomingEvent?.upcomingTitle
      binding.announcementBanner.addCalendarButton.setOnClickListener {
        response.upcomingEvent?.let { event ->
          val startDate = ZonedDateTime.parse(
            event.upcomingDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME
          ).toInstant().toEpochMilli()

          // Inserts a calendar event through the calendar app: begin time in epoch millis, a title
          // prefixed with the app name string, the description, and the event URL placed in the
          // location field.
          val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate)
            .putExtra(CalendarContract.Events.TITLE, "${getString(R.string.mdrt)} ${event.upcomingTitle}")
            .putExtra(CalendarContract.Events.DESCRIPTION, event.upcomingDescription.toString())
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.upcomingUrl)

          startActivity(intent)
        }
      }

      // The details button opens the productivity action plan screen.
      binding.announcementBanner.detailsButton.setOnClickListener {
        this.findNavController().navigate(DashboardFragmentDirections.actionProductionActionPlan())
      }

      // Slides the banner left by its own width and sets it to GONE once the animation ends, so it
      // no longer takes layout space.
      binding.announcementBanner.hideButton.setOnClickListener {
        binding.announcementBanner.root
          .animate()
          .translationX(0F - binding.announcementBanner.root.width)
          .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
              binding.announcementBanner.root.visibility = View.GONE
            }
          })
          .start()
        // The saved id, or -1 when there is no speaker id, suppresses this banner until a
        // different speaker id arrives.
        appSharedPrefs.setLastDashboardAnnouncementShown(response.upcomingEvent?.upcomingSpeaker?.id ?: -1)
      }

      binding.announcementBanner.root.visibility = View.VISIBLE
    }
  }

  /**
   * Handles view-all taps per row type. A content_select event is logged for every type. Meeting
   * highlights, featured and TOT meeting highlights add row name and order, and other types log
   * the event with whatever bundle their branch built.
   */
  override fun onViewMoreClicked(contentType: DashboardContentType) {
    val bundle = Bundle()
    var dashboardRow: DashboardRow? = null
    when (contentType) {
      DashboardContentType.FAQ -> {

      }
      DashboardContentType.MEETING_HIGHLIGHTS -> {
        val position = dashboardRowOrderRows?.firstOrNull {
          it.name == "meeting_highlights"
        }?.position

        position?.let {
          // The button label of the meeting_highlights row view, found through position - 2, is
          // passed as the meetings screen argument.
          val title = dashboardFeedItemRows[position - 2].title
          val action = DashboardFragmentDirections.actionMeetings(title)
          this.findNavController().navigate(action)
        }

        bundle.putString("source", "home_row_footer_view_all")
        // !! needs a meeting_highlights row in the full server list. The FEATURED and TOT branches
        // below need their rows in the same way.
        dashboardRow = dashboardRowOrderResponseRows?.firstOrNull {
          it.name == "meeting_highlights"
        }!!
      }
      DashboardContentType.FEATURED -> {
        // -1 opens the current week's theme.
        startActivity(ThemeFeedActivity.newIntent(requireActivity(), -1))
        // Animations
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        bundle.putString("source", "home_featured_themes")
        // Featured view-all is logged against the row named themes, not featured.
        dashboardRow = dashboardRowOrderResponseRows?.firstOrNull {
          it.name == "themes"
        }!!
      }
      DashboardContentType.TOT_MEETING_HIGHLIGHTS -> {
        val position = dashboardRowOrderRows?.firstOrNull {
          it.name == "tot_meeting_highlights"
        }?.position

        // Navigation to the top-of-the-table meetings screen happens only when the row exists in
        // the sorted list. The position value is not otherwise used.
        position?.let {
          val action = DashboardFragmentDirections.actionMenuMeetingsDetailFragment(MeetingType.TOP_OF_THE_TABLE)
          this.findNavController().navigate(action)
        }

        bundle.putString("source", "home_row_footer_view_all")
        dashboardRow = dashboardRowOrderResponseRows?.firstOrNull {
          it.name == "tot_meeting_highlights"
        }!!
      }
      // No source or row keys are set, so the event is logged with an empty bundle.
      DashboardContentType.PRODUCTIVITY_ACTION_PLAN -> {
        this.findNavController().navigate(DashboardFragmentDirections.actionProductionActionPlan())
      }
      else -> {

      }
    }
    dashboardRow?.let { row ->
      bundle.putString("row_name", row.name)
      bundle.putInt("row_order", row.position)
    }
    firebaseAnalytics.logEvent("content_select", bundle)
  }

  /**
   * Opens the topic's content list with a slide-in animation. It does nothing when detached.
   */
  override fun onViewTopicClicked(topic: Topic) {
    activity?.let {
      firebaseAnalytics.logEvent("home_row_footer_view_all", null)
      val intent = TopicContentListActivity.newIntent(it, topic)
      startActivity(intent)

      // Animations
      it.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
  }

  /**
   * Handles item image taps from HomeContentRowAdapter rows. Trending text opens details. Trending
   * video and audio play the stored list, starting at the tapped item so the rest can follow.
   */
  override fun onImageClicked(
    homeContentItem: HomeContentItem,
    position: Int,
    dashboardContentType: DashboardContentType
  ) {
    when (dashboardContentType) {
      DashboardContentType.TRENDING -> {
        homeContentItem.contentType?.let {
          if (it == ContentType.TEXT.type) {
            onInfoClicked(homeContentItem, position, dashboardContentType)
          } else if (it == ContentType.VIDEO.type) {
            val contentType = ContentType.valueFor(it)!!
            // indexOf gives -1 when the item is not in the stored list. The adapter position is
            // used only when the stored list is null.
            playContent(videosList, contentType, false, videosList?.homeContent?.indexOf(homeContentItem) ?: position)
          } else if (it == ContentType.AUDIO.type) {
            val contentType = ContentType.valueFor(it)!!
            playContent(audioList, contentType, false, audioList?.homeContent?.indexOf(homeContentItem) ?: position)
          }
        }
      }
      // Other content rows play audio and video directly without the checkpoint and send
      // everything else to details. TOPIC and CONTINUE taps fall to the else branch and do
      // nothing.
      DashboardContentType.TOP_PICKS, DashboardContentType.MEMBERS_LIKE_YOU, DashboardContentType.RECENTLY_ADDED, DashboardContentType.TOT_POPULAR, DashboardContentType.MEETING_HIGHLIGHTS, DashboardContentType.FEATURED, DashboardContentType.TOT_MEETING_HIGHLIGHTS, DashboardContentType.PRODUCTIVITY_ACTION_PLAN -> {
        if (ContentType.valueFor(homeContentItem.contentType) == ContentType.AUDIO || ContentType.valueFor(homeContentItem.contentType) == ContentType.VIDEO) {
          val contentType = ContentType.valueFor(homeContentItem.contentType)!!
          playSingleContent(homeContentItem, contentType, false)
        } else {
          onInfoClicked(homeContentItem, position, dashboardContentType)
        }
      }
      else -> {

      }
    }
  }

  /**
   * Routes a HomeContentItem tap by object type: idea sets and ideas go through navigation, guides
   * open their table of contents, and anything else opens content detail for a result.
   */
  override fun onInfoClicked(
    homeContentItem: HomeContentItem,
    position: Int,
    dashboardContentType: DashboardContentType
  ) {
    currentSelectedDashboardContentType = dashboardContentType
    // Records the row type and position of the most recent detail tap.
    currentSelectedIndex = position
    when (dashboardContentType) {
      DashboardContentType.TRENDING, DashboardContentType.TOP_PICKS, DashboardContentType.MEMBERS_LIKE_YOU, DashboardContentType.RECENTLY_ADDED, DashboardContentType.TOT_POPULAR, DashboardContentType.MEETING_HIGHLIGHTS, DashboardContentType.FEATURED, DashboardContentType.TOPIC, DashboardContentType.TOT_MEETING_HIGHLIGHTS, DashboardContentType.PRODUCTIVITY_ACTION_PLAN -> {
        if (homeContentItem.objectType == HomeContentType.IDEAS_SET.type) {
          this.findNavController().navigate(
            DashboardFragmentDirections.actionMemberIdeasContent(
              homeContentItem.objectId
            )
          )
        } else if (homeContentItem.objectType == HomeContentType.IDEA.type) {
          this.findNavController().navigate(
            DashboardFragmentDirections.actionMemberIdeasContent(
              homeContentItem.objectParentId, homeContentItem.objectId
            )
          )
        } else if (homeContentItem.objectType == HomeContentType.GUIDE.type) {
          startActivity(
            GuideTableOfContentsActivity.newIntent(
              requireContext(),
              homeContentItem.objectId
            )
          )

          // Animations
          requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
          // position + 1 makes row_position one-based in analytics.
          activity?.let { activity ->
            val bundle = getContentSelectAnalyticBundle(homeContentItem, position + 1, dashboardContentType)

            startActivityForResult(
              ContentDetailActivity.newIntent(
                activity, homeContentItem.objectId, homeContentItem.language, bundle
              ), 1005
            )
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
          }
        }
      }
      else -> {

      }
    }
  }

  /**
   * FeedItem image taps. Text in content rows opens details and other media plays directly.
   * Continue watching plays with checkpoint data, and TOT popular always opens details. TRENDING
   * and TOPIC fall to else and do nothing.
   */
  override fun onImageClicked(feedItem: FeedItem, position: Int, dashboardContentType: DashboardContentType) {
    when (dashboardContentType) {
      DashboardContentType.FAQ -> {

      }
      DashboardContentType.TOP_PICKS, DashboardContentType.MEMBERS_LIKE_YOU, DashboardContentType.RECENTLY_ADDED, DashboardContentType.MEETING_HIGHLIGHTS, DashboardContentType.FEATURED, DashboardContentType.TOT_MEETING_HIGHLIGHTS,      DashboardContentType.PRODUCTIVITY_ACTION_PLAN -> {
        if (feedItem.contentType == ContentType.TEXT) {
          onInfoClicked(feedItem, position, dashboardContentType)
        } else {
          playSingleContent(feedItem, feedItem.contentType, false)
        }
      }
      DashboardContentType.CONTINUE_WATCHTING -> playSingleContent(feedItem, feedItem.contentType, true)
      DashboardContentType.TOT_POPULAR -> onInfoClicked(feedItem, position, dashboardContentType)
      else -> {

      }
    }
  }

  /**
   * Opens content detail for a FeedItem. Most row types open it for a result so a refresh can
   * follow. Continue watching opens it directly and passes true, matching the checkpoint flag it
   * uses for playback.
   */
  override fun onInfoClicked(feedItem: FeedItem, position: Int, dashboardContentType: DashboardContentType) {
    currentSelectedDashboardContentType = dashboardContentType
    currentSelectedIndex = position
    when (dashboardContentType) {
      DashboardContentType.FAQ -> {

      }
      DashboardContentType.TRENDING, DashboardContentType.TOP_PICKS, DashboardContentType.MEMBERS_LIKE_YOU, DashboardContentType.RECENTLY_ADDED, DashboardContentType.TOT_POPULAR, DashboardContentType.MEETING_HIGHLIGHTS,         DashboardContentType.FEATURED, DashboardContentType.TOPIC, DashboardContentType.TOT_MEETING_HIGHLIGHTS, DashboardContentType.PRODUCTIVITY_ACTION_PLAN -> {
        activity?.let { activity ->
          val bundle = getContentSelectAnalyticBundle(feedItem, position + 1, dashboardContentType)
          startActivityForResult(
            ContentDetailActivity.newIntent(
              activity, feedItem, bundle
            ), 1005
          )
          activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        }
      }
      DashboardContentType.CONTINUE_WATCHTING -> {
        activity?.let { activity ->
          val bundle = getContentSelectAnalyticBundle(feedItem, position + 1, dashboardContentType)
          startActivity(ContentDetailActivity.newIntent(activity, feedItem, true, bundle))
          activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        }
      }
      else -> {}
    }
  }

  /**
   * Maps a row type to its server row name and looks it up in the full list, fixed rows included.
   * Types without a mapping give an empty name, which normally matches no row, so the result is
   * null.
   */
  private fun getAnalyticsDashboardRow(
    dashboardContentType: DashboardContentType,
    feedItem: FeedItem
  ): DashboardRow? {
    // Trending names depend on the item's media type, so a video tap reports trending_video and a
    // text tap reports trending_article.
    val rowName = when (dashboardContentType) {
      DashboardContentType.TRENDING -> feedItem.contentType?.let { contentType ->
        when (contentType) {
          ContentType.VIDEO -> {
            "trending_video"
          }
          ContentType.AUDIO -> {
            "trending_audio"
          }
          ContentType.TEXT -> {
            "trending_article"
          }
        }
      } ?: ""

      DashboardContentType.TOP_PICKS -> "top_picks"

      DashboardContentType.MEMBERS_LIKE_YOU -> "members_like_you"

      DashboardContentType.CONTINUE_WATCHTING -> "continue_watching"

      DashboardContentType.RECENTLY_ADDED -> "recently_added"

      DashboardContentType.TOT_POPULAR -> "top_of_table_popular"

      DashboardContentType.MEETING_HIGHLIGHTS -> "meeting_highlights"

      DashboardContentType.FEATURED -> "featured"

      DashboardContentType.TOPIC -> "home_my_topics"

      else -> ""
    }

    return dashboardRowOrderResponseRows?.firstOrNull { it.name == rowName }
  }

  /**
   * String-typed variant of the lookup above. An unrecognised trending type string falls back to
   * an empty name.
   */
  private fun getAnalyticsDashboardRow(
    dashboardContentType: DashboardContentType,
    homeContentItem: HomeContentItem
  ): DashboardRow? {
    val rowName = when (dashboardContentType) {
      DashboardContentType.TRENDING -> homeContentItem.contentType?.let { contentType ->
        when {
          contentType == ContentType.VIDEO.type -> {
            "trending_video"
          }
          contentType == ContentType.AUDIO.type -> {
            "trending_audio"
          }
          contentType == ContentType.TEXT.type -> {
            "trending_article"
          }
          else -> {
            null
          }
        }
      } ?: ""

      DashboardContentType.TOP_PICKS -> {
        "top_picks"
      }
      DashboardContentType.MEMBERS_LIKE_YOU -> {
        "members_like_you"
      }
      DashboardContentType.CONTINUE_WATCHTING -> {
        "continue_watching"
      }
      DashboardContentType.RECENTLY_ADDED -> {
        "recently_added"
      }
      DashboardContentType.TOT_POPULAR -> {
        "top_of_table_popular"
      }
      DashboardContentType.MEETING_HIGHLIGHTS -> {
        "meeting_highlights"
      }
      DashboardContentType.FEATURED -> {
        "featured"
      }
      DashboardContentType.TOPIC -> {
        "home_my_topics"
      }
      else -> ""
    }

    return dashboardRowOrderResponseRows?.firstOrNull { it.name == rowName }
  }

  /**
   * Opens the topic's content list after logging the end-of-row topic tap.
   */
  override fun onTopicClicked(topic: Topic) {
    activity?.let {
      firebaseAnalytics.logEvent("topic_select_end_row", null)
      val intent = TopicContentListActivity.newIntent(it, topic)
      startActivity(intent)

      // Animations
      it.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
  }

  /**
   * A topic change from the topic actions re-fetches interests, provided they have been loaded
   * once.
   */
  override fun onTopicUpdated(topicResponse: TopicResponse?) {
    refreshInterests()
  }

  override fun onTopicThemeContentsReceived(response: TopicContentItemsResponse?) {

  }

  /**
   * Opens the feed for the tapped theme by its id.
   */
  override fun onThemeClicked(theme: Theme) {
    startActivity(ThemeFeedActivity.newIntent(requireActivity(), theme.id))

    // Animations
    activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
  }

  /**
   * Opens the theme chooser from the end of the explore-themes row.
   */
  override fun onViewMoreThemesClicked() {
    activity?.let {
      firebaseAnalytics.logEvent("home_row_footer_view_all", null)
      val intent = Intent(context, ThemeChooserActivity::class.java)
      startActivity(intent)

      // Animations
      it.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
  }

  /**
   * Renders one feed row. position must be in 2..12, matching the eleven row views, or the index
   * lookup throws.
   */
  private fun setupRowContent(position: Int, feedItems: List<HomeContentItem>?, title: String, dashboardContentType: DashboardContentType) {

    val feedItemRow = dashboardFeedItemRows[position - 2]
    // No items hide the row and skip the display check.
    if (feedItems.isNullOrEmpty()) {
      feedItemRow.visibility = View.GONE
    } else {
      val row = dashboardRowOrderRows?.firstOrNull { it.position == position }

      // A row the server marks as not displayed is hidden even when it has content. The loaded
      // timestamp is still recorded before returning.
      if (row != null && !row.display) {
        feedItemRow.visibility = View.GONE
        updateLoadedTimestamp()
        return
      }

      feedItemRow.visibility = View.VISIBLE
      feedItemRow.title = title

      // The top row is the first displayed entry in the sorted list. first throws when the list is
      // non-null but nothing in it is displayed.
      val topRow = dashboardRowOrderRows?.first { it.display }

      // Without an override, the first item is promoted into the top zone and the rest fill this
      // row under a "more from" subtitle with the title hidden. Example: five items put item 0 on
      // top and items 1 to 4 in the row. With one item the row gets an empty list.
      if (topRow != null && position == topRow.position && !hasTopRowOverride) {
        setTopRow(feedItems)
        feedItemRow.setFeedItems(
          HomeContentRowAdapter(feedItems.subList(1, feedItems.size), this, dashboardContentType)
        )
        feedItemRow.showTitle = hasTopRowOverride
        feedItemRow.showSubtitle = !hasTopRowOverride
        feedItemRow.subtitle = getString(R.string.topic_screen_more_from, title).uppercase(Locale.ROOT)
      } else if (topRow != null && position == topRow.position && hasTopRowOverride) {
        // With an override, the top zone is filled elsewhere, so the row keeps all its items and
        // shows its normal title.
        feedItemRow.setFeedItems(HomeContentRowAdapter(feedItems, this, dashboardContentType))
        feedItemRow.showTitle = hasTopRowOverride
        feedItemRow.showSubtitle = !hasTopRowOverride
      } else {
        feedItemRow.setFeedItems(HomeContentRowAdapter(feedItems, this, dashboardContentType))
      }

      // Only trending rows get a view-all action. The first item's type decides whether it plays
      // the stored video or audio list from index 0 with autoPlayNext. Article rows get none.
      if (dashboardContentType == DashboardContentType.TRENDING) {
        feedItems.first().contentType?.let { contentType ->
          if (ContentType.valueFor(contentType) == ContentType.VIDEO) {
            feedItemRow.viewAllText = getString(R.string.btn_view_all)
            feedItemRow.setDashboardFeedItemsRowListener(object : FeedItemsRow.FeedItemRowListener {
              override fun onViewAllClicked() {
                firebaseAnalytics.logEvent("watch_all", null)

                // Playback uses the list stored in showTrendingContent, not the items shown in
                // this row.
                playContent(videosList, ContentType.VIDEO, true, 0)
              }
            })
          } else if (ContentType.valueFor(contentType) == ContentType.AUDIO) {
            feedItemRow.viewAllText = getString(R.string.btn_view_all)
            feedItemRow.setDashboardFeedItemsRowListener(object :
              FeedItemsRow.FeedItemRowListener {
              override fun onViewAllClicked() {
                firebaseAnalytics.logEvent("listen_all", null)
                playContent(audioList, ContentType.AUDIO, true, 0)
              }
            })
          }
        }
      }
    }

    // Reached for both the hidden-empty and the rendered case.
    updateLoadedTimestamp()
  }

  /**
   * Starts a row request by server name. The flag is set before the call, so scroll events and
   * eager loads can call this repeatedly without sending duplicates. Unknown names are ignored.
   */
  private fun getRowContent(rowName: String) {
    when (rowName) {
      "trending_video" -> {
        if (!videosLoaded) {
          videosLoaded = true
          actions?.getTrendingContent(ContentType.VIDEO)
        }
      }
      "trending_audio" -> {
        if (!audioLoaded) {
          audioLoaded = true
          actions?.getTrendingContent(ContentType.AUDIO)
        }
      }
      "trending_article" -> {
        if (!articlesLoaded) {
          articlesLoaded = true
          actions?.getTrendingContent(ContentType.TEXT)
        }
      }
      "top_of_table_popular" -> {
        if (!totPopularLoaded) {
          totPopularLoaded = true
          actions?.getTOTPopularContent()
        }
      }
      "tot_meeting_highlights" -> {
        if (!totMeetingHighlightsLoaded) {
          totMeetingHighlightsLoaded = true
          actions?.getTOTMeetingHighlights()
        }
      }
      "meeting_highlights" -> {
        if (!meetingHighlightsLoaded) {
          meetingHighlightsLoaded = true
          actions?.getMeetingHighlights()
        }
      }
      "featured" -> {
        if (!featuredLoaded) {
          featuredLoaded = true
          actions?.getFeatured()
        }
      }
      "recently_added" -> {
        if (!recentlyAddedLoaded) {
          recentlyAddedLoaded = true
          recentlyAddedActions?.getRecentlyAdded()
        }
      }
      "members_like_you" -> {
        if (!membersLikeYouContentLoaded) {
          membersLikeYouContentLoaded = true
          actions?.getMembersLikeYouContent()
        }
      }
      "top_picks" -> {
        if (!topPicksLoaded) {
          topPicksLoaded = true
          actions?.getTopPicksForYou()
        }
      }
      "productivity_action_plan" -> {
        if (!productivityActionPlanLoaded) {
          productivityActionPlanLoaded = true
          actions?.getProductivityActionPlan()
        }
      }
      "top_row" -> {
        // top_row has no loaded flag, so each call sends a new request.
        actions?.getTopRow()
      }
    }
  }

  override fun toggleLoadingDialog(show: Boolean) {
  }
}
