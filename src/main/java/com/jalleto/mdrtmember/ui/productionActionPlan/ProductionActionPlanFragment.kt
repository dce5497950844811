/*
 * Shows a paged feed of content items in two lists: the first three items of page 1 go to the
 * highlights list, and the rest of page 1 plus all later pages are appended to the resources list.
 * onCreate builds the view model and bookmark helper, and onViewCreated wires the controls,
 * requests page 1 and observes the shared content LiveData. Scrolling to the very bottom asks the
 * view model for the next page. currentPage and totalPages are updated from each response's paging
 * metadata. Bookmark taps from either list go through bookmarksActions, whose results are pushed
 * back into both adapters.
 */
package com.jalleto.mdrtmember.ui.productionActionPlan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentProductionActionPlanBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksActions
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksContract
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.menu.adapter.HighlightListAdapter
import com.jalleto.mdrtmember.ui.menu.adapter.MediaListAdapter
import com.jalleto.mdrtmember.ui.menu.model.MeetingContentResponse
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType

/**
 * Acts as the click listener for both list adapters and as the view that receives bookmark
 * results.
 */
class ProductionActionPlanFragment : BaseFragment(), HighlightListAdapter.HighlightListListener,
    MediaListAdapter.MediaListAdapterListener, BookmarksContract.Views {

    private lateinit var viewModel: ProductionActionPlanViewModel

    private lateinit var binding: FragmentProductionActionPlanBinding
    private lateinit var bookmarksActions: BookmarksContract.Actions

    private var speakerInfoExpanded: Boolean = false

    /**
     * Together with totalPages, taken from the paging metadata of each successful response;
     * totalPages starts at 0, so no next-page request can fire before the first response arrives.
     */
    private var currentPage = 1
    private var totalPages = 0
    private var papContentLiveData: LiveData<Resource<MeetingContentResponse>>? = null
    /**
     * Stays null until the view model's speakerUser emits; avatar taps do nothing while it is
     * null.
     */
    private var speakerUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores the requested class and always builds ProductionActionPlanViewModel,
        // so the unchecked cast holds only for that class; the provider keeps the instance scoped
        // to this fragment.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return ProductionActionPlanViewModel(
                        networkingService,
                        appSharedPrefs
                    ) as T
                }
            },
        ).get(ProductionActionPlanViewModel::class.java)

        // Passing this as the view means toggle outcomes come back through showBookmarkItemSuccess
        // and toggleBookmarkItemFailed.
        bookmarksActions = BookmarksActions(
            this,
            networkingService,
            sharedPrefsRepository,
            firebaseAnalytics,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProductionActionPlanBinding.inflate(inflater, container, false)
        // Binding expressions that read LiveData on the view model only update while a lifecycle
        // owner is set; the view lifecycle stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        setupExpandButton()
        setupLists()
        // Must follow setupLists, because the observer casts the adapters that setupLists
        // installs.
        setupPapContent()
        setupSpeakerAvatar()
    }

    private fun setupBackButton() {
        binding.backArrowImage.setOnClickListener {
            try {
                findNavController().popBackStack()
            } catch (ex: Exception) {
                // popBackStack throws when no NavController is found, so the activity's own back
                // handling is used instead.
                requireActivity().onBackPressed()
            }
        }
    }

    private fun setupExpandButton() {
        // Reset on every view creation, so a recreated view starts collapsed and in step with the
        // toggle.
        speakerInfoExpanded = false
        binding.expandButton.setOnClickListener {
            speakerInfoExpanded = !speakerInfoExpanded
            if (speakerInfoExpanded) {
                it.rotation = 0f
                binding.eventDesc.visibility = View.VISIBLE
                binding.eventTime.visibility = View.VISIBLE
                binding.speakerAvatar.visibility = View.VISIBLE
                binding.speakerLabel.visibility = View.VISIBLE
                binding.speakerName.visibility = View.VISIBLE
            } else {
                // Collapsed state shows the arrow rotated 180 degrees and hides all speaker and
                // event details.
                it.rotation = 180f
                binding.eventDesc.visibility = View.GONE
                binding.eventTime.visibility = View.GONE
                binding.speakerAvatar.visibility = View.GONE
                binding.speakerLabel.visibility = View.GONE
                binding.speakerName.visibility = View.GONE
            }
        }
    }

    private fun setupLists() {
        binding.highlightsList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false,
        )
        binding.highlightsList.adapter = HighlightListAdapter(appSharedPrefs, this)

        binding.allResourcesList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false,
        )
        binding.allResourcesList.adapter = MediaListAdapter(appSharedPrefs, this)

        // Infinite scroll
        binding.papContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val view: View = binding.papContent.getChildAt(binding.papContent.childCount - 1)
            // The distance between the bottom of the last child and the bottom edge of the visible
            // area; for example, bottom 2000, height 800 and scrollY 1200 give 0.
            val diff: Int =
                view.bottom
                    .minus(binding.papContent.height.plus(binding.papContent.scrollY))

            // Only an exact zero counts as the end; with currentPage 1 and totalPages 3, page 2 is
            // requested.
            if (diff == 0 && currentPage + 1 <= totalPages) {
                viewModel.getPapContentPage(currentPage + 1)
            }
        })
    }

    private fun setupPapContent() {
        // Kept as a field so the same LiveData is observed while later pages are loaded into it.
        papContentLiveData = viewModel.getPapContentLiveData()

        viewModel.getPapContentPage(1)

        papContentLiveData?.observe(viewLifecycleOwner) {
            // Only successful results change the UI; other statuses leave the lists as they are.
            if (it?.status == Status.SUCCESS) {
                val meetingResponse = it.data

                if (meetingResponse != null) {
                    if (meetingResponse.feedItems.isNotEmpty()) {
                        binding.highlightsHeader.visibility = View.VISIBLE

                        meetingResponse.pagingMetaData.let { pagingResponse ->
                            currentPage = pagingResponse.currentPage
                            totalPages = pagingResponse.totalPages

                            // Page 1 is split between the lists, and later pages go only to the
                            // resources list.
                            if (currentPage == 1) {
                                // The conditional below works out to min(3, size). With 5 items,
                                // items 0 to 2 become highlights and 3 to 4 go to resources. With
                                // 2 items, both become highlights and the resources header is
                                // hidden.
                                val listCount = 3
                                with(binding.highlightsList.adapter as HighlightListAdapter) {
                                    setFeedItems(
                                        meetingResponse.feedItems.subList(
                                            0,
                                            if (listCount.coerceAtMost(meetingResponse.feedItems.size) < listCount) {
                                                listCount.coerceAtMost(meetingResponse.feedItems.size)
                                            } else {
                                                listCount
                                            },
                                        ),
                                    )
                                }

                                // The resources list is only appended to, so a page 1 result adds
                                // to whatever the adapter already holds.
                                if (listCount < meetingResponse.feedItems.size) {
                                    (binding.allResourcesList.adapter as MediaListAdapter).addFeedItems(
                                        meetingResponse.feedItems.subList(
                                            listCount,
                                            meetingResponse.feedItems.size,
                                        ),
                                    )
                                    binding.allResourcesHeader.visibility = View.VISIBLE
                                } else {
                                    binding.allResourcesHeader.visibility = View.GONE
                                }
                            } else {
                                // Later pages add all of their items to the end of the resources
                                // list.
                                with(binding.allResourcesList.adapter as MediaListAdapter) {
                                    addFeedItems(meetingResponse.feedItems)
                                }
                            }
                        }
                    } else {
                        // An empty page hides both headers, clears the highlights and shows the
                        // coming-soon message; the resources list is left as it is.
                        binding.highlightsHeader.visibility = View.GONE
                        binding.allResourcesHeader.visibility = View.GONE
                        (binding.highlightsList.adapter as HighlightListAdapter).clearFeedItems()
                        binding.comingSoon.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun setupSpeakerAvatar() {
        binding.speakerAvatar.setOnClickListener {
            speakerUser?.let { user ->
                startActivity(
                    ProfileActivity.newIntent(
                        requireContext(),
                        ProfileType.otherProfile,
                        user,
                    ),
                )
                // Slide-in-from-right transition for the profile screen; it applies only when a
                // user was loaded.
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                )
            }
        }

        // Stores the user from each emission, which may be null if the resource has no data.
        viewModel.speakerUser.observe(viewLifecycleOwner) {
            speakerUser = it?.data?.user
        }
    }

    override fun injectComponent(component: AppComponent?) {
        // Injects through the BaseFragment overload, so only the base fragment's dependencies are
        // filled.
        component?.inject(this as BaseFragment)
    }

    override fun onBookmarkClicked(feedItem: FeedItem) {
        // Toggles using the item's own language; the result comes back through the
        // BookmarksContract.Views callbacks.
        bookmarksActions.toggleBookmark(feedItem, feedItem.language)
    }

    override fun onContentClicked(feedItem: FeedItem) {
        startActivity(ContentDetailActivity.newIntent(requireContext(), feedItem, ""))
        // Detail screen slides up from the bottom while this screen stays in place.
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    /**
     * The fragment does not track which list holds the item, so both adapters receive the update.
     */
    override fun showBookmarkItemSuccess(response: BookmarkItemResponse) {
        (binding.highlightsList.adapter as HighlightListAdapter).updateFeedItemBookmark(response.feedItem)
        (binding.allResourcesList.adapter as MediaListAdapter).updateFeedItemBookmark(response.feedItem)
    }

    /**
     * The failure callback may pass a null item, which goes to both adapters as it is.
     */
    override fun toggleBookmarkItemFailed(feedItem: FeedItem?) {
        (binding.highlightsList.adapter as HighlightListAdapter).updateFeedItemBookmark(feedItem)
        (binding.allResourcesList.adapter as MediaListAdapter).updateFeedItemBookmark(feedItem)
    }

    /**
     * Same handling as onBookmarkClicked, for items in the highlights list.
     */
    override fun onHighlightBookmarkClicked(feedItem: FeedItem) {
        bookmarksActions.toggleBookmark(feedItem, feedItem.language)
    }

    /**
     * Opens highlight items the same way as onContentClicked does for resource items.
     */
    override fun onHighlightContentClicked(feedItem: FeedItem) {
        startActivity(
            ContentDetailActivity.newIntent(
                requireContext(),
                feedItem,
                "",
            ),
        )
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }
}
