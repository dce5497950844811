/*
 * Shows a user's following, followers, claps and comments as four swipeable tabs with
 * custom-styled headers and counts. onCreate reads the profile type, user and starting tab from
 * the intent extras, creates ProfileActions, then sets up the header and tabs in that order,
 * because both need the parsed values. Each resume asks ProfileActions to refetch the user, and
 * onUserReceived stores it, rewrites every tab's count text and puts it into the activity result.
 * Tab clicks and page swipes keep the pager, the tab styling and, for other members' profiles,
 * analytics events in step.
 */
package com.jalleto.mdrtmember.ui.profile.tabs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.profile.ProfileActions
import com.jalleto.mdrtmember.ui.profile.ProfileContract
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.model.response.UserProfileResponse
import com.jalleto.mdrtmember.util.MDRTAnalytics

import kotlinx.android.synthetic.main.activity_profile_tabs.*

class ProfileTabsActivity : BaseActivity(), ProfileContract.Views {

    // Created in onCreate and used by onResume to reload the shown user.
    var action: ProfileActions? = null
    private var profileType: ProfileType = ProfileType.myProfile
    // Set from the intent and replaced by onUserReceived; while null, the pager gets no adapter
    // and updateTabCounts writes no text.
    var user: User? = null
    var initialTabType: ProfileTabType = ProfileTabType.FOLLOWING
    // These colours and paddings are resolved once in setupTabLayout, before any tab is styled,
    // and are then read by setupTabUI and the tab listener.
    var colorDodgerBlue: Int = 0
    var colorBrownishGrey: Int = 0
    var colorWhite: Int = 0
    var colorPaleGrey: Int = 0
    var paddingNormal: Int = 0
    var paddingSmall: Int = 0
    // The order of this list defines tab positions and must match ProfilePagerAdapter's position
    // mapping, because indexes into it are used as pager pages.
    val tabs = ArrayList<ProfileTabType>()
    // Holds each tab's label view so updateTabCounts can rewrite its text after a refresh.
    val tabTextViews = HashMap<ProfileTabType,TextView>()
    val countTextViews = HashMap<ProfileTabType,TextView>()

