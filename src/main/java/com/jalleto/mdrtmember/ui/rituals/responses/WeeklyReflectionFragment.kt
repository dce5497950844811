/*
 * Shows a weekly reflection form: it either loads an existing prompt by id or asks the server to
 * create a new weekly reflection prompt, then fills in its labels and any earlier answers. Loading
 * and saving go through a ResponsesViewModel shared at activity scope, whose LiveData is observed
 * with the view lifecycle. Turning off notifications goes through SettingsActions, which reports
 * back through showUserSetting. setupPage stores the loaded prompt, and whether that prompt
 * already holds a userResponse decides whether saving updates it or creates a new one. Either save
 * navigates to a confirmation screen on success, while a failed prompt load closes the screen.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.app.Activity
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
import com.jalleto.mdrtmember.databinding.FragmentWeeklyReflectionBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.NetworkingServiceNoWrap
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.rituals.model.CreateUserPromptRequest
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.ui.rituals.model.UserPrompt
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAnswers
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseUpdatedAnswers
import com.jalleto.mdrtmember.ui.settings.SettingsActions
import com.jalleto.mdrtmember.ui.settings.SettingsContract
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse

class WeeklyReflectionFragment: BaseFragment(), SettingsContract.Views {
  companion object {
    const val ARG_PROMPT_ID = "ARG_PROMPT_ID"
    const val ARG_RITUAL_SCREEN_STATE = "ARG_RITUAL_SCREEN_STATE"
  }

  private lateinit var binding: FragmentWeeklyReflectionBinding
  private lateinit var responsesViewModel: ResponsesViewModel
  private lateinit var settingsActions: SettingsActions
  private var userPrompt: UserPrompt? = null
  /**
   * A value of -1 means no prompt is known yet, so setupUserPrompt creates one instead of fetching
   * one.
   */
  private var userPromptId = -1
  private var ritualScreenState = RitualScreenState.NEW

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The ViewModel is scoped to the activity, and the factory runs only when the activity has
    // none yet, so an existing instance keeps the networking service it was first built with.
    responsesViewModel = ViewModelProvider(requireActivity(), object: ViewModelProvider.Factory {
      override fun <T: ViewModel> create(aClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ResponsesViewModel(networkingService) as T
      }
    }).get(ResponsesViewModel::class.java)

    settingsActions = SettingsActions(this, networkingService)

    arguments?.let {
      userPromptId = it.getInt(ARG_PROMPT_ID, -1)
      // The arguments give the starting prompt id and whether the screen is a new entry or an
      // edit.
      ritualScreenState = it.getSerializable(ARG_RITUAL_SCREEN_STATE) as RitualScreenState
    }

    // The saved id wins over the argument, so a prompt created before recreation (its id is
    // assigned when creation succeeds) is fetched again rather than created twice.
    savedInstanceState?.let {
      userPromptId = it.getInt(ARG_PROMPT_ID, userPromptId)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The stored id can differ from the argument once a newly created prompt has given the screen
    // its server id.
    outState.putInt(ARG_PROMPT_ID, userPromptId)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentWeeklyReflectionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.closeButton.setOnClickListener {
      closeScreen()
    }

    binding.editNotificationsLink.setOnClickListener {
      // The request copies the user's current settings with weekly focus turned off. A user with
      // no setting sends nothing, and the reply arrives in showUserSetting.
      val userSetting = authService.user.userSetting
      val request = if (userSetting == null) null else {
        UpdateUserSettingRequest.generateUpdateRequestFromUserSettings(userSetting)
      }

      request?.isWeeklyFocusEnabled = false

      if (request != null) {
        settingsActions.updateUserSetting(request)
      }
    }

    binding.saveButton.setOnClickListener {
      // The rating is sent as a string answer, which setupPage later parses back with toInt.
      val rating = binding.howFeelRating.getRating().toString()
      val text = binding.whatYourTakeaway.text.toString().trim()

      // Whether the loaded prompt already holds a response picks between updating that response
      // and creating a new one.
      if (userPrompt?.userResponse != null) {
        // The focus input is hidden in this mode, so the earlier focus answer is sent back
        // unchanged.
        val focusText = userPrompt?.userResponse?.answer1
        val updatedAnswers = UserResponseUpdatedAnswers(focusText, rating, text)
        val responseId = userPrompt?.userResponse?.id ?: 0
        // Updating uses a networking service built on each call from the context, auth service and
        // shared prefs, not the one given to the ViewModel.
        responsesViewModel.updateUserResponse(
          responseId, updatedAnswers, NetworkingServiceNoWrap.getNetworkingService(requireContext(), authService, appSharedPrefs)
        ).observe(viewLifecycleOwner) {
          if (it.status == Status.SUCCESS) {
            // A new entry shows the takeaway-added confirmation without setting a result. An edit
            // also sets RESULT_OK for the calling activity.
            if (ritualScreenState == RitualScreenState.NEW) {
              findNavController().navigate(
                WeeklyReflectionFragmentDirections.actionRitualUpdated(
                  getString(R.string.rituals_takeaway_added),
                  getString(R.string.rituals_takeaway_subheader),
                  getString(R.string.btn_continue),
                  R.drawable.ic_response_entry
                )
              )
            } else {
              requireActivity().setResult(Activity.RESULT_OK)
              findNavController().navigate(
                WeeklyReflectionFragmentDirections.actionRitualUpdated(
                  getString(R.string.rituals_updated),
                  getString(R.string.rituals_updated_response_subheader),
                  getString(R.string.btn_continue),
                  R.drawable.ic_celebration
                )
              )
            }
          }
        }
      } else {
        val focus = binding.addFocusText.text.toString().trim()
        // The new response carries the user id, the current prompt id (possibly the one just
        // created), and focus, rating and takeaway as its three answers.
        val answers = UserResponseAnswers(authService.user.id, userPromptId, focus, rating, text)
        responsesViewModel.createUserResponse(answers).observe(viewLifecycleOwner) {
          if (it.status == Status.SUCCESS) {
            requireActivity().setResult(Activity.RESULT_OK)
            findNavController().navigate(
              WeeklyReflectionFragmentDirections.actionRitualUpdated(
                getString(R.string.rituals_updated),
                getString(R.string.rituals_updated_response_subheader),
                getString(R.string.btn_continue),
                R.drawable.ic_celebration
              )
            )
          }
        }
      }
    }

    setupUserPrompt()
  }

  private fun setupUserPrompt() {
    responsesViewModel.userPrompt.observe(viewLifecycleOwner) {
      // A null status is ignored, and any status other than loading or success closes the screen.
      when (it?.status) {
        Status.LOADING -> {
          binding.componentAnimatedSpinner.toggleAnimation(true)
        }
        Status.SUCCESS -> {
          setupPage(it.data)
          binding.componentAnimatedSpinner.toggleAnimation(false)
        }
        null -> Unit
        else -> closeScreen()
      }
    }

    responsesViewModel.createdUserPromptLiveData.observe(viewLifecycleOwner) {
      when (it?.status) {
        Status.LOADING -> {
          binding.componentAnimatedSpinner.toggleAnimation(true)
        }
        Status.SUCCESS -> {
          // The server-assigned id is kept so that onSaveInstanceState preserves it. It falls back
          // to -1 when the data has no id.
          userPromptId = it.data?.id ?: -1
          setupPage(it.data)
          binding.componentAnimatedSpinner.toggleAnimation(false)
        }
        null -> Unit
        else -> closeScreen()
      }
    }

    // The id decides between fetching a known prompt and creating a weekly reflection prompt.
    if (userPromptId != -1) {
      responsesViewModel.getUserPrompt(userPromptId)
    } else {
      responsesViewModel.createUserPrompt(CreateUserPromptRequest.WEEKLY_OBJECTIVE_REFLECTION)
    }
  }

  private fun setupPage(userPrompt: UserPrompt?) {
    this.userPrompt = userPrompt
    userPrompt?.userPromptLabels?.let { labels ->
      binding.title.text = labels.title

      binding.header.text = labels.header

      // With an earlier response, the label list is read as two entries, rating then takeaway, and
      // the focus input is hidden. Without one, three entries are read, with focus first.
      if (userPrompt.userResponse != null) {
        // The subheader template carries a placeholder for the focus entered earlier
        binding.subheader.text = labels.subheader?.replaceFirst(
          "$%{your_focus}",
          userPrompt.userResponse?.answer1 ?: ""
        )

        // For example, labels of ["How do you feel", "Takeaway"] give the rating label index 0 and
        // the takeaway label index 1, and a missing list leaves both empty.
        binding.howFeelLabel.text = labels.labels?.get(0) ?: ""
        binding.whatYourTakeawayLabel.text = labels.labels?.get(1) ?: ""

        binding.addFocusLabel.visibility = View.GONE
        binding.addFocusText.visibility = View.GONE
      } else {
        binding.addFocusLabel.text = labels.labels?.get(0) ?: ""
        binding.howFeelLabel.text = labels.labels?.get(1) ?: ""
        binding.whatYourTakeawayLabel.text = labels.labels?.get(2) ?: ""

        // A first-time entry has no focus to insert into the subheader, and it hides the
        // notification link too.
        binding.subheader.visibility = View.GONE

        binding.addFocusLabel.visibility = View.VISIBLE
        binding.addFocusText.visibility = View.VISIBLE

        binding.editNotificationsLink.visibility = View.GONE
      }
    }

    userPrompt?.userResponse?.let { userResponse ->
      userResponse.answer2?.let {
        if (it.isNotBlank()) {
          // A stored answer such as "4" becomes setRating(4), while a blank answer leaves the
          // rating widget as it was.
          binding.howFeelRating.setRating(it.toInt())
        }
      }

      // The earlier takeaway is placed in the field as editable text so it can be revised before
      // saving.
      binding.whatYourTakeaway.setText(userResponse.answer3, TextView.BufferType.EDITABLE)
    }
  }

  override fun onResume() {
    super.onResume()

    setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.marine_blue))
  }

  private fun closeScreen() {
    // popBackStack returns false when there is nothing to pop, in which case the whole activity
    // finishes with a slide transition.
    if (!findNavController().popBackStack()) {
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
    // The returned setting is stored so later reads of the user's settings see weekly focus turned
    // off, and the screen then closes.
    authService.setUserSetting(response.userSetting!!)
    closeScreen()
  }
}
