/*
 * Shows the user's bookmarks in two lists: a vertical, paged list of all bookmarks and a
 * horizontal "most referenced" list, each inside one NestedScrollView. Bookmark data comes from
 * LiveData on BookmarksViewModel. Scrolling to the bottom loads the next page, and pausing, an OK
 * result from the detail screen, or an outside bookmark event restarts at page 1. Tapping an item
 * opens a screen chosen by its objectType. Bookmark toggles for theme content go through
 * BookmarksViewModel. Toggles for guides, ideas and idea sets go through GuidesViewModel and
 * IdeasViewModel, whose success results update matching items in both adapters by id.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentBookmarksBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.bookmarks.adapter.BookmarkedItemsAdapter
import com.jalleto.mdrtmember.ui.bookmarks.adapter.MostReferencedItemsAdapter
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentType
import com.jalleto.mdrtmember.ui.guides.GuideTableOfContentsActivity
import com.jalleto.mdrtmember.ui.guides.model.Guide
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.GuidesViewModel
import com.jalleto.mdrtmember.ui.ideas.model.Idea
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet
import com.jalleto.mdrtmember.ui.ideas.viewmodel.IdeasViewModel

/**
 * Both adapters receive this fragment as their listener, so every tap and bookmark click in either
 * list comes back to the four override methods below.
 */
