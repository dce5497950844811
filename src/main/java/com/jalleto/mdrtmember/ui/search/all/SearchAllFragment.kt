/*
 * Shows the combined "all" search results for the query held by the parent SearchHomeFragment.
 * Once the view exists, SearchAllActions runs the search and calls back into showSearchResult,
 * which chooses between results and the empty state and fills up to five sections (topics,
 * members, ideas/guides, content, themes) with adapters, headings, separators and "see all" links.
 * Bookmark changes arrive from the shared FeedItemLiveData and from the guides and ideas view
 * models. They leave through BookmarksActions and a SEARCH-tagged publish. currentSelectedIndex
 * ties a clicked content row to the later detail-screen or bookmark update for that row.
 */
package com.jalleto.mdrtmember.ui.search.all

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.analytics.MDRTAnalyticsHelper
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentSearchAllBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkEventSource
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksActions
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksContract
import com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveData
import com.jalleto.mdrtmember.ui.bookmarks.FeedItemLiveDataWrapper
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentType
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.guides.model.Guide
import com.jalleto.mdrtmember.ui.guides.model.GuideResponse
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.GuidesViewModel
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSetResponse
import com.jalleto.mdrtmember.ui.ideas.viewmodel.IdeasViewModel
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.search.SearchHomeFragment
import com.jalleto.mdrtmember.ui.search.SearchHomeFragmentDirections
import com.jalleto.mdrtmember.ui.search.adapter.SearchContentAdapter
import com.jalleto.mdrtmember.ui.search.adapter.SearchIdeasGuidesAdapter
import com.jalleto.mdrtmember.ui.search.adapter.SearchThemeAdapter
import com.jalleto.mdrtmember.ui.search.adapter.SearchTopicsAdapter
import com.jalleto.mdrtmember.ui.search.model.SearchData
import com.jalleto.mdrtmember.ui.search.model.SearchIdeaGuideContent
import com.jalleto.mdrtmember.ui.search.model.SearchRequest
import com.jalleto.mdrtmember.ui.search.model.SearchResponse
import com.jalleto.mdrtmember.ui.search.viewAll.SearchViewAllActivity
import com.jalleto.mdrtmember.ui.search.viewAll.SearchViewAllActivity.SearchType
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import com.jalleto.mdrtmember.ui.userList.UserListType
import com.jalleto.mdrtmember.ui.userList.adapter.UserAdapter
import com.jalleto.mdrtmember.util.MDRTAnalytics

