package com.jalleto.mdrtmember.ui.profile

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.profile.tabs.ProfileTabsActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's tabs, opened from a count on the own profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabsTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    @Test
    fun theClapsAndCommentsTabsListTheMembersContent() {
        val (home, dashboard) = openProfileTab(api, app)
        dashboard.requireView().findViewById<View>(R.id.seeYourProfileLink).performClick()
        val profile = app.waitFor { find((home as FragmentActivity).supportFragmentManager, ProfileFragment::class.java) }!!
        profile.requireView().findViewById<View>(R.id.tvClaps).performClick()
        val intent = app.nextIntent(home)
        assertEquals(ProfileTabsActivity::class.java.name, intent.component!!.className)
        val tabs = app.start(intent)
        assertEquals(2, tabs.findViewById<ViewPager>(R.id.viewPager).currentItem)
        app.waitFor { app.texts(tabs).takeIf { it.contains("5 min") && it.contains("Building a referral habit") } }
            ?: throw AssertionError(app.texts(tabs).toString())
        tabs.findViewById<ViewPager>(R.id.viewPager).currentItem = 3
        app.waitFor { app.texts(tabs).takeIf { it.contains("This changed how I run my reviews.") } }
            ?: throw AssertionError(app.texts(tabs).toString())
    }
}