class BookmarksFragment : BaseFragment(), BookmarkedItemsAdapter.BookmarkedItemListener,
                          MostReferencedItemsAdapter.MostReferencedItemListener {

    private lateinit var binding: FragmentBookmarksBinding
    private lateinit var viewModel: BookmarksViewModel
    private lateinit var viewModelFactory: BookmarksViewModelFactory
    private lateinit var guidesViewModel: GuidesViewModel
    private lateinit var ideasViewModel: IdeasViewModel

    /**
     * Holds the latest value from viewModel.lastUpdatedFeedItem; being lateinit, reading it before
     * the first emission throws.
     */
    private lateinit var lastUpdatedBookmark: BookmarkToggleInfo

    /**
     * These lists are handed to the adapters when they are built; later data reaches the adapters
     * through setBookmarkedItems.
     */
    var mostReferencedBookmarkItems: MutableList<HomeContentItem> = mutableListOf()
    var bookmarkedItems: MutableList<HomeContentItem> = mutableListOf()

    private lateinit var mostReferencedAdapter: MostReferencedItemsAdapter
    private lateinit var allBookmarksAdapter: BookmarkedItemsAdapter
    /**
     * Total bookmark count from viewModel.bookmarkCount, compared with the adapter's item count to
     * decide whether another page exists.
     */
    private var allBookmarksCount = 0
    /**
     * One-based page number, pre-incremented before each next-page request and set back to 1
     * before every refresh.
     */
    private var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBookmarksBinding.inflate(inflater, container, false)
        val service = networkingService
        val sharedPrefs = sharedPrefsRepository
        val analytics = analyticsRepository

        this.viewModelFactory = BookmarksViewModelFactory(service, sharedPrefs, analytics)

        // Activity-scoped, so the same view model instance outlives this fragment's views and is
        // shared with other fragments of the activity; the factory runs only when no instance
        // exists yet.
        this.viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[BookmarksViewModel::class.java]
        // The anonymous factory ignores aClass and always builds a GuidesViewModel, so the
        // unchecked cast holds only because it is requested with GuidesViewModel::class.java.
        this.guidesViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return GuidesViewModel(networkingService) as T
            }

        })[GuidesViewModel::class.java]

        // Same pattern as above: this factory always builds an IdeasViewModel and is only asked
        // for that class.
        this.ideasViewModel =
            ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return IdeasViewModel(networkingService) as T
                }
            })[IdeasViewModel::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters must exist before the subscriptions below, because those observers call
        // into the lateinit adapters and would throw otherwise.
        setupAllBookmarksRecyclerView()
        setupMostReferencedBookmarksRecyclerView()
        subscribeUi()
        subscribeBookmarkLiveData()
        // Shows a count of 0 in the heading until bookmarkCount emits the real total.
        binding.allBookmarksHeading.text = resources.getString(R.string.bookmarks_heading, 0)
        viewModel.loadBookmarks()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(Color.BLACK)
    }

    override fun onPause() {
        super.onPause()
        // Resetting here means that, when the user comes back, the list is reloaded from the first
        // page instead of continuing the old paging.
        this.currentPage = 1
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not just its view; the view model is
        // activity-scoped, so it still exists after this call.
        viewModel.clearDisposables()
    }

    override fun injectComponent(component: AppComponent?) {
        // The cast selects the inject overload that takes a BaseFragment; a null component skips
        // injection.
        component?.inject(this as BaseFragment)
    }

    private fun subscribeUi() {
        subscribeForEmptyStates()
        subscribeAllBookmarksSection()
        subscribeMostReferencedSection()
        subscribeLastUpdatedFeedItem()

        // Messages and errors are passed to the BaseFragment handlers showMessage and onError.
        viewModel.message.observe(viewLifecycleOwner, Observer { msg ->
            showMessage(msg)
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { error ->
            onError(error)
        })
    }

    private fun subscribeForEmptyStates() {
        // Only true emissions change the screen; a false emission leaves the current state in
        // place until another observer changes it.
        viewModel.shouldShowNeverBookmarkedState()
            .observe(viewLifecycleOwner) { shouldShow ->
                if (shouldShow) {
                    showNeverBookmarkedState()
                }
            }

        viewModel.shouldShowEmptyState().observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                showEmptyState()
            }
        })
    }

    private fun subscribeAllBookmarksSection() {
        // A new count updates both the heading text and the paging limit used by the scroll
        // listener.
        viewModel.bookmarkCount.observe(viewLifecycleOwner) { count ->
            this.allBookmarksCount = count
            binding.allBookmarksHeading.text = resources.getString(R.string.bookmarks_heading, count)
        }

        viewModel.bookmarkedItems
            .observe(viewLifecycleOwner) { bookmarkedItems ->
                allBookmarksAdapter.setBookmarkedItems(bookmarkedItems as MutableList<HomeContentItem>)

                // The whole list is rebound after its contents are replaced.
                allBookmarksAdapter.notifyDataSetChanged()
                // A non-empty page shows the list and hides both empty states. An empty one hides
                // only the heading and list and leaves the choice of empty state to the observers
                // in subscribeForEmptyStates.
                if (bookmarkedItems.isNotEmpty()) {
                    binding.allBookmarksHeading.visibility = View.VISIBLE
                    binding.rvBookmarkedItems.visibility = View.VISIBLE
                    showBookmarkedContent()
                } else {
                    binding.allBookmarksHeading.visibility = View.GONE
                    binding.rvBookmarkedItems.visibility = View.GONE
                }
            }
    }

    private fun subscribeMostReferencedSection() {
        viewModel.mostReferencedBookmarkedItems
            .observe(viewLifecycleOwner) { bookmarks ->
                if (viewModel.shouldShowMostReferenced()) {
                    showMostReferenced(true)
                    mostReferencedAdapter.setBookmarkedItems(bookmarks as MutableList<HomeContentItem>)
                    mostReferencedAdapter.notifyDataSetChanged()
                } else {
                    showMostReferenced(showView = false)
                }
            }
    }

    private fun showMostReferenced(showView: Boolean) {
        val visibility = if (showView) View.VISIBLE else View.GONE
        binding.mostReferencedHeading.visibility = visibility
        binding.rvMostReferencedItems.visibility = visibility
    }

    /**
     * The never-bookmarked state is the only one that also hides the whole bookmarkedContent
     * container.
     */
    private fun showNeverBookmarkedState() {
        binding.neverBookmarkedEmptyState.visibility = View.VISIBLE
        binding.emptyState.visibility = View.GONE
        binding.bookmarkedContent.visibility = View.GONE
    }

    /**
     * bookmarkedContent is left untouched here, so whatever it currently shows stays as it is.
     */
    private fun showEmptyState() {
        binding.neverBookmarkedEmptyState.visibility = View.GONE
        binding.emptyState.visibility = View.VISIBLE
    }

    private fun showBookmarkedContent() {
        binding.neverBookmarkedEmptyState.visibility = View.GONE
        binding.emptyState.visibility = View.GONE
        binding.bookmarkedContent.visibility = View.VISIBLE
    }

    private fun subscribeLastUpdatedFeedItem() {
        viewModel.lastUpdatedFeedItem.observe(viewLifecycleOwner, Observer { lastUpdatedBookmark ->
            this.lastUpdatedBookmark = lastUpdatedBookmark
        })
    }

    private fun subscribeBookmarkLiveData() {
        // Events raised by this screen (source BOOKMARKS) are ignored to avoid reloading after its
        // own toggles; any other source, or a null wrapper, restarts from page 1.
        FeedItemLiveData.observe(viewLifecycleOwner) { wrapper ->
            if (wrapper?.eventSource != BookmarkEventSource.BOOKMARKS) {
                this.refresh()
            }
        }

        // On success, the item is updated in place in both adapters by id instead of reloading.
        // Loading and error results are ignored here, and the same holds for the two idea
        // observers below.
        guidesViewModel.bookmarkGuideLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                resource.data?.guide?.let { guide ->
                    mostReferencedAdapter.updateBookmarkItem(guide.id, guide.userHasBookmarked)
                    allBookmarksAdapter.updateBookmarkItem(guide.id, guide.userHasBookmarked)
                }
            }
        }

        ideasViewModel.bookmarkIdeaSetLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                resource.data?.ideaSet?.let { ideaSet ->
                    mostReferencedAdapter.updateBookmarkItem(ideaSet.id, ideaSet.userHasBookmarked)
                    allBookmarksAdapter.updateBookmarkItem(ideaSet.id, ideaSet.userHasBookmarked)
                }
            }
        }

        ideasViewModel.bookmarkIdeaLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                resource.data?.idea?.let { idea ->
                    mostReferencedAdapter.updateBookmarkItem(idea.id, idea.userHasBookmarked)
                    allBookmarksAdapter.updateBookmarkItem(idea.id, idea.userHasBookmarked)
                }
            }
        }

    }

    private fun setupAllBookmarksRecyclerView() {
        val context = binding.rvBookmarkedItems.context
        val linearLayoutManager = LinearLayoutManager(context)
        allBookmarksAdapter = BookmarkedItemsAdapter(bookmarkedItems, this)

        binding.rvBookmarkedItems.adapter = allBookmarksAdapter
        binding.rvBookmarkedItems.layoutManager = linearLayoutManager

        // Loads the next page once the scroll view has reached its bottom and more bookmarks remain
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, _, scrollY, _, _ ->
            val view = v?.getChildAt(v.childCount - 1)
            val diff = view?.bottom?.minus((v.height + v.scrollY))

            if (diff == 0 && this.allBookmarksCount > allBookmarksAdapter.itemCount) {
                viewModel.loadBookmarks(++currentPage)
            }
        }
    }

    private fun setupMostReferencedBookmarksRecyclerView() {
        // The list scrolls horizontally. With nested scrolling disabled, it does not pass scroll
        // events up to the outer NestedScrollView that drives paging.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        mostReferencedAdapter = MostReferencedItemsAdapter(mostReferencedBookmarkItems, this)
        binding.rvMostReferencedItems.adapter = mostReferencedAdapter
        binding.rvMostReferencedItems.layoutManager = linearLayoutManager
        binding.rvMostReferencedItems.isNestedScrollingEnabled = false
    }

    // We refresh when returning with a result from the content details screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A refresh needs all three conditions: RESULT_OK, a non-null Intent, and request code
        // 1005, the code passed when content details are opened below. An OK result without data
        // does not refresh.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data != null) {
            if (requestCode == 1005) {
                currentPage = 1
                viewModel.refresh()
            }
        }
    }

    /*
    Adapter Listeners
     */

    override fun onBookmarkedContentSelected(feedItem: HomeContentItem, position: Int) {
        // Chooses the destination by objectType; a type matching none of the four branches does
        // nothing.
        val feedItemKind = feedItem.objectType

        if (feedItemKind == HomeContentType.THEME_CONTENT.type) {
            // Opened for result with code 1005, so returning with RESULT_OK and data triggers
            // onActivityResult's refresh.
            startActivityForResult(ContentDetailActivity.newIntent(activity as Context, feedItem.objectId,
                feedItem.language, "bookmarks"), 1005)
        } else if (feedItemKind == HomeContentType.GUIDE.type) {
            val intent = GuideTableOfContentsActivity.newIntent(requireContext(), feedItem.objectId)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else if (feedItemKind == HomeContentType.IDEA.type) {
            // An idea uses the same action as an idea set but passes its parent id first and its
            // own id second; an idea set passes only its own id.
            val action = BookmarksFragmentDirections.actionIdeaSetDetail(feedItem.objectParentId, feedItem.objectId)
            findNavController().navigate(action)
        } else if (feedItemKind == HomeContentType.IDEAS_SET.type) {
            val action = BookmarksFragmentDirections.actionIdeaSetDetail(feedItem.objectId)
            findNavController().navigate(action)
        }

    }

    override fun onBookmarkButtonClicked(feedItem: HomeContentItem, position: Int) {
        val feedItemKind = feedItem.objectType
        if (feedItemKind == HomeContentType.THEME_CONTENT.type) {
            // Theme content is toggled through BookmarksViewModel with the current app language.
            // The other kinds send a minimal model holding just the id and the current bookmark
            // flag, and their results return through the observers in subscribeBookmarkLiveData.
            viewModel.toggleBookmarkedItem(feedItem, appSharedPrefs.getCurrentAppLanguage())
        } else if (feedItemKind == HomeContentType.GUIDE.type) {
            guidesViewModel.updateBookmark(
                Guide(
                    id = feedItem.objectId,
                    userHasBookmarked = feedItem.userHasBookmarked
                )
            )

        }else if (feedItemKind == HomeContentType.IDEA.type) {
            ideasViewModel.updateIdeaBookmark(Idea(id = feedItem.objectId, userHasBookmarked = feedItem.userHasBookmarked))
        }
        else if (feedItemKind == HomeContentType.IDEAS_SET.type) {
            ideasViewModel.updateIdeaSetBookmark(IdeaSet(id = feedItem.objectId, userHasBookmarked = feedItem.userHasBookmarked))
        }
    }


    /**
     * Listener for most referenced items
     */
    override fun onMostReferencedItemSelected(feedItem: HomeContentItem, position: Int) {
        val feedItemKind = feedItem.objectType
        if (feedItemKind == HomeContentType.THEME_CONTENT.type) {
            startActivityForResult(ContentDetailActivity.newIntent(activity as Context, feedItem.objectId,
                feedItem.language, "bookmarks"), 1005)
        } else if (feedItemKind == HomeContentType.GUIDE.type) {
            val intent = GuideTableOfContentsActivity.newIntent(requireContext(), feedItem.objectId)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else if (feedItemKind == HomeContentType.IDEA.type) {
            val action = BookmarksFragmentDirections.actionIdeaSetDetail(feedItem.objectParentId, feedItem.objectId)
            findNavController().navigate(action)
        } else if (feedItemKind == HomeContentType.IDEAS_SET.type) {
            val action = BookmarksFragmentDirections.actionIdeaSetDetail(feedItem.objectId)
            findNavController().navigate(action)
        }
    }

    /**
     * Differs from onBookmarkButtonClicked only in the theme-content branch, which calls
     * toggleMostReferencedItem.
     */
    override fun onMostReferencedBookmarkButtonClicked(feedItem: HomeContentItem, position: Int) {
        val feedItemKind = feedItem.objectType
        if (feedItemKind == HomeContentType.THEME_CONTENT.type) {
            viewModel.toggleMostReferencedItem(feedItem, appSharedPrefs.getCurrentAppLanguage())
        } else if (feedItemKind == HomeContentType.GUIDE.type) {
            guidesViewModel.updateBookmark(
                Guide(
                    id = feedItem.objectId,
                    userHasBookmarked = feedItem.userHasBookmarked
                )
            )
        } else if (feedItemKind == HomeContentType.IDEA.type) {
            ideasViewModel.updateIdeaBookmark(Idea(id = feedItem.objectId, userHasBookmarked = feedItem.userHasBookmarked))
        }else if (feedItemKind == HomeContentType.IDEAS_SET.type) {
            ideasViewModel.updateIdeaSetBookmark(IdeaSet(id = feedItem.objectId, userHasBookmarked = feedItem.userHasBookmarked))
        }
    }

    /**
     * Public entry point for a reload from page 1; the FeedItemLiveData observer also uses it.
     */
    fun refresh() {
        currentPage = 1
        viewModel.refresh()
    }
}
