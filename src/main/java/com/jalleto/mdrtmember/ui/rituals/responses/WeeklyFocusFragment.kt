/*
 * Shows one weekly focus prompt and lets the user create or edit their single answer to it. On
 * view creation it observes the prompt LiveData of the activity-scoped ResponsesViewModel, asks
 * for the prompt by id, and fills in the labels and any earlier answer once the load succeeds. The
 * save button creates a new response or updates the loaded one, chosen by the screen state in the
 * arguments, and on success navigates to a confirmation destination. A separate link turns off the
 * weekly focus setting through SettingsActions, whose result comes back through showUserSetting.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentWeeklyFocusBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.NetworkingServiceNoWrap
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.ui.rituals.model.UserPrompt
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAnswers
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseUpdatedAnswers
import com.jalleto.mdrtmember.ui.settings.SettingsActions
import com.jalleto.mdrtmember.ui.settings.SettingsContract
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse

class WeeklyFocusFragment : BaseFragment(), SettingsContract.Views {

    private lateinit var binding: FragmentWeeklyFocusBinding
    private lateinit var responsesViewModel: ResponsesViewModel
    private lateinit var settingsActions: SettingsActions

    /**
     * Set only once the prompt loads successfully; the update branch reads its response id from
     * here.
     */
    private var userPrompt: UserPrompt? = null
    /**
     * -1 means no prompt id was supplied, and in that case no prompt is requested.
     */
    private var userPromptId: Int = -1
    private var ritualScreenState: RitualScreenState? = RitualScreenState.NEW

    companion object {
        const val ARG_PROMPT_ID = "ARG_PROMPT_ID"

        const val ARG_RITUAL_SCREEN_STATE = "ARG_RITUAL_SCREEN_STATE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel is scoped to the activity, so every fragment in this activity shares one
        // instance and its LiveData. The factory ignores the requested class and always builds a
        // ResponsesViewModel.
        responsesViewModel = ViewModelProvider(
            requireActivity(),
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T =
                    ResponsesViewModel(networkingService) as T
            }).get(ResponsesViewModel::class.java)

        settingsActions = SettingsActions(this, networkingService)

        // Get the arguments passed via intent from the activity
        arguments?.let {
            userPromptId = it.getInt(ARG_PROMPT_ID, -1)
            // If the value is absent or not a RitualScreenState, the cast yields null and replaces
            // the NEW default; a null state then takes the update branch on save.
            ritualScreenState = it.getSerializable(ARG_RITUAL_SCREEN_STATE) as? RitualScreenState
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWeeklyFocusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { closeScreen() }

        // The current settings are copied into a request with only the weekly focus flag cleared.
        // If the user has no settings, the click does nothing; otherwise showUserSetting handles
        // the reply.
        binding.editNotificationsLink.setOnClickListener {
            val settingsRequest =
                authService.user.userSetting?.let {
                    UpdateUserSettingRequest.generateUpdateRequestFromUserSettings(it)
                }

            // Disable weekly focus alert
            settingsRequest?.let {
                it.isWeeklyFocusEnabled = false

                settingsActions.updateUserSetting(it)
            }
        }

        binding.saveButton.setOnClickListener {
            // Surrounding whitespace is trimmed, so an answer of only spaces is sent as an empty
            // string.
            val answer1 = binding.answerText1.text.trim().toString()

            if (ritualScreenState == RitualScreenState.NEW) {

                val userResponseAnswers =
                    UserResponseAnswers(authService.user.id, userPromptId, answer1)

                // Create User Reponse
                responsesViewModel.createUserResponse(userResponseAnswers).observe(
                    viewLifecycleOwner
                ) { result ->
                    if (result.status == Status.SUCCESS) {

                        findNavController().navigate(
                            WeeklyFocusFragmentDirections.actionRitualUpdated(
                                getString(R.string.rituals_focus_set),
                                getString(R.string.rituals_focus_subheader),
                                getString(R.string.btn_continue)
                            )
                        )
                    }
                }
            } else {
                // Update existing User Response
                val userResponseUpdatedAnswers = UserResponseUpdatedAnswers(answer1)

                // Falls back to 0 when the prompt has not loaded or has no stored response.
                val userResponseId =
                    userPrompt?.userResponse?.let { it.id } ?: 0

                // This update goes through a separately built networking service, not the one the
                // ViewModel was created with.
                responsesViewModel.updateUserResponse(
                    userResponseId,
                    userResponseUpdatedAnswers,
                    NetworkingServiceNoWrap.getNetworkingService(
                        requireContext(),
                        authService,
                        appSharedPrefs
                    )
                ).observe(viewLifecycleOwner) { result ->
                    if (result.status == Status.SUCCESS) {

                        // The result intent carries the updated response back to whichever caller
                        // started this activity for a result; this happens before navigating away.
                        requireActivity().run {
                            setResult(
                                Activity.RESULT_OK,
                                Intent().apply {
                                    putExtra(
                                        "com.jalleto.mdrtmember.USER_RESPONSE_EXTRA",
                                        result.data
                                    )
                                }
                            )
                        }

                        findNavController().navigate(
                            WeeklyFocusFragmentDirections.actionRitualUpdated(
                                getString(R.string.rituals_updated),
                                getString(R.string.rituals_updated_response_subheader),
                                getString(R.string.btn_continue)
                            )
                        )
                    }
                }
            }
        }

        // Runs after the listeners are set, so the observer is attached before the prompt request
        // starts.
        setupUserPrompt()
    }

    private fun setupUserPrompt() {
        responsesViewModel.userPrompt.observe(viewLifecycleOwner, { result ->

            result?.let {
                // A null status throws here. Any status other than SUCCESS or LOADING closes the
                // screen.
                when (it.status!!) {
                    Status.SUCCESS -> {
                        setupPage(result.data)

                        binding.componentAnimatedSpinner.toggleAnimation(false)
                    }
                    Status.LOADING -> {
                        binding.componentAnimatedSpinner.toggleAnimation(true)
                    }
                    else -> {
                        closeScreen()
                    }
                }
            }
        })

        // Because the ViewModel is shared, the observer may first receive a value left from an
        // earlier load before this request replaces it.
        if (userPromptId != -1) {
            responsesViewModel.getUserPrompt(userPromptId)
        }
    }

    private fun setupPage(userPromptParam: UserPrompt?) {
        userPrompt = userPromptParam

        userPrompt?.userPromptLabels?.let {
            binding.title.text = it.title
            binding.header.text = it.header
            binding.subheader.text = it.subheader
            // first() throws if the labels list is present but empty.
            binding.addFocusLabel.text = it.labels?.first()
        }

        userPrompt?.userResponse?.let {
            // An existing answer is prefilled so the update path starts from the saved text.
            binding.answerText1.setText(it.answer1, TextView.BufferType.EDITABLE)
        }
    }

    override fun onResume() {
        super.onResume()

        // Applied on every resume, so the color comes back after another screen has changed it.
        setStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.marine_blue
            )
        )
    }

    private fun closeScreen() {
        // popBackStack returns false when this is the graph's only destination; the activity is
        // then finished with a slide-out transition.
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
            requireActivity().overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun showUserSetting(response: UserSettingResponse) {
        // The returned setting is stored before closing, and a null userSetting throws.
        authService.setUserSetting(response.userSetting!!)
        closeScreen()
    }
}
