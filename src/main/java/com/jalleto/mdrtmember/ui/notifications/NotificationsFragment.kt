/*
 * Shows the user's notifications as a paged, endlessly scrolling list and sends taps to profiles,
 * themes, ideas, guides or external links. Requests go through NotificationCollectionActions. Its
 * view callback passes each page response to setRecyclerContent, which merges the page into
 * notificationItems, creates the adapter on first use and shows or hides the empty state. The
 * scroll listener and onActivityResult both call getNotificationsForPage. currentPage, taken from
 * each response's paging metadata, is the shared state that keeps those requests in step. The
 * settings row opens either the settings or the permissions destination, depending on whether
 * notifications are enabled.
 */
package com.jalleto.mdrtmember.ui.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.event.FollowerMilestoneClickEvent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.ideas.IdeaSetDetailActivity
import com.jalleto.mdrtmember.ui.notifications.model.NotificationItem
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import com.jalleto.mdrtmember.util.ErrorUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics
import org.greenrobot.eventbus.EventBus

/**
 * Fragment that displays all the notifications for a user and guides them to the notifications permission screen
 */
class NotificationsFragment : BaseFragment() {

    /**
     * Filled in by ButterKnife in onCreateView; the non-null assertions further down rely on that
     * binding having already run.
     */
    @JvmField
    @BindView(R.id.rv_notifications)
    var rvNotifications: RecyclerView? = null

    @JvmField
    @BindView(R.id.ll_empty_state)
    var emptyLinearLayout: LinearLayout? = null

    private var endlessScrollListener: EndlessScrollListener? = null
    /**
     * Last page number reported by the server; starts at 1 and is overwritten from each response's
     * paging metadata in setRecyclerContent.
     */
    private var currentPage = FIRST_PAGE
    /**
     * Null until the first response arrives; setRecyclerContent uses this null check to tell a
     * first load apart from later pages.
     */
    private var notificationItems: MutableList<NotificationItem>? = null
    /**
     * Set only when the host context implements the interface; otherwise the displayed callback is
     * skipped.
     */
    private var notificationsFragmentListener: NotificationsFragmentListener? = null
    /**
     * Created in setupActions and needed before any page request, since getNotificationsForPage
     * asserts it is non-null.
     */
    private var actions: NotificationCollectionActions? = null

