/*
 * Hosts the app's main five-tab screen, where a TabLayout of custom tab views and a ViewPager of
 * HomePagerAdapter pages keep each other in step through listeners. onCreate binds the views and
 * builds the tabs. It then starts background work: it sends the push token with the advertising
 * id, the last known location once permission is held, and the device time zone. A one-time
 * spotlight overlay points at the network tab, and deep-link or push extras from the launching
 * intent are handled only after that overlay is dismissed or skipped. The profile tab shows the
 * user's avatar and an unread-notification badge, which is refreshed on resume and on notification
 * callbacks.
 */
package com.jalleto.mdrtmember.ui.home

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import butterknife.BindDrawable
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.LocationServices
import com.google.android.material.tabs.TabLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.event.FollowerMilestoneClickEvent
import com.jalleto.mdrtmember.model.DeepLink
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.request.UserTimeZoneRequest
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.navigation.NavTabRessettable
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.component.SplashScreenComponent
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.ideas.IdeaSetDetailActivity
import com.jalleto.mdrtmember.ui.location.LocationActions
import com.jalleto.mdrtmember.ui.location.LocationContract
import com.jalleto.mdrtmember.ui.location.model.UpdateUserLocationRequest
import com.jalleto.mdrtmember.ui.notifications.NotificationsFragment
import com.jalleto.mdrtmember.ui.productionActionPlan.ProductionActionPlanActivity
import com.jalleto.mdrtmember.ui.profile.ProfileActions
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.ProfileContract
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileFragment
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.model.response.UserProfileResponse
import com.jalleto.mdrtmember.ui.rituals.insights.InsightUserPromptActivity
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.ui.rituals.productionTracker.UpdateProductionTrackerActivity
import com.jalleto.mdrtmember.ui.rituals.responses.BookmarkRecommendationActivity
import com.jalleto.mdrtmember.ui.rituals.responses.WeeklyFocusActivity
import com.jalleto.mdrtmember.ui.rituals.responses.WeeklyReflectionActivity
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import com.jalleto.mdrtmember.util.Constants
import com.jalleto.mdrtmember.util.DeepLinkUtils
import com.jalleto.mdrtmember.util.LocaleFontHelper
import com.jalleto.mdrtmember.util.MDRTAnalytics
import com.jalleto.mdrtmember.viewmodel.UserViewModel
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Acts as the view for the profile, location and home contracts and as listener for the
 * edit-profile and notifications fragments; of the contract callbacks only showNotificationBadge
 * changes the screen, the rest are empty.
 */
