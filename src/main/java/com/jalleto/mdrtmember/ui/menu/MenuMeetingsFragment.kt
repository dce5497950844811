/*
 * Shows a meetings screen. Once the view exists it wires the back button and each past-meeting
 * row's view-all action, then observes the view model's meetings data and calls getMeetings to
 * start a load. A successful result fills a hero section from the first upcoming meeting, a
 * horizontal row from the other upcoming meetings, and one row per past meeting, chosen by its
 * type. A loading status shows the spinner, and any other status pops the screen off the back
 * stack. Taps on past-meeting items open a content detail activity, view-all taps navigate to the
 * meeting detail destination with a MeetingType, and taps on upcoming meetings open their info URL
 * through an ACTION_VIEW intent.
 */
package com.jalleto.mdrtmember.ui.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jalleto.mdrtmember.util.viewModelFactory
import androidx.navigation.fragment.findNavController
import carbon.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentMenuMeetingsBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.dashboard.FeedItemsRow
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.MenuViewModel
import com.jalleto.mdrtmember.ui.menu.adapter.MenuMeetingsFeedItemsAdapter
import com.jalleto.mdrtmember.ui.menu.adapter.MenuMeetingsMoreUpcomingAdapter
import com.jalleto.mdrtmember.ui.menu.model.MeetingType
import com.jalleto.mdrtmember.ui.menu.model.PastMeeting
import com.jalleto.mdrtmember.ui.menu.model.UpcomingMeeting
import com.jalleto.mdrtmember.util.DateUtil
import java.util.Locale

class MenuMeetingsFragment : BaseFragment() {

    private lateinit var menuViewModel: MenuViewModel
    private lateinit var binding: FragmentMenuMeetingsBinding
    /**
     * Holds the past meetings from the latest successful result; it is assigned and then passed
     * straight to setupPastMeetings.
     */
    private var pastMeetingsList: List<PastMeeting>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider returns the existing MenuViewModel for this fragment if there is one,
        // so the factory lambda runs only when the view model is first created.
        menuViewModel = ViewModelProvider(this, viewModelFactory {
            MenuViewModel(networkingService)
        })[MenuViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is not attached to the container because the fragment manager adds the
        // returned root itself.
        binding = FragmentMenuMeetingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupBackButton uses requireView, so these calls must run here or later, not in
        // onCreateView before the view is returned.
        setupBackButton()
        setupRowsViewAllListener()
        subscribeMenuViewModel()
    }

