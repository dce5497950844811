/*
 * Shows the full, paged result list for one search query in one of four categories (content,
 * members, themes, or ideas and guides), which it reads from the launching intent. onCreate wires
 * up the bookmark view models, builds a SearchActions presenter with this activity as its view,
 * configures the list and requests page 1. Results return through the show* callbacks, which build
 * an adapter on the first response and afterwards clear or append to the same list before calling
 * notifyDataSetChanged. An endless scroll listener asks for further pages. Content and member
 * searches carry an identifier, so that responses from a search replaced by a new filter choice
 * are ignored.
 */
package com.jalleto.mdrtmember.ui.search.viewAll

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.appbar.AppBarLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Theme
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.response.ResourcesResponse
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.GuidesViewModel
import com.jalleto.mdrtmember.ui.ideas.IdeaSetDetailActivity
import com.jalleto.mdrtmember.ui.ideas.viewmodel.IdeasViewModel
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.search.adapter.SearchContentAdapter
import com.jalleto.mdrtmember.ui.search.adapter.SearchIdeasGuidesAdapter
import com.jalleto.mdrtmember.ui.search.adapter.SearchThemeAdapter
import com.jalleto.mdrtmember.ui.search.model.SearchIdeaGuideContent
import com.jalleto.mdrtmember.ui.search.model.SearchIdeasGuidesResponse
import com.jalleto.mdrtmember.ui.search.model.SearchRequest
import com.jalleto.mdrtmember.ui.themeChooser.ThemeCollectionResponse
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import com.jalleto.mdrtmember.ui.userList.UserListType
import com.jalleto.mdrtmember.ui.userList.adapter.UserAdapter
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics

import java.io.Serializable
import java.util.Date

/**
 * Acts as the presenter's view, as the listener for all three kinds of result adapter and as the
 * callback target of the filter dialog.
 */
