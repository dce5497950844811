/*
 * Shows a set of ideas as a swipeable card pager, using either an IdeaSet passed in the navigation
 * arguments or one fetched by id through IdeasViewModel. Each card reports back through
 * IdeaCardListener when it is shown or when its arrows are pressed, and the fragment then updates
 * the toolbar counter and the like and bookmark buttons for that card. Like and bookmark requests
 * go to the view model. Their LiveData results replace the matching idea in the local ideaSet
 * list, so button states read the updated copy. setupViewPager and setupUI run only once ideaSet
 * is known, and both need the fragment's view to exist.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import carbon.widget.Button
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentIdeaBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.ui.ideas.model.Idea
import com.jalleto.mdrtmember.ui.ideas.model.IdeaResponse
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSetResponse
import com.jalleto.mdrtmember.ui.ideas.viewmodel.IdeasViewModel
import com.jalleto.mdrtmember.util.EmailUtils

class IdeaFragment : BaseFragment(), IdeaCardFragment.IdeaCardListener {

  /**
   * Null until it comes from the arguments or from a successful fetch. The adapter and every
   * button handler index into its ideas by the pager's current position, so pager positions and
   * list indexes must match.
   */
  private var ideaSet: IdeaSet? = null
  /**
   * -1 means no id was given. It is only used to start a fetch when ideaSet is null.
   */
  private var ideaSetId = -1
  /**
   * -1 means open on the first card; any other value makes the pager jump to the idea with this
   * id.
   */
  private var startIdeaId = -1

  private val args: IdeaFragmentArgs by navArgs()

  private lateinit var binding: FragmentIdeaBinding
  private lateinit var ideasViewModel: IdeasViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model is scoped to the activity, so fragments in the same activity share one
    // instance and its LiveData. The factory only runs when no instance exists yet.
    ideasViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(aClass: Class<T>): T {
        return IdeasViewModel(networkingService) as T
      }
    }).get(IdeasViewModel::class.java)
    ideaSet = args.ideaSet
    ideaSetId = args.ideaSetId
    startIdeaId = args.startIdeaId
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentIdeaBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar()

    // A passed-in set takes priority over an id. If neither is given, nothing is loaded and the
    // pager has no items.
    if (ideaSet != null) {
      setupViewPager()
      setupUI()
    } else if (ideaSetId != -1) {
      val memberIdeaSetLiveData = ideasViewModel.memberIdeaSetLiveData
      memberIdeaSetLiveData.observe(viewLifecycleOwner, object : Observer<Resource<IdeaSetResponse?>> {
        override fun onChanged(ideaSetResponseResource: Resource<IdeaSetResponse?>) {
          when (ideaSetResponseResource.status) {
            Status.LOADING -> {
              view.findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner)
                  .toggleAnimation(true)
            }
            Status.SUCCESS -> {
              // If the response carries no set, ideaSet becomes null and the adapter reports zero
              // items.
              ideaSet = ideaSetResponseResource.data?.ideaSet
              setupViewPager()
              setupUI()
              view.findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner)
                  .toggleAnimation(false)
            }
            else -> {
              view.findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner)
                  .toggleAnimation(false)
            }
          }
        }
      })
      // The request is made only after the observer is attached, so the view is already listening
      // when results arrive.
      ideasViewModel.getIdeaSet(ideaSetId)
    }
  }

  private fun setupToolbar() {
    // If the navigation controller cannot be found or throws, the activity's own back handling is
    // used instead.
    view!!.findViewById<ImageView>(R.id.toolbarBackButton).setOnClickListener { v: View ->
      try {
        findNavController().popBackStack()
      } catch (e: Exception) {
        requireActivity().onBackPressed()
      }
    }
  }

  private fun setupViewPager() {
    val adapter = ScreenSlidePagerAdapter(this)
    view!!.findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
    // Posting defers the jump until the pager has attached its adapter. Example: ideas with ids 7,
    // 9 and 12 and a startIdeaId of 12 give index 2. If no idea matches, the index stays -1.
    view!!.findViewById<ViewPager2>(R.id.viewPager).post(Runnable {
      var startIdeaIndex = -1
      if (startIdeaId != -1) {
        for ((index, idea) in ideaSet?.ideas?.withIndex() ?: emptyList()) {
          if (idea.id == startIdeaId) {
            startIdeaIndex = index
            break
          }
        }
        view!!.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(startIdeaIndex)
      }
    })
  }

  private fun setupUI() {
    view!!.findViewById<ImageView>(R.id.likeButton).setOnClickListener {
      // The pager's current item is used directly as a list index, which relies on the adapter
      // mapping positions to indexes one-to-one.
      ideaSet?.ideas?.get(view?.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
          ?.let { idea ->
            if (!idea.userHasLiked) {
              // The idea is marked liked and the icon filled before the request returns, so later
              // taps on the same idea do nothing. This handler does not reset the flag on failure.
              idea.userHasLiked = true
              updateLikeButton(idea)
              ideasViewModel.likeIdea(idea)
            }
          }
    }
    val likeIdeaLiveData = ideasViewModel.likeIdeaLiveData
    likeIdeaLiveData.observe(viewLifecycleOwner, object : Observer<Resource<IdeaResponse>> {
      override fun onChanged(ideaResponseResource: Resource<IdeaResponse>) {
        if (ideaResponseResource.status == Status.SUCCESS) {
          ideaResponseResource.data?.idea?.let { idea ->
            // Replace the cached idea with the updated copy, if it belongs to this set
            var index: Int? = null
            // The returned idea is found by id. If it is not in this set, nothing is replaced, but
            // the button still shows the returned state.
            for ((i, it) in ideaSet?.ideas?.withIndex() ?: emptyList()) {
              if (it.id == idea.id) {
                index = i
                break
              }
            }
            if (index != null) {
              ideaSet?.ideas?.set(index, idea)
            }
            updateLikeButton(idea)
          }
        }
      }
    })
    view!!.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setOnClickListener {
      ideaSet?.ideas?.get(view?.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
          ?.let { idea ->
            ideasViewModel.updateIdeaBookmark(idea)
            // The spinner stays on until the bookmark observer receives its next result.
            view!!.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkSpinnerEnabled(true)
          }
    }
    val bookmarkIdeaLiveData = ideasViewModel.bookmarkIdeaLiveData
    bookmarkIdeaLiveData.observe(viewLifecycleOwner, object : Observer<Resource<IdeaResponse>> {
      override fun onChanged(ideaResponseResource: Resource<IdeaResponse>) {
        if (ideaResponseResource.status == Status.SUCCESS) {
          ideaResponseResource.data?.idea?.let { idea ->
            val index = ideaSet?.ideas?.indexOfFirst {it.id == idea.id}
            if (index != null && index >= 0) {
              ideaSet?.ideas?.set(index,idea)
            }
            view!!.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton)
                .setBookmarkedState(idea.userHasBookmarked)
          }
        }
        // This runs for every status, not only success.
        view!!.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkSpinnerEnabled(false)
      }
    })
    view!!.findViewById<Button>(R.id.submitIdeaButton).setOnClickListener {
      // Opens an app chooser for an email to the configured report address, with the submit-idea
      // subject and null as the third argument.
      val reportEmail = getString(R.string.profile_report_email)
      val emailSubject = getString(R.string.submit_idea)
      startActivity(
          Intent.createChooser(EmailUtils.createSendEmailIntent(
              reportEmail, emailSubject, null
          ), getString(R.string.submit_idea))
      )
    }
  }

  /**
   * Called by a card when it becomes visible. The title is 1-based: the third of five ideas has
   * index 2 and shows 3 of 5. indexOf compares with equals, not by id.
   */
  override fun onCardShown(idea: Idea) {
    val index = ideaSet?.ideas?.indexOf(idea) ?: -1
    view!!.findViewById<TextView>(R.id.toolbarTitle).text =
        getString(R.string.idea_count, index + 1, ideaSet?.ideas?.size)
    view!!.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton)
        .setBookmarkedState(idea.userHasBookmarked)
    updateLikeButton(idea)
    // Only unviewed ideas are reported. On success the local copy is flagged, so showing the card
    // again does not report it a second time.
    if (!idea.userHasViewed) {
      ideasViewModel.setIdeaViewed(idea.id).observe(viewLifecycleOwner, object : Observer<Resource<IdeaResponse>> {
        override fun onChanged(ideaResponseResource: Resource<IdeaResponse>) {
          if (ideaResponseResource.status == Status.SUCCESS) {
            ideaSet?.ideas?.get(index)?.userHasViewed = true
          }
        }
      })
    }
  }

  override fun onNextButtonClicked() {
    view!!.findViewById<ViewPager2>(R.id.viewPager).apply {
      // ViewPager2 clamps the target, so on the last card this stays where it is.
      setCurrentItem(currentItem + 1, true)
    }
  }

  override fun onPreviousButtonClicked() {
    // On the first card, the previous arrow leaves the screen instead of paging back.
    if (view?.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem <= 0) {
      try {
        findNavController().popBackStack()
      } catch (e: Exception) {
        requireActivity().onBackPressed()
      }
    } else {
      view?.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(
          view?.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem - 1, true
      )
    }
  }

  override fun injectComponent(component: AppComponent?) {
    component?.inject(this)
  }

  /**
   * Creates one IdeaCardFragment per idea. The item count follows ideaSet, so an adapter set while
   * ideaSet is null shows nothing.
   */
  private inner class ScreenSlidePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = ideaSet?.ideas?.size ?: 0

    override fun createFragment(position: Int): Fragment {
      // Only the last card hides the arrow: with 4 ideas, position 3 gets showArrow false.
      val showArrow = position != itemCount - 1
      val idea = ideaSet?.ideas?.get(position)
      val fragment: IdeaCardFragment =
          IdeaCardFragment.newInstance(idea!!, ideaSet?.bannerColor, showArrow)
      // The listener is set on the new card instance directly, not passed through its arguments.
      fragment.setIdeaCardListener(this@IdeaFragment)
      return fragment
    }
  }

  /**
   * The icon reflects only the flag on the given idea, which may be the copy returned by the
   * server.
   */
  private fun updateLikeButton(idea: Idea) {
    if (idea.userHasLiked) {
      view!!.findViewById<ImageView>(R.id.likeButton).setImageResource(R.drawable.like_filled_in)
    } else {
      view!!.findViewById<ImageView>(R.id.likeButton).setImageResource(R.drawable.like_small_outline_white)
    }
  }

  companion object {
    /**
     * Bundle keys used by the newInstance factories. They match the property names read from args
     * in onCreate.
     */
    const val ARG_IDEA_SET = "ideaSet"
    const val ARG_IDEA_SET_ID = "ideaSetId"
    const val ARG_START_IDEA_ID = "startIdeaId"
    /**
     * Builds the fragment with a ready-made set. ideaId is the card to open on, or -1 for the
     * first card.
     */
    fun newInstance(ideaSet: IdeaSet?, ideaId: Int): Fragment {
      val arguments = bundleOf(ARG_IDEA_SET to ideaSet, ARG_START_IDEA_ID to ideaId)
      val fragment = IdeaFragment()
      fragment.arguments = arguments
      return fragment
    }

    /**
     * Builds the fragment with only a set id, so the fragment fetches the set itself in
     * onViewCreated.
     */
    fun newInstance(ideaSetId: Int, ideaId: Int): Fragment {
      val arguments = bundleOf(ARG_IDEA_SET_ID to ideaSetId, ARG_START_IDEA_ID to ideaId)
      val fragment = IdeaFragment()
      fragment.arguments = arguments
      return fragment
    }
  }
}
