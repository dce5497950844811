package com.jalleto.mdrtmember.ui.themeChooser

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The theme chooser as the dashboard opens it: every theme in a two-column grid, a tap opens its feed. */
@RunWith(RobolectricTestRunner::class)
class ThemeChooserActivityTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    @Test
    fun theGridListsEveryThemeAndATapOpensItsFeed() {
        val context = RuntimeEnvironment.getApplication()
        signInAs(api, 1001)
        val screen = app.start(Intent(context, ThemeChooserActivity::class.java))
        val grid = screen.findViewById<RecyclerView>(R.id.themeRecyclerView)
        // Every theme the stand-in holds, newest first.
        val themes = api.records("/api/v10/weekly_themes").sortedByDescending { it.getString("start_date") }
        // Waits until two cells exist, since the tap below uses the cell at index 1.
        app.waitFor { grid.adapter?.takeIf { grid.childCount >= 2 } }
        app.show(screen, "theme-chooser")
        // The first all_themes request asks for page 1.
        assertEquals("1", api.requests.first { it.path!!.startsWith("/api/v10/home_feed/all_themes") }.requestUrl!!.queryParameter("page"))
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertTrue(app.texts(screen).contains("${themes.size} themes"))

        grid.getChildAt(1).performClick()
        val intent = app.nextIntent(screen)
        assertEquals(ThemeFeedActivity::class.java.name, intent.component!!.className)
        app.start(intent)
        // Opening the feed fetches the theme whose id the second cell holds.
        assertTrue(app.waitFor { api.lastRequest("GET", "/api/v10/weekly_themes/${themes[1].getInt("id")}") } != null)
    }
}