    enum class ProfileTabType {
        FOLLOWING, FOLLOWERS, CLAPS, COMMENTS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_tabs)
        setStatusBarColor(Color.WHITE)
        // parseArg must run before setupUI and setupTabLayout, which read profileType, user and
        // initialTabType.
        parseArg()
        action = ProfileActions(networkingService, this, appSharedPrefs)
        setupUI()
        setupTabLayout()
        // Analytics are sent only for other members' profiles; here the event is for the starting
        // tab, because setupTabLayout has already set viewPager.currentItem.
        if (profileType == ProfileType.otherProfile) {
            sendAnalytics()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume; the reply arrives in onUserReceived, which refreshes the tab
        // counts.
        user?.let {
            action?.getUser(it.id)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    fun onBackClicked() {
        onBackPressed()
    }

    private fun parseArg() {
        // Keys must match those written by newIntent. Without extras, the defaults stay (own
        // profile, no user, following tab), and a missing or mistyped value throws on its cast.
        intent.extras?.apply {
            profileType = get("extra_profile_type") as ProfileType
            user = get("extra_user") as User
            initialTabType = get(EXTRA_PROFILE_TAB_TYPE) as ProfileTabType
        }
    }

    private fun setupUI() {
        // The own profile shows a fixed header, while another member's profile shows that user's
        // localised full name.
        when (profileType) {
            ProfileType.myProfile -> {
                tvHeader.setText(R.string.my_profile_header)
            }
            ProfileType.otherProfile -> {
                tvHeader.text = user?.getFullNameWithLocalLanguage(this)
            }
            else -> {
            }
        }
        ivBack.setOnClickListener { onBackPressed() }
    }

    private fun setupTabLayout() {
        // These are resolved before setupTabUI runs, because the initial styling there reads these
        // fields.
        colorDodgerBlue = ContextCompat.getColor(this, R.color.dodger_blue)
        colorBrownishGrey = ContextCompat.getColor(this, R.color.brownish_grey_two)
        colorWhite = ContextCompat.getColor(this, R.color.white)
        colorPaleGrey = ContextCompat.getColor(this, R.color.pale_grey)
        paddingNormal = resources.getDimensionPixelSize(R.dimen.spacing_small)
        paddingSmall = resources.getDimensionPixelSize(R.dimen.spacing_xsmall)

        viewPager.adapter = user?.let { ProfilePagerAdapter(supportFragmentManager, profileType, it) }
        with(tabs){
            add(ProfileTabType.FOLLOWING)
            add(ProfileTabType.FOLLOWERS)
            add(ProfileTabType.CLAPS)
            add(ProfileTabType.COMMENTS)
        }

        // Tabs are added in list order, so tab index i matches pager page i.
        for (tabType in tabs){
            setupTabUI(tabType)
        }

        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Moves the tab strip's selection when the pages are swiped; tab clicks drive the pager
        // the other way, through the listener below.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // This is set before the selection listener is attached, so the starting tab's highlighted
        // look comes from setupTabUI rather than onTabSelected. For example, CLAPS gives index 2,
        // the liked page.
        viewPager.currentItem = tabs.indexOf(initialTabType)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A selected tab gets white text, larger padding and a blue background;
                // onTabUnselected reverses this with the small padding and grey colours.
                tab.customView!!.findViewById<TextView>(R.id.tvTab).apply {
                    val llTab = tab.customView!!.findViewById<LinearLayout>(R.id.llTab)
                    setTextColor(colorWhite)
                    setPadding(0, paddingNormal, 0, paddingNormal)
                    llTab.setBackgroundColor(colorDodgerBlue)
                }
                // The pager is moved before sendAnalytics, which reads the current page to choose
                // the event.
                viewPager.currentItem = tab.position

                if (profileType == ProfileType.otherProfile) {
                    sendAnalytics()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.tvTab).apply {
                    val llTab = tab.customView!!.findViewById<LinearLayout>(R.id.llTab)
                    setTextColor(colorBrownishGrey)
                    setPadding(0, paddingSmall, 0, paddingSmall)
                    llTab.setBackgroundColor(colorPaleGrey)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun setupTabUI(tabType: ProfileTabType){
        // Inflated without a parent, because it is attached to the TabLayout only as the tab's
        // custom view.
        val tab = layoutInflater.inflate(R.layout.tab_profile, null)
        val tvTab = tab.findViewById<TextView>(R.id.tvTab)
        val llTab = tab.findViewById<LinearLayout>(R.id.llTab)
        // Only the starting tab gets the selected look here; the other tabs keep the layout's
        // default padding.
        if (tabType == initialTabType) {
            tvTab.setTextColor(colorWhite)
            llTab.setBackgroundColor(colorDodgerBlue)
            tvTab.setPadding(0, paddingNormal, 0, paddingNormal)
        } else {
            tvTab.setTextColor(colorBrownishGrey)
            llTab.setBackgroundColor(colorPaleGrey)
        }

        tabTextViews[tabType] = tvTab

        // The text is filled in after the view is stored, because updateTabCounts looks it up in
        // tabTextViews.
        updateTabCounts(tabType)

        tabLayout.addTab(tabLayout.newTab().setCustomView(tab))
    }

    private fun updateTabCounts(tabType: ProfileTabType){
        user?.apply {
            // Following uses a plain format string. The other tabs use plurals, where the count
            // both picks the quantity form and fills the placeholder; for example, followerCount 1
            // selects the singular form and renders 1.
            when(tabType){
                ProfileTabType.FOLLOWING -> {
                    tabTextViews[tabType]?.text = resources.getString(R.string.profile_following, followingCount)
                }
                ProfileTabType.FOLLOWERS -> {
                    tabTextViews[tabType]?.text = resources.getQuantityString(R.plurals.profile_followers, followerCount, followerCount)
                }
                ProfileTabType.CLAPS -> {
                    tabTextViews[tabType]?.text = resources.getQuantityString(R.plurals.profile_claps, clapCount, clapCount)
                }
                ProfileTabType.COMMENTS -> {
                    tabTextViews[tabType]?.text = resources.getQuantityString(R.plurals.profile_comments, commentCount, commentCount)
                }
            }
        }
    }

    private fun sendAnalytics(){
        // The current page index is used as an index into tabs; both have four entries in the same
        // order.
        val tabType = tabs[viewPager.currentItem]
        when(tabType){
            ProfileTabType.FOLLOWING -> {
                firebaseAnalytics.logEvent("member_followers", getAnalyticParams())
            }
            ProfileTabType.FOLLOWERS -> {
                firebaseAnalytics.logEvent("member_followers", getAnalyticParams())
            }
            ProfileTabType.CLAPS -> {
                firebaseAnalytics.logEvent("member_claps", getAnalyticParams())
            }
            ProfileTabType.COMMENTS -> {
                firebaseAnalytics.logEvent("member_comments", getAnalyticParams())
            }
        }
    }

    private fun getAnalyticParams(): Bundle{
        val bundle = Bundle()

        val viewerId = authService.user.id
        // The type is "own" only when a user is present and its id equals the signed-in viewer's
        // id, and "other" otherwise; member_id is added only when a user is present.
        bundle.putString(MDRTAnalytics.TYPE, if (user != null && viewerId == user?.id) "own" else "other")
        user?.let {
            bundle.putInt("member_id", it.id)
        }
        bundle.putInt("viewer_id", authService.user.id)

        return bundle
    }

    override fun injectComponent(appComponent: AppComponent?) {
        appComponent?.inject(this)
    }

    override fun onUnreadNotificationResultReceived(hasUnreadNotifications: Boolean) {

    }

    override fun showProfile(userProfileResponse: UserProfileResponse) {

    }

    override fun onUserReceived(userInfoResponse: UserInfoResponse) {
        // The user is replaced first so that every tab label is rebuilt from the fetched counts.
        user = userInfoResponse.user
        for (tabType in tabs){
            updateTabCounts(tabType)
        }

        // Hand the refreshed user back to the caller
        val i = Intent()
        // Uses the same key that newIntent writes, so the caller can read the user back the same
        // way.
        i.putExtra("extra_user", user)
        setResult(Activity.RESULT_OK, i)
    }

    override fun onUserBlockedStatusChanged() {

    }

    override fun profileNotFound() {

    }

    companion object {
        private const val EXTRA_PROFILE_TAB_TYPE = "EXTRA_PROFILE_TAB_TYPE"

        /**
         * Builds the launch intent whose three extras parseArg casts back without null checks, so
         * all of them must be supplied.
         */
        fun newIntent(
            context: Context, profileType: ProfileType,
            user: User, initialTabType: ProfileTabType
        ): Intent {
            return Intent(context, ProfileTabsActivity::class.java).apply {
                putExtra("extra_profile_type", profileType)
                putExtra("extra_user", user)
                putExtra(EXTRA_PROFILE_TAB_TYPE, initialTabType)
            }
        }
    }

}
