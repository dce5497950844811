/*
 * Shows a menu dialog that loads its options and topics through a MenuViewModel, then builds one
 * button per section and one chip per topic, and sends each tap to a navigation destination or to
 * a topic screen. onCreate injects dependencies and gets the view model from the activity scope.
 * onViewCreated then observes the menu and wires the fixed buttons. On a successful load, a
 * benefits entry is appended before the buttons are built, and each section button is hidden when
 * its option's count is zero or missing. Choosing a section or a topic dismisses the dialog once
 * navigation has started.
 */
package com.jalleto.mdrtmember.ui.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexboxLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.app.MDRTMemberApplication
import com.jalleto.mdrtmember.databinding.FragmentMenuDialogBinding
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.MenuViewModel
import com.jalleto.mdrtmember.ui.menu.model.MenuMediaType
import com.jalleto.mdrtmember.ui.menu.model.MenuOption
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListActivity
import com.jalleto.mdrtmember.util.NumberUtil
import java.text.Collator
import javax.inject.Inject

class MenuDialogFragment : DialogFragment() {
    @Inject
    lateinit var networkingService: NetworkingService
    @Inject
    lateinit var appSharedPrefs: AppSharedPrefs

    private lateinit var menuViewModel: MenuViewModel
    private lateinit var binding: FragmentMenuDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity().application as MDRTMemberApplication).appComponent?.inject(this)

        // The view model is scoped to the activity, so every opening of this dialog in that
        // activity shares one MenuViewModel and its menuLiveData. The factory is only called when
        // no instance exists yet.
        menuViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MenuViewModel(networkingService) as T
            }
        }).get(MenuViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentMenuDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Sets the enter and exit animation style of the dialog window. The safe calls skip this
        // when there is no dialog or window.
        dialog?.window?.attributes?.windowAnimations =
            R.style.UpDownDialogAnimation


        // The menu is subscribed first so the spinner state follows the data. The close button and
        // the PAP button do not depend on the data.
        subscribeMenu()
        setupCloseButton()
        setupPapButton()
    }

    private fun subscribeMenu() {
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        menuViewModel.menuLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                // SUCCESS casts menuOptions to MutableList, so the list in the data must be
                // mutable for the add to work.
                Status.SUCCESS -> {
                    // Always include the benefits option
                    (it.data?.menuOptions as MutableList<MenuOption>).add(
                        MenuOption(
                            "benefits",
                            count = 1
                        )
                    )
                    // Buttons are built only after the benefits entry is added. Its count of 1
                    // keeps the benefits button visible in checkButtonVisibility.
                    setupMenuButtons(it.data?.menuOptions!!)
                    populateTopics(requireContext(), binding.topicsContainer, it.data?.menuTopics)
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                }
                Status.ERROR -> binding.componentAnimatedSpinner.toggleAnimation(false)
                Status.LOADING -> binding.componentAnimatedSpinner.toggleAnimation(true)
            }
        }

        // A fetch starts only when no successful result is held, so reopening the dialog reuses a
        // loaded menu. A null, LOADING or ERROR state triggers a new refresh.
        if (menuViewModel.menuLiveData.value?.status != Status.SUCCESS) menuViewModel.refreshMenu()
    }


    private fun setupPapButton() {
        binding.papButton.setOnClickListener {
            findNavController().navigate(
                MenuDialogFragmentDirections.actionProductionActionPlan()
            )
        }
    }


    /**
     * Every section title is turned into a button, whatever the server sends. menuOptions only
     * decides which of those buttons stay visible.
     */
    private fun setupMenuButtons(menuOptions: List<MenuOption>?) {
        // The collator follows the current app locale, so the titles sort by that language's rules
        // rather than by raw character codes.
        val collator = Collator.getInstance(appSharedPrefs.currentAppLocale)
        val tempList = listOf(
            getString(R.string.menu_magazine),
            getString(R.string.menu_ideas),
            getString(R.string.menu_guides),
            getString(R.string.menu_podcast),
            getString(R.string.menu_meetings),
            getString(R.string.menu_benefits)
        ).sortedWith { p0, p1 -> collator.compare(p0, p1) }

        val inflater = LayoutInflater.from(context)
        // One listener is shared by all buttons and picks the destination by comparing the tapped
        // button's text with the localized titles. The inflated button's root must be a
        // carbon.widget.TextView, or the cast throws.
        val clickListener: View.OnClickListener = View.OnClickListener { view ->
            when ((view as carbon.widget.TextView).text) {
                getString(R.string.menu_podcast) -> openMenuOptionFragment(MenuMediaType.PODCAST)
                getString(R.string.menu_magazine) -> openMenuOptionFragment(MenuMediaType.MAGAZINE)
                getString(R.string.menu_ideas) -> openMenuOptionFragment(MenuMediaType.IDEAS)
                getString(R.string.menu_guides) -> openMenuOptionFragment(MenuMediaType.GUIDES)
                getString(R.string.menu_meetings) -> openMenuOptionFragment(MenuMediaType.MEETINGS)
                getString(R.string.menu_benefits) -> openMenuOptionFragment(MenuMediaType.BENEFITS)
            }
        }
        tempList.forEachIndexed { index, title ->
            val menuOptionButton =
                inflater.inflate(R.layout.menu_dialog_button, binding.menuOptionsContainer, false)
            (menuOptionButton as TextView).text = title
            menuOptionButton.setOnClickListener(clickListener)
            // The icon and visibility are again chosen by matching the localized title text, so
            // each title string must be distinct for the right branch to fire.
            when (menuOptionButton.text) {
                getString(R.string.menu_podcast) -> {
                    menuOptionButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.podcast_icon,
                        0,
                        0,
                        0
                    )
                    checkButtonVisibility(
                        menuOptions,
                        menuOptionButton,
                        MenuMediaType.PODCAST
                    )
                }
                getString(R.string.menu_magazine) -> {
                    menuOptionButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.magazine_icon,
                        0,
                        0,
                        0
                    )
                    checkButtonVisibility(
                        menuOptions,
                        menuOptionButton,
                        MenuMediaType.MAGAZINE
                    )
                }
                getString(R.string.menu_ideas) -> {
                    menuOptionButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_idea,
                        0,
                        0,
                        0
                    )
                    checkButtonVisibility(
                        menuOptions,
                        menuOptionButton,
                        MenuMediaType.IDEAS
                    )
                }
                getString(R.string.menu_guides) -> {
                    menuOptionButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_guide,
                        0,
                        0,
                        0
                    )
                    checkButtonVisibility(
                        menuOptions,
                        menuOptionButton,
                        MenuMediaType.GUIDES
                    )
                }
                // Benefits gets no start icon. Only its visibility is checked.
                getString(R.string.menu_benefits) -> checkButtonVisibility(menuOptions, menuOptionButton, MenuMediaType.BENEFITS)
                getString(R.string.menu_meetings) -> {
                    menuOptionButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.menu_meetings_icon,
                        0,
                        0,
                        0
                    )
                    checkButtonVisibility(
                        menuOptions,
                        menuOptionButton,
                        MenuMediaType.MEETINGS
                    )
                }
            }
            // Inserting at index + 1 keeps the first child of the container in place and puts the
            // buttons after it in sorted order. For example, the third sorted title (index 2)
            // lands at position 3.
            binding.menuOptionsContainer.addView(menuOptionButton, index + 1)
        }
    }

    /**
     * The count comes from the first option whose name equals the type's string. A null list, a
     * missing option or a count of 0 hides the button. Nothing here makes a button visible again,
     * so visible buttons keep the layout's default visibility.
     */
    private fun checkButtonVisibility(
        menuOptions: List<MenuOption>?,
        button: View,
        menuMediaType: MenuMediaType
    ) {
        val count = menuOptions?.find { it.name == menuMediaType.type }?.count ?: 0
        if (count == 0) {
            button.visibility = View.GONE
        }
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            // Popping the back stack closes the dialog through navigation rather than dismiss().
            findNavController().popBackStack()
        }
    }

    /**
     * Navigation is started before dismiss(). PODCAST and MAGAZINE share one destination that
     * receives the media type as its argument, while the other types each use an action with no
     * arguments.
     */
    private fun openMenuOptionFragment(menuMediaType: MenuMediaType) {
        when (menuMediaType) {
            MenuMediaType.MEETINGS -> {
                findNavController().navigate(
                    MenuDialogFragmentDirections.actionMenuMeetings()
                )
            }
            MenuMediaType.GUIDES -> {
                findNavController().navigate(
                    MenuDialogFragmentDirections.actionMenuGuides()
                )
            }
            MenuMediaType.PODCAST, MenuMediaType.MAGAZINE -> {
                findNavController().navigate(
                    MenuDialogFragmentDirections.actionMenuMedia(
                        menuMediaType
                    )
                )
            }
            MenuMediaType.IDEAS -> {
                findNavController().navigate(
                    MenuDialogFragmentDirections.actionMemberIdeas()
                )
            }
            MenuMediaType.BENEFITS -> findNavController().navigate(MenuDialogFragmentDirections.actionMemberBenefits())
        }
        dismiss()
    }

    /**
     * Replaces the chips in flexboxLayout with one chip per topic. A null list leaves the layout
     * empty. The browse title is shown only for a non-empty list and is never hidden here.
     */
    private fun populateTopics(
        context: Context,
        flexboxLayout: FlexboxLayout,
        topics: List<Topic>?
    ) {
        flexboxLayout.removeAllViews()
        if (topics != null) {
            if (topics.isNotEmpty()) binding.browseTopicsTitle.visibility = View.VISIBLE
            flexboxLayout.removeAllViews()
            // The padding values come from NumberUtil.dpValue for 8 and 20. They are computed once
            // and reused for every chip.
            val verticalPadding = NumberUtil.dpValue(context, 8f)
            val horizontalPadding = NumberUtil.dpValue(context, 20f)
            for (topic in topics) {
                val topicButton = LayoutInflater.from(context).inflate(
                    R.layout.flexbox_topic_blue_outline_grey_bg, flexboxLayout, false
                ) as LinearLayout

                // The chip layout must have the label TextView as its first child, or this cast
                // fails.
                val buttonTextView = topicButton.getChildAt(0) as TextView
                buttonTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                buttonTextView.text = topic.name
                buttonTextView.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )

                // The click goes on the inner TextView, not the LinearLayout wrapper. It starts
                // the topic list for this topic, applies a right-to-left slide transition, and
                // then dismisses the dialog.
                buttonTextView.setOnClickListener {
                    startActivity(
                        TopicContentListActivity.newIntent(
                            requireContext(),
                            topic
                        )
                    )
                    requireActivity().overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                    dismiss()
                }
                flexboxLayout.addView(topicButton)
            }
        }
    }
}