class SearchViewAllActivity: BaseActivity(), SearchContract.Views,
    SearchContentAdapter.SearchContentListener, SearchThemeAdapter.SearchThemeListener,
    UserAdapter.UserAdapterListener, DialogUtils.FilterDialogListener {

    @BindView(R.id.appbar_layout)
    lateinit var appBarLayout: AppBarLayout
    @BindView(R.id.tv_all_result)
    lateinit var resultTextView: TextView
    @BindView(R.id.tv_results_count)
    lateinit var countTextView: TextView
    @BindView(R.id.tv_filter)
    lateinit var filterTextView: TextView
    @BindView(R.id.rv_search_results)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.rl_filter)
    lateinit var rlFilter: carbon.widget.RelativeLayout
    @BindView(R.id.rl_empty)
    lateinit var emptyState: RelativeLayout
    @BindView(R.id.tv_empty)
    lateinit var emptyStateTextView: TextView
    /**
     * Each result list is null until the first response of its type arrives. The list handed to
     * the adapter is later cleared or appended to, then followed by notifyDataSetChanged.
     */
    private var searchThemes: MutableList<Theme>? = null
    private var searchFeedItems: ArrayList<FeedItem>? = null
    private var searchIdeasGuides: ArrayList<SearchIdeaGuideContent>? = null
    private var searchMembers: MutableList<User>? = null
    /**
     * onCreate overwrites this with the intent extra whenever extras exist, so a missing type
     * extra leaves it null, and every when in this class then takes its empty else branch.
     */
    private var searchType: SearchType? = SearchType.CONTENT
    private var query: String? = null
    /**
     * This is a 1-based page number, taken from each response's paging metadata rather than
     * counted locally.
     */
    private var currentPage = 1
    /**
     * Holds filter keys such as "content_article". An empty list means an unfiltered search and
     * also decides how the heading and the empty state look.
     */
    private var filters: List<String>? = mutableListOf<String>()
    private lateinit var endlessScrollListener: EndlessScrollListener
    /**
     * This stays -1 until the first page-1 search. It is regenerated on each page-1 search and on
     * each filter change, and content and member responses must echo it back to be shown.
     */
    private var currentSearchIdentifier = -1

    // Used to update bookmarks of guides and idea sets
    private lateinit var guidesViewModel: GuidesViewModel
    private lateinit var ideasViewModel: IdeasViewModel

    /**
     * Stays null for themes and ideas/guides. For content and members, it is replaced by the array
     * the dialog returns, so reopening the dialog shows the previous selection.
     */
    private var dialogFilterOptions: Array<DialogUtils.DialogFilterOption?>? = null

    companion object {
        const val ARG_QUERY = "ARG_QUERY"
        const val ARG_SEARCH_TYPE = "ARG_SEARCH_TYPE"
        private const val GUIDE = "Guide"
        private const val IDEAS_SET = "IdeasSet"

        /**
         * The cast to Serializable makes putExtra choose its Serializable overload, so onCreate
         * can read the enum back with getSerializableExtra.
         */
        fun newIntent(context: Context?, query: String?, searchType: SearchType?): Intent {
            val intent = Intent(context, SearchViewAllActivity::class.java)
            intent.putExtra(ARG_QUERY, query)
            intent.putExtra(ARG_SEARCH_TYPE, searchType as Serializable?)
            return intent
        }
    }

    enum class SearchType: Serializable {
        CONTENT, MEMBERS, THEMES, IDEAS_GUIDES
    }
    /**
     * Created in onCreate. onDestroy checks isInitialized before using it, because onCreate may
     * not have reached that step.
     */
    private lateinit var actions: SearchContract.Actions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_view_all)
        ButterKnife.bind(this)
        setStatusBarColor(Color.BLACK)

        // When the intent has no extras, query stays null and searchType keeps its CONTENT
        // default.
        intent.extras?.let {
            query = intent.getStringExtra(ARG_QUERY)
            searchType = intent.getSerializableExtra(ARG_SEARCH_TYPE) as SearchType?
        }

        // The view models and their observers are set up before any search runs, so a bookmark
        // toggle on the first ideas/guides page already has an observer.
        setupViewModels()

        actions = SearchActions(this, networkingService)

        // Only content and member searches support filters, so the filter row is hidden for the
        // other two types.
        rlFilter.visibility = if (searchType == SearchType.CONTENT || searchType == SearchType.MEMBERS) View.VISIBLE else View.INVISIBLE

        setupSearchType()

        // The layout manager and scroll listener must be in place before the first result installs
        // an adapter.
        setupRecycleView()

        setupDialogFilterOptions()

        // Page 1 also generates a fresh search identifier inside search().
        search(currentPage)
    }

    /**
     * Custom factories are needed because both view models take networkingService in their
     * constructor. Each factory ignores modelClass and returns its own type.
     */
    private fun setupViewModels() {
        guidesViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return GuidesViewModel(networkingService) as T
                }
            }).get(GuidesViewModel::class.java)

        ideasViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return IdeasViewModel(networkingService) as T
                }
            }).get(IdeasViewModel::class.java)

        // Only SUCCESS is handled. The guide's new bookmark flag is pushed into the ideas/guides
        // adapter, and a null adapter or a missing guide is skipped through the ?. calls.
        guidesViewModel.bookmarkGuideLiveData.observe(this, { resource ->
            when(resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { response ->
                        val adapter = (recyclerView.adapter as SearchIdeasGuidesAdapter?)
                        response.guide?.let { guide ->
                            adapter?.updateIdeasGuidesBookmark(guide.id, guide.userHasBookmarked)
                        }
                    }
                }
                else -> {}
            }
        })

        // Mirrors the guide observer for idea sets, using the ideaSet id and bookmark flag from
        // the response.
        ideasViewModel.bookmarkIdeaSetLiveData.observe(this, { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { response ->
                        val adapter = (recyclerView.adapter as SearchIdeasGuidesAdapter?)
                        adapter?.updateIdeasGuidesBookmark(response.ideaSet.id, response.ideaSet.userHasBookmarked)
                    }
                }
                else -> {}
            }
        })
    }

    private fun setupSearchType() {
        when (searchType) {
            SearchType.CONTENT -> {
                resultTextView.setText(R.string.search_all_content_result)
            }
            SearchType.MEMBERS -> {
                resultTextView.setText(R.string.search_all_member_result)
            }
            SearchType.THEMES -> {
                resultTextView.setText(R.string.search_all_theme_result)
            }
            // Ideas and guides reuse the content title string.
            SearchType.IDEAS_GUIDES -> {
                resultTextView.setText(R.string.search_all_content_result)
            }
            else -> {}
        }
    }

    private fun setupRecycleView() {
        // Themes are shown as two-column cards; every other type uses a single vertical list.
        val layoutManager = if (searchType == SearchType.THEMES) GridLayoutManager(this, 2) else LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        endlessScrollListener = object : EndlessScrollListener(layoutManager) {
            // If the listener's page is not ahead of the last loaded page, it is realigned through
            // restoreState and the next page is requested instead. For example, with currentPage 3
            // and page 2, page 4 is loaded, so a page that has already been shown is never fetched
            // again.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                var pageToLoad = page
                if (page <= currentPage) {
                    restoreState(currentPage + 1, totalItemsCount)
                    pageToLoad = currentPage + 1
                }
                search(pageToLoad)
            }
        }
        recyclerView.addOnScrollListener(endlessScrollListener)
    }

    /**
     * The keys here must match those checked in generateFilterString and sendFilterAnalytics.
     * Every option starts unchecked.
     */
    private fun setupDialogFilterOptions() {
        if (searchType == SearchType.CONTENT) {
            dialogFilterOptions = arrayOf(
                DialogUtils.DialogFilterOption(
                    getString(R.string.search_filter_text),
                    "content_article",
                    false),
                DialogUtils.DialogFilterOption(
                    getString(R.string.search_filter_video),
                    "content_video",
                    false),
                DialogUtils.DialogFilterOption(
                    getString(R.string.search_filter_audio),
                    "content_audio",
                    false))
        } else if (searchType == SearchType.MEMBERS) {
            dialogFilterOptions = arrayOf(
                DialogUtils.DialogFilterOption(
                    getString(R.string.search_filter_app_users),
                    "active_app_user",
                    false),
                DialogUtils.DialogFilterOption(
                    getString(R.string.search_other_members),
                    "inactive_app_user",
                    false))
        }
    }

    /**
     * Only content and member searches pass filters and the search identifier. Ideas/guides and
     * theme searches send the bare query, and their responses are shown without an identifier
     * check.
     */
    private fun search(page: Int) {
        if (page == 1) {
            generateUniqueSearchIdentifier()
        }

        when (searchType) {
            SearchType.CONTENT -> {
                actions.searchForThemeContents(
                    SearchRequest(query!!, filters!!.toTypedArray()),
                    page, currentSearchIdentifier)
            }
            SearchType.MEMBERS -> {
                actions.searchForMembers(
                    SearchRequest(query!!, filters!!.toTypedArray()),
                    page, currentSearchIdentifier)
            }
            SearchType.IDEAS_GUIDES -> {
                actions.searchForIdeasGuides(
                    SearchRequest(query!!),
                    page)
            }
            SearchType.THEMES -> {
                actions.searchForWeeklyThemes(
                    SearchRequest(query!!),
                    page)
            }
            else -> {}
        }
    }

    /**
     * Content without filters shows only a heading with no count. Members without filters show the
     * heading followed by the formatted count, with an empty filter label. With filters, both
     * types show the filter labels and the total, for example Video and 12 for ["content_video"]
     * and 12 results.
     */
    private fun updateResultCount(count: Int) {
        val countString = when (searchType) {
            SearchType.CONTENT -> {
                if (filters!!.isNotEmpty()) {
                    generateFilterString(count)
                } else {
                    getString(R.string.search_resources_heading)
                }
            }
            SearchType.MEMBERS -> {
                if (filters!!.isNotEmpty()) {
                    generateFilterString(count)
                } else {
                    getString(R.string.search_members_heading) + generateFilterString(count)
                }
            }
            SearchType.IDEAS_GUIDES -> {
                getString(R.string.search_guides_ideas_results)
            }
            SearchType.THEMES -> {
                getString(R.string.search_themes_heading)
            }
            else -> {
                ""
            }
        }
        countTextView.text = countString
    }

    @OnClick(R.id.ib_back)
    fun onBackClicked() {
        onBackPressed()
    }

    /**
     * dialogFilterOptions is non-null here, because setupDialogFilterOptions fills it for exactly
     * these two types.
     */
    @OnClick(R.id.rl_filter)
    fun onFilterClicked() {
        when (searchType) {
            SearchType.CONTENT -> {
                DialogUtils.createFilterDialog(
                    this,
                    this,
                    getString(R.string.search_filter_view_content_by),
                    dialogFilterOptions!!).show()
            }
            SearchType.MEMBERS -> {
                DialogUtils.createFilterDialog(
                    this,
                    this,
                    getString(R.string.search_filter_view_members_by),
                    dialogFilterOptions!!).show()
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide directions are the reverse of those used when opening a detail screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::actions.isInitialized) {
            // Calls clearDisposables on the presenter when the activity is destroyed.
            actions.clearDisposables()
        }
    }

    override fun injectComponent(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    // Theme

    override fun showWeeklyThemes(themeCollection: ThemeCollectionResponse) {
        // Theme responses have no identifier check. The total count and the heading are set only
        // when the adapter is first created.
        currentPage = themeCollection.pagingMetaData?.currentPage ?: 1

        if (searchThemes == null) {
            // This list becomes the adapter's data. Later pages are cleared into it when the page
            // is 1, and appended otherwise.
            searchThemes = themeCollection.themes as MutableList<Theme>?
            recyclerView.adapter = SearchThemeAdapter(
                searchThemes as List<Theme>, themeCollection.pagingMetaData?.totalCount ?: 0, this, false)
            updateResultCount(themeCollection.pagingMetaData?.totalCount ?: 0)
        } else {
            if (currentPage == 1) {
                searchThemes?.clear()
            }
            themeCollection.themes?.let {
                searchThemes?.addAll(it)
            }

            recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    override fun onThemeCardClicked(themeId: Int) {
        firebaseAnalytics.logEvent("search_theme_select", null)

        startActivity(ThemeFeedActivity.newIntent(this, themeId))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onThemeViewAllClicked() {
        // nothing
    }

    // Content
    override fun showThemeContents(resourceResponse: ResourcesResponse, searchIdentifier: Int) {
        // currentPage is taken from the response before the staleness check below.
        currentPage = resourceResponse.pagingMetaData!!.currentPage

        // A response from a search made before the latest page-1 search or filter change is
        // dropped here.
        if (currentSearchIdentifier != searchIdentifier) {
            return
        }

        // This list is null on the first response and again after a filter change, because
        // onViewResultClicked resets it. A new adapter is built and the count heading is
        // refreshed; appended pages do not change the heading.
        if (searchFeedItems == null) {
            searchFeedItems = resourceResponse.resources as? ArrayList<FeedItem>
            recyclerView.adapter = SearchContentAdapter(
                searchFeedItems,  this)
            updateResultCount(resourceResponse.pagingMetaData!!.totalCount)
        } else {
            if (currentPage == 1) {
                searchFeedItems?.clear()
            }
            resourceResponse.resources?.let{ searchFeedItems?.addAll(it)}

            recyclerView.adapter!!.notifyDataSetChanged()
        }

        // When a filtered search finds nothing, the app bar is left as it was and the filter row
        // stays, so the filters can be changed. Only an unfiltered empty result hides both.
        if (searchFeedItems != null && searchFeedItems!!.isNotEmpty()) {
            emptyState.visibility = View.GONE
            appBarLayout.setExpanded(true, false)
            appBarLayout.visibility = View.VISIBLE
            rlFilter.visibility = View.VISIBLE
        } else {
            emptyStateTextView.text = getString(R.string.search_empty_content, query)
            emptyState.visibility = View.VISIBLE

            if (filters!!.isEmpty()) {
                appBarLayout.setExpanded(false, false)
                appBarLayout.visibility = View.GONE
                rlFilter.visibility = View.INVISIBLE
            }
        }
    }

    override fun onContentClicked(feedItem: FeedItem, position: Int) {
        startActivity(ContentDetailActivity.newIntent(this, feedItem, "search_results"))
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    override fun onBookmarkClicked(feedItem: FeedItem, position: Int) {
        // nothing
    }

    /**
     * The parameter named filters shadows the field, so the unqualified filters below refers to
     * the dialog's list.
     */
    override fun onViewResultClicked(
        dialogFilterOptions: Array<DialogUtils.DialogFilterOption?>,
        filters: MutableList<String>
    ) {
        this.filters = filters
        this.dialogFilterOptions = dialogFilterOptions

        sendFilterAnalytics(filters)

        // Resetting the content list makes the next showThemeContents build a new adapter and a
        // new heading. The member list is not reset; its page-1 response clears it instead.
        currentPage = 1
        searchFeedItems = null

        // Any request still in flight under the old identifier is ignored when its response
        // arrives.
        generateUniqueSearchIdentifier()

        when (searchType) {
            SearchType.CONTENT -> {
                actions.searchForThemeContents(
                    SearchRequest(query!!, filters!!.toTypedArray()),
                    currentPage, currentSearchIdentifier)
            }
            SearchType.MEMBERS -> {
                actions.searchForMembers(
                    SearchRequest(query!!, filters!!.toTypedArray()),
                    currentPage, currentSearchIdentifier)
            }
            else -> {}
        }

        // The button label shows how many filters are active, for example 2 after two options are
        // checked.
        if (filters!!.size == 0) {
            filterTextView.setText(R.string.search_filter_button)
        } else {
            filterTextView.text = getString(R.string.search_filter_button_count, filters.size)
        }
    }

    // Members
    override fun showMembers(userListResponse: UserListResponse, searchIdentifier: Int) {
        // Unlike content, the member count heading is refreshed on every page, including appended
        // pages.
        currentPage = userListResponse.pagingMetaData!!.currentPage

        if (currentSearchIdentifier != searchIdentifier) {
            return
        }

        if (searchMembers == null) {
            searchMembers = userListResponse.users as MutableList<User>?
            recyclerView.adapter = UserAdapter(
                searchMembers,  false, UserListType.SEARCH, this)
        } else {
            if (currentPage == 1) {
                searchMembers?.clear()
            }
            // An appended member page must carry a non-null users list.
            searchMembers!!.addAll(userListResponse.users!!)

            recyclerView.adapter!!.notifyDataSetChanged()
        }

        updateResultCount(userListResponse.pagingMetaData!!.totalCount)

        // The app bar is hidden in every empty case. The filter row stays visible only while
        // filters are active.
        if (searchMembers != null && searchMembers!!.isNotEmpty()) {
            appBarLayout.setExpanded(true, false)
            appBarLayout.visibility = View.VISIBLE
            emptyState.visibility = View.GONE

            appBarLayout.setExpanded(true, false)
            appBarLayout.visibility = View.VISIBLE
            rlFilter.visibility = View.VISIBLE
        } else {
            appBarLayout.setExpanded(false, false)
            appBarLayout.visibility = View.GONE

            emptyStateTextView.text = getString(R.string.search_empty_members, query)
            emptyState.visibility = View.VISIBLE

            if (filters!!.isEmpty()) {
                appBarLayout.setExpanded(false, false)
                appBarLayout.visibility = View.GONE
                rlFilter.visibility = View.INVISIBLE
            }
        }
    }

    override fun onUserClicked(user: User, position: Int) {
        // The user's isActiveAppUser flag is logged under the MDRTAnalytics.NON_APP key.
        val isActiveAppUser = user.isActiveAppUser
        val analytics_params = Bundle()
        analytics_params.putBoolean(MDRTAnalytics.NON_APP, isActiveAppUser)

        firebaseAnalytics.logEvent("search_member_select", analytics_params)

        startActivity(ProfileActivity.newIntent(this, ProfileType.otherProfile, user))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * There is no identifier check here. Items are routed by objectClass, and any value other than
     * GUIDE or IDEAS_SET is ignored on click and on bookmark.
     */
    override fun showIdeasGuides(searchIdeasGuidesResponse: SearchIdeasGuidesResponse) {
        currentPage = searchIdeasGuidesResponse.pagingMetaData.currentPage

        if (searchIdeasGuides == null) {
            searchIdeasGuides = searchIdeasGuidesResponse.content as ArrayList<SearchIdeaGuideContent>
            recyclerView.adapter = SearchIdeasGuidesAdapter(searchIdeasGuides!!,  object :
                SearchIdeasGuidesAdapter.SearchGuidesListener {
                override fun onGuideClicked(searchIdeasGuide: SearchIdeaGuideContent) {
                    if (searchIdeasGuide.objectClass == GUIDE) {
                        startActivity(GuideTableOfContentsActivity.newIntent(this@SearchViewAllActivity, searchIdeasGuide.id))
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else if (searchIdeasGuide.objectClass == IDEAS_SET) {
                        startActivity(IdeaSetDetailActivity.newIntent(this@SearchViewAllActivity, searchIdeasGuide.id, -1))
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }

                override fun onGuideBookmarkClicked(searchIdeasGuide: SearchIdeaGuideContent) {
                    if (searchIdeasGuide.objectClass == GUIDE) {
                        // The current bookmark flag is passed to the view model. The result comes
                        // back through the bookmarkGuideLiveData observer in setupViewModels,
                        // which updates the adapter row.
                        guidesViewModel.updateBookmark(searchIdeasGuide.id, searchIdeasGuide.userHasBookmarked)
                    } else if (searchIdeasGuide.objectClass == IDEAS_SET) {
                        // Idea sets take the same round trip through bookmarkIdeaSetLiveData.
                        ideasViewModel.updateIdeaSetBookmark(searchIdeasGuide.id, searchIdeasGuide.userHasBookmarked)
                    }
                }
            })
            updateResultCount(searchIdeasGuidesResponse.pagingMetaData.totalCount)
        } else {
            if (currentPage == 1) {
                searchIdeasGuides?.clear()
            }
            searchIdeasGuides?.addAll(searchIdeasGuidesResponse.content)

            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    // Helper
    private fun generateUniqueSearchIdentifier() {
        // Uses the last five digits of the current epoch milliseconds, so the value falls between
        // 0 and 99999. A timestamp ending in "04217" gives 4217, because toInt drops the leading
        // zero.
        val timestamp = Date().time.toString()
        val startIndex = if (timestamp.length > 5) timestamp.length - 5 else 0
        val lastFiveDigits = timestamp.substring(startIndex)
        currentSearchIdentifier = lastFiveDigits.toInt()
    }

    /**
     * Labels come out in a fixed key order, not in the order they were selected, and unknown keys
     * are skipped. For example, ["content_audio", "content_article"] gives the text label, then
     * the audio label, joined by a comma.
     */
    private fun generateFilterString(totalCount: Int): String {
        val filterList = mutableListOf<String>()
        if (filters!!.contains("content_article")) filterList.add(getString(R.string.search_filter_text))
        if (filters!!.contains("content_video")) filterList.add(getString(R.string.search_filter_video))
        if (filters!!.contains("content_audio")) filterList.add(getString(R.string.search_filter_audio))
        if (filters!!.contains("active_app_user")) filterList.add(getString(R.string.search_filter_app_users))
        if (filters!!.contains("inactive_app_user")) filterList.add(getString(R.string.search_other_members))

        val filterString = filterList.joinToString(", ")

        return getString(R.string.search_content_count_string_with_filter, filterString, totalCount)
    }

    /**
     * One event is logged for each selected content filter. Member filter keys match no branch and
     * log nothing.
     */
    private fun sendFilterAnalytics(filters: List<String>?) {
        for (filter in filters!!) {
            when (filter) {
                "content_article" -> {
                    firebaseAnalytics.logEvent("filter_text", null)
                }
                "content_video" -> {
                    firebaseAnalytics.logEvent("filter_video", null)
                }
                "content_audio" -> {
                    firebaseAnalytics.logEvent("filter_audio", null)
                }
            }
        }
    }
}
