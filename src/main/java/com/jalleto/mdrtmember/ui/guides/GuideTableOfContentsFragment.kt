/*
 * Shows a guide's table of contents. The Guide arrives through the fragment arguments and is read
 * in onCreate. subscribeUI then attaches both observers and only after that asks the view model to
 * load the guide by id. Each successful load stores the detail in guideDetail and fills the
 * header, the bookmark button and one section view per section. The guide field is replaced by
 * each successful bookmark result, while guideDetail is what the start button reads. Tapping the
 * start button or any section item opens the content detail screen for that item's id.
 */
package com.jalleto.mdrtmember.ui.guides

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentGuideTableOfContentsBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.guides.model.Guide
import com.jalleto.mdrtmember.ui.guides.model.GuideDetail
import com.jalleto.mdrtmember.ui.guides.model.GuideSectionItem
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.GuidesViewModel

/**
 * Key under which newInstance stores the Guide and onCreate reads it back.
 */
private const val ARG_GUIDE = "com.jalleto.mdrtmember.ui.guides.GUIDE"

class GuideTableOfContentsFragment : BaseFragment(), GuideSectionView.GuideSectionViewListener {

    private lateinit var binding: FragmentGuideTableOfContentsBinding
    private lateinit var guidesViewModel: GuidesViewModel

    /**
     * Stays null when the arguments hold no Guide, and then no load is requested and the bookmark
     * button does nothing.
     */
    private var guide: Guide? = null
    /**
     * Null until the first successful load, so the start button has no effect before then.
     */
    private var guideDetail: GuideDetail? = null

    companion object {
        @JvmStatic
        fun newInstance(guide: Guide) =
            GuideTableOfContentsFragment().apply {
                arguments = bundleOf(ARG_GUIDE to guide)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A custom factory is needed because GuidesViewModel takes networkingService in its
        // constructor; the instance is scoped to this fragment.
        guidesViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T =
                    GuidesViewModel(networkingService) as T
            }
        ).get(GuidesViewModel::class.java)

        // The safe cast yields null instead of throwing when the stored value is missing or of
        // another type.
        guide = arguments?.getSerializable(ARG_GUIDE) as? Guide
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGuideTableOfContentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        subscribeUI()
        setupStartGuide()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(Color.BLACK)
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            toolbarBackButton.setOnClickListener {
                requireActivity().finish()
                requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
            toolbarTitle.text = getString(R.string.menu_guides)
        }
    }

    /**
     * Runs on every successful load, so the click listener is set again each time and the shown
     * state comes from guide, not from the loaded detail.
     */
    private fun setupBookmark() {
        binding.bookmarkButton.setOnClickListener {
            guide?.let {
                // Shows progress on the button while the bookmark update is in flight.
                binding.bookmarkButton.setBookmarkSpinnerEnabled(true)
                guidesViewModel.updateBookmark(it)
            }
        }

        guide?.let {
            binding.bookmarkButton.setBookmarkedState(it.userHasBookmarked)
        }
    }

    private fun subscribeUI() {

        guidesViewModel.guideLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The overview runs first because it stores guideDetail and wires the bookmark
                    // button.
                    setupGuideOverview(resource.data)
                    setupSections(resource.data)
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                }
                Status.LOADING -> {
                    binding.componentAnimatedSpinner.toggleAnimation(true)
                }
                else -> {
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                }
            }
        }

        guidesViewModel.bookmarkGuideLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status === Status.SUCCESS) {
                // Only successful results with a guide are applied; storing the returned copy
                // makes the next tap send the updated bookmark state.
                resource.data?.guide?.let { guide ->
                    this.guide = resource.data!!.guide
                    binding.bookmarkButton.setBookmarkedState(guide.userHasBookmarked)
                }
            }
        }

        // The load is requested only after both observers are attached, and only when a Guide was
        // supplied.
        guide?.let {
            guidesViewModel.getGuide(it.id)
        }
    }

    private fun setupStartGuide() {
        binding.startGuideButton.setOnClickListener {
            // takeIf guards the empty section list, and items.firstOrNull() yields null if the
            // first section has no items.
            val firstItem = guideDetail
                ?.sections
                ?.takeIf { it.isNotEmpty() }
                ?.first()
                ?.items
                ?.firstOrNull()

            if (guideDetail != null && firstItem != null) {
                openContentDetail(firstItem.id)
            }
        }
    }

    private fun setupGuideOverview(guideDetail: GuideDetail?) {
        this.guideDetail = guideDetail

        Glide.with(requireContext())
            .load(guideDetail?.imageInfo?.mobileSmallUrl)
            .into(binding.guideImage)

        binding.guideTitle.text = guideDetail?.title
        binding.guideDescription.text = guideDetail?.description
        binding.likesCount.text = guideDetail?.totalContentLikes.toString()
        binding.bookmarksCount.text = guideDetail?.totalBookmarks.toString()

        setupBookmark()
    }

    private fun setupSections(guideDetail: GuideDetail?) {

        guideDetail?.sections?.let { sections ->
            for (sectionIndex in sections.indices) {

                val guideSectionView = GuideSectionView(requireContext())
                guideSectionView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The 24dp top margin is converted to pixels with the display density; at
                    // density 2.0 that is 48px.
                    setMargins(
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            24F,
                            resources.displayMetrics
                        ).toInt(),
                        0,
                        0
                    )
                }
                // Sections are appended to the container in list order, each one below the
                // previous.
                binding.contentContainer.addView(guideSectionView)
                guideSectionView.title = sections[sectionIndex].title
                guideSectionView.setGuideSections(sections[sectionIndex].items)
                guideSectionView.setGuideSectionViewListener(this)
            }
        }
    }

    private fun openContentDetail(guideId: Int) {
        // The selected item id is passed along with the current app language and an empty string
        // as the last argument.
        startActivity(
            ContentDetailActivity.newIntent(
                requireContext(),
                guideId,
                appSharedPrefs.getCurrentAppLanguage(),
                ""
            )
        )
        // Slides in from the right, the reverse of the back button's transition.
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Section views call back here through the listener set in setupSections.
     */
    override fun onGuideSectionClicked(guideSectionItem: GuideSectionItem) {
        openContentDetail(guideSectionItem.id)
    }

    override fun injectComponent(component: AppComponent?) {
        // The cast chooses the inject overload that takes a BaseFragment.
        component?.inject(this as BaseFragment)
    }
}
