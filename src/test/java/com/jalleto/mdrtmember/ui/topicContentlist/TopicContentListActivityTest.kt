package com.jalleto.mdrtmember.ui.topicContentlist

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.contentDetail.VideoFullscreenActivity
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A topic's content list, as a topic chip (detail, theme footer, all topics) opens it. */
@RunWith(RobolectricTestRunner::class)
class TopicContentListActivityTest {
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

    private fun open(): Pair<Activity, RecyclerView> {
        // The topic travels in the intent; its id 1 selects the /tags/1 requests checked below.
        val screen = app.start(TopicContentListActivity.newIntent(context, Topic(1, "Client acquisition")))
        val list = screen.findViewById<RecyclerView>(R.id.rvContent)
        // Nine rows means the whole list has loaded.
        app.waitFor { list.adapter?.takeIf { it.itemCount == 9 } }
        return screen to list
    }

    /** The row at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        return app.waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }!!
    }

    @Test
    fun theListShowsGuidesTopAndMoreContentSimilarTopicsAndMissedRows() {
        val (screen, list) = open()
        app.show(screen, "topic-content-list-1")
        // The first content request asks for page 1.
        assertEquals("1", api.lastRequest("GET", "/api/v10/tags/1/theme_contents")!!.requestUrl!!.queryParameter("page"))
        val adapter = list.adapter!!
        assertEquals(9, adapter.itemCount)
        // Guides, top content, three content rows, more content with its header, more, similar topics, you may have missed.
        val types = TopicContentListAdapter.Companion
        // One view type per position; positions 2 to 4 share the CONTENT type.
        assertEquals(listOf(types.GUIDES, types.TOP_CONTENT, types.CONTENT, types.CONTENT, types.CONTENT, types.MORE_CONTENT_WITH_HEADER,
                types.MORE_CONTENT, types.SIMILAR_TOPICS, types.YOU_MAY_HAVE_MISSED), (0 until 9).map { adapter.getItemViewType(it) })
        assertTrue(app.texts(screen).contains("Client acquisition"))
        assertTrue(app.texts(row(list, 0)).contains("Referral guide"))
        assertTrue(app.texts(row(list, 1)).contains("Referral conversations on video"))
        assertTrue(app.texts(row(list, 5)).contains("Your production action plan"))

        // Row 1, the top content, opens the detail screen with its FeedItem as a serializable
        // extra, here resource 9002.
        row(list, 1).performClick()
        val intent = app.nextIntent(screen)
        assertEquals(ContentDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(9002, (intent.getSerializableExtra(ContentDetailActivity.EXTRA_FEED_ITEM) as FeedItem).id)
    }

    @Test
    fun followSendsThePutAndHandsTheTopicBack() {
        val (screen, _) = open()
        val follow = screen.findViewById<TextView>(R.id.tvFollow)
        assertEquals("Follow", follow.text.toString())
        follow.performClick()
        // The label turns to "Following" once the PUT has been answered.
        app.waitFor { follow.text.toString().takeIf { it == "Following" } }
        assertTrue(api.lastRequest("PUT", "/api/v10/tags/1") != null)
        val followed = api.state(api.user(1001)!!, "followed_tags")
        // Topic 1 is now in the member's followed_tags.
        assertTrue((0 until followed.length()).any { followed.getInt(it) == 1 })
        // Robolectric's shadow exposes the result the screen set for its caller: RESULT_OK and the
        // topic, now following.
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue((result.resultIntent.getSerializableExtra(TopicContentListActivity.EXTRA_TOPIC_ITEM) as Topic).isFollowing)

        // Estate planning (2), which the member follows, opened from a resource's tag chip says Following; the tap unfollows it.
        val detail = app.start(ContentDetailActivity.newIntent(context, 9001, "en", "dashboard"))
        val chips = detail.findViewById<FlexboxLayout>(R.id.tag_container)
        // The chip at index 1 of the tag container is a layout whose first child is the TextView;
        // the casts are nullable so waitFor retries until it exists.
        val chip = app.waitFor { (chips.getChildAt(1) as ViewGroup?)?.getChildAt(0) as TextView? }!!
        assertEquals("Estate planning", chip.text.toString())
        chip.performClick()
        // The chip tap starts the topic list; app.next returns that activity.
        val followedTopic = app.next(detail).findViewById<TextView>(R.id.tvFollow)
        assertEquals("Following", followedTopic.text.toString())
        followedTopic.performClick()
        app.waitFor { followedTopic.text.toString().takeIf { it == "Follow" } }
        // Unfollowing sends a PUT to the same tag path.
        assertTrue(api.lastRequest("PUT", "/api/v10/tags/2") != null)
        assertFalse((0 until followed.length()).any { followed.getInt(it) == 2 })
    }

    @Test
    fun aRowBookmarkIsSavedAndThePlayButtonOpensTheFullScreenPlayer() {
        val (screen, list) = open()
        val top = row(list, 1)
        // Row 1's bookmark saves resource 9002, the only bookmark afterwards.
        top.findViewById<View>(R.id.bookmarkButton).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/bookmarks") }
        assertTrue(app.waitFor { api.state(api.user(1001)!!, "bookmarks").takeIf { it.length() == 1 && it.getInt(0) == 9002 } } != null)

        // The play button on the same row starts the full-screen player rather than the detail
        // screen.
        top.findViewById<View>(R.id.iv_play_btn).performClick()
        val intent = app.nextIntent(screen)
        assertEquals(VideoFullscreenActivity::class.java.name, intent.component!!.className)
        val item = intent.getSerializableExtra("EXTRA_CONTENT_DETAIL") as FeedItem
        assertEquals(9002, item.id)
        assertTrue(item.mediaUrl.endsWith("/media/tone.wav"))
    }
}