class HomeActivity : BaseActivity(), ProfileContract.Views, LocationContract.Views, HomeContract.Views, EditProfileFragment.EditProfileImageListener, NotificationsFragment.NotificationsFragmentListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so none of the bound views or drawables may be
     * touched before that call.
     */
    @BindView(R.id.tab_layout) lateinit var tabLayout: TabLayout
    @BindView(R.id.view_pager) lateinit var viewPager: ViewPager
    @BindView(R.id.component_splash) lateinit var splashScreenComponent: SplashScreenComponent

    /**
     * The views from tvClose down to vBackground are used only by the spotlight code in
     * showNewFeatureOverLayDialog and dismissSpotlight.
     */
    @BindView(R.id.tvClose)
    lateinit var tvClose: TextView
    @BindView(R.id.ivClose)
    lateinit var ivClose: View
    @BindView(R.id.spotlightTitleText)
    lateinit var spotLightTitleText: TextView
    @BindView(R.id.spotlightBodyText)
    lateinit var spotLightBodyText: TextView
    @BindView(R.id.tvNew)
    lateinit var tvNew: TextView
    @BindView(R.id.new_feature_layout)
    lateinit var newFeatureLayout: View
    @BindView(R.id.arrowForDetail)
    lateinit var arrowForDetail: View
    @BindView(R.id.newTextViewLinearLayout)
    lateinit var newTextViewLinearLayout: View
    @BindView(R.id.vBackground)
    lateinit var vBackground: View

    /**
     * One icon per TabType, chosen in setupTabUI; drawableTabBackground is the highlight put on
     * the selected tab's root view and removed when it is unselected.
     */
    @BindDrawable(R.drawable.ic_home)
    lateinit var drawableHome: Drawable
    @BindDrawable(R.drawable.ic_bookmark)
    lateinit var drawableBookmarks: Drawable
    @BindDrawable(R.drawable.ic_search)
    lateinit var drawableSearch: Drawable
    @BindDrawable(R.drawable.ic_network)
    lateinit var drawableNetwork: Drawable
    @BindDrawable(R.drawable.nav_profile)
    lateinit var drawableProfile: Drawable
    @BindDrawable(R.drawable.nav_tab_background)
    lateinit var drawableTabBackground: Drawable

    /**
     * Assigned at the start of setupTabLayoutWithViewPager from asset file names that depend on
     * the app language stored in appSharedPrefs.
     */
    lateinit var fontNotoSansBold: Typeface
    lateinit var fontNotoSans: Typeface

    /**
     * Nullable and first assigned in onCreate; sendDeviceToken dereferences it with !!, so it must
     * not be called before onCreate has run.
     */
    private var profileActions: ProfileActions? = null
    private lateinit var locationActions: LocationActions
    /**
     * Used both to ask for the notification badge state and to mark an in-app notification read
     * while handling a deep link.
     */
    private var homeActions: HomeActions? = null

    /**
     * Each index is the tab's position in tabLayout and the page's position in viewPager;
     * onProfileImageUpdated looks the profile tab up by PROFILE.index, so the order here, in
     * tabList and in the pager must stay the same.
     */
    enum class TabType(val index: Int) {
        HOME(0),
        BOOKMARKS(1),
        SEARCH(2),
        NETWORK(3),
        PROFILE(4)
    }

    private lateinit var userViewModel: UserViewModel

    /**
     * Read when the tabs are built, to decide which tab gets the highlight and which page the
     * pager opens on.
     */
    var initialTabType: TabType = TabType.HOME
    /**
     * Held in epoch seconds, as are all comparisons against it in isRefreshingNeeded and
     * updateFeedLoadedTimestamp.
     */
    var feedLoadedTimestamp: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    /**
     * Stops the spotlight from being set up twice by the same activity instance; the persisted
     * appSharedPrefs flag is checked alongside it.
     */
    private var hasShowDialog:Boolean = false

    private var showSplash: Boolean = false
    /**
     * Restored from the saved state in onCreate, so a recreated activity does not open the
     * deep-link target a second time.
     */
    private var hasHandledDeepLink: Boolean = false

    companion object {
        private val TAG = HomeActivity::class.java.simpleName

        private const val  EXTRA_SHOW_SPLASH = "EXTRA_SHOW_SPLASH"
        private const val REQUEST_LOCATION_PERMISSION = 106
        private const val STATE_DEEP_LINK_HANDLED = "STATE_DEEP_LINK_HANDLED"

        /**
         * fromSplash is stored under EXTRA_SHOW_SPLASH and decides whether the splash component
         * starts visible.
         */
        fun newIntent(context: Context, fromSplash: Boolean): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_SHOW_SPLASH, fromSplash)
            return intent
        }
    }

    /**
     * Runs every time the screen comes back to the front, so the badge is queried again and the
     * current tab's screen is reported to analytics again.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarColor(Color.BLACK)
        checkForUnreadNotifications()
        recordScreenView()
    }

    /**
     * Order matters: views are bound first, the tabs are built before checkShowSpotlight reads tab
     * 3, and checkShowSpotlight comes last because it also sets off deep-link handling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)
        ButterKnife.bind(this)
        // On a first launch the bundle is null, so the flag starts as false.
        hasHandledDeepLink = savedInstanceState?.getBoolean(STATE_DEEP_LINK_HANDLED) ?: false

        firebaseAnalytics.logEvent("open_home", null)

        profileActions = ProfileActions(networkingService, this, appSharedPrefs)
        homeActions = HomeActions(this, networkingService)

        // Without extras showSplash keeps its default of false and the splash component is hidden.
        if (intent.extras != null) {
            showSplash = intent.getBooleanExtra(EXTRA_SHOW_SPLASH, false)
        }

        splashScreenComponent.visibility = if (showSplash) View.VISIBLE else View.GONE

        // post runs after the pending layout pass, so the view pager has been measured by the time
        // it is handed to the splash component.
        splashScreenComponent.post {
            splashScreenComponent.setBlurBackground(viewPager)
        }

        setupTabLayoutWithViewPager()

        profileActions = ProfileActions(networkingService, this, appSharedPrefs)
        locationActions = LocationActions(networkingService, this)

        // The token can be null before it has been generated; in that case this screen sends no
        // device token.
        val refreshedToken = FirebaseInstanceId.getInstance().token
        if (refreshedToken != null) {
            // The task reads the advertising id off the main thread and then calls sendDeviceToken
            // with this token and that id.
            getAdvertisingIdAsyncTask(refreshedToken, this).execute()
        }

        // When permission is missing the request is made and the location is only sent from
        // onRequestPermissionsResult after a grant; otherwise it is sent at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION_PERMISSION)
        } else {
            sendLocation()
        }

        sendTimeZone()
        checkShowSpotlight()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only profileActions has its disposables cleared here.
        profileActions?.clearDisposables()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that handlingDeeplinking skips the intent's extras after the activity is
        // recreated.
        outState.putBoolean(STATE_DEEP_LINK_HANDLED, hasHandledDeepLink)
    }

    override fun injectComponent(appComponent: AppComponent?) {
        // The cast selects the inject overload that takes BaseActivity; the !! throws if no
        // component is passed.
        appComponent!!.inject(this as BaseActivity)
    }

    /**
     * Posting waits for the tabs to be laid out, so getLocationInWindow gives real window
     * coordinates for the icon of tab 3, the NETWORK tab. Its left x is passed on to place the
     * overlay's arrow.
     */
    private fun checkShowSpotlight(){
        tabLayout.post {
            val position = IntArray(2)
            tabLayout.getTabAt(3)!!.customView!!.findViewById<View>(R.id.home_tab_icon_image_view)
                .getLocationInWindow(position)
            showNewFeatureOverLayDialog(position[0].toFloat())

        }
    }
    /**
     * Hides the overlay and then runs the deep-link handling that was held back while it was
     * showing.
     */
    private fun dismissSpotlight(){
        newFeatureLayout.visibility = View.GONE
        handlingDeeplinking()
    }
    /**
     * Shows the overlay only if the prefs flag is unset and it has not been shown by this
     * instance. Otherwise it goes straight to deep-link handling. Either way, handlingDeeplinking
     * runs exactly once from here: now, or later from a dismiss click.
     */
    private fun showNewFeatureOverLayDialog(x: Float) {
        if (!appSharedPrefs.isNewFeatureOverlayShown && hasShowDialog.not()) {
            newFeatureLayout.visibility = View.VISIBLE
            spotLightTitleText.text = resources.getString(R.string.spotlight_4_1_headline)
            spotLightBodyText.text = resources.getString(R.string.spotlight_4_1_body)
            tvNew.text = resources.getString(R.string.new_feature_tag)
            tvClose.text = resources.getString(R.string.btn_close)
            // Moves the arrow to the tab icon's x. The NEW label goes 35 pixels to its left, so an
            // icon at x = 500 puts the arrow at 500 and the label at 465.
            arrowForDetail.animate().x(x).setDuration(10).start()
            newTextViewLinearLayout.animate().x(x - 35).setDuration(10).start()
            // The close icon and the background both dismiss the overlay, so the deep link is
            // handled whichever one is tapped.
            ivClose.setOnClickListener {
                dismissSpotlight()
            }
            vBackground.setOnClickListener {
                dismissSpotlight()
            }
            hasShowDialog = true
        }else{
            handlingDeeplinking()
        }
    }

    /**
     * The answer comes back later through showNotificationBadge.
     */
    private fun checkForUnreadNotifications() {
        if (homeActions != null) {
            homeActions?.getShowNotificationBadge()
        }
    }

    /**
     * Turns the launching intent's extras into one navigation action and runs it at most once,
     * guarded by hasHandledDeepLink. The flag is set before any work, so an exception partway
     * through does not lead to a retry.
     */
    private fun handlingDeeplinking(){
        if (!hasHandledDeepLink && intent.extras != null) {
            hasHandledDeepLink = true

            var deepLinkUri = intent.getParcelableExtra<Uri>("EXTRA_DEEP_LINK")
            val pushType = intent.getStringExtra("EXTRA_PUSH_TYPE")
            val pushNotifiableParentId = intent.getStringExtra("EXTRA_PUSH_NOTIFIABLE_PARENT_ID")
            val pushNotifiableId = intent.getStringExtra("EXTRA_PUSH_NOTIFIABLE_ID")
            val pushMessage = intent.getStringExtra("EXTRA_PUSH_MESSAGE")
            val notifiableName = intent.getStringExtra("EXTRA_NOTIFIABLE_NAME")
            val inAppNotificationId = intent.getStringExtra("EXTRA_IN_APP_NOTIFICATION_ID")
            val promptType = intent.getStringExtra("EXTRA_PROMPT_TYPE")
            val promptId = intent.getStringExtra("EXTRA_USER_PROMPT_ID")
            val link = intent.getStringExtra("EXTRA_LINK")

            var deepLink: DeepLink? = null
            // A dynamic-link URI wins over push data. Push data is used only when there is no URI
            // and the push type is non-empty; a missing notifiable id becomes 0, and a non-numeric
            // one makes toInt throw.
            if (deepLinkUri != null) {
                deepLink = DeepLinkUtils.processDynamicLink(deepLinkUri)
            } else if (pushType != null) {
                if (pushType.isNotEmpty()) {
                    deepLink =
                        DeepLink(
                            pushNotifiableId?.toInt() ?: 0,
                            DeepLink.DeepLinkType.valueFor(pushType))
                }
            }
            // Marks the in-app notification read whatever happens next; a non-numeric id makes
            // toInt throw.
            if (inAppNotificationId != null) {
                homeActions!!.markNotificationRead(inAppNotificationId.toInt())
            }

            // A plain link is opened only when there is no push type. In that case it wins even
            // over a deep link parsed from a URI, and the deep-link branch below is skipped.
            if (pushType == null && link != null) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(link)
                    )
                )
            } else if (deepLink != null) {

                // A deep link without a type does nothing.
                deepLink.type?.let { type ->
                    when (type) {
                        DeepLink.DeepLinkType.USER -> {
                            val user = User()
                            user.id = deepLink.id
                            startActivity(ProfileActivity.newIntent(this, ProfileType.otherProfile, user))
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                        // CONTENT and THEME_CONTENT open the same detail screen with the source
                        // "push_notification"; only THEME_CONTENT logs the push-opened event, and
                        // only when both push type and message are present.
                        DeepLink.DeepLinkType.CONTENT -> {
                            startActivity(ContentDetailActivity.newIntent(this, deepLink.id, appSharedPrefs.getCurrentAppLanguage(), "push_notification"))
                            overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
                        }
                        DeepLink.DeepLinkType.THEME_CONTENT -> {

                            if (pushType != null && pushMessage != null) {
                                val params = Bundle()
                                params.putString(MDRTAnalytics.MESSEAGE_NAME,pushMessage)
                                params.putString(MDRTAnalytics.CONTENT_NAME,notifiableName)
                                firebaseAnalytics.logEvent("push_message_content_opened",params) }
                            startActivity(ContentDetailActivity.newIntent(this, deepLink.id, appSharedPrefs.getCurrentAppLanguage(), "push_notification"))
                            overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
                        }
                        DeepLink.DeepLinkType.THEME -> {
                            startActivity(ThemeFeedActivity.newIntent(this, deepLink.id))
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                        // Tries the store app first; if no activity handles that intent,
                        // ActivityNotFoundException is caught and the store's web page for the
                        // same package is opened.
                        DeepLink.DeepLinkType.APP_UPDATE -> {
                            if (pushType != null) {
                                firebaseAnalytics?.logEvent("push_version_update_select", null) }
                            val appPackageName = packageName
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$appPackageName")
                                    )
                                )
                            } catch (ignored: ActivityNotFoundException) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                    )
                                )
                            }
                        }
                        DeepLink.DeepLinkType.FOLLOWER_MILESTONE -> {
                            // The tabs are set up by now, so the tab is selected here.
                            navigate(TabType.PROFILE)
                            // Posted sticky, so a subscriber that registers after this call, such
                            // as a fragment created later, still receives the event.
                            EventBus.getDefault().postSticky(FollowerMilestoneClickEvent())
                        }
                        DeepLink.DeepLinkType.BOOKMARKS_NOTIFICATION -> {
                            navigate(TabType.BOOKMARKS)
                        }
                        // promptType chooses the ritual screen, and an unknown or missing type
                        // opens nothing. promptId must be present and numeric, or the !! or toInt
                        // throws.
                        DeepLink.DeepLinkType.RITUAL_PROMPT -> {
                            initialTabType = TabType.HOME
                            when(promptType) {
                                "weekly_objective" -> {
                                    this.startActivity(WeeklyFocusActivity.newIntent(this, promptId!!.toInt(), RitualScreenState.NEW))
                                }
                                "book_recommendation" -> {
                                    this.startActivity(BookmarkRecommendationActivity.newIntent(this, promptId!!.toInt(), RitualScreenState.NEW))
                                }
                                "weekly_reflection" -> {
                                    this.startActivity(WeeklyReflectionActivity.newIntent(this, promptId!!.toInt(), RitualScreenState.NEW))
                                }
                                "production_tracking" -> {
                                    this.startActivity(UpdateProductionTrackerActivity.newIntent(this, promptId!!.toInt(), RitualScreenState.NEW, null))
                                }
                                "meeting_insights" -> {
                                    this.startActivity(InsightUserPromptActivity.newIntentEditInsight(this, promptId!!.toInt(), true))
                                }
                            }
                        }

                        DeepLink.DeepLinkType.IDEA -> {
                            initialTabType = TabType.HOME
                            if (pushType != null && pushMessage != null) {
                                val params = Bundle()
                                params.putString(MDRTAnalytics.MESSEAGE_NAME,pushMessage)
                                params.putString(MDRTAnalytics.CONTENT_NAME,notifiableName)
                                firebaseAnalytics.logEvent("push_message_content_opened",params)
                            }
                            // IDEA needs both the parent id and the notifiable id from the push
                            // extras. Either one missing throws at the !!, and the id inside
                            // deepLink is not used.
                            startActivity(IdeaSetDetailActivity.newIntent(this, pushNotifiableParentId!!.toInt(), pushNotifiableId!!.toInt()))
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }

                        DeepLink.DeepLinkType.IDEA_SET -> {
                            initialTabType = TabType.HOME
                            if (pushType != null && pushMessage != null) {
                                val params = Bundle()
                                params.putString(MDRTAnalytics.MESSEAGE_NAME,pushMessage)
                                params.putString(MDRTAnalytics.CONTENT_NAME,notifiableName)
                                firebaseAnalytics.logEvent("push_message_content_opened",params)
                            }
                            // Unlike IDEA, the set id comes from deepLink.id and -1 is passed as
                            // the second argument.
                            startActivity(IdeaSetDetailActivity.newIntent(this, deepLink.id, -1))
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }

                        DeepLink.DeepLinkType.GUIDE -> {
                            initialTabType = TabType.HOME
                            if (pushType != null && pushMessage != null) {
                                val params = Bundle()
                                params.putString(MDRTAnalytics.MESSEAGE_NAME,pushMessage)
                                params.putString(MDRTAnalytics.CONTENT_NAME,notifiableName)
                                firebaseAnalytics.logEvent("push_message_content_opened",params)
                            }
                            startActivity(GuideTableOfContentsActivity.newIntent(this, deepLink.id))
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                        DeepLink.DeepLinkType.WIDGET -> {
                            initialTabType = TabType.HOME
                            // Passes an empty Bundle where the other content cases pass the
                            // "push_notification" string, so a different newIntent overload is
                            // used.
                            startActivity(ContentDetailActivity.newIntent(this, deepLink.id, appSharedPrefs.getCurrentAppLanguage(), Bundle()))
                            overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
                        }

                        DeepLink.DeepLinkType.PAP -> {
                            initialTabType = TabType.HOME
                            // PAP ignores deepLink.id and opens the plan screen without arguments.
                            startActivity(Intent(this, ProductionActionPlanActivity::class.java))
                            overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * A null tab means HOME. Only the pager page is set here; the page-change listener added in
     * setupTabLayoutWithViewPager then selects the matching tab.
     */
    private fun navigate(tabType: TabType?) {
        val tab = tabType ?: TabType.HOME

        when (tab) {
            TabType.HOME -> viewPager.currentItem = 0
            TabType.BOOKMARKS -> viewPager.currentItem = 1
            TabType.SEARCH -> viewPager.currentItem = 2
            TabType.NETWORK -> viewPager.currentItem = 3
            TabType.PROFILE -> viewPager.currentItem = 4
        }
    }

    private fun setupTabUI(tabType: TabType) {
        // Inflated without a parent. Tabs are appended in call order, so the order of setupTabUI
        // calls fixes each tab's position.
        val tab: View = getLayoutInflater().inflate(R.layout.custom_view_home_screen_tab, null)
        val tabImageView = tab.findViewById<ImageView>(R.id.home_tab_icon_image_view)

        // Only the initial tab gets the highlight now; later the selection listener moves it.
        if (tabType == initialTabType) {
            tab.findViewById<View>(R.id.home_tab_root).background = drawableTabBackground
        }

        when (tabType) {
            TabType.HOME -> tabImageView.setImageDrawable(drawableHome)
            TabType.BOOKMARKS -> tabImageView.setImageDrawable(drawableBookmarks)
            TabType.SEARCH -> tabImageView.setImageDrawable(drawableSearch)
            TabType.NETWORK -> tabImageView.setImageDrawable(drawableNetwork)

            // The icon is hidden but still takes up its space, and the avatar views fill the tab
            // instead.
            TabType.PROFILE -> {
                // Profile is the last tab
                tabImageView.setVisibility(View.INVISIBLE)

                val user = authService.user
                updateProfileImage(user, tab)
            }
            else -> {
            }
        }

        tabLayout.addTab(tabLayout.newTab().setCustomView(tab))
    }

    /**
     * Called from setupTabUI with a freshly inflated custom view, and from onProfileImageUpdated
     * with the tab's own view; findViewById searches descendants, so the same ids are found in
     * both.
     */
    private fun updateProfileImage(user: User, tab: View) {
        val avatarContainer = tab.findViewById<ViewGroup>(R.id.home_tab_icon_user_container)
        val userImageView = tab.findViewById<View>(R.id.home_tab_icon_user_image)
        val profileImage = userImageView as CircleImageView
        val profileImageDefault = tab.findViewById<View>(R.id.iv_avatar_profile)

        // With image info, Glide loads the small mobile URL into the circle view and the default
        // avatar is hidden. Without it, the image is cleared, so no earlier avatar stays behind,
        // and the default is shown.
        if (user.imageInfo != null) {
            Glide.with(profileImage.context).load(user.imageInfo!!.mobileSmallUrl).into(profileImage)
            profileImage.visibility = View.VISIBLE
            profileImageDefault.visibility = View.GONE
        } else {
            profileImage.setImageDrawable(null)
            profileImage.visibility = View.GONE
            profileImageDefault.visibility = View.VISIBLE
        }

        setAvatarStatusBorder(avatarContainer, user)
    }

    /**
     * A null status leaves the current background as it is. Either of the two exact status strings
     * picks its own border, and any other status removes the background, since resource id 0 means
     * none.
     */
    private fun setAvatarStatusBorder(view: View, user: User) {
        if (user.status != null) {
            if (user.status == "Top of the Table") {
                view.setBackgroundResource(R.drawable.avatar_border_tot_small)
            }
            else if (user.status == "Court of the Table") {
                view.setBackgroundResource(R.drawable.avatar_border_cot_small)
            }
            else {
                view.setBackgroundResource(0)
            }
        }
    }

    private fun setupTabLayoutWithViewPager() {

        fontNotoSansBold = Typeface.createFromAsset(resources.assets, LocaleFontHelper.getNotoSansBoldFile(appSharedPrefs))
        fontNotoSans = Typeface.createFromAsset(resources.assets, LocaleFontHelper.getNotoSansRegularFile(appSharedPrefs))

        // This order gives the tab positions and must match TabType.index and the pages of
        // HomePagerAdapter; indexOf on it gives the starting page.
        val tabList = ArrayList<TabType>()
        tabList.add(TabType.HOME)
        tabList.add(TabType.BOOKMARKS)
        tabList.add(TabType.SEARCH)
        tabList.add(TabType.NETWORK)
        tabList.add(TabType.PROFILE)

        for (type in tabList) {
            setupTabUI(type)
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)

        // Selecting a tab moves the pager, highlights the tab and reports the screen. Unselecting
        // or reselecting a tab asks that page's fragment to refresh itself.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabPos = tab.position

                if (tabPos == 0) {
                    navigate(TabType.HOME)
                } else if (tabPos == 1) {
                    navigate(TabType.BOOKMARKS)
                } else if (tabPos == 2) {
                    navigate(TabType.SEARCH)
                } else if (tabPos == 3) {
                    navigate(TabType.NETWORK)
                } else if (tabPos == 4) {
                    navigate(TabType.PROFILE)
                }

                val customView = tab.customView
                customView!!.findViewById<View>(R.id.home_tab_root).background = drawableTabBackground
                recordScreenView()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                customView!!.findViewById<View>(R.id.home_tab_root).background = null

                // Finds the page fragment by the "android:switcher:<pager id>:<position>" tag that
                // FragmentPagerAdapter gives its pages. If none is found the cast gives null and
                // nothing happens; a fragment that does not implement NavTabRessettable makes the
                // cast throw.
                val fragment: NavTabRessettable? = supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab.position) as NavTabRessettable?

                fragment?.refreshNavigationTab()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                val fragment: NavTabRessettable? = supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab.position) as NavTabRessettable?
                fragment?.refreshNavigationTab()
            }
        })

        if (viewPager != null) {
            viewPager.adapter = HomePagerAdapter(supportFragmentManager, authService)
        }

        // Page swipes select the matching tab, which in turn fires onTabSelected above.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // A limit of 4 keeps all four other pages alive next to the shown one, so every tab's
        // fragment stays attached and can be found by its tag.
        viewPager?.setOffscreenPageLimit(4)
        viewPager?.setCurrentItem(tabList.indexOf(initialTabType))
    }

    //region Screen Analytics
    private fun recordScreenView() {
        // Maps the selected tab position to an analytics screen name. SEARCH passes null,
        // BOOKMARKS also logs a "nav_bookmark" event, and a position of -1 (nothing selected)
        // records nothing.
        val position = tabLayout.selectedTabPosition

        if (position == 0) {
            setAnalyticsCurrentScreen(MDRTAnalytics.Screen.screenNameHomeScreen, null)

        } else if (position == 1) {
            setAnalyticsCurrentScreen(MDRTAnalytics.Screen.screenNameBookmarksScreen, null)

            firebaseAnalytics?.logEvent("nav_bookmark", null)

        } else if (position == 2) {
            setAnalyticsCurrentScreen(null, null)

        } else if (position == 3) {
            setAnalyticsCurrentScreen(MDRTAnalytics.Screen.screenNetwork, null)

        } else if (position == 4) {
            setAnalyticsCurrentScreen(MDRTAnalytics.Screen.screenNameMyProfile, null)
        }
    }

    private fun sendLocation() {
        // The last location can be null when the device has no cached fix, and then nothing is
        // sent. Tying the listener to this activity removes it when the activity stops.
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener(this) { location ->
            if (location != null) {
                val request = UpdateUserLocationRequest(location.latitude, location.longitude)
                locationActions.updateUserLocation(request)
            }
        }
    }

    private fun sendTimeZone() {
        // The factory always builds a UserViewModel with networkingService. ViewModelProvider
        // keeps one instance per activity across configuration changes, so the factory only runs
        // when none exists yet.
        val timeZoneFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return UserViewModel(networkingService) as T
            }
        }

        userViewModel = ViewModelProvider(this, timeZoneFactory).get(UserViewModel::class.java)

        // Sends the zone's ID such as "Europe/London", not an offset, so daylight-saving changes
        // are left to the receiver.
        userViewModel.setUserTimeZone(UserTimeZoneRequest(TimeZone.getDefault().id))
    }

    /**
     * True once at least the expiration threshold has passed since feedLoadedTimestamp, both in
     * seconds: for a timestamp T it becomes true at T plus the threshold and stays true until the
     * timestamp is reset.
     */
    val isRefreshingNeeded: Boolean
        get() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - feedLoadedTimestamp >= Constants.AWS_IMAGE_URL_EXPIRATION

    /**
     * Resets the timestamp only after it has expired; an earlier call leaves it alone, so frequent
     * calls cannot keep pushing the expiry back.
     */
    fun updateFeedLoadedTimestamp() {
        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - feedLoadedTimestamp >= Constants.AWS_IMAGE_URL_EXPIRATION) {
            feedLoadedTimestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        }
    }

    /**
     * Reflects the component's current visibility, which onCreate sets from the intent extra.
     */
    fun isSplashShowing(): Boolean {
        return splashScreenComponent.visibility == View.VISIBLE
    }

    /**
     * Called from the advertising-id task's onPostExecute on the main thread; it needs
     * profileActions to be set already.
     */
    fun sendDeviceToken(refreshedToken: String, deviceString: String) {
        profileActions!!.sendDeviceToken(refreshedToken, deviceString)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which fits the single permission asked for; an empty
        // result array, such as after a cancelled dialog, sends nothing.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendLocation()
        }
    }

    override fun onProfileImageUpdated() {
        // requireNonNull fails fast if the profile tab is missing. The tab's view, which wraps the
        // custom view, is passed so updateProfileImage can find the avatar views inside it.
        val profileTab = tabLayout.getTabAt(TabType.PROFILE.index)
        Objects.requireNonNull(profileTab)
        val tab = profileTab!!.view
        val user = authService.user

        updateProfileImage(user, tab)
    }

    override fun onNotificationsDisplayed() {
        checkForUnreadNotifications()
    }

    override fun onNotificationMarkedRead() {
        checkForUnreadNotifications()
    }

    /**
     * Index 4 is the PROFILE tab. If the tab or its custom view is missing the call returns
     * quietly, and INVISIBLE keeps the dot's space in the layout.
     */
    override fun showNotificationBadge(showNotificationBadge: Boolean) {

        if (tabLayout != null) {
            val tab: TabLayout.Tab = tabLayout?.getTabAt(4) ?: return
            val customView = tab.customView ?: return
            customView.findViewById<View>(R.id.home_tab_notification_indicator).visibility = if (showNotificationBadge) View.VISIBLE else View.INVISIBLE
        }
    }
    /**
     * This callback and the others below it down to onUnreadNotificationResultReceived are
     * required by the implemented contracts but change nothing on this screen.
     */
    override fun onLocationUpdated(basicResponse: BasicResponse) {
        // no-op...
    }

    override fun onUserReceived(user: UserInfoResponse) {
        // no-op...
    }

    override fun profileNotFound() {
        // no-op...
    }

    override fun showProfile(response: UserProfileResponse) {
        // no-op...
    }

    override fun toggleLoadingDialog(isVisible: Boolean) {
        // no-op...
    }

    override fun onUserBlockedStatusChanged() {
        // no-op...
    }

    override fun onUnreadNotificationResultReceived(hasUnreadNotification: Boolean) {
        // no-op...
    }

    // region ASYNC TASKS
    private class getAdvertisingIdAsyncTask(refreshedToken: String, activity: Activity) : AsyncTask<Void?, Void?, Void?>() {
        /**
         * Held weakly so the background task does not keep a finished activity in memory; both
         * callbacks check that it is still alive.
         */
        val weakActivity: WeakReference<Activity> = WeakReference(activity)
        var refreshedToken: String = refreshedToken
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible on the main thread.
         */
        var deviceString: String? = null

        /**
         * getAdvertisingIdInfo blocks and must not run on the main thread. If it throws any of the
         * caught exceptions, the trace is printed and deviceString stays null.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val activity = weakActivity.get()
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return null
                }
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity)
                if (adInfo != null) {
                    deviceString = adInfo.id
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Runs on the main thread. The activity may have finished during the background work, so
         * it is checked again, and the token is sent only when an id was obtained and the activity
         * is a HomeActivity.
         */
        override fun onPostExecute(aVoid: Void?) {
            val activity = weakActivity.get()
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }

            if (activity is HomeActivity) {
                val deviceString = this.deviceString
                if (deviceString != null) {
                    activity.sendDeviceToken(refreshedToken, deviceString)
                }
            }
        }
    } // endregion
} // endregion