    private fun subscribeMenuViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callback only touches the binding of a live view.
        menuViewModel.menuMeetingsLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    setupUpcomingMeetings(it.data?.upcomingMeetings)
                    pastMeetingsList = it.data?.pastMeetings
                    setupPastMeetings(pastMeetingsList)
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                }
                Status.LOADING -> {
                    binding.componentAnimatedSpinner.toggleAnimation(true)
                }
                else -> {
                    // Any status other than success or loading, such as an error, hides the
                    // spinner and leaves the screen.
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                    findNavController().popBackStack()
                }
            }
        }
        // This runs every time the view is created, so coming back to the fragment fetches again.
        menuViewModel.getMeetings()
    }

    private fun setupHeroSection(upcomingMeeting: UpcomingMeeting) {
        Glide.with(requireContext())
            .load(upcomingMeeting.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.heroImage)
        binding.heroImageTitle.text = upcomingMeeting.title
        // This changes the process-wide default locale to the app locale before the date range is
        // formatted, and the change affects every later default-locale formatting in the process.
        Locale.setDefault(appSharedPrefs.currentAppLocale)
        binding.heroImageDate.text = DateUtil.formatDateRange(
            requireContext(),
            upcomingMeeting.startDate,
            upcomingMeeting.endDate,
            DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_SHOW_YEAR
        )
        binding.viewDetailsButton.setOnClickListener {
            openBrowser(upcomingMeeting.infoUrl)
        }
    }

    private fun setupUpcomingMeetings(upcomingMeetings: List<UpcomingMeeting>?) {
        // A null list changes nothing. An empty list hides only the row, and the hero section
        // keeps its laid-out content.
        upcomingMeetings?.let {
            if (it.isNullOrEmpty()) {
                binding.upcomingMeetingsRow.visibility = View.GONE
            } else {
                binding.upcomingMeetingsRow.subtitle = getString(R.string.more_upcoming_meetings).uppercase(appSharedPrefs.currentAppLocale)
                setupHeroSection(it[0])
                // For example, three meetings put index 0 in the hero and subList(1, 3), two
                // meetings, in the row. With a single meeting, only the hero is filled and the row
                // is hidden.
                if (it.size > 1) {
                    binding.upcomingMeetingsRow.setFeedItems(
                        MenuMeetingsMoreUpcomingAdapter(
                            it.subList(1, it.size),
                            object : MenuMeetingsMoreUpcomingAdapter.MenuMeetingsMoreUpcomingListener {
                            override fun onItemClicked(upcomingMeeting: UpcomingMeeting) {
                                openBrowser(upcomingMeeting.infoUrl)
                            }
                        })
                    )
                } else {
                    binding.upcomingMeetingsRow.visibility = View.GONE
                }
            }
        }
    }

    private fun setupPastMeetings(pastMeetings: List<PastMeeting>?) {
        pastMeetings?.let {
            for (meeting in it) {
                // The row is resolved before the null check. If two meetings share a type, the
                // later one replaces the earlier one's adapter in the same row.
                val feedItemRow = getFeedItemRow(meeting.type)
                // Meetings without a feed item list leave their row untouched
                val feedItems = meeting.feedItems ?: continue
                when {
                    feedItems.isEmpty() -> {
                        feedItemRow.visibility = View.GONE
                    }
                    else -> {
                        feedItemRow.setFeedItems(MenuMeetingsFeedItemsAdapter(feedItems, meeting.type, object :
                            MenuMeetingsFeedItemsAdapter.MenuMeetingsFeedItemsListener {
                            override fun onItemClicked(feedItem: FeedItem) {
                                startActivity(
                                    ContentDetailActivity.newIntent(requireContext(), feedItem, Bundle())
                                )
                                // The slide animation is applied right after startActivity so that
                                // it replaces the default transition of that launch.
                                requireActivity().overridePendingTransition(R.anim.slide_in_right,
                                    R.anim.slide_out_left)
                            }

                            override fun onViewAllClicked(type: String) {
                                // The adapter reports the type as a string, so it is mapped back
                                // to a MeetingType before navigating.
                                openMeetingDetail(MeetingType.fromString(type))
                            }
                        }))
                        // The view-all label is set only on rows that received items; hidden rows
                        // keep whatever text they had.
                        feedItemRow.viewAllText = getString(R.string.btn_view_all)
                    }
                }
            }
        }
    }

    private fun openMeetingDetail(meetingType: MeetingType) {
        val directions = MenuMeetingsFragmentDirections.actionMenuMeetingDetail(meetingType)
        findNavController().navigate(directions)
    }

    private fun getFeedItemRow(meetingType: String): FeedItemsRow {
        // This when has no else branch, so it compiles only because these four branches cover
        // every MeetingType; adding a value requires adding a row here.
        return when (MeetingType.fromString(meetingType)) {
            MeetingType.ANNUAL_MEETING -> binding.annualMeetingRow
            MeetingType.GLOBAL_CONFERENCE -> binding.globalConferenceRow
            MeetingType.TOP_OF_THE_TABLE -> binding.topOfTheTableRow
            MeetingType.EDGE -> binding.edgeRow
        }
    }

    private fun openBrowser(uriString: String?) {
        // A null URL is ignored silently; any non-null string is parsed and handed to the system
        // as a view intent.
        if (uriString != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
            startActivity(intent)
        }
    }

    private fun setupBackButton() {
        // The back button is looked up by id in the inflated view rather than through the binding.
        requireView().findViewById<ImageView>(R.id.backButton).apply {
            setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * These row-level listeners pass a fixed type per row, unlike the adapter callbacks, which
     * derive the type from a string.
     */
    private fun setupRowsViewAllListener() {
        binding.annualMeetingRow.setDashboardFeedItemsRowListener(object :
            FeedItemsRow.FeedItemRowListener {
            override fun onViewAllClicked() {
                openMeetingDetail(MeetingType.ANNUAL_MEETING)
            }
        })
        binding.globalConferenceRow.setDashboardFeedItemsRowListener(object :
            FeedItemsRow.FeedItemRowListener {
            override fun onViewAllClicked() {
                openMeetingDetail(MeetingType.GLOBAL_CONFERENCE)
            }
        })
        binding.topOfTheTableRow.setDashboardFeedItemsRowListener(object :
            FeedItemsRow.FeedItemRowListener {
            override fun onViewAllClicked() {
                openMeetingDetail(MeetingType.TOP_OF_THE_TABLE)
            }
        })
        binding.edgeRow.setDashboardFeedItemsRowListener(object :
            FeedItemsRow.FeedItemRowListener {
            override fun onViewAllClicked() {
                openMeetingDetail(MeetingType.EDGE)
            }
        })
    }

    override fun injectComponent(component: AppComponent?) {
        // The cast selects the BaseFragment injection target, and a null component skips
        // injection.
        component?.inject(this as BaseFragment)
    }
}
