package com.jalleto.mdrtmember.ui.ideas

import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentIdeaCardBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.ui.ideas.model.Idea

private const val ARG_IDEA = "com.jalleto.mdrtmember.ui.ideas.IDEA"

private const val ARG_BANNER_COLOR = "com.jalleto.mdrtmember.ui.ideas.ARG_BANNER_COLOR"

private const val ARG_SHOW_NEXT_ARROW = "com.jalleto.mdrtmember.ui.ideas.ARG_SHOW_NEXT_ARROW"

class IdeaCardFragment : BaseFragment() {

    private lateinit var binding: FragmentIdeaCardBinding

    private var idea: Idea? = null
    private var bannerColor: String? = null
    private var showNextArrow = true
    private var listener: IdeaCardListener? = null

    /**
     * A missing argument bundle leaves idea null and showNextArrow true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            idea = it.getSerializable(ARG_IDEA) as? Idea
            bannerColor = it.getString(ARG_BANNER_COLOR)
            showNextArrow = it.getBoolean(ARG_SHOW_NEXT_ARROW)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIdeaCardBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps accept a null idea; views then stay empty and the navigation buttons get no
        // listeners.
        setupInfo(idea)
        setupListeners(idea)
    }

    /**
     * Reports the card on every resume, so the listener may see the same idea more than once.
     */
    override fun onResume() {
        super.onResume()

        idea?.let {
            listener?.onCardShown(it)
        }
    }

    /**
     * Sets up and populates the fragment views with data and graphics
     */
    private fun setupInfo(idea: Idea?) {
        binding.ideaTitle.text = idea?.title

        Glide.with(requireContext())
            .load(idea?.imageInfo?.mobileUrl)
            .into(binding.ideaHeaderImage)

        binding.ideaBodyText.movementMethod = ScrollingMovementMethod()
        binding.ideaBodyText.text = idea?.body
        binding.ideaByLine.text = idea?.authorByline
        // An empty string is skipped, and a value Color.parseColor does not accept leaves the
        // background as is.
        bannerColor?.let {
            if(it.isNotEmpty()) {
                try {
                    binding.ideaHeaderImage.setBackgroundColor(Color.parseColor(it))
                } catch (ex: IllegalArgumentException) {
                }
            }
        }

        // INVISIBLE rather than GONE keeps the layout spacing when the next arrow is hidden.
        if(!showNextArrow) {
            binding.nextIdeaButton.visibility = View.INVISIBLE
            binding.swipeNextText.visibility = View.INVISIBLE
        }
    }

    /**
     * Attaches the button click listeners and touch listeners
     */
    private fun setupListeners(idea: Idea?) {
        idea?.let {
            binding.previousIdeaButton.setOnClickListener {
                listener?.onPreviousButtonClicked()
            }

            binding.nextIdeaButton.setOnClickListener {
                listener?.onNextButtonClicked()
            }
        }

        // When the body text can scroll either way, the parent is told not to intercept the touch,
        // so vertical drags scroll the text instead of the container. Returning false in both
        // branches lets the TextView still handle the event itself.
        binding.ideaBodyText.setOnTouchListener { v: View, _ ->
            if(!binding.ideaBodyText.canScrollVertically(-1) &&
                !binding.ideaBodyText.canScrollVertically(1)) {
                return@setOnTouchListener false
            } else {
                v.parent.requestDisallowInterceptTouchEvent(true)
                return@setOnTouchListener false
            }
        }
    }

    /**
     * Sets the IdeaCardListener for this fragment so the callbacks can be passed to the parent fragment
     */
    fun setIdeaCardListener(listener: IdeaCardListener) {
        this.listener = listener
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this as BaseFragment)
    }

    /**
     * Listener interface that will be used to notify when the a card navigation button was clicked or when the card is selected
     */
    interface IdeaCardListener {
    /**
     * Method called when the IdeaCardFragment previous button was clicked
     */
        fun onPreviousButtonClicked()

        /**
         * Method called when the IdeaCardFragment next button was clicked
         */
        fun onNextButtonClicked()

        /**
         * Method called when the IdeaCardFragment is displayed on the screen
         * @see IdeaCardFragment.onResume
         */
        fun onCardShown(idea: Idea)
    }

    companion object {
        @JvmStatic
        fun newInstance(idea: Idea, bannerColor: String?, showNextArrow: Boolean = true) =
            IdeaCardFragment().apply {
                arguments = bundleOf(
                    ARG_IDEA to idea,
                    ARG_BANNER_COLOR to bannerColor,
                    ARG_SHOW_NEXT_ARROW to showNextArrow
                )
            }
    }
}