    companion object {

        private const val FIRST_PAGE = 1

        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so nothing is reloaded.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Only a successful result for request code 1002 reloads the list from page 1, which
        // clears and replaces the items in setRecyclerContent.
        if (requestCode == 1002) {
            //need to update notifications
            getNotificationsForPage(FIRST_PAGE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        // Binding here fills the annotated view fields and click handlers before onViewCreated
        // uses them.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view is configured before setupActions issues the first request, because
        // the response callback writes into the recycler view.
        setupRecyclerView()
        setupActions()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the status bar turns white again after returning from
        // other screens.
        setStatusBarColor(Color.WHITE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the disposables held by the actions object, tying its requests to this fragment's
        // lifetime.
        actions?.clearDisposables()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NotificationsFragmentListener) {
            notificationsFragmentListener = context
        }
    }

    @OnClick(R.id.ib_back_button)
    fun onBackArrowClicked() {
        findNavController().popBackStack()
    }

    @OnClick(R.id.ll_notification_settings)
    fun onNotificationSettingsClicked() {
        // Notification permission is read at each click, so enabling notifications in system
        // settings changes the destination on the next tap.
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            findNavController().navigate(NotificationsFragmentDirections.actionNotificationSettings())
        } else {
            findNavController().navigate(NotificationsFragmentDirections.actionNotificationPermissions())
        }
    }

    private fun setupRecyclerView() {
        val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvNotifications!!.layoutManager = lm
        endlessScrollListener = object : EndlessScrollListener(lm) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                var newPage = page
                // The listener's own page count can fall behind currentPage. For example, with
                // currentPage 3 and page 2 requested, the listener is reset to page 4 with the
                // current item count, and page 4 is fetched instead of a page already loaded.
                if (page <= currentPage) {
                    restoreState(currentPage + 1, totalItemsCount)
                    newPage = currentPage + 1
                }
                getNotificationsForPage(newPage)
            }
        }
        rvNotifications!!.addOnScrollListener(endlessScrollListener!!)
    }

    private fun setupActions() {

        // The anonymous view sends page responses to setRecyclerContent and errors and messages to
        // ErrorUtils.
        actions = NotificationCollectionActions(networkingService, object : NotificationsContract.Views {

            override fun onNotificationCollectionReceived(response: NotificationCollectionResponse) {
                setRecyclerContent(response)
            }

            override fun onError(throwable: Throwable) {
                ErrorUtils.handleError(activity as Activity?, throwable)
            }

            override fun showMessage(messageId: Int) {
                ErrorUtils.showError(requireContext(), messageId)
            }

            override fun toggleLoadingDialog(show: Boolean) {
            }
        })

        // Initial load; it runs after each view creation and starts again from page 1.
        getNotificationsForPage(FIRST_PAGE)

    }

    private fun setRecyclerContent(response: NotificationCollectionResponse) {
        // Set before merging, so the page-1 check below uses the page this response belongs to.
        currentPage = response.pagingMetaData!!.currentPage
        // The adapter and its click listener are created once, on the first response, and reused
        // for later pages.
        if (rvNotifications!!.adapter == null) {
            rvNotifications!!.adapter = NotificationsAdapter(mutableListOf(), object : NotificationViewHolder.Listener {
                override fun onUserClicked(user: User) {
                    goToUserProfile(user)
                }

                override fun onWeeklyThemeClicked(themeId: Int) {
                    goToWeeklyTheme(themeId)
                }

                override fun onFollowerMilestoneClicked() {
                    goToProfileFollowers()
                }

                override fun onNotificationClicked(item: NotificationItem) {
                    // A link takes precedence over the content type. Items with no link and none
                    // of the four handled types do nothing when tapped.
                    if (!item.notificationLink.isNullOrEmpty()) {
                        goToBrowser(item)
                    } else if ("ThemeContent" == item.notificationContentType) {
                        //go to Theme Reading
                        val intent = ContentDetailActivity.newIntent(activity, item.notificationContentId, "", analyticsBundle = null)
                        startActivity(intent)
                        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
                    } else if ("Idea" == item.notificationContentType) {
                        // go to the selected idea within its idea set
                        val intent = IdeaSetDetailActivity.newIntent(requireContext(), item.notificationParentContentId, item.notificationContentId)
                        // The parent content id goes in the idea set position, and the content id
                        // names the idea to open within it.
                        startActivity(intent)
                        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else if ("IdeasSet" == item.notificationContentType) {
                        // go to selected Idea Set Activity that shows the entire list
                        val intent = IdeaSetDetailActivity.newIntent(requireContext(), item.notificationContentId, -1)
                        // Here the content id is the idea set itself, with -1 in the idea
                        // position, unlike the Idea branch, which passes the parent id.
                        startActivity(intent)
                        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else if ("Guide" == item.notificationContentType) {
                        // go to selected Guide TOC activity
                        val intent = GuideTableOfContentsActivity.newIntent(requireContext(), item.notificationContentId)
                        startActivity(intent)
                        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }
            })
        }
        if (notificationItems == null) { //first load
            // On first load the field takes the response's list, or an empty list when the
            // response has none, so notificationItems is non-null from here on.
            notificationItems = response.notificationItems ?: mutableListOf()
            (rvNotifications!!.adapter as NotificationsAdapter).setNotificationItems(notificationItems!!)
            // The host is told only on this first load, not on later pages or reloads.
            notificationsFragmentListener?.onNotificationsDisplayed()
        } else {
            // A page-1 response after the first load, such as the reload from onActivityResult,
            // replaces the list. For example, with 40 items loaded, a page 1 of 20 items leaves
            // 20.
            if (currentPage == FIRST_PAGE) { // first page replaces the current list
                notificationItems!!.clear()
            }
            // If the first response had no items, notificationItems holds an empty list, so later
            // pages append to it.
            if (response.notificationItems != null && notificationItems != null) {
                // Any other page is appended after the items already shown.
                notificationItems!!.addAll(response.notificationItems!!)
            }
            (rvNotifications!!.adapter as NotificationsAdapter).setNotificationItems(notificationItems!!)
            (rvNotifications!!.adapter)!!.notifyDataSetChanged()
        }
        // INVISIBLE rather than GONE keeps the recycler's layout space. The empty state shows
        // whenever the merged list is empty, including an empty first page.
        emptyLinearLayout!!.visibility = if (notificationItems != null && notificationItems!!.isNotEmpty()) View.INVISIBLE else View.VISIBLE
    }

    private fun goToUserProfile(user: User) {
        val intent = ProfileActivity.newIntent(context, ProfileType.otherProfile, user)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun goToWeeklyTheme(themeId: Int) {
        // Asserts the fragment is attached; unlike the profile route, this opens without a custom
        // transition.
        val intent = ThemeFeedActivity.newIntent(context!!, themeId)
        startActivity(intent)
    }

    private fun goToProfileFollowers() {
        // A sticky event stays posted, so a subscriber that registers later still receives it. The
        // list is left for the screen it was opened from; its host is HomeActivity.
        EventBus.getDefault().postSticky(FollowerMilestoneClickEvent())
        findNavController().popBackStack()
    }

    private fun goToBrowser(notificationItem: NotificationItem) {
        val params = Bundle()
        params.putString(MDRTAnalytics.TYPE, MDRTAnalytics.NotificationsEvent.APP)
        params.putInt(MDRTAnalytics.NotificationsEvent.NOTIFICATION_ID, notificationItem.id)
        // Logged before the URL check, so a tap is counted even when the link is not a valid URL
        // and nothing opens.
        firebaseAnalytics.logEvent(MDRTAnalytics.NotificationsEvent.NOTIFICATION_TAPPED, params)
        // Invalid links are dropped silently; valid ones go to whatever app handles ACTION_VIEW
        // for that URI.
        if (URLUtil.isValidUrl(notificationItem.notificationLink)) {
            val webPage = Uri.parse(notificationItem.notificationLink)
            val intent = Intent(Intent.ACTION_VIEW, webPage)
            requireContext().startActivity(intent)
        }
    }

    private fun getNotificationsForPage(page: Int) {
        actions!!.getNotificationCollection(page)
    }

    override fun injectComponent(component: AppComponent?) {
        // A null component fails the non-null assertion here.
        component!!.inject(this)
    }

    /**
     * Implemented by the host activity to learn when the first page of notifications has been
     * shown.
     */
    interface NotificationsFragmentListener {
        fun onNotificationsDisplayed()
    }

}
