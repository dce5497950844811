/*
 * Shows an insight prompt with two answer fields and sends the user's answers, in either new or
 * edit mode. onCreate builds the view model over networkingService and reads the mode, ids and
 * notification flag from the navigation arguments. onViewCreated wires the buttons, then either
 * closes the screen when both ids are -1 or loads the prompt. That load fills userPromptId in new
 * mode or userResponseId in edit mode, and the save button later sends whichever id its branch
 * needs, so saving relies on the load having succeeded first. A successful save marks the host
 * activity RESULT_OK and moves on to a celebration screen.
 */
package com.jalleto.mdrtmember.ui.rituals.insights

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentInsightUserPromptBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.NetworkingServiceNoWrap
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.ui.rituals.model.UserPrompt
import com.jalleto.mdrtmember.util.ErrorUtils

class InsightUserPromptFragment : BaseFragment() {
    companion object {
        const val ARG_MEETING_ID = "meetingId"

        const val ARG_USER_PROMPT_ID = "userPromptId"
        const val ARG_RITUAL_SCREEN_STATE = "ritualScreenState"
        const val ARG_FROM_NOTIFICATION = "fromNotification"
    }

    /**
     * Created in onCreate through an inline factory, because the view model takes
     * networkingService in its constructor.
     */
    private lateinit var insightUserPromptViewModel: InsightUserPromptViewModel

    private lateinit var binding: FragmentInsightUserPromptBinding

    /**
     * Each id uses -1 to mean unset.
     */
    private var meetingId: Int = -1

    private var userPromptId: Int = -1

    /**
     * Filled only by the edit-mode load, from the prompt's userResponse id; it is the id the
     * update call targets.
     */
    private var userResponseId: Int = -1

    /**
     * Assigned only inside the arguments block in onCreate, so it stays uninitialized when the
     * fragment has no arguments.
     */
    private lateinit var ritualScreenState: RitualScreenState
    /**
     * When true, saves go through the create path even in edit mode, and the view-all button is
     * shown.
     */
    private var fromNotifications: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        insightUserPromptViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return InsightUserPromptViewModel(
                    networkingService
                ) as T
            }
        })[InsightUserPromptViewModel::class.java]
        arguments?.let { bundle ->
            meetingId = bundle.getInt(ARG_MEETING_ID, -1)

            userPromptId = bundle.getInt(ARG_USER_PROMPT_ID, -1)
            // A missing value, or one that is not a RitualScreenState, falls back to NEW.
            ritualScreenState = bundle.getSerializable(ARG_RITUAL_SCREEN_STATE) as? RitualScreenState
                ?: RitualScreenState.NEW
            fromNotifications = bundle.getBoolean(ARG_FROM_NOTIFICATION, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentInsightUserPromptBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = insightUserPromptViewModel


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        // With both ids at -1 there is nothing to load, so the screen closes.
        if (meetingId == -1 && userPromptId == -1) {
            closeScreen()
        } else {

            setupUserPrompt()
        }
    }

    private fun setupUserPrompt() {
        // New mode asks the server to create a prompt for the meeting; the returned id replaces
        // userPromptId for the later save.
        if (ritualScreenState == RitualScreenState.NEW) {
            // create userPrompt
            insightUserPromptViewModel.createMeetingInsightUserPrompt(meetingId)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // A null result or a null id leaves -1.
                            val userPrompt = it.data as UserPrompt?
                            userPromptId = userPrompt?.id ?: -1
                        }
                        else -> {}
                    }
                }
        } else {
            // Edit mode fetches the existing prompt and keeps only its response id, for the update
            // call.
            insightUserPromptViewModel.getMeetingInsightUserPrompt(userPromptId)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val userPrompt = it.data as UserPrompt?
                            userResponseId = userPrompt?.userResponse?.id ?: -1
                        }
                        else -> {}
                    }
                }
        }
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            closeScreen()
        }

        binding.saveButton.setOnClickListener {
            // Example: when the screen is opened from a notification in EDIT mode,
            // fromNotifications is true, so this branch saves against userPromptId instead of
            // updating userResponseId.
            if (ritualScreenState == RitualScreenState.NEW || fromNotifications) {
                insightUserPromptViewModel.saveMeetingInsightPrompt(
                    authService.user.id,
                    userPromptId,
                    binding.sessionNameAnswer.text.toString(),
                    binding.addThoughtsAnswer.text.toString()
                ).observe(
                    viewLifecycleOwner
                ) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // RESULT_OK tells whoever started the activity for a result that the
                            // data changed.
                            requireActivity().setResult(Activity.RESULT_OK)

                            showCelebrationScreen()
                        }
                        Status.ERROR -> {
                            ErrorUtils.showError(requireContext(), R.string.error_unknown)
                        }
                        Status.LOADING -> {

                        }
                    }
                }
            } else {
                // The update call gets a networking service built here with
                // NetworkingServiceNoWrap, not the view model's own networkingService.
                insightUserPromptViewModel.updateMeetingInsightResponse(
                    userResponseId,
                    binding.sessionNameAnswer.text.toString(),
                    binding.addThoughtsAnswer.text.toString(),
                    NetworkingServiceNoWrap.getNetworkingService(
                        requireContext(),
                        authService,
                        appSharedPrefs
                    )
                ).observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            requireActivity().setResult(Activity.RESULT_OK)

                            showCelebrationScreen()
                        }
                        Status.ERROR -> {
                            ErrorUtils.showError(requireContext(), R.string.error_unknown)
                        }
                        Status.LOADING -> {

                        }
                    }
                }
            }
        }

        // The button is wired and made visible only on notification launches; otherwise it keeps
        // the visibility set in the layout.
        if (fromNotifications) {
            binding.viewAllInsightsButton.setOnClickListener {
                findNavController().navigate(
                    InsightUserPromptFragmentDirections.actionMemberInsights(
                        meetingId,
                        "prompt"
                    )
                )
            }
            binding.viewAllInsightsButton.visibility = View.VISIBLE
        }
    }

    private fun closeScreen() {
        // popBackStack returns false when nothing is left to pop, as happens when this fragment is
        // the graph's start screen.
        val shouldPopBackstack = findNavController().popBackStack()
        if (!shouldPopBackstack) {
            // If there isn't a back stack, just close the activity
            requireActivity().finish()
            // Plays a left-to-right slide as the activity closes.
            requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    /**
     * Texts and icon are passed as navigation arguments, so the celebration destination shows the
     * copy supplied here.
     */
    private fun showCelebrationScreen() {
        findNavController().navigate(
            InsightUserPromptFragmentDirections.actionRitualUpdated(
                getString(R.string.rituals_updated),
                getString(R.string.rituals_updated_response_subheader),
                getString(R.string.btn_continue),
                R.drawable.ic_celebration
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Resets the status bar color on every resume, so it comes back after returning from a
        // screen that changed it.
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.marine_blue))
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

}
