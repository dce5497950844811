/*
 * Exercises the dashboard tab of HomeActivity against the local member API. It covers row order
 * and lazy loading, the choice of hero, card and footer navigation, media playback, the meeting
 * countdown and announcement banner, followed topics, continue watching, themes and the update
 * hint. Each open() creates a fresh AppRunner and records it in runners, so a test can open home
 * twice to see a changed response or stored preference, and tearDown closes every runner. Tests
 * that edit the API's JSON files or per-user state do so before open, because the app reads them
 * while loading. Helpers find rows by generated id, force a layout so recycler children exist, and
 * scroll so that scroll listeners fire.
 */
package com.jalleto.mdrtmember.ui.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.start.SpeakerAudioTrack
import com.jalleto.mdrtmember.ui.allTopics.AllTopicsActivity
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.contentDetail.VideoFullscreenActivity
import com.jalleto.mdrtmember.ui.dashboard.fragment.DashboardFragment
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.home.openHome
import com.jalleto.mdrtmember.ui.home.tabScreen
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity
import com.jalleto.mdrtmember.ui.themeChooser.ThemeChooserActivity
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import com.ralvirel.videoplayer.service.MediaPlayerService
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import memberapi.MemberApiStandIn
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakerAudioTrack::class])
class DashboardFragmentTest {
    private val api = MemberApiStandIn().start()
    /**
     * One entry per open() in a test. A second home in the same test adds a second runner instead
     * of replacing the first.
     */
    private val runners = mutableListOf<AppRunner>()
    /**
     * A getter, so each use looks up user 1001 again. The !! fails the test if the API has no such
     * user.
     */
    private val me get() = api.user(1001)!!

    @After
    fun tearDown() {
        runners.forEach { it.close() }
        api.close()
    }

    private fun open(): Pair<AppRunner, HomeActivity> {
        val app = AppRunner().also { runners.add(it) }
        return app to app.openHome()
    }

    /**
     * Home tab 0 holds the DashboardFragment.
     */
    private fun AppRunner.dashboard(home: HomeActivity) = tabScreen(home, 0, DashboardFragment::class.java)

    /**
     * Row views carry ids dashboardFeedItemsRow1, dashboardFeedItemsRow2 and so on, looked up by
     * name at run time. For n = 4 the id name is dashboardFeedItemsRow4. An unknown name yields id
     * 0, and findViewById then fails.
     */
    private fun row(dash: DashboardFragment, n: Int): FeedItemsRow =
        dash.requireView().findViewById(dash.resources.getIdentifier("dashboardFeedItemsRow$n", "id", dash.requireContext().packageName))

    private fun FeedItemsRow.title() = findViewById<TextView>(R.id.feedItemsTitle).text.toString()
    private fun FeedItemsRow.list() = findViewById<RecyclerView>(R.id.feedItemsList)

