/*
 * Shows a two-question prompt, a book suggestion and what was liked about it. The prompt is loaded
 * through a ViewModel shared with the host activity. onCreate reads the prompt id and state from
 * the arguments. onViewCreated wires the buttons and starts observing the prompt, which fills in
 * the labels and any earlier answers and keeps the prompt so an update can find its response id.
 * Saving creates or updates a response depending on the state, then navigates to a confirmation.
 * Turning off response notifications goes through SettingsActions, whose showUserSetting callback
 * stores the settings and closes the screen.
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
import com.jalleto.mdrtmember.databinding.FragmentBookmarkRecommendationBinding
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
import java.io.Serializable

class BookmarkRecommendationFragment :
    BaseFragment(),
    SettingsContract.Views {
    private lateinit var responsesViewModel: ResponsesViewModel
    private lateinit var binding: FragmentBookmarkRecommendationBinding
    /**
     * -1 means no prompt id arrived, and setupUserPrompt then skips loading.
     */
    private var userPromptId: Int = -1
    private lateinit var settingActions: SettingsActions
    /**
     * Starts as NEW but becomes null when the argument is missing or is not a RitualScreenState.
     * Null takes the update branch on save.
     */
    private var ritualScreenState: RitualScreenState? = RitualScreenState.NEW
    /**
     * Set by setupPage. Until the prompt loads, an update sends response id 0.
     */
    private var userPrompt: UserPrompt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one ViewModel, and its loaded prompt, with other
        // fragments in that activity.
        responsesViewModel =
            ViewModelProvider(
                requireActivity(),
                object : ViewModelProvider.Factory {
                    // The factory ignores aClass and always builds ResponsesViewModel, which
                    // matches the single class requested below.
                    override fun <T : ViewModel> create(aClass: Class<T>): T = ResponsesViewModel(networkingService) as T
                },
            ).get(ResponsesViewModel::class.java)
        settingActions = SettingsActions(this, networkingService = networkingService)

        // With no arguments, the defaults above are kept.
        this.arguments?.let {
            userPromptId = it.getInt(ARG_PROMPT_ID, -1)
            ritualScreenState = it.getSerializable(ARG_RITUAL_SCREEN_STATE) as? RitualScreenState
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBookmarkRecommendationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            closeScreen()
        }

        binding.editNotificationsLink.setOnClickListener {
            // Copies the stored settings into an update request, switches only responses off and
            // sends it. If no settings are stored, nothing is sent. The result comes back through
            // showUserSetting.
            authService.user.userSetting?.let { UpdateUserSettingRequest.generateUpdateRequestFromUserSettings(it) }?.let {
                it.isResponsesEnabled = false
                settingActions.updateUserSetting(it)
            }
        }

        binding.saveButton.setOnClickListener {
            val answer1 = binding.suggestBook.text.trim().toString()
            val answer2 = binding.whatLike.text.trim().toString()

            // Only NEW creates a response. Any other value, including null, updates the existing
            // one.
            if (ritualScreenState == RitualScreenState.NEW) {
                val response = UserResponseAnswers(authService.user.id, userPromptId, answer1, answer2)
                // Only SUCCESS navigates. Every other status leaves the user on this screen.
                responsesViewModel.createUserResponse(response).observe(viewLifecycleOwner) { result ->
                    if (result.status == Status.SUCCESS) {
                        val action =
                            BookmarkRecommendationFragmentDirections.actionRitualUpdated(
                                getString(R.string.rituals_thank_you),
                                getString(R.string.rituals_reading_subheader),
                                getString(R.string.btn_continue),
                            )

                        findNavController().navigate(action)
                    }
                }
            } else {
                val userResponse = UserResponseUpdatedAnswers(answer1, answer2)
                // Falls back to 0 when the prompt has not loaded or has no saved response.
                val responseId = userPrompt?.userResponse?.id ?: 0
                // The update call gets its own networking service from NetworkingServiceNoWrap
                // instead of the one the ViewModel was built with.
                val networkingService = NetworkingServiceNoWrap.getNetworkingService(requireContext(), authService, appSharedPrefs)

                responsesViewModel
                    .updateUserResponse(
                        responseId,
                        userResponse,
                        networkingService,
                    ).observe(viewLifecycleOwner) { result ->
                        if (result.status == Status.SUCCESS) {
                            val intent =
                                Intent().apply {
                                    // Hands the updated response back to whoever started the
                                    // activity, under this extra key.
                                    putExtra("com.jalleto.mdrtmember.USER_RESPONSE_EXTRA", result.data as Serializable?)
                                }

                            // The result is set before navigating, so it is already in place
                            // whenever the activity finishes.
                            requireActivity().setResult(Activity.RESULT_OK, intent)

                            val action =
                                BookmarkRecommendationFragmentDirections.actionRitualUpdated(
                                    getString(R.string.rituals_updated),
                                    getString(R.string.rituals_updated_response_subheader),
                                    getString(R.string.btn_continue),
                                )

                            findNavController().navigate(action)
                        }
                    }
            }
        }

        setupUserPrompt()
    }

    private fun setupUserPrompt() {
        // SUCCESS fills the page and stops the spinner, LOADING starts the spinner, and any other
        // status closes the screen. Null results are ignored.
        responsesViewModel.userPrompt.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        setupPage(it.data)
                        binding.componentAnimatedSpinner.toggleAnimation(false)
                    }
                    Status.LOADING -> binding.componentAnimatedSpinner.toggleAnimation(true)
                    else -> {
                        closeScreen()
                    }
                }
            }
        }

        // The observer is attached before the fetch, so it sees the LOADING and SUCCESS states
        // this request produces.
        if (userPromptId != -1) {
            responsesViewModel.getUserPrompt(userPromptId)
        }
    }

    private fun setupPage(prompt: UserPrompt?) {
        // Stored even when null, which later makes an update use response id 0.
        userPrompt = prompt
        prompt?.let {
            it.userPromptLabels?.let { promptLabels ->
                binding.title.text = promptLabels.title
                binding.header.text = promptLabels.header
                binding.subheader.text = promptLabels.subheader

                // Label index 0 names the book field and index 1 names the reason field.
                with(binding.suggestBookLabel) { text = promptLabels.labels?.get(0) }
                with(binding.whatLikeLabel) { text = promptLabels.labels?.get(1) }
            }
        }

        prompt?.userResponse?.let {
            // Earlier answers are loaded as editable text, so an update starts from what the user
            // saved before.
            with(binding.suggestBook) { setText(it.answer1, TextView.BufferType.EDITABLE) }
            with(binding.whatLike) { setText(it.answer2, TextView.BufferType.EDITABLE) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar color is reapplied each time the screen returns.
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.marine_blue))
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun showUserSetting(response: UserSettingResponse) {
        // Reached through SettingsActions after the update that switches responses off. It stores
        // the new settings locally, then leaves the screen.
        val userSetting = response.userSetting

        authService.setUserSetting(userSetting!!)

        closeScreen()
    }

    private fun closeScreen() {
        // Pops back within the graph when there is a destination to return to. If this is the
        // start destination, the pop fails and the whole activity finishes with a slide animation.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
            requireActivity()
                .overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    companion object {
        const val ARG_PROMPT_ID = "ARG_PROMPT_ID"
        const val ARG_RITUAL_SCREEN_STATE = "ARG_RITUAL_SCREEN_STATE"
    }
}