class SearchAllFragment : BaseFragment(), SearchAllContract.SearchAllViews,
    UserAdapter.UserAdapterListener, SearchContentAdapter.SearchContentListener,
    SearchThemeAdapter.SearchThemeListener, BookmarksContract.Views,
    SearchTopicsAdapter.Listener, SearchIdeasGuidesAdapter.SearchGuidesListener {
    private lateinit var binding: FragmentSearchAllBinding

    /**
     * Both view models come from the activity's ViewModelStore, so fragments of the same activity
     * that request these classes share one instance and its bookmark LiveData.
     */
    private lateinit var guidesViewModel: GuidesViewModel
    private lateinit var ideasViewModel: IdeasViewModel

    var actions: SearchAllActions? = null

    var bookmarkActions: BookmarksActions? = null

    /**
     * Position of the last content row opened or bookmarked; -1 means none yet, and
     * updateContentResultItem does nothing while it is -1. Nothing here sets it back to -1.
     */
    private var currentSelectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores aClass and always builds a GuidesViewModel; it is only used when the
        // activity's store holds no instance yet.
        guidesViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GuidesViewModel(networkingService) as T
            }
        })[GuidesViewModel::class.java]
        ideasViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return IdeasViewModel(networkingService) as T
            }
        })[IdeasViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than in onCreate, so every new view gets fresh actions, while their
        // disposables are cleared only in onDestroy.
        actions = SearchAllActions(networkingService, this)
        bookmarkActions = BookmarksActions(this, networkingService, sharedPrefsRepository, firebaseAnalytics)

        // The search runs last, after every list has a layout manager and the bookmark observers
        // are registered, because setupSearchCount assigns adapters to these lists.
        setupRecyclerViews()
        setupOnClickListener()
        setupBookmarkLiveData()
        // A null query, which happens when the parent is not a SearchHomeFragment, leaves every
        // section unfilled.
        query?.let {
            actions?.search(SearchRequest(it))
        }
    }

    private fun setupRecyclerViews() {
        binding.rvTopics.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        binding.rvMembers.layoutManager = LinearLayoutManager(activity)
        binding.rvMembers.isNestedScrollingEnabled = false

        binding.rvIdeasGuides.layoutManager = LinearLayoutManager(activity)
        binding.rvIdeasGuides.isNestedScrollingEnabled = false

        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.isNestedScrollingEnabled = false

        binding.rvThemes.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    }

    private fun setupBookmarkLiveData() {
        // Events with source SEARCH are skipped because this fragment publishes them itself in
        // updateBookmarkIcon after already updating its own row. The row is found by the item
        // inside the adapter, not by currentSelectedIndex.
        FeedItemLiveData.observe(
            viewLifecycleOwner
        ) { t: FeedItemLiveDataWrapper? ->
            if (t != null && t.eventSource != BookmarkEventSource.SEARCH) {
                binding.rvContent.adapter?.let {
                    (it as SearchContentAdapter).findAndUpdateItemBookmark(
                        t.feedItem
                    )
                }
            }
        }
        // Only a successful result with data updates the list. The guide's id and bookmark flag
        // are pushed into the ideas/guides adapter, and nothing happens if that list has no
        // adapter yet.
        guidesViewModel.bookmarkGuideLiveData.observe(viewLifecycleOwner, object : Observer<Resource<GuideResponse>> {
            override fun onChanged(resource: Resource<GuideResponse>) {
                if (resource.status == Status.SUCCESS && resource.data != null) {
                    var guide = resource.data?.guide
                    guide?.let {
                        (binding.rvIdeasGuides.adapter as SearchIdeasGuidesAdapter?)?.updateIdeasGuidesBookmark(
                            it.id, it.userHasBookmarked,
                        )
                    }
                }
            }
        })
        // Idea sets share rvIdeasGuides with guides, so both observers update the same adapter and
        // match the row by id alone.
        ideasViewModel.bookmarkIdeaSetLiveData.observe(viewLifecycleOwner,
            object : Observer<Resource<IdeaSetResponse>> {
                override fun onChanged(resource: Resource<IdeaSetResponse>) {
                    if (resource.status == Status.SUCCESS && resource.data != null) {
                        var ideaSet = resource.data?.ideaSet
                        ideaSet?.let {
                            (binding.rvIdeasGuides.adapter as SearchIdeasGuidesAdapter?)?.updateIdeasGuidesBookmark(
                                it.id, it.userHasBookmarked,
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * A section is touched only when its block is non-null, and an adapter is built only for a
     * count above zero. "See all" links appear at these thresholds: members 3 or more,
     * ideas/guides 5 or more, content 7 or more, themes 2 or more; topics has no link. For
     * example, members with total_count 2 get an adapter, a visible heading and separator, and a
     * hidden link.
     */
    private fun setupSearchCount(searchData: SearchData) {
        searchData.topics?.let {
            if (it.total_count > 0) {
                it.results?.let {
                    // The adapter is also skipped when results is null despite a positive count,
                    // while updateVisibilities still shows the heading.
                    binding.rvTopics.adapter = SearchTopicsAdapter(it, this)
                }
            }
            updateVisibilities(it.total_count, binding.rvTopics, binding.tvTopicsHeading, null)
        }
        searchData.members?.let {
            if (it.total_count > 0) {
                binding.rvMembers.adapter = UserAdapter(searchData.members?.results, false, UserListType.SEARCH, this)
            }
            // See all link
            if (it.total_count >= 3) {
                binding.tvMemberAllResultsLink.text = getString(R.string.search_members_link, it.total_count)
                binding.tvMemberAllResultsLink.visibility = View.VISIBLE
            } else {
                binding.tvMemberAllResultsLink.visibility = View.GONE
            }
            updateVisibilities(it.total_count, binding.rvMembers, binding.tvMembersHeading, binding.memberResultsSeparator)
        }
        searchData.ideasGuides?.let {
            if (it.totalCount > 0) {
                binding.rvIdeasGuides.adapter = SearchIdeasGuidesAdapter(it.results, this)
            }
            updateVisibilities(it.totalCount, binding.rvIdeasGuides, binding.tvIdeasGuidesHeading, binding.vGuidesSeparator)

            // See all link
            if (it.totalCount >= 5) {
                binding.tvIdeasGuidesLink.text = getString(R.string.search_guides_link, it.totalCount)
                binding.tvIdeasGuidesLink.visibility = View.VISIBLE
            } else {
                binding.tvIdeasGuidesLink.visibility = View.GONE
            }
        }
        searchData.content?.let {
            if (it.total_count > 0) {
                // This is the only adapter type the bookmark observer, updateContentResultItem and
                // onActivityResult expect on rvContent.
                binding.rvContent.adapter =
                    SearchContentAdapter(searchData.content?.results as MutableList<FeedItem>?, this)
            }
            // See all link
            if (it.total_count >= 7) {
                binding.tvContentLink.text = getString(R.string.search_all_resource_results_link, searchData.content?.total_count)
                binding.tvContentLink.visibility = View.VISIBLE
            } else {
                binding.tvContentLink.visibility = View.GONE
            }
            updateVisibilities(
                it.total_count,
                binding.rvContent,
                binding.tvResourcesHeading,
                binding.vContentSeparator,
            )
        }
        searchData.themes?.let {
            if (it.total_count > 0) {
                // Besides the list, the theme adapter also receives the total count.
                binding.rvThemes.adapter = searchData.themes?.results?.let { themes ->
                    SearchThemeAdapter(themes, it.total_count, this, true)
                }
            }
            // See all link
            if (it.total_count >= 2) {
                binding.tvThemesLink.text = getString(R.string.search_themes_link, searchData.themes?.total_count)
                binding.tvThemesLink.visibility = View.VISIBLE
            } else {
                binding.tvThemesLink.visibility = View.GONE
            }
            updateVisibilities(it.total_count, binding.rvThemes, binding.tvThemesHeading, binding.themesSeparator)
        }
    }

    /**
     * A positive count changes only the heading and separator. A zero count hides the list and
     * heading but leaves the separator as it was. A negative count changes nothing.
     */
    private fun updateVisibilities(count: Int, recyclerView: RecyclerView, tvHeader: TextView, vSeparatorLine: View?) {
        when {
            count > 0 -> {
                tvHeader.visibility = View.VISIBLE
                vSeparatorLine?.visibility = View.VISIBLE
            }

            count == 0 -> {
                recyclerView.visibility = View.GONE
                tvHeader.visibility = View.GONE
            }
        }
    }

    private fun setupOnClickListener() {
        // One listener serves all four links: the clicked view picks the SearchType, and any view
        // other than the first three falls through to THEMES, which covers tvThemesLink.
        val onClickListener = View.OnClickListener { view ->
            val type = when (view) {
                binding.tvContentLink -> SearchType.CONTENT
                binding.tvMemberAllResultsLink -> SearchType.MEMBERS
                binding.tvIdeasGuidesLink -> SearchType.IDEAS_GUIDES
                else -> SearchType.THEMES
            }
            startActivity(SearchViewAllActivity.newIntent(activity, query, type))
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        binding.tvContentLink.setOnClickListener(onClickListener)
        binding.tvMemberAllResultsLink.setOnClickListener(onClickListener)
        binding.tvIdeasGuidesLink.setOnClickListener(onClickListener)
        binding.tvThemesLink.setOnClickListener(onClickListener)
    }

    override fun injectComponent(appComponent: AppComponent?) {
        appComponent?.inject(this as BaseFragment)
    }

    /**
     * Read from the parent on every access, so it always reflects the parent's current query, or
     * null outside a SearchHomeFragment.
     */
    private val query: String?
        get() = if (parentFragment is SearchHomeFragment) {
            (parentFragment as SearchHomeFragment).query
        } else {
            null
        }

    override fun showSearchResult(searchResponse: SearchResponse) {
        searchResponse.searchData?.let {
            // The empty state shows only when all four counts are exactly 0; a null section makes
            // the comparison true, so a missing content, members, ideas/guides or themes block
            // counts as having results.
            if (it.content?.total_count != 0 || it.members?.total_count != 0 || it.ideasGuides?.totalCount != 0 || it.themes?.total_count != 0) {
                binding.rlEmpty.visibility = View.GONE
                setupSearchCount(it)
            } else if (it.topics?.total_count ?: 0 > 0) {
                binding.rlEmpty.visibility = View.VISIBLE
                binding.tvEmpty.text = getString(R.string.search_empty_string, query)
                setupSearchCount(it)
            } else {
                binding.rlEmpty.visibility = View.VISIBLE
                binding.tvEmpty.text = getString(R.string.search_empty_string, query)
            }
        }
    }

    override fun onContentClicked(feedItem: FeedItem, position: Int) {
        currentSelectedIndex = position
        // Request code 1005 is the one onActivityResult handles; the saved position lets the
        // returned item replace this row.
        startActivityForResult(ContentDetailActivity.newIntent(activity, feedItem, "search_results"), 1005)
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    override fun onUserClicked(user: User, position: Int) {
        val isActiveAppUser = user.isActiveAppUser
        val param = Bundle()
        param.putBoolean(MDRTAnalytics.NON_APP, isActiveAppUser)
        firebaseAnalytics.logEvent("search_member_select", param)

        MDRTAnalyticsHelper.sendMemberSelectAnalytics(firebaseAnalytics, authService, user)

        // Any user object is opened as another member's profile, without a check against the
        // signed-in user.
        startActivity(ProfileActivity.newIntent(activity, ProfileType.otherProfile, user))
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onThemeCardClicked(id: Int) {
        firebaseAnalytics.logEvent("search_theme_select", null)
        // The non-null assertion throws if the fragment is not attached to an activity.
        startActivity(ThemeFeedActivity.newIntent(activity!!, id))
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onBookmarkClicked(feedItem: FeedItem, position: Int) {
        // The saved position is where showBookmarkItemSuccess or toggleBookmarkItemFailed later
        // redraw the row.
        currentSelectedIndex = position
        bookmarkActions?.toggleBookmark(feedItem, feedItem.language)
    }

    /**
     * Success and failure both go through updateBookmarkIcon, so the row always ends up showing
     * the item carried by the callback.
     */
    override fun showBookmarkItemSuccess(bookmarkItemResponse: BookmarkItemResponse) {
        updateBookmarkIcon(bookmarkItemResponse.feedItem)
    }

    override fun toggleBookmarkItemFailed(feedItem: FeedItem?) {
        updateBookmarkIcon(feedItem)
    }

    private fun updateBookmarkIcon(feedItem: FeedItem?) {
        // The row is updated in bookmark-only mode and the item is then published tagged SEARCH.
        // Other screens pick up the change, while this fragment's own observer ignores it.
        feedItem?.let {
            updateContentResultItem(it, true)
            FeedItemLiveData.publishItem(
                FeedItemLiveDataWrapper(it, BookmarkEventSource.SEARCH),
            )
        }
    }

    /**
     * The row is chosen by currentSelectedIndex, not by looking up the item. The default
     * isBookmarkOnly=false, used after the detail screen returns, passes a full update to the
     * adapter.
     */
    private fun updateContentResultItem(feedItem: FeedItem, isBookmarkOnly: Boolean = false) {
        if (currentSelectedIndex == -1) return
        (binding.rvContent.adapter as SearchContentAdapter).updateItem(feedItem, currentSelectedIndex, isBookmarkOnly)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and of this fragment's request codes only 1005
        // is handled; the topic list's 1008 result is not read.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 1005 && data != null) {
            // The detail screen must return the item under "EXTRA_FEED_ITEM"; the cast fails if
            // that extra is absent.
            val feedItem = data.getSerializableExtra("EXTRA_FEED_ITEM") as FeedItem
            updateContentResultItem(feedItem)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both action objects clear their subscriptions here, when the fragment is destroyed
        // rather than when its view is.
        actions?.clearDisposables()
        bookmarkActions?.clearDisposables()
    }

    override fun onTopicClicked(topic: Topic) {
        // Returns without navigating when the fragment has no context.
        val context = context ?: return
        startActivityForResult(TopicContentListActivity.newIntent(context, topic), 1008)
    }

    override fun onThemeViewAllClicked() {
        // no-op
    }

    /**
     * The item's objectClass picks the destination: guides open their table of contents as an
     * activity, and idea sets navigate with the parent's navigation directions. Any other class is
     * ignored.
     */
    override fun onGuideClicked(content: SearchIdeaGuideContent) {
        if (content.objectClass == HomeContentType.GUIDE.type) {
            val context = requireContext()
            startActivity(GuideTableOfContentsActivity.newIntent(context, content.id))
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else if (content.objectClass == HomeContentType.IDEAS_SET.type) {
            findNavController().navigate(SearchHomeFragmentDirections.actionIdeaSetDetail(content.id))
        }
    }

    /**
     * The item's current bookmark flag goes to the matching view model. The resulting state comes
     * back through the observers set up in setupBookmarkLiveData, which redraw the row.
     */
    override fun onGuideBookmarkClicked(content: SearchIdeaGuideContent) {
        if (content.objectClass == HomeContentType.GUIDE.type) {
            guidesViewModel.updateBookmark(Guide(id = content.id, userHasBookmarked = content.userHasBookmarked))
        } else if (content.objectClass == HomeContentType.IDEAS_SET.type) {
            ideasViewModel.updateIdeaSetBookmark(IdeaSet(id = content.id, userHasBookmarked = content.userHasBookmarked))
        }
    }
}
