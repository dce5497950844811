/*
 * Shows one meeting's detail screen: its title, description, insights tile, a horizontal year
 * filter, and two lists filled from paged meeting content that MenuViewModel loads. The meeting
 * type from the navigation arguments drives both the meeting request and the content request. The
 * content subscription starts only after the meeting's years arrive, so the filter and its "all"
 * entry exist first. Page 1 of content is split between the highlights list and the media list,
 * and later pages, fetched when the scroll view reaches its bottom, are appended to the media
 * list. Bookmark taps from either list go through BookmarksActions, whose success or failure
 * callbacks refresh that item in both adapters.
 */
package com.jalleto.mdrtmember.ui.menu

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentMenuMeetingDetailBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.bookmarks.BookmarkItemResponse
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksActions
import com.jalleto.mdrtmember.ui.bookmarks.BookmarksContract
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.MenuViewModel
import com.jalleto.mdrtmember.ui.menu.adapter.HighlightListAdapter
import com.jalleto.mdrtmember.ui.menu.adapter.MediaListAdapter
import com.jalleto.mdrtmember.ui.menu.adapter.MeetingYearFilterAdapter
import com.jalleto.mdrtmember.ui.menu.model.Meeting
import com.jalleto.mdrtmember.ui.menu.model.MeetingContentResponse
import com.jalleto.mdrtmember.ui.menu.model.MeetingType
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Acts as the listener for the year filter, highlights and media adapters and as the bookmark
 * view, so every list tap and bookmark result comes back here.
 */
