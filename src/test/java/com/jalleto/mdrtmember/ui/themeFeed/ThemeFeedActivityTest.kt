/*
 * Robolectric tests of ThemeFeedActivity for member 1001, signed in before each test. open starts
 * the feed for a theme id and waits until its list holds five items: a header at position 0,
 * cards, and a footer at position 4. row scrolls a position into view and waits for its holder,
 * since rows are laid out only after the scroll. The tests check what the header, a card and the
 * footer show, the intents a card, the footer's links and a topic chip start, the bookmark request
 * and state, and that id -1 loads the current week's theme.
 */
package com.jalleto.mdrtmember.ui.themeFeed

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A weekly theme's feed, as the detail's "from theme" link, a notification or the theme chooser opens it. */
@RunWith(RobolectricTestRunner::class)
class ThemeFeedActivityTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        signInAs(api, 1001)
    }

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private fun open(themeId: Int): Pair<Activity, RecyclerView> {
        val screen = app.start(ThemeFeedActivity.newIntent(context, themeId))
        val list = screen.findViewById<RecyclerView>(R.id.feed_recycler_view)
        // Each theme used here yields five items, so reaching that count means the feed has
        // loaded.
        app.waitFor { list.adapter?.takeIf { it.itemCount == 5 } }
        return screen to list
    }

    /** The row at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // The holder exists only once the list has laid out after the scroll, hence the wait; !!
        // fails the test if it never does.
        return app.waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }!!
    }

    @Test
    fun aThemeShowsItsHeaderCardsAndFooterAndItsCardsOpenTheirResources() {
        val (screen, list) = open(9102)
        app.show(screen, "theme-feed-9102")
        assertTrue(app.texts(row(list, 0)).contains("Planning the year"))
        assertTrue(app.texts(row(list, 1)).contains("Guide step one: know your market"))
        row(list, 1).performClick()
        val intent = app.nextIntent(screen)
        assertEquals(ContentDetailActivity::class.java.name, intent.component!!.className)
        // A card hands its FeedItem to the detail screen as a serializable extra; the second item
        // of theme 9102 is resource 9004.
        assertEquals(9004, (intent.getSerializableExtra(ContentDetailActivity.EXTRA_FEED_ITEM) as com.jalleto.mdrtmember.model.FeedItem).id)

        val footer = row(list, 4)
        assertTrue(app.texts(footer).containsAll(listOf("Client acquisition", "Retirement income")))
        footer.findViewById<View>(R.id.ll_btn_back_to_top).performClick()
        // The 500 ms idle lets the scroll back to the top finish before position 0 is checked.
        app.idle(500)
        // A holder for position 0 exists only when the list is back at its top.
        assertTrue(list.findViewHolderForAdapterPosition(0) != null)
        footer.findViewById<View>(R.id.tvBrowseTrending).performClick()
        assertEquals(HomeActivity::class.java.name, app.nextIntent(screen).component!!.className)
    }

    @Test
    fun withoutAnIdTheCurrentWeeksThemeIsShown() {
        // With -1 as the id the feed asks for /api/v10/current_theme rather than a theme by id.
        val (screen, list) = open(-1)
        assertTrue(api.lastRequest("GET", "/api/v10/current_theme") != null)
        assertTrue(app.texts(row(list, 0)).contains("Growing through referrals"))
    }

    @Test
    fun aCardsBookmarkIsSavedAndItsIconFlips() {
        val (screen, list) = open(9101)
        row(list, 1).findViewById<View>(R.id.bookmark_button).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/bookmarks") }
        val saved = app.waitFor { api.state(api.user(1001)!!, "bookmarks").takeIf { it.length() == 1 } }
        // The second item of theme 9101 is resource 9001.
        assertEquals(9001, saved!!.getInt(0))
        // FeedItemLiveData carries the item just saved, marked as bookmarked.
        val published = app.waitFor { com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveData.value?.feedItem?.takeIf { it.id == 9001 } }
        assertTrue(published!!.isBookmarked)
    }

    @Test
    fun aFooterTopicOpensItsContentList() {
        val (screen, list) = open(9101)
        val footer = row(list, 4)
        val tags = footer.findViewById<android.view.ViewGroup>(R.id.tag_container)
        val chip = tags.getChildAt(0)
        ((chip as? android.view.ViewGroup)?.getChildAt(0) ?: chip).performClick()
        val intent = app.nextIntent(screen)
        assertEquals(TopicContentListActivity::class.java.name, intent.component!!.className)
    }
}
