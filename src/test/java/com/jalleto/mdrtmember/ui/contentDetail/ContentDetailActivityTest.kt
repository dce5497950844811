/*
 * Drives the resource detail screen against the local member API. Resource 9001 has two languages
 * and resource 9002 has one. The tests load the header, tabs and related rows, send claps and
 * bookmarks, switch language, follow a related row and make a round trip through the comments
 * screen. Before each test the member signs in as user 1001, and after it the app and the API are
 * closed. open starts the detail from its intent and waits for the "Comments (n)" tab label as the
 * sign that the detail has loaded. Results are checked on screen texts and in the API's request
 * log.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveData
import com.jalleto.mdrtmember.ui.comment.PostCommentActivity
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import com.jalleto.mdrtmember.ui.userList.UserListActivity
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
import org.robolectric.shadows.ShadowDialog

/** The resource screen as a card opens it (ContentDetailActivity.newIntent with id and language). */
@RunWith(RobolectricTestRunner::class)
class ContentDetailActivityTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    /**
     * Used to build the detail intent, and in the same application RuntimeEnvironment provides to
     * the app.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // Runs before every test, so each open() finds a session for user 1001.
        signInAs(api, 1001)
    }

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private fun open(id: Int = 9001): Activity {
        // The "en" passed here becomes the Accept-Language of the detail request, as the first
        // test asserts.
        val screen = app.start(ContentDetailActivity.newIntent(context, id, "en", "dashboard"))
        // Waits until some text starts with "Comments (", the tab label that carries the comment
        // count. Assertions made earlier could read an empty screen.
        app.waitFor { app.texts(screen).takeIf { it.any { t -> t.startsWith("Comments (") } } }
        return screen
    }

    private fun textsOf(screen: Activity) = app.texts(screen)
    /**
     * Casts the related-content component to reach its list. The !! fails the test at once if that
     * list is absent.
     */
    private fun related(screen: Activity) = screen.findViewById<View>(R.id.component_related_content)
        .let { (it as com.jalleto.mdrtmember.ui.component.RelatedContentComponent).recyclerView!! }

    @Test
    fun aResourceShowsItsHeaderBodyTabsAndRelatedRowsAndHandsTheItemBack() {
        val screen = open()
        app.show(screen, "content-detail-9001")
        val texts = textsOf(screen)
        for (text in listOf("Asking every client for a referral", "By Dana Adviser", "Top of the Table", "Growing through referrals",
                "Client acquisition", "Estate planning", "Claps (2)", "Comments (5)")) assertTrue(text, texts.contains(text))
        // The language from the intent reaches the API as a header, not in the path.
        assertEquals("en", api.lastRequest("GET", "/api/v10/theme_contents/9001")!!.getHeader("Accept-Language"))
        // Two related resources come back for 9001, so the related list holds 2 rows.
        assertEquals(2, related(screen).adapter!!.itemCount)

        screen.findViewById<View>(R.id.tv_from_theme).performClick()
        assertEquals(ThemeFeedActivity::class.java.name, app.nextIntent(screen).component!!.className)

        // Back sets RESULT_OK with the FeedItem in EXTRA_FEED_ITEM, marked viewed, so the screen
        // that opened the detail gets the item back.
        screen.onBackPressed()
        val result = shadowOf(screen)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val item = result.resultIntent.getSerializableExtra(ContentDetailActivity.EXTRA_FEED_ITEM) as FeedItem
        assertEquals(9001, item.id)
        assertTrue(item.isViewed)
    }

    @Test
    fun aClapIsSentAndTheReloadShowsItThenShowMoreListsTheClappers() {
        val screen = open()
        // One tap sends a clap POST. The reload moves the count from 2 to 3, and
        // personalClapsTotal becomes 1.
        screen.findViewById<View>(R.id.like_button).performClick()
        app.waitFor { textsOf(screen).takeIf { it.contains("Claps (3)") } }
        assertTrue(api.lastRequest("POST", "/api/v10/theme_contents/9001/claps") != null)
        assertEquals(1, (screen as ContentDetailActivity).resourceDetail!!.personalClapsTotal)
        // Read again, the resource shows the clap on its Claps tab.
        val again = open()
        again.findViewById<com.google.android.material.tabs.TabLayout>(R.id.feed_item_tabs).getTabAt(0)!!.select()
        app.waitFor { textsOf(again).takeIf { it.contains(again.getString(R.string.content_liked)) } }
        assertTrue(textsOf(again).containsAll(listOf("Claps (3)", again.getString(R.string.content_liked))))

        // The clappers list is opened from the first screen and fills to three users, the two
        // shown names among them.
        screen.onShowMoreLikesClicked()
        val users = app.next(screen) as UserListActivity
        val list = users.findViewById<RecyclerView>(R.id.rv_followers)
        app.waitFor { list.adapter?.takeIf { it.itemCount == 3 } }
        app.show(users, "clap-users-9001")
        assertTrue(app.texts(users).containsAll(listOf("Dana Mentor", "Alex Member")))
    }

    @Test
    fun theHeaderBookmarkFlipsTheIconAndIsPublished() {
        val screen = open()
        // The first tap POSTs a bookmark and publishes item 9001 on FeedItemLiveData with
        // isBookmarked set.
        screen.findViewById<View>(R.id.fl_bookmark_button).performClick()
        app.waitFor { api.lastRequest("POST", "/api/v10/bookmarks") }
        val published = app.waitFor { FeedItemLiveData.value?.feedItem?.takeIf { it.id == 9001 && it.isBookmarked } }
        assertTrue(published != null)
        assertTrue((screen as ContentDetailActivity).resourceDetail!!.id == 9001)
        // The second tap sends the DELETE and publishes the item again with isBookmarked cleared.
        screen.findViewById<View>(R.id.fl_bookmark_button).performClick()
        app.waitFor { api.lastRequest("DELETE", "/api/v10/bookmarks") }
        assertTrue(app.waitFor { FeedItemLiveData.value?.feedItem?.takeIf { !it.isBookmarked } } != null)
    }

    @Test
    fun theTranslateButtonListsTheOtherLanguagesAndReloadsInThePickedOne() {
        val screen = open()
        // The sheet lists only the languages other than the current one, so for 9001 it holds just
        // French.
        screen.findViewById<View>(R.id.translate_button).performClick()
        app.idle()
        val sheet = (screen as ContentDetailActivity).supportFragmentManager.fragments.filterIsInstance<TranslationOptionsBottomSheet>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.languageList)
        assertEquals(listOf("français (French)"), app.texts(list))
        // Picking French reloads the detail with "fr" in Accept-Language and sets
        // currentContentLanguage to "fr".
        list.getChildAt(0).performClick()
        app.waitFor { textsOf(screen).takeIf { it.contains("Demander une recommandation à chaque client") } }
        assertEquals("fr", api.lastRequest("GET", "/api/v10/theme_contents/9001")!!.getHeader("Accept-Language"))
        assertEquals("fr", screen.currentContentLanguage)
        // Turned with the sheet open, the detail is made again and the sheet closes.
        screen.findViewById<View>(R.id.translate_button).performClick()
        app.idle()
        val turned = app.recreate(screen) as ContentDetailActivity
        assertTrue(turned.supportFragmentManager.fragments.none { it is TranslationOptionsBottomSheet })
    }

    @Test
    fun aOneLanguageResourceHasNoTranslateButton() {
        // 9002 comes in one language only, so its translate button is GONE.
        val screen = open(9002)
        assertTrue(app.texts(screen).contains("Referral conversations on video"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.translate_button).visibility)
    }

    @Test
    fun aRelatedRowOpensItsOwnDetail() {
        val screen = open()
        val rows = related(screen)
        // The related rows are laid out after the detail loads, so the test waits for a first
        // child before clicking it.
        app.waitFor { rows.getChildAt(0) }
        rows.getChildAt(0).performClick()
        val intent = app.nextIntent(screen)
        assertEquals(ContentDetailActivity::class.java.name, intent.component!!.className)
        // The intent the row fires is started as a new detail, and that detail shows the related
        // item's own title.
        val next = app.start(intent)
        app.waitFor { app.texts(next).takeIf { it.contains("Referral conversations on video") } }
        assertTrue(app.texts(next).contains("2026 Annual Meeting"))
    }

    @Test
    fun commentsArePostedOnTopReportedAndDeletedAndTheDetailReloads() {
        val screen = open()
        (screen as ContentDetailActivity).goToComments(false)
        val intent = app.nextIntent(screen)
        val comments = app.start(intent) as PostCommentActivity
        val list = comments.findViewById<RecyclerView>(R.id.rv_comments)
        // The comments screen starts with the resource's five comments.
        app.waitFor { list.adapter?.takeIf { it.itemCount == 5 } }

        // An empty comment is refused and nothing is added.
        comments.findViewById<View>(R.id.tv_post).performClick()
        // Tapping post with an empty field still reaches the API, which refuses it. After a 300 ms
        // idle the list is still at five.
        app.waitFor { api.lastRequest("POST", "/api/v10/theme_contents/9001/comments") }
        app.idle(300)
        assertEquals(5, list.adapter!!.itemCount)

        // With text, the post adds a sixth comment. After scrolling to the top, row 0 holds the
        // new comment.
        comments.editText.setText("Great advice, thanks.")
        comments.findViewById<View>(R.id.tv_post).performClick()
        app.waitFor { list.adapter?.takeIf { it.itemCount == 6 } }
        list.scrollToPosition(0)
        app.idle(300)
        app.show(comments, "post-comment-9001")
        assertEquals("Great advice, thanks.", app.texts(list.getChildAt(0)).first { it.startsWith("Great") })

        // My own comment (row 0) offers delete, another member's (row 1) offers report.
        fun option(row: Int, confirm: (android.app.Dialog) -> Unit) {
            // Taps the row's option icon, gives the newest AlertDialog to confirm and then idles
            // the looper so the chosen action runs.
            list.getChildAt(row).findViewById<View>(R.id.iv_option).performClick()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            confirm(dialog)
            app.idle()
        }
        // Row 1 belongs to another member, so its first option is report. Choosing it opens a
        // second list, whose item 3 is picked next.
        option(1) { (it as androidx.appcompat.app.AlertDialog).also { d ->
            assertEquals(comments.getString(R.string.btn_report_comment), d.listView.adapter.getItem(0))
            d.listView.performItemClick(null, 0, 0) } }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 3, 3)
        // The report is sent for comment 9505, and that comment leaves the list, which goes from
        // six to five.
        app.waitFor { api.lastRequest("POST", "/api/v10/comments/9505/reports") }
        app.waitFor { list.adapter?.takeIf { it.itemCount == 5 } }
        // Row 0 is the member's own new comment, so its first option is delete. A confirm dialog
        // follows, accepted with its positive button.
        option(0) { (it as androidx.appcompat.app.AlertDialog).also { d ->
            assertEquals(comments.getString(R.string.btn_delete_comment), d.listView.adapter.getItem(0))
            d.listView.performItemClick(null, 0, 0) } }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting comment 9506 takes the list down to four.
        app.waitFor { list.adapter?.takeIf { it.itemCount == 4 } }
        assertTrue(api.lastRequest("DELETE", "/api/v10/comments/9506") != null)

        // Back on the detail, the comments are read again.
        val result = shadowOf(comments)
        // The shadow is taken before back and read after it, so it holds the result the comments
        // screen set when it finished.
        comments.onBackPressed()
        // Baseline: the detail reads made so far, with or without a query string.
        val detailRequests = api.requests.count { it.path!!.startsWith("/api/v10/theme_contents/9001?") || it.path == "/api/v10/theme_contents/9001" }
        // The comments screen was started apart from the detail, so its result is handed to the
        // detail with receiveResult. A null result intent becomes an empty Intent.
        shadowOf(screen).receiveResult(intent, result.resultCode, result.resultIntent ?: Intent())
        app.waitFor { textsOf(screen).takeIf { it.contains("Comments (4)") } }
        // The result makes the detail load again, so more plain detail requests exist than before
        // and the label reads "Comments (4)".
        assertTrue(api.requests.count { it.path == "/api/v10/theme_contents/9001" } > detailRequests)
    }
}