class MenuMeetingDetailFragment : BaseFragment(), MeetingYearFilterAdapter.MeetingYearFilterListener,
    HighlightListAdapter.HighlightListListener, MediaListAdapter.MediaListAdapterListener, BookmarksContract.Views {
    private val args: MenuMeetingDetailFragmentArgs by navArgs()

    private lateinit var binding: FragmentMenuMeetingDetailBinding
    private lateinit var menuViewModel: MenuViewModel
    /**
     * The content stream being observed. It stays null until the meeting's years arrive and is
     * replaced on each year choice after its old observers are removed.
     */
    private var meetingContentLiveData: LiveData<Resource<MeetingContentResponse>>? = null
    private var meetingType: MeetingType? = null

    /**
     * totalPages stays 0 until the first successful content result, so a scroll before then
     * requests nothing, because page 2 is not <= 0.
     */
    private var totalPages = 0
    /**
     * currentPage is the page number of the latest delivered result, and requestedPage is the
     * highest page asked for. For example, after page 1 of 3, reaching the bottom asks for page 2.
     * A second bottom event before page 2 arrives is skipped, because 2 is not greater than 2.
     */
    private var currentPage = 1
    private var requestedPage = 1

    /**
     * Built with this fragment as its view, so toggle results arrive in showBookmarkItemSuccess or
     * toggleBookmarkItemFailed.
     */
    private lateinit var bookmarksActions: BookmarksContract.Actions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bookmarksActions = BookmarksActions(
            view = this,
            networkingService = networkingService,
            sharedPrefsRepository = sharedPrefsRepository,
            firebaseAnalytics = firebaseAnalytics
        )

        // The factory ignores the requested class and always builds a MenuViewModel with
        // networkingService. The fragment is the owner, so the view model outlives view
        // recreation.
        menuViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                MenuViewModel(networkingService) as T
        }).get(MenuViewModel::class.java)

        // If the argument is null, neither the meeting nor its content is ever requested, and the
        // screen keeps its layout defaults.
        meetingType = args.meetingType

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentMenuMeetingDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // subscribeMeeting runs before setupLists, but LiveData delivers only to owners that are
        // at least STARTED, so the adapters are in place before any result is handled.
        setupBackButton()
        subscribeMeeting()
        setupLists()
        setupScrollListener()


    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the bar turns black again after returning from another
        // screen.
        setStatusBarColor(Color.BLACK)

    }

    private fun setupScrollListener() {
        binding.meetingContent.setOnScrollChangeListener { v: NestedScrollView?, scrollX, scrollY, oldScrollX, oldScrollY ->
            v?.let {
                // this is the bottom view
                val view = v.getChildAt(v.childCount - 1)

                // Example: a child bottom of 2400, a viewport height of 800 and scrollY of 1600
                // give 0, meaning the bottom is reached.
                val pixelsAwayFromBottom = view.bottom - (v.height + v.scrollY)
                // This fires only at an exact zero-pixel distance, not within a margin. A page
                // that has already been requested is not requested again.
                if (pixelsAwayFromBottom == 0) {
                    // scrolled to the bottom: load the next page
                    val page = currentPage + 1
                    // The next page is requested up to and including the last one.
                    if (page <= totalPages && page > requestedPage) {
                        requestedPage = page
                        menuViewModel.getMeetingContentPage(page)
                    }
                }
            }

        }

    }


    private fun setupLists() {

        binding.highlightsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Each list gets its adapter once per view, and later code casts the adapters back to
            // these exact types.
            adapter = HighlightListAdapter(appSharedPrefs = appSharedPrefs, listener = this@MenuMeetingDetailFragment)
        }

        binding.allResourcesList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = MediaListAdapter(appSharedPrefs = appSharedPrefs, listener = this@MenuMeetingDetailFragment)
        }
    }

    private fun subscribeMeeting() {
        // Only SUCCESS is handled, so loading and error states leave the screen unchanged.
        // Observing through viewLifecycleOwner drops the observer when the view is destroyed.
        this.meetingType?.let { type ->
            menuViewModel.getMeeting(type.type).observe(
                viewLifecycleOwner,
                { resource ->

                    when (resource?.status) {
                        // show content if success
                        Status.SUCCESS -> {
                            setupMeetingUi(resource.data)
                        }
                        else -> {}
                    }
                })
        }


    }

    private fun setupMeetingUi(meeting: Meeting?) {
        if (meeting != null) {
            binding.apply {
                title.text = meeting.title
                aboutDescription.text = meeting.description

                // The start time must include an offset. A string without one throws
                // DateTimeParseException, which is not caught here. If startTime is null, the
                // insights title keeps its layout text.
                meeting.startTime?.let { startTimeISO ->
                    val zdt: ZonedDateTime = ZonedDateTime.parse(
                        startTimeISO,
                        DateTimeFormatter.ISO_OFFSET_DATE_TIME
                    )

                    val year = zdt.year.toString()
                    insightsContainerTitle.text =
                        getString(R.string.meeting_insights_title, year, meeting.title)
                }

                // Content loading starts inside this call, so content is requested only when
                // meetingYears is non-null.
                setupYearsFilterList(meeting.meetingYears)

                insightsContainer.visibility =
                    if (meeting.showInsightsTile) View.VISIBLE else View.GONE

                detailsLink.setOnClickListener {
                    // openBrowser does nothing when infoUrl is null.
                    openBrowser(meeting.infoUrl)
                }

                viewAllInsightsButton.setOnClickListener {

                    // Passes this meeting's id and a fixed referring-screen label to the member
                    // insights destination.
                    findNavController().navigate(
                        MenuMeetingDetailFragmentDirections.actionMemberInsights(
                            meetingId = meeting.id,
                            referringScreen = "meeting_details"
                        )
                    )
                }
            }
        }
    }

    private fun setupYearsFilterList(meetingYears: List<String>?) {
        meetingYears?.let { years ->
            // the "all" entry is inserted into the meeting's own list
            val allYears = years as MutableList<String>
            // This shifts the real years to position 1 onward, which is why onYearSelected treats
            // position 0 as "no year". For example, two years become three entries, with the "all"
            // string first.
            allYears.add(0, getString(R.string.all))
            binding.yearsFilterList.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                // Taps on the filter call back into onYearSelected.
                adapter = MeetingYearFilterAdapter(requireContext(), yearsList = allYears, listener = this@MenuMeetingDetailFragment)
            }

            // subscribe to active meeting content
            meetingType?.let { type ->
                meetingContentLiveData = menuViewModel.getMeetingContentLiveData(type.type, null)
                // The first content request passes a null year, which matches the "all" entry at
                // position 0.
                subscribeMeetingContent()
            }
        }
    }



    private fun subscribeMeetingContent() {
        meetingContentLiveData?.let {
            // Each call adds a new observer to the current stream. onYearSelected removes the
            // previous observers before calling this.
            it.observe(viewLifecycleOwner, { resource ->
                if (resource?.status == Status.SUCCESS) {

                    resource.data?.apply {
                        // An empty page takes the else branch, which hides both headers.
                        if (!feedItems.isEmpty()) {
                            binding.highlightsHeader.visibility = View.VISIBLE

                            // The paging numbers come from each result, so the scroll listener
                            // always works from the latest delivered page.
                            currentPage = pagingMetaData.currentPage
                            totalPages = pagingMetaData.totalPages
                            // A view made again starts over from page 1, so paging starts over too.
                            requestedPage = currentPage

                            // first page: up to three items go to highlights, the rest to the media list

                            if (currentPage == 1) {

                                // Example: 5 items give a split index of 3, so items 0 to 2 become
                                // highlights and items 3 and 4 go to the media list. With 2 items
                                // the index is 2, all of them become highlights, and the media
                                // header is hidden.
                                val splitIndex = 3.coerceAtMost(feedItems.size)
                                val highlightItems = feedItems.subList(0, splitIndex)

                                val highlightsAdapter = binding.highlightsList.adapter as HighlightListAdapter
                                // setFeedItems replaces the highlights, while the media list below
                                // only ever has items appended.
                                highlightsAdapter.setFeedItems(highlightItems)


                                if (splitIndex < feedItems.size) {
                                    val remainingItems = feedItems.subList(splitIndex, feedItems.size)
                                    val mediaAdapter = binding.allResourcesList.adapter as MediaListAdapter
                                    // Appended rather than set. On the first load the list is
                                    // empty, and after a year change onYearSelected has already
                                    // cleared it.
                                    mediaAdapter.addFeedItems(remainingItems)
                                    binding.allResourcesHeader.visibility = View.VISIBLE
                                } else {
                                    // no items to show in all resources
                                    binding.allResourcesHeader.visibility = View.GONE
                                }

                            } else {
                                val mediaAdapter = binding.allResourcesList.adapter as MediaListAdapter
                                // Later pages are appended in the order they arrive, after the
                                // items already shown.
                                mediaAdapter.addFeedItems(feedItems)
                            }
                        } else {
                            // hide headers if there are no feed items
                            binding.highlightsHeader.visibility = View.GONE
                            binding.allResourcesHeader.visibility = View.GONE
                            val highlightsAdapter = binding.highlightsList.adapter as HighlightListAdapter
                            // Only the highlights are cleared here. The media list keeps whatever
                            // it holds, with its header hidden.
                            highlightsAdapter.clearFeedItems()
                        }
                    }
                }
            })
        }
    }


    private fun setupBackButton() {
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun openBrowser(url: String?) {
        url?.let {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(it))
            startActivity(intent)
        }
    }

    override fun injectComponent(component: AppComponent?) {
        // A null component leaves the fields from BaseFragment uninjected.
        component?.inject(this)
    }

    override fun onYearSelected(position: Int, year: String) {
        // Without this, the old year's stream would keep feeding results into the lists alongside
        // the new one.
        meetingContentLiveData?.removeObservers(viewLifecycleOwner)


        val mediaAdapter =
            binding.allResourcesList.adapter as MediaListAdapter

        mediaAdapter.clearFeedItems()
        // requestedPage is reset so that page 2 of the new selection can be requested. currentPage
        // and totalPages are updated once the new content arrives.
        requestedPage = 1

        meetingType?.let { type ->


            meetingContentLiveData = if (position == 0) {
                // Position 0 is the inserted "all" entry, so it maps to a null year. Other entries
                // are parsed, and a non-numeric label would throw NumberFormatException.
                menuViewModel.getMeetingContentLiveData(type.type, null)
            } else {
                menuViewModel.getMeetingContentLiveData(type.type, year.toInt())
            }



            subscribeMeetingContent()
        }
    }


    override fun onBookmarkClicked(feedItem: FeedItem) {
        // The request uses the item's own language. The outcome returns through
        // showBookmarkItemSuccess or toggleBookmarkItemFailed.
        bookmarksActions.toggleBookmark(feedItem, feedItem.language)
    }

    override fun onContentClicked(feedItem: FeedItem) {
        // The same call as onHighlightContentClicked, with an empty string as the third argument.
        startActivity(
            ContentDetailActivity.newIntent(requireContext(), feedItem, "")
        )
    }

    /**
     * The item can appear in either list, so both adapters are given the updated item.
     */
    override fun showBookmarkItemSuccess(response: BookmarkItemResponse) {
        (binding.highlightsList.adapter as HighlightListAdapter).updateFeedItemBookmark(
            feedItem = response.feedItem
        )

        (binding.allResourcesList.adapter as MediaListAdapter).updateFeedItemBookmark(
            feedItem = response.feedItem
        )
    }

    /**
     * The item from the failed toggle, which may be null, is handed back to both adapters so that
     * each can refresh its row.
     */
    override fun toggleBookmarkItemFailed(feedItem: FeedItem?) {
        (binding.highlightsList.adapter as HighlightListAdapter).updateFeedItemBookmark(
            feedItem = feedItem
        )

        (binding.allResourcesList.adapter as MediaListAdapter).updateFeedItemBookmark(
            feedItem = feedItem
        )
    }

    override fun onHighlightBookmarkClicked(feedItem: FeedItem) {
        // Same path as a bookmark tap in the media list, so its result also updates both lists.
        bookmarksActions.toggleBookmark(feedItem, feedItem.language)
    }

    override fun onHighlightContentClicked(feedItem: FeedItem) {
        startActivity(
            ContentDetailActivity.newIntent(requireContext(), feedItem, "")
        )
    }


}
