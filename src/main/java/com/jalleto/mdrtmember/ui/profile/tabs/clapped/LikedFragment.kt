/*
 * Shows a paged list of the content items a user has clapped, with pull-to-refresh and endless
 * scrolling. ClappedActions loads each page and hands it back through setRecyclerContent, which
 * either builds the adapter or appends to the held list. Bookmark taps are routed by object type
 * to BookmarksActions, IdeasViewModel or GuidesViewModel. Results come back through the
 * BookmarksContract callbacks, the shared FeedItemLiveData, or the view models' LiveData, and each
 * patches the matching adapter item. The view models are created in onCreate, which must happen
 * before onCreateView observes them in setupBookmarkLiveData.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.clapped

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkEventSource
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksActions
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksContract
import com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveData
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentResponse
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentType
import com.jalleto.mdrtmember.ui.guides.model.Guide
import com.jalleto.mdrtmember.ui.guides.model.GuideResponse
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.GuidesViewModel
import com.jalleto.mdrtmember.ui.ideas.IdeaSetDetailActivity
import com.jalleto.mdrtmember.ui.ideas.model.Idea
import com.jalleto.mdrtmember.ui.ideas.model.IdeaResponse
import com.jalleto.mdrtmember.ui.ideas.viewmodel.IdeasViewModel
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.tabs.ListSpaceDecoration
import com.jalleto.mdrtmember.util.ErrorUtils

class LikedFragment : BaseFragment(), LikedContentAdapter.ContentListener, BookmarksContract.Views {

    companion object {
        /**
         * Argument keys written by newInstance and read back in parseArgs.
         */
        const val EXTRA_PROFILE_TYPE = "extra_profile_type"
        const val EXTRA_USER = "extra_user"

        /**
         * Page numbers start at 1. When the server reports this page, setRecyclerContent clears
         * the held list before appending.
         */
        private const val FIRST_PAGE = 1

        @JvmStatic
        fun newInstance(profileType: ProfileType?, user: User?): LikedFragment {
            val args = Bundle()
            args.putSerializable(EXTRA_PROFILE_TYPE, profileType)
            args.putSerializable(EXTRA_USER, user)
            val fragment = LikedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @JvmField
    @BindView(R.id.ll_no_content_container)
    var noContentContainer: LinearLayout? = null

    @JvmField
    @BindView(R.id.rv_clapped)
    var rvClapped: RecyclerView? = null

    @JvmField
    @BindView(R.id.swipe_refresh_layout)
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    @JvmField
    @BindView(R.id.txt_no_claps)
    var txtNoClaps: TextView? = null

    /**
     * Built in setupActions; its disposables are cleared in onDestroy.
     */
    private var actions: ClappedContract.Actions? = null
    /**
     * Stays null until the first response arrives, and setRecyclerContent uses that null to decide
     * between creating the adapter and appending.
     */
    private var likedItems: MutableList<HomeContentItem>? = null
    private var profileType: ProfileType? = null
    private var user: User? = null
    /**
     * Holds the page number the server last reported, not the one last requested. onLoadMore uses
     * it to avoid asking for a page twice.
     */
    private var currentPage = FIRST_PAGE
    private var endlessScrollListener: EndlessScrollListener? = null
    private var bookmarksActions: BookmarksActions? = null

    private lateinit var guidesViewModel: GuidesViewModel
    private lateinit var ideasViewModel: IdeasViewModel

    /**
     * Only results from the content detail screen opened with request code 1005 are handled. The
     * returned feed item replaces the matching row, and results that are not RESULT_OK are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // The adapter must already exist here, which holds because the detail screen is only
        // opened by clicking a list row.
        if (requestCode == 1005 && data != null) {
            val feedItem = data.getSerializableExtra("EXTRA_FEED_ITEM") as FeedItem?
            val adapter = rvClapped!!.adapter as LikedContentAdapter?
            adapter!!.updateItem(feedItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this instance. The
        // factory runs only when none exists yet.
        ideasViewModel = ViewModelProvider(
            requireActivity(),
            object : ViewModelProvider.Factory {
                // The factory ignores aClass and always builds this type, which works because it
                // is only asked for IdeasViewModel.
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return IdeasViewModel(
                        networkingService
                    ) as T
                }
            }
        ).get(IdeasViewModel::class.java)

        guidesViewModel = ViewModelProvider(
            requireActivity(),
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return GuidesViewModel(networkingService) as T
                }
            }
        ).get(GuidesViewModel::class.java)
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this as BaseFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The steps run in a fixed order. Views are bound before setupUI touches them, and
        // arguments are parsed before setupActions requests the first page, since that request
        // needs the user.
        val view = inflater.inflate(R.layout.fragment_clapped, container, false)
        ButterKnife.bind(this, view)

        parseArgs(arguments)
        setupUI()
        setupActions()
        setupBookmarkLiveData()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending network work when the fragment is destroyed, not just its view.
        actions?.clearDisposables()
    }

    private fun parseArgs(args: Bundle?) {
        // Without arguments, profileType and user stay null.
        if (args == null) {
            return
        }

        profileType = args.getSerializable(EXTRA_PROFILE_TYPE) as ProfileType?
        user = args.getSerializable(EXTRA_USER) as User?
    }

    private fun setupUI() {
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_normal)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvClapped!!.layoutManager = layoutManager
        rvClapped!!.addItemDecoration(ListSpaceDecoration(padding))
        // If the listener's page is not ahead of the server's page, its counter is moved past
        // currentPage. For example, with currentPage 3 and a reported page of 2, restoreState(4,
        // total) runs and page 4 is requested.
        endlessScrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                var page = page
                if (page <= currentPage) {
                    restoreState(currentPage + 1, totalItemsCount)
                    page = currentPage + 1
                }

                getClappedForPage(page)
            }
        }
        rvClapped?.addOnScrollListener(endlessScrollListener as EndlessScrollListener)
        // The list is cleared and redrawn at once so old rows disappear. The scroll listener and
        // page counter are then reset, and page 1 is requested again.
        swipeRefreshLayout!!.setOnRefreshListener {
            likedItems?.clear()
            if (rvClapped!!.adapter != null) {
                rvClapped!!.adapter!!.notifyDataSetChanged()
            }
            (endlessScrollListener as EndlessScrollListener).resetState()
            currentPage = FIRST_PAGE
            getClappedForPage(FIRST_PAGE)
        }
    }

    private fun setupActions() {
        actions = ClappedActions(networkingService, object : ClappedContract.Views {
            // No loading dialog is used. The swipe indicator is switched off in the data and error
            // callbacks.
            override fun toggleLoadingDialog(shouldDisplay: Boolean) {
                // Intentionally empty
            }

            override fun onLikedContentReceived(response: HomeContentResponse) {
                setRecyclerContent(response)
            }

            override fun onError(throwable: Throwable) {
                swipeRefreshLayout?.isRefreshing = false
                ErrorUtils.handleError(activity, throwable)
            }


            override fun showMessage(message: Int) {
                swipeRefreshLayout?.isRefreshing = false
                ErrorUtils.showError(requireContext(), message)
            }

        })

        // Issues the first page request as soon as the actions object exists.
        getClappedForPage(currentPage)
        // This fragment is passed as the BookmarksContract.Views, so results arrive in
        // showBookmarkItemSuccess and toggleBookmarkItemFailed.
        bookmarksActions = BookmarksActions(
            this,
            networkingService,
            sharedPrefsRepository,
            firebaseAnalytics
        )
    }

    private fun setupBookmarkLiveData() {

        // Sync bookmark changes that did not originate from the profile screen
        FeedItemLiveData.observe(viewLifecycleOwner) {
            if (it.eventSource == BookmarkEventSource.PROFILE) {
                return@observe
            }
            val adapter = rvClapped!!.adapter as LikedContentAdapter?
            adapter?.updateItem(it.feedItem)
        }

        // Because the view model is activity-scoped, bookmark results from idea updates made
        // elsewhere in the activity also reach this observer. Only SUCCESS responses that carry an
        // idea update a row, matched by the idea's id.
        val ideaLiveData = ideasViewModel.bookmarkIdeaLiveData
        ideaLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Resource<IdeaResponse>> {
                override fun onChanged(resource: Resource<IdeaResponse>) {
                    if (resource.status == Status.SUCCESS) {
                        resource.data?.let { ideaResponse ->
                            ideaResponse.idea?.let {
                                val adapter = rvClapped?.adapter as LikedContentAdapter?
                                adapter?.updateItem(it.id, it.userHasBookmarked)
                            }
                        }
                    }
                }
            }
        )

        // Same pattern for guides: only SUCCESS responses with a guide update the row for that
        // guide id.
        val guidesLiveData = guidesViewModel.bookmarkGuideLiveData
        guidesLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Resource<GuideResponse>> {
                override fun onChanged(resource: Resource<GuideResponse>) {
                    if (resource.status == Status.SUCCESS) {
                        resource.data?.let { guideResponse ->
                            guideResponse.guide?.let {
                                val adapter = rvClapped?.adapter as LikedContentAdapter?
                                adapter?.updateItem(it.id, it.userHasBookmarked)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The first response builds the adapter. Later responses append, and a page 1 response clears
     * first, which is the refresh case. A held list with no adapter, such as after the view is
     * recreated, gets a new adapter.
     */
    private fun setRecyclerContent(response: HomeContentResponse) {
        swipeRefreshLayout!!.isRefreshing = false
        currentPage = response.pagingMetaData.currentPage
        if (likedItems == null) {
            // The response list is cast and kept as the backing list, so later clear and addAll
            // calls act on it directly.
            likedItems = response.homeContent as MutableList<HomeContentItem>?
            rvClapped!!.adapter = LikedContentAdapter(likedItems, this)
        } else {
            if (currentPage == FIRST_PAGE) {
                likedItems!!.clear()
            }

            likedItems!!.addAll(response.homeContent)
            if (rvClapped!!.adapter == null) {
                rvClapped!!.adapter = LikedContentAdapter(likedItems, this)
            } else {
                rvClapped!!.adapter!!.notifyDataSetChanged()
            }
        }

        // INVISIBLE hides the empty-state box but keeps its layout space. The message depends on
        // whose profile is shown: a fixed text for your own profile, the user's localized name
        // when known, otherwise a generic text.
        if (likedItems != null && !likedItems!!.isEmpty()) {
            noContentContainer!!.visibility = View.INVISIBLE
        } else {
            noContentContainer!!.visibility = View.VISIBLE
            if (profileType == ProfileType.myProfile) {
                txtNoClaps!!.text = getString(R.string.profile_you_have_no_claps)
            } else {
                if (user != null) {
                    txtNoClaps!!.text = getString(
                        R.string.profile_user_has_no_claps_computed,
                        user!!.getFullNameWithLocalLanguage(requireContext())
                    )
                } else {
                    txtNoClaps!!.text = getString(R.string.profile_user_has_no_claps)
                }
            }
        }
    }

    /**
     * Only the page number is passed. Without a user, nothing is requested.
     */
    private fun getClappedForPage(page: Int) {
        if (user == null) {
            return
        }

        actions?.getLikedContentForUser(page)
    }

    /**
     * Theme content and guides open the detail screen with request code 1005, which
     * onActivityResult handles. Ideas open the idea set screen without expecting a result, and
     * other object types do nothing.
     */
    override fun onContentClicked(homeContentItem: HomeContentItem) {
        val objectType = homeContentItem.objectType
        if (objectType == HomeContentType.THEME_CONTENT.type ||
            objectType == HomeContentType.GUIDE.type
        ) {

            val intent =
                ContentDetailActivity.newIntent(
                    activity,
                    homeContentItem.objectId,
                    homeContentItem.language,
                    "profile_claps"
                )
            startActivityForResult(intent, 1005)
            requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        } else if (objectType == HomeContentType.IDEA.type) {
            val intent = IdeaSetDetailActivity.newIntent(
                requireContext(),
                homeContentItem.objectParentId,
                homeContentItem.objectId
            )
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Theme content goes through BookmarksActions with its current bookmark state and a null
     * language turned into an empty string. Ideas are sent by objectId, while guides are sent by
     * objectParentId. Other types do nothing.
     */
    override fun onBookmarkClicked(homeContentItem: HomeContentItem, index: Int) {
        val objectType = homeContentItem.objectType
        if (objectType == HomeContentType.THEME_CONTENT.type) {
            bookmarksActions?.toggleBookmark(
                homeContentItem.objectId,
                homeContentItem.userHasBookmarked,
                homeContentItem.language ?: ""
            )
        } else if (objectType == HomeContentType.IDEA.type) {
            ideasViewModel.updateIdeaBookmark(
                Idea(
                    id = homeContentItem.objectId,
                    userHasBookmarked = homeContentItem.userHasBookmarked
                )
            )
        } else if (objectType == HomeContentType.GUIDE.type) {
            guidesViewModel.updateBookmark(
                Guide(
                    id = homeContentItem.objectParentId,
                    userHasBookmarked = homeContentItem.userHasBookmarked
                )
            )
        }
    }

    /**
     * Replaces the row with the feed item returned by the server.
     */
    override fun showBookmarkItemSuccess(response: BookmarkItemResponse) {
        val adapter = rvClapped?.adapter as LikedContentAdapter?
        adapter?.updateItem(response.feedItem)
    }

    /**
     * No item is changed here; the whole list is redrawn from its current data.
     */
    override fun toggleBookmarkItemFailed(feedItem: FeedItem?) {
        val adapter = rvClapped?.adapter as LikedContentAdapter?
        adapter?.notifyDataSetChanged()
    }
}
