/*
 * Shows a paged list of magazine or podcast items, chosen by the navigation argument, by loading
 * pages through MenuViewModel and appending them to a MediaListAdapter. onCreate builds the view
 * model and the bookmark actions. onViewCreated then sets the title and observer, installs the
 * adapter and adds a scroll listener that requests further pages. Each page arrives through the
 * LiveData for its type, which feeds the adapter and stops the spinner. Bookmark taps go to
 * BookmarksActions; its success and failure callbacks, like the detail screen's result, push the
 * item back into the adapter.
 */
package com.jalleto.mdrtmember.ui.menu

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentMenuMediaBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksActions
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksContract
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.MenuViewModel
import com.jalleto.mdrtmember.ui.menu.adapter.MediaListAdapter
import com.jalleto.mdrtmember.ui.menu.model.MenuMediaType

class MenuMediaFragment : BaseFragment(), BookmarksContract.Views,
    MediaListAdapter.MediaListAdapterListener {

    private lateinit var binding: FragmentMenuMediaBinding
    /**
     * Read lazily from the fragment's arguments through MenuMediaFragmentArgs.fromBundle on first
     * access.
     */
    private val args: MenuMediaFragmentArgs by navArgs()
    private lateinit var menuViewModel: MenuViewModel
    private lateinit var bookmarksActions: BookmarksContract.Actions

    private lateinit var endlessScrollListener: EndlessScrollListener
    /**
     * Fixed at 1. It is the page requested at setup and the baseline that onLoadMore compares
     * against.
     */
    private val currentPage = 1

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Results other than RESULT_OK are ignored.
     */
    private val openContentDetailForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // as? yields null when the extra is missing or is not a FeedItem, and the adapter then
            // receives null.
            val feedItem = result.data?.extras?.get("EXTRA_FEED_ITEM") as? FeedItem
            (binding.mediaList.adapter as MediaListAdapter).updateFeedItemBookmark(
                feedItem
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same MenuViewModel survives configuration changes. The
        // factory ignores the requested class and always builds MenuViewModel with
        // networkingService.
        menuViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return MenuViewModel(networkingService) as T
            }
        })[MenuViewModel::class.java]

        // This fragment is the view that receives the bookmark results.
        bookmarksActions = BookmarksActions(
            this,
            networkingService,
            sharedPrefsRepository,
            firebaseAnalytics
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before setupMediaList installs the adapter. This works
        // because LiveData delivers values only once the view lifecycle is started, which is after
        // this method returns, so the adapter cast inside the observer finds the adapter.
        setupMediaType()
        setupBackButton()
        setupMediaList()
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    private fun setupMediaType() {
        // Any other type sets no title, observes nothing and requests no page, so the list stays
        // empty.
        when (args.menuMediaType) {
            MenuMediaType.MAGAZINE -> {
                val pageTitle = getString(R.string.menu_magazine)
                setupPage(pageTitle, menuViewModel.magazineContentLiveData)
            }
            MenuMediaType.PODCAST -> {
                val pageTitle = getString(R.string.menu_podcast)
                setupPage(pageTitle, menuViewModel.podcastContentLiveData)
            }
            else -> {
            }
        }
    }

    private fun setupPage(pageTitle: String, liveData: LiveData<Resource<List<ResourceDetail>>>) {
        binding.title.text = pageTitle

        // The spinner stops on ERROR or on SUCCESS with data. A SUCCESS with null data leaves it
        // spinning, and other statuses are ignored.
        liveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                resource.data?.let {
                    (binding.mediaList.adapter as MediaListAdapter).addFeedItems(it)
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                }
            } else if (resource.status == Status.ERROR) {
                binding.componentAnimatedSpinner.toggleAnimation(false)
            }
        }

        // Requests page 1 of the chosen type; the result comes back through the LiveData observed
        // above.
        if (args.menuMediaType == MenuMediaType.MAGAZINE) {
            menuViewModel.getMagazineContentPage(currentPage)
        } else {
            menuViewModel.getPodcastContentPage(currentPage)
        }
        binding.componentAnimatedSpinner.toggleAnimation(true)
    }

    private fun setupMediaList() {
        val linearLayoutManager = LinearLayoutManager(context)

        binding.mediaList.apply {
            layoutManager = linearLayoutManager
            adapter = MediaListAdapter(appSharedPrefs, this@MenuMediaFragment)
        }

        endlessScrollListener = object : EndlessScrollListener(linearLayoutManager) {
            // A reported page of 1 or lower is reset through restoreState to page 2 with the
            // current item count, and page 2 is requested. Any higher page is requested as it is.
            // For example, page 1 with 20 items gives restoreState(2, 20) and a request for page
            // 2, while page 3 gives a request for page 3. The lambda's currentPage shadows the
            // field.
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                (if (page <= currentPage) {
                    restoreState(currentPage + 1, totalItemsCount)
                    currentPage + 1
                } else {
                    page
                }).also { currentPage ->
                    if (args.menuMediaType == MenuMediaType.MAGAZINE) {
                        menuViewModel.getMagazineContentPage(currentPage)
                    } else {
                        menuViewModel.getPodcastContentPage(currentPage)
                    }
                }
            }

        }
        // The listener asks for more pages only after the adapter and layout manager above are
        // set.
        binding.mediaList.addOnScrollListener(endlessScrollListener)
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun updateBookmark(feedItem: FeedItem?) {
        (binding.mediaList.adapter as MediaListAdapter).updateFeedItemBookmark(feedItem)
    }

    /**
     * Loading state, messages and errors from bookmark actions produce no visible feedback on this
     * screen.
     */
    override fun toggleLoadingDialog(show: Boolean) {}

    override fun showMessage(messageId: Int) {}

    /**
     * Success and failure both hand the item back to the adapter, so the row shows whatever
     * bookmark state the call returned.
     */
    override fun showBookmarkItemSuccess(response: BookmarkItemResponse) {
        updateBookmark(response.feedItem)
    }

    override fun toggleBookmarkItemFailed(feedItem: FeedItem?) {
        updateBookmark(feedItem)
    }

    override fun onError(throwable: Throwable) {}

    override fun onBookmarkClicked(feedItem: FeedItem) {
        // The item's own language is sent along with the toggle.
        bookmarksActions.toggleBookmark(feedItem, feedItem.language)
    }

    override fun onContentClicked(feedItem: FeedItem) {
        // Launched through the registered launcher so the bookmark state returned by the detail
        // screen updates this list.
        val intent = ContentDetailActivity.newIntent(requireContext(), feedItem, "")
        openContentDetailForResult.launch(intent)
    }
}