    /**
     * Waits until the adapter holds exactly count items. It then measures and lays out the list at
     * 2000 by 600 px so child views exist for getChildAt. A list that is never laid out has no
     * children to click.
     */
    private fun AppRunner.loaded(list: RecyclerView, count: Int): RecyclerView {
        assertNotNull(waitFor { list.adapter?.itemCount?.takeIf { it == count } })
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 600)
        return list
    }

    private fun requested(path: String) = api.lastRequest("GET", "/api/v10/$path") != null

    /** Scrolls the feed so that [view] is on screen, as a member's swipe would. */
    private fun AppRunner.scrollTo(dash: DashboardFragment, view: View) {
        // Row 1 having an adapter shows the feed has been bound, and the idle lets its layout
        // settle before offsets are read.
        assertNotNull(waitFor { row(dash, 1).list().adapter })
        val scroll = dash.requireView().findViewById<NestedScrollView>(R.id.scrollView)
        idle(200)
        // Adds up each view's top on the way to the scroll view, giving the view's offset inside
        // the scroll content. A row at top 150 inside a container at top 900 gives 1050. The loop
        // expects the scroll view to be an ancestor of the view.
        var top = 0
        var v: View = view
        while (v !== scroll) { top += v.top; v = v.parent as View }
        scroll.scrollTo(0, top)
        // The host draws no frames, and a frame is where a scroll reaches the tree observer's
        // OnScrollChangedListeners; that dispatch is made here.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(scroll.viewTreeObserver)
        idle(200)
    }

    /** Starts the player that a card opened with [intent], checks that what it first plays is [title], and returns it then. */
    private fun AppRunner.plays(intent: Intent, title: String): Player {
        val view = start(intent).findViewById<PlayerView>(R.id.exoPlayerView)
        // Waits up to 30 s for a player that is playing. If none plays, the test fails with the
        // player's error in the message.
        val player = waitFor(30_000) { view.player?.takeIf { it.isPlaying } } ?: throw AssertionError("nothing plays: ${view.player?.playerError}")
        assertEquals(title, view.findViewById<TextView>(R.id.exo_title).text.toString())
        return player
    }

    @Test
    fun theRowOrderFillsTheHeroAndTheRowsAndLowerRowsLoadAsTheFeedScrolls() {
        val (app, home) = open()
        val dash = app.dashboard(home)
        // The first row (trending videos) feeds the hero and shows the rest under "More from".
        app.loaded(row(dash, 1).list(), 2)
        // The hero shows the row's first video, so that video is not among the row's 2 cards.
        assertEquals("Prospecting in a digital world", dash.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("MORE FROM TRENDING VIDEOS", row(dash, 1).findViewById<TextView>(R.id.feedItemsSubtitle).text.toString())
        // Rows 2 and 3 load at once, with 3 and 2 items.
        app.loaded(row(dash, 2).list(), 3)
        assertEquals("Trending articles", row(dash, 2).title())
        app.loaded(row(dash, 3).list(), 2)
        assertEquals("Trending audio", row(dash, 3).title())
        // Rows further down wait until the feed scrolls to them.
        for (path in listOf("home_feed/tot_popular_content", "home_feed/recently_added", "home_feed/productivity_action_plan", "home_feed/themes_to_explore")) {
            assertFalse(path, requested(path))
        }
        // Rows 6 to 11 are scrolled to in order, and each title is awaited after its scroll.
        val titles = listOf(6 to "Popular with Top of the Table", 7 to "Meeting highlights", 8 to "Top of the Table meeting highlights",
            9 to "Featured", 10 to "Recently added", 11 to "Production Action Plan")
        for ((n, title) in titles) {
            app.scrollTo(dash, row(dash, n))
            assertNotNull(title, app.waitFor { row(dash, n).title().takeIf { it == title } })
        }
        // Rows 4 and 5 were scrolled past, never on screen, so they were not asked for.
        assertFalse(requested("machine_learning/recommendations"))
        assertFalse(requested("machine_learning/member_like_you_recommendations"))
        // Scrolling back up to rows 4 and 5 is what makes them request and fill.
        app.scrollTo(dash, row(dash, 4))
        app.loaded(row(dash, 4).list(), 3)
        // This row's title carries the member's first name.
        assertEquals("Top picks for you, Alex", row(dash, 4).title())
        app.scrollTo(dash, row(dash, 5))
        app.loaded(row(dash, 5).list(), 2)
        assertEquals("Enjoyed by members like you", row(dash, 5).title())
        // Meeting highlight cards carry the meeting without its year; highlight rows end in a footer.
        val highlights = app.loaded(row(dash, 7).list(), 3)
        // The meeting type keeps a trailing space where the year is left out.
        assertEquals("Annual Meeting ", highlights.getChildAt(0).findViewById<TextView>(R.id.feed_item_meeting_type).text.toString())
    }

    @Test
    fun anIdeaWithAMalformedColourStillShowsInItsRow() {
        // files maps "METHOD/path.json" keys to the JSON bodies the API serves. An edit made here
        // before open is what the app receives.
        val body = api.files["GET/api/v10/machine_learning/member_like_you_recommendations.json"] as JSONObject
        // The second idea gets a colour code that cannot be parsed, and the row still loads both
        // ideas.
        body.getJSONArray("data").getJSONObject(1).put("color_code", "not a colour")
        val (app, home) = open()
        val dash = app.dashboard(home)
        app.scrollTo(dash, row(dash, 5))
        app.loaded(row(dash, 5).list(), 2)
        assertEquals("Enjoyed by members like you", row(dash, 5).title())
    }

    @Test
    fun aTopRowOverrideFeedsTheHeroFromTopRowOrTheSpotlightedMeeting() {
        // The top_row entry in the row order is switched to display and its spotlighted meeting is
        // removed.
        val rows = (api.files["GET/api/v10/home_feed/row_order.json"] as JSONObject).getJSONArray("data")
        val topRow = (0 until rows.length()).map { rows.getJSONObject(it) }.first { it.getString("name") == "top_row" }
        topRow.put("display", true)
        val spotlight = topRow.remove("spotlighted_meeting")
        val (app, home) = open()
        val dash = app.dashboard(home)
        // The hero now comes from the top_row feed. Trending videos keeps all 3 items, not 2, as
        // an ordinary row.
        assertNotNull(app.waitFor { dash.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()?.takeIf { it == "Ideas for client events" } })
        app.loaded(row(dash, 1).list(), 3)
        assertEquals("Trending videos", row(dash, 1).title())

        // With the spotlighted meeting back, the second home takes its hero from the meeting.
        topRow.put("spotlighted_meeting", spotlight)
        val topRowCalls = api.requests.count { it.path == "/api/v10/home_feed/top_row" }
        val (app2, home2) = open()
        val dash2 = app2.dashboard(home2)
        assertNotNull(app2.waitFor { dash2.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()?.takeIf { it == "MDRT Annual Meeting" } })
        // No new top_row request is made when a meeting is spotlighted.
        assertEquals(topRowCalls, api.requests.count { it.path == "/api/v10/home_feed/top_row" })
        val details = dash2.requireView().findViewById<TextView>(R.id.showMeetingButton)
        assertEquals(dash2.getString(R.string.meeting_view_details), details.text.toString())
        // The details button fires an intent whose data is the meeting's link.
        details.performClick()
        assertEquals("https://www.example.com/annual-meeting", app2.nextIntent(home2).dataString)
    }

    @Test
    fun cardsOpenTheirScreensAndFootersTheirLists() {
        val (app, home) = open()
        val dash = app.dashboard(home)
        // Navigation inside home is checked through the dashboard's nav controller.
        val nav = dash.findNavController()
        // The hero and an article card open the article; a video card plays the trending videos.
        dash.requireView().findViewById<View>(R.id.ivBackground).performClick()
        assertEquals(ContentDetailActivity::class.java.name, app.nextIntent(home).component!!.className)
        // Tapping an article card opens the detail screen.
        app.loaded(row(dash, 2).list(), 3).getChildAt(0).performClick()
        assertEquals(ContentDetailActivity::class.java.name, app.nextIntent(home).component!!.className)
        // A video card is tapped on its image, and it opens the fullscreen video screen, not the
        // detail.
        app.loaded(row(dash, 1).list(), 2).getChildAt(0).findViewById<View>(R.id.feed_item_image).performClick()
        assertEquals(VideoFullscreenActivity::class.java.name, app.nextIntent(home).component!!.className)

        // A guide opens its contents, an idea opens its set at that idea.
        app.scrollTo(dash, row(dash, 4))
        // The third card in row 4 is a guide, so it opens the guide's table of contents.
        app.loaded(row(dash, 4).list(), 3).getChildAt(2).findViewById<View>(R.id.feed_item_image).performClick()
        assertEquals(GuideTableOfContentsActivity::class.java.name, app.nextIntent(home).component!!.className)
        app.scrollTo(dash, row(dash, 5))
        // The second card in row 5 is an idea. It navigates in place to the idea set detail with
        // set 8101 and idea 8102 as arguments.
        app.loaded(row(dash, 5).list(), 2).getChildAt(1).performClick()
        app.idle()
        assertEquals(R.id.ideaSetDetailFragment, nav.currentDestination!!.id)
        assertEquals(8101, nav.currentBackStackEntry!!.arguments!!.getInt("ideaSetId"))
        assertEquals(8102, nav.currentBackStackEntry!!.arguments!!.getInt("startIdeaId"))
        // Selecting the Home tab again brings navigation back to the dashboard.
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        app.idle()
        assertEquals(R.id.dashboardFragment, nav.currentDestination!!.id)

        // Footers: meeting highlights, TOT meeting highlights and the production action plan.
        for ((n, destination) in listOf(7 to R.id.meetingsFragment, 8 to R.id.menuMeetingDetailFragment, 11 to R.id.productionActionPlanFragment)) {
            // The dashboard is looked up again on each pass, after the previous pass navigated
            // away and back.
            val d = app.dashboard(home)
            app.scrollTo(d, row(d, n))
            val list = row(d, n).list()
            assertNotNull(app.waitFor { list.adapter })
            // Lays out every item so the last child, the footer, exists. Its viewMoreButton then
            // opens the row's destination.
            app.loaded(list, list.adapter!!.itemCount)
            list.getChildAt(list.adapter!!.itemCount - 1).findViewById<View>(R.id.viewMoreButton).performClick()
            app.idle()
            assertEquals(destination, nav.currentDestination!!.id)
            nav.popBackStack()
            app.idle()
        }
    }

    @Test
    fun aTrendingCardPlaysTheTappedItemAlsoInTheTopRowBesideTheHero() {
        val (app, home) = open()
        app.bindsService(MediaPlayerService::class.java)
        val dash = app.dashboard(home)
        // Trending videos is the top row: its first video is the hero, and the row shows the second first.
        app.loaded(row(dash, 1).list(), 2).getChildAt(0).findViewById<View>(R.id.feed_item_image).performClick()
        // The row's first card is the second trending video, because the first one is the hero.
        app.plays(app.nextIntent(home), "Running a lean practice")
        // The audio row's second card plays its own item.
        app.loaded(row(dash, 3).list(), 2).getChildAt(1).findViewById<View>(R.id.feed_item_image).performClick()
        app.plays(app.nextIntent(home), "Markets in plain words")
    }

    @Test
    fun theMeetingCountdownTicksAndTheAnnouncementStaysHiddenOnceHidden() {
        val (app, home) = open()
        val dash = app.dashboard(home)
        val countdown = dash.requireView().findViewById<View>(R.id.annualMeetingCountdown)
        // The countdown only becomes visible after its data loads.
        assertNotNull(app.waitFor { countdown.takeIf { it.visibility == View.VISIBLE } })
        assertEquals("2030 MDRT Annual Meeting", dash.requireView().findViewById<TextView>(R.id.countdownTitle).text.toString())
        val text = dash.requireView().findViewById<TextView>(R.id.countdownText)
        // Whole days from now to the meeting instant are computed the same way the text is
        // expected to begin.
        val days = Duration.between(Instant.now(), OffsetDateTime.parse("2030-06-09T09:00:00-05:00").toInstant()).toDays()
        assertTrue(text.text.toString(), text.text.startsWith("$days days "))
        val before = text.text.toString()
        // Advancing the main looper by two minutes must change the text, so the countdown ticks at
        // a finer step than days.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertNotEquals(before, text.text.toString())
        dash.requireView().findViewById<View>(R.id.countdownViewDetailLink).performClick()
        assertEquals("https://www.example.com/annual-meeting", app.nextIntent(home).dataString)

        val banner = dash.requireView().findViewById<View>(R.id.announcement_banner)
        assertNotNull(app.waitFor { banner.takeIf { it.visibility == View.VISIBLE } })
        // The banner counts whole days to the session start.
        val left = Duration.between(Instant.now(), OffsetDateTime.parse("2030-03-04T15:00:00-05:00").toInstant()).toDays()
        assertEquals("$left days left", banner.findViewById<TextView>(R.id.announcementDaysLeft).text.toString())
        // Add to calendar fires ACTION_INSERT with the session title as the "title" extra.
        banner.findViewById<View>(R.id.addCalendarButton).performClick()
        val calendar = app.nextIntent(home)
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals("MDRT Live session: planning the year", calendar.getStringExtra("title"))
        // The details button navigates to the production action plan.
        banner.findViewById<View>(R.id.detailsButton).performClick()
        app.idle()
        assertEquals(R.id.productionActionPlanFragment, dash.findNavController().currentDestination!!.id)
        dash.findNavController().popBackStack()
        app.idle()
        // After popping back, the banner is found again on the dashboard, and it is still shown.
        val shown = app.dashboard(home).requireView().findViewById<View>(R.id.announcement_banner)
        assertNotNull(app.waitFor { shown.takeIf { it.visibility == View.VISIBLE } })
        // Hiding the banner stores announcement id 8403 as the last one shown.
        shown.findViewById<View>(R.id.hideButton).performClick()
        assertNotNull(app.waitFor { shown.takeIf { it.visibility == View.GONE } })
        assertEquals(8403, AppSharedPrefs(RuntimeEnvironment.getApplication()).lastDashboardAnnouncementShown)

        // Baseline count of announcement requests, taken before the second home opens.
        val calls = api.requests.count { it.path == "/api/v10/home_feed/announcement_row" }
        val (app2, home2) = open()
        val again = app2.dashboard(home2)
        // Waits for the second home's own announcement request. The idle that follows lets the
        // response bind, and the banner stays GONE because id 8403 is already stored.
        assertNotNull(app2.waitFor { api.requests.count { it.path == "/api/v10/home_feed/announcement_row" }.takeIf { it > calls } })
        app2.idle(300)
        assertEquals(View.GONE, again.requireView().findViewById<View>(R.id.announcement_banner).visibility)
    }

    @Test
    fun interestsShowTheFollowedTopicsOrTheEmptyStateAndRefreshOnResume() {
        // The member follows no topic yet.
        api.state(me, "followed_tags").let { while (it.length() > 0) it.remove(0) }
        // followed_tags was emptied in place by removing index 0 until its length was 0.
        val (app, home) = open()
        val dash = app.dashboard(home)
        val view = dash.requireView()
        assertNotNull(app.waitFor { view.findViewById<View>(R.id.topicsEmptyState).takeIf { it.visibility == View.VISIBLE } })
        assertEquals(View.GONE, view.findViewById<View>(R.id.topicsContainer).visibility)
        // Eight unfollowed topics: five chips and "show more".
        assertEquals(5, view.findViewById<FlexboxLayout>(R.id.flTopics).childCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rlShowMore).visibility)

        view.findViewById<View>(R.id.updateTopicsButton).performClick()
        assertEquals(EditInterestsActivity::class.java.name, app.nextIntent(home).component!!.className)
        view.findViewById<View>(R.id.llAllTopics).performClick()
        assertEquals(AllTopicsActivity::class.java.name, app.nextIntent(home).component!!.className)

        // The member follows four topics elsewhere; coming back to the Home tab shows three of them.
        val followed = api.state(me, "followed_tags")
        // Topics 1 to 4 are added to the same live array that the API serves.
        for (id in 1..4) followed.put(id)
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        // Switching to tab 1 and back resumes the dashboard, which reads the followed topics
        // again.
        tabs.getTabAt(1)!!.select()
        app.idle()
        tabs.getTabAt(0)!!.select()
        val topicOne = view.findViewById<View>(R.id.llTopicOne)
        assertNotNull(app.waitFor { topicOne.takeIf { it.visibility == View.VISIBLE } })
        assertEquals(View.GONE, view.findViewById<View>(R.id.topicsEmptyState).visibility)
        assertEquals("Client acquisition", topicOne.findViewById<TextView>(R.id.topicHeader).text.toString())
        assertEquals("Retirement income", view.findViewById<View>(R.id.llTopicThree).findViewById<TextView>(R.id.topicHeader).text.toString())
        // Eight topics minus four followed leaves four chips. That is under five, so "show more"
        // is hidden.
        assertEquals(4, view.findViewById<FlexboxLayout>(R.id.flTopics).childCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.rlShowMore).visibility)

        // Topic 1's row holds the content tagged with it, then the footer that opens the topic.
        val list = topicOne.findViewById<RecyclerView>(R.id.rvDashboardTopicItems)
        // The count depends on the tagged content, so it is read, not fixed, and the last child is
        // the footer.
        val count = app.waitFor { list.adapter?.itemCount }!!
        assertTrue(count >= 3)
        app.loaded(list, count).getChildAt(count - 1).findViewById<View>(R.id.viewMoreButton).performClick()
        assertEquals(TopicContentListActivity::class.java.name, app.nextIntent(home).component!!.className)
        ((view.findViewById<FlexboxLayout>(R.id.flTopics).getChildAt(0) as android.view.ViewGroup).getChildAt(0)).performClick()
        // A chip's first child opens the topic list as well.
        assertEquals(TopicContentListActivity::class.java.name, app.nextIntent(home).component!!.className)
    }

    @Test
    fun themesToExploreAndContinueWatchingOpenTheirScreens() {
        // Item 8001 is stored with progress 0.25, so the continue row holds one card.
        api.state(me, "progress").put(JSONObject().put("id", 8001).put("progress", 0.25))
        val (app, home) = open()
        app.bindsService(MediaPlayerService::class.java)
        val dash = app.dashboard(home)
        val continueRow = dash.requireView().findViewById<RecyclerView>(R.id.rvContinue)
        app.scrollTo(dash, continueRow)
        app.loaded(continueRow, 1).getChildAt(0).findViewById<View>(R.id.feed_item_image).performClick()
        val play = app.nextIntent(home)
        assertEquals(VideoFullscreenActivity::class.java.name, play.component!!.className)
        // The play intent asks to resume and carries the 0.25 progress in its FeedItem.
        assertTrue(play.getBooleanExtra("EXTRA_RESUME_PROGRESS", false))
        assertEquals(0.25f, (play.getSerializableExtra("EXTRA_CONTENT_DETAIL") as FeedItem).contentProgress!!.percentage!!, 0.001f)
        // It plays from a quarter of its 20 seconds on.
        val resumed = app.plays(play, "Prospecting in a digital world").currentPosition
        // A quarter of 20 s is 5000 ms. The range up to 8000 ms allows for playback that ran
        // before the position was read.
        assertTrue("$resumed", resumed in 5000L..8000L)

        val themes = dash.requireView().findViewById<RecyclerView>(R.id.rvExploreThemes)
        // The themes list is scrolled to through its parent, and the list holds four themes.
        app.scrollTo(dash, themes.parent as View)
        app.loaded(themes, 4).getChildAt(0).performClick()
        assertEquals(ThemeFeedActivity::class.java.name, app.nextIntent(home).component!!.className)
    }

    @Test
    fun aRecommendedUpgradeShowsTheUpdateLinkToTheStore() {
        val (app, home) = open()
        val dash = app.dashboard(home)
        assertNotNull(app.waitFor { api.lastRequest("GET", "/api/v10/app_version") })
        app.idle(300)
        // With the default versions, once the version request has been made the update hint stays
        // GONE.
        assertEquals(View.GONE, dash.requireView().findViewById<View>(R.id.newUpdateAvailableText).visibility)

        // The test relies on the app's version lying between 4.0.0 and 4.4.0: supported, with an
        // upgrade recommended.
        api.supportVersions(minimum = "4.0.0", recommended = "4.4.0")
        val (app2, home2) = open()
        val update = app2.dashboard(home2).requireView().findViewById<TextView>(R.id.newUpdateAvailableText)
        assertNotNull(app2.waitFor { update.takeIf { it.visibility == View.VISIBLE } })
        assertEquals("New update available", update.text.toString())
        update.performClick()
        // Tapping the hint opens a store link for the app's package.
        assertTrue(app2.nextIntent(home2).dataString!!.startsWith("market://details?id="))
    }
}
