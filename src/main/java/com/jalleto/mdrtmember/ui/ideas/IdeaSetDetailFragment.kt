/*
 * Shows one idea set: it loads the set through a view model shared across the activity, then fills
 * an intro card, a table of contents and a bookmark button, and opens idea pages on tap or left
 * swipe. onCreate reads the navigation arguments and builds the view model. onViewCreated routes
 * swipe gestures through the scroll view, then setupUI observes the idea set and requests it. Each
 * SUCCESS stores the set in ideaSet, which the bookmark, table of contents, click and swipe
 * handlers read, so those handlers do nothing until a set has arrived. Every navigation call falls
 * back to starting IdeaActivity, or to a plain back press, when the navigation controller throws.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentIdeaSetDetailBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.ideas.model.Idea
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet
import com.jalleto.mdrtmember.ui.ideas.util.SwipeTouchListener
import com.jalleto.mdrtmember.ui.ideas.viewmodel.IdeasViewModel

/**
 * Acts as its own listener for table of contents taps and for the swipe callbacks of the gesture
 * listener built in onViewCreated.
 */
class IdeaSetDetailFragment: BaseFragment(),IdeasSectionView.IdeasSectionViewListener,SwipeTouchListener.OnSwipeListener {

    private val args: IdeaSetDetailFragmentArgs by navArgs()
    private var ideaSetId: Int = 0
    /**
     * Id of an idea to open as soon as the set loads; any value above -1 triggers it, including 0,
     * and it is reset to -1 after use so the page opens only once.
     */
    private var ideaStartId: Int = 0
    /**
     * Cached set, replaced by each load SUCCESS and by a bookmark SUCCESS for the same id; null
     * until the first load.
     */
    private var ideaSet: IdeaSet? = null
    private lateinit var ideasViewModel: IdeasViewModel
    private var onSwipeTouchListener: SwipeTouchListener? = null
    lateinit var binding: FragmentIdeaSetDetailBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this instance; the
        // factory runs only when the activity holds no IdeasViewModel yet.
        ideasViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return IdeasViewModel(networkingService) as T
            }
        }).get(IdeasViewModel::class.java)
        ideaSetId = args.ideaSetId
        ideaStartId = args.startIdeaId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIdeaSetDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The listener's gesture detector is handed to the scroll view, so swipes over the
        // scrolling content reach swipeLeft and the other callbacks below.
        onSwipeTouchListener = SwipeTouchListener(context, binding.cardBackground,this)
        val gestureDetector = onSwipeTouchListener?.gestureDetector
        val mScrollView = binding.scrollView
        mScrollView.setGestureDetector(gestureDetector)
        setupToolbar()
        setupUI()
    }


    private fun setupUI() {
        // Observing a live data that already holds a value delivers that value first; getIdeaSet
        // at the end of this method then drives new LOADING and SUCCESS emissions.
        ideasViewModel.memberIdeaSetLiveData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.componentAnimatedSpinner.toggleAnimation(true)
                }
                Status.SUCCESS -> {
                    ideaSet = resource.data?.ideaSet
                    setupBookmark()
                    setupIntroCard(resource.data?.ideaSet)
                    setupTableOfContents(ideaSet)
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                    // With startIdeaId 5, the first SUCCESS opens idea 5 of this set; when the
                    // view is recreated after returning, SUCCESS arrives again but ideaStartId is
                    // already -1, so the page does not reopen.
                    if (ideaStartId > -1) {
                        try {
                            findNavController().navigate(IdeaSetDetailFragmentDirections.actionIdea(ideaSet, 0, ideaStartId))
                            ideaStartId = -1
                        } catch (e: Exception) {
                            // Runs when navigate throws, as it does when no navigation controller
                            // is found or the action is not valid from the current destination.
                            val intent = ideaSet?.let { IdeaActivity.newIntent(requireContext(), it, ideaStartId) }
                            startActivity(intent)
                            ideaStartId = -1
                            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }

                    }
                }
                else -> {
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                }
            }
        })
        // Requested only after the observer is attached, so the emissions it triggers reach this
        // screen.
        ideasViewModel.getIdeaSet(ideaSetId)
    }

    private fun setupIntroCard(ideaSet: IdeaSet?){
        binding.ideasTitle.setText(ideaSet?.title)
        binding.ideasDescription.setText(ideaSet?.description)
        binding.likesCount.setText("${ideaSet?.likesCount}")
        binding.bookmarksCount.setText("${ideaSet?.bookmarksCount}")
        // Both listener methods return false, so Glide still completes its normal handling of the
        // target after they run.
        Glide.with(requireContext()).load(ideaSet?.imageInfo?.mobileUrl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // The banner colour is only a fallback when the image fails; Color.parseColor
                // throws IllegalArgumentException on a malformed non-empty value, which leaves the
                // background as is.
                ideaSet?.bannerColor?.let {
                    if (it.isNotEmpty()) {
                        try {
                            binding.cardBackground.setBackgroundColor(Color.parseColor(it))
                        } catch (ex: IllegalArgumentException) {
                        }
                    }
                }
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                return false
            }

        }).into(binding.cardBackgroundImage)

        // The click listener is attached only for a loaded set; actionIdea(ideaSet) leaves the
        // other arguments at their defaults.
        if (ideaSet != null) {
            binding.cardBackground.setOnClickListener {
                val action = IdeaSetDetailFragmentDirections.actionIdea(ideaSet)
                findNavController().navigate(action)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the black status bar comes back when returning from another
        // screen.
        setStatusBarColor(Color.BLACK)
    }

    private fun setupToolbar() {
        // Pops the navigation stack, or uses the activity back press when the fragment has no
        // navigation controller.
        binding.toolbar.toolbarBackButton.setOnClickListener {
            try {
                findNavController().popBackStack()
            } catch (e: Exception) {
                requireActivity().onBackPressed()
            }
        }
        binding.toolbar.toolbarTitle.setText(getString(R.string.menu_ideas))
    }

    private fun setupTableOfContents(ideaSet: IdeaSet?) {
        ideaSet?.let {
            binding.ideasContentList.title = getString(R.string.guide_toc)
            // Taps on these sections come back through onIdeaSectionClicked, which is registered
            // on the next line.
            binding.ideasContentList.setIdeaSections(it.ideas)
            binding.ideasContentList.setIdeaSectionViewListener(this)
        }
    }

    private fun setupBookmark() {
        // A tap shows the spinner and asks for a bookmark toggle; the bookmark observer below
        // hides the spinner again.
        binding.bookmarkButton.setOnClickListener {
            ideaSet?.let {
                binding.bookmarkButton.setBookmarkSpinnerEnabled(true)
                ideasViewModel.updateIdeaSetBookmark(it)
            }
        }
        ideaSet?.let {
            binding.bookmarkButton.setBookmarkedState(it.userHasBookmarked)
        }

        // Only a SUCCESS for this set that carries a userHasBookmarked value replaces the cached
        // ideaSet, so a partial response, or the shared view model's last bookmark of another set
        // replayed to this observer, keeps the set and button state.
        ideasViewModel.bookmarkIdeaSetLiveData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val ideaSet = resource.data?.ideaSet
                    // For example, while set 7 is shown, a response for set 7 with
                    // userHasBookmarked true is stored and marks the button, whereas a response
                    // for set 9 only stops the spinner.
                    ideaSet?.takeIf { it.id == this@IdeaSetDetailFragment.ideaSet?.id }?.userHasBookmarked?.let {
                        this@IdeaSetDetailFragment.ideaSet = resource.data?.ideaSet
                        binding.bookmarkButton.setBookmarkedState(it)
                    }
                    binding.bookmarkButton.setBookmarkSpinnerEnabled(false)
                }
                // LOADING leaves the spinner exactly as the tap left it.
                Status.LOADING -> {}
                else -> binding.bookmarkButton.setBookmarkSpinnerEnabled(false)
            }
        })
    }

    /**
     * Opens the tapped idea by id within the cached set, using the same fallback as the automatic
     * start idea.
     */
    override fun onIdeaSectionClicked(idea: Idea) {
        ideaSet?.let {
            try {
                val action = IdeaSetDetailFragmentDirections.actionIdea(it, 0, idea.id)
                findNavController().navigate(action)
            } catch (e: Exception) {
                val intent = IdeaActivity.newIntent(requireContext(), it, idea.id)
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    /**
     * Only left swipes do anything; right, up and down swipes are ignored.
     */
    override fun swipeRight() {
    }

    /**
     * Opens the set with the action's default arguments; the fallback passes ideaStartId, which is
     * -1 once the start idea has already been opened.
     */
    override fun swipeLeft() {
        ideaSet?.let {
            try {
                val action = IdeaSetDetailFragmentDirections.actionIdea(it)
                findNavController().navigate(action)
            } catch (e: Exception) {
                val intent = IdeaActivity.newIntent(requireContext(), it, ideaStartId)
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    override fun swipeTop() {
    }

    override fun swipeBottom() {
    }

    override fun injectComponent(component: AppComponent?) {
        // The cast selects the inject overload that takes a BaseFragment.
        component?.inject(this as BaseFragment)
    }

    companion object {
        const val ARG_IDEA_SET_ID = "ideaSetId"
        const val ARG_START_IDEA_ID = "startIdeaId"

        /**
         * The bundle keys match the names read through args, so a fragment built here outside
         * navigation still finds ideaSetId and startIdeaId in onCreate.
         */
        fun newInstance(ideaSetId: Int, ideaStartId: Int): Fragment {
            val args = bundleOf(ARG_IDEA_SET_ID to ideaSetId, ARG_START_IDEA_ID to ideaStartId)
            val fragment = IdeaSetDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
