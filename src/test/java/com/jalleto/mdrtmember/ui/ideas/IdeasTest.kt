package com.jalleto.mdrtmember.ui.ideas

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.menu.menuButtons
import com.jalleto.mdrtmember.ui.menu.openMenu
import com.jalleto.mdrtmember.ui.menu.laidOut
import com.jalleto.mdrtmember.ui.menu.shown
import com.jalleto.mdrtmember.ui.menu.waitForFragment
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import memberapi.MemberApiStandIn
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdeasTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private fun state(key: String): List<Int> = api.state(api.user(1001)!!, key).let { a: JSONArray -> (0 until a.length()).map { a.getInt(it) } }

    private fun viewedRequests(id: Int) = api.requests.count { it.path == "/api/v10/viewed_ideas" && it.body.clone().readUtf8().contains("$id") }

    @Test
    fun anIdeaOpenedFromALinkClosesItsActivityFromTheFirstCardsPreviousButton() {
        signInAs(api, 1001)
        val activity = app.start(IdeaActivity.newIntent(RuntimeEnvironment.getApplication(), 14402, 14414)) as IdeaActivity
        val idea = app.waitForFragment(activity, IdeaFragment::class.java)
        app.waitFor { idea.requireView().findViewById<TextView>(R.id.toolbarTitle).text.takeIf { it == "Idea 1 of 2" } }
        val card = app.waitFor { activity.shown(IdeaCardFragment::class.java) }!!
        card.requireView().findViewById<View>(R.id.previousIdeaButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anIdeaSetOpenedFromALinkShowsItsIntroCard() {
        signInAs(api, 1001)
        val activity = app.start(Intent(RuntimeEnvironment.getApplication(), IdeaSetDetailActivity::class.java).putExtra("ideaSetId", 14402))
        val detail = app.waitForFragment(activity as IdeaSetDetailActivity, IdeaSetDetailFragment::class.java)
        app.waitFor { app.texts(detail.requireView()).takeIf { "Client service ideas" in it } }
        assertTrue(app.texts(detail.requireView()).containsAll(listOf("Client service ideas", "Client idea 1", "Client idea 2")))
    }
}
