/*
 * Covers the profile group screen reached from a Network tab group card, its See all members list,
 * and where each group's link leads. Every test calls tab.open() first, which sets tab.home, then
 * taps a card through openGroup. Lists are read with tab.list and tab.row, which wait for rows and
 * scroll to them. Paging is checked through item counts and the page query parameter the api
 * recorded. Each test instance owns its own api, app and tab, and tearDown closes the app and the
 * api.
 */
package com.jalleto.mdrtmember.ui.network

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.network.home.NetworkFragment
import com.jalleto.mdrtmember.ui.network.profilegroup.NetworkProfileGroupFragment
import com.jalleto.mdrtmember.ui.network.profilegroup.NetworkViewAllMembersFragment
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.edit.connect.EditProfileConnectActivity
import com.jalleto.mdrtmember.ui.profile.edit.professional.EditProfessionalInfoActivity
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A tall screen: HomeActivity stacks its splash and new-feature views above the tab pages,
// which leaves these lists no height on the default screen.
@Config(qualifiers = "h1500dp")
@RunWith(RobolectricTestRunner::class)
class NetworkProfileGroupTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val tab = NetworkTab(api, app)

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    /** Opens the group card at [position] of the Network tab (groups 12101, 12102, 12103, 12104, 12105). */
    private fun openGroup(position: Int): View {
        // Needs tab.open() to have run, since shown searches tab.home's fragments.
        val network = tab.shown(NetworkFragment::class.java).requireView()
        // Waits for all five group cards before tapping the one at position.
        tab.click(tab.row(tab.list(network, R.id.group_list, 5), position))
        return tab.shown(NetworkProfileGroupFragment::class.java).requireView()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Takes the first text of each row as its name, in adapter order.
     */
    private fun names(list: androidx.recyclerview.widget.RecyclerView) =
        (0 until list.adapter!!.itemCount).map { tab.texts(tab.row(list, it))[0] }

    @Test
    fun aGroupShowsThreeMembersPerGroupSeeAllAboveThreeAndPagesGroupThreeOnScroll() {
        tab.open()
        val group = openGroup(0)
        assertEquals(listOf("Study groups", "Study with members who share your goals.", "Join a study group"),
            listOf(text(group, R.id.toolbarTitleText), text(group, R.id.descriptionText), text(group, R.id.linkLabelText)))
        val list1 = tab.list(group, R.id.groupList1, 3)
        assertEquals(listOf("Dana Mentor", "Eli Advisor", "Fran Planner"), names(list1))
        // The first list shows three members; with four in the group, the link reads "See all 4
        // members".
        assertEquals("See all 4 members", text(group, R.id.groupListLink1))
        assertEquals(2, tab.list(group, R.id.groupList2, 2).adapter!!.itemCount)
        // With only two members, group 2's link is GONE.
        assertEquals(View.GONE, group.findViewById<View>(R.id.groupListLink2).visibility)
        val list3 = tab.list(group, R.id.groupList3, 10)
        assertEquals(listOf("In a study group", "Looking for a study group", "Members near you"),
            listOf(R.id.groupHeadlineText1, R.id.groupHeadlineText2, R.id.groupHeadlineText3).map { text(group, it) })

        val scroll = group.findViewById<NestedScrollView>(R.id.scrollableContent)
        // The scroll target below comes from the content's bottom, which is only final once list3
        // has height.
        app.waitFor { list3.height.takeIf { it > 0 } }
        // For example, a content bottom of 4000 px in a 1500 px viewport scrolls to 2500.
        scroll.scrollTo(0, scroll.getChildAt(0).bottom - scroll.height)
        // Ten rows from page 1 plus two from page 2 make 12.
        app.waitFor { list3.adapter!!.itemCount.takeIf { it == 12 } }
        assertEquals(12, list3.adapter!!.itemCount)
        assertEquals("2", api.lastRequest("GET", "/api/v10/profile_groups/12101/group_3")!!.requestUrl!!.queryParameter("page"))

        // Back from "See all", the groups show page 1 again, once.
        tab.click(group.findViewById(R.id.groupListLink1))
        tab.shown(NetworkViewAllMembersFragment::class.java).findNavController().popBackStack()
        val again = tab.shown(NetworkProfileGroupFragment::class.java).requireView()
        // 10 and not 12: the scrolled-in second page is not kept on return.
        assertEquals(10, tab.list(again, R.id.groupList3, 10).adapter!!.itemCount)
    }

    @Test
    fun seeAllPagesTheGroupsMembersAndATapOpensTheProfile() {
        tab.open()
        // The link is wired when the group's first list arrives; the user taps it once that list shows.
        val group = openGroup(2)
        tab.list(group, R.id.groupList1, 3)
        tab.click(group.findViewById(R.id.groupListLink1))
        val all = tab.shown(NetworkViewAllMembersFragment::class.java).requireView()
        assertEquals("Members near you", text(all, R.id.toolbarTitleText))
        val members = tab.list(all, R.id.membersList, 10)
        // Bringing the tenth row on screen makes the list ask for its next page.
        members.scrollToPosition(9)
        app.waitFor { members.adapter!!.itemCount.takeIf { it == 12 } }
        assertEquals(12, members.adapter!!.itemCount)
        // With every row on screen the list may also ask for the empty page after it; page 2 is the one that adds rows.
        assertTrue(api.requests.any { it.path!!.startsWith("/api/v10/profile_groups/12103/group_1?") && it.requestUrl!!.queryParameter("page") == "2" })

        tab.click(tab.row(members, 0))
        val intent = app.nextIntent(tab.home)
        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        // Member 12001 heads group 12103's list.
        assertEquals(12001, (intent.getSerializableExtra(ProfileActivity.EXTRA_USER) as User).id)
        // Gale has no profile file: the profile comes from her users.json record and the follows (Alex follows her, she follows Dana).
        api.state(api.user(12001)!!, "following").put(1004)
        val profile = app.start(intent)
        // The email showing is taken as the sign the profile has loaded; on timeout the thrown
        // error lists every text on screen.
        app.waitFor { profile.findViewById<TextView>(R.id.txt_member_email).takeIf { it.isShown && it.text.toString() == "gale@example.com" } }
            ?: throw AssertionError(app.texts(profile).toString())
        assertEquals(listOf("Gale Ortiz", "Madrid, ES", "1", "1"),
            listOf(R.id.txt_member_name, R.id.txt_member_location, R.id.tvFollowing, R.id.tvFollowers).map { text(profile.window.decorView, it) })
    }

    @Test
    fun aGroupLinkOpensTheScreenOfItsType() {
        tab.open()
        /** Taps the link of the group at [position]; the group screen's nav controller then shows where it went. */
        fun link(position: Int): androidx.navigation.NavController {
            openGroup(position)
            val group = tab.shown(NetworkProfileGroupFragment::class.java)
            tab.click(group.requireView().findViewById(R.id.linkLabelText))
            return group.findNavController()
        }
        fun started(): Intent = app.nextIntent(tab.home)

        // Group 0's link starts an activity instead of navigating. Popping back to networkFragment
        // puts the tab back on screen for the next openGroup.
        link(0).popBackStack(R.id.networkFragment, false)
        val studyGroups = started()
        assertEquals(EditProfileConnectActivity::class.java.name, studyGroups.component!!.className)
        assertEquals(EditProfileConnectActivity.SHOW_STUDY_GROUPS, studyGroups.getStringExtra(EditProfileConnectActivity.SCREEN_TO_SHOW_KEY))
        val profile = studyGroups.getSerializableExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") as UserProfile
        assertTrue(profile.interestsInfo.joinStudyGroup)
        // The edit screen opens on that profile (a null one failed its cast).
        assertTrue(app.texts(app.start(studyGroups)).contains(tab.home.getString(R.string.connect_study_groups_title)))

        val nearby = link(2)
        // Group 2's link navigates in-app to privacy preferences, so no intent is read for it.
        assertEquals(R.id.privacyPreferencesFragment, nearby.currentDestination!!.id)
        nearby.popBackStack(R.id.networkFragment, false)

        link(3).popBackStack(R.id.networkFragment, false)
        val company = started()
        // Group 3's link starts EditProfessionalInfoActivity, again with the UserProfile extra.
        assertEquals(EditProfessionalInfoActivity::class.java.name, company.component!!.className)
        assertTrue(company.getSerializableExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") is UserProfile)

        // The last link needs no pop back. It opens, as ACTION_VIEW, the address held in a string
        // resource.
        link(4)
        val meeting = started()
        assertEquals(Intent.ACTION_VIEW, meeting.action)
        assertEquals(tab.home.getString(R.string.network_top_of_table_destination), meeting.dataString)
    }
}
