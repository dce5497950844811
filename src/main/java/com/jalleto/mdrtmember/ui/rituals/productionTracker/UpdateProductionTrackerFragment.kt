/*
 * Shows a production-tracker prompt with four answer fields (three currency amounts and a note),
 * fills them in, and saves either a new response or a change to an existing production record.
 * onCreate reads the prompt id, record and screen state from the arguments and gets the
 * activity-scoped ResponsesViewModel. onViewCreated wires the buttons and calls setupUserPrompt,
 * which observes two prompt streams and then either fetches or creates the prompt. Both streams
 * feed setupPage. ritualScreenState picks both the header text and which save request is sent.
 */
package com.jalleto.mdrtmember.ui.rituals.productionTracker

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.NetworkingServiceNoWrap
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status.LOADING
import com.jalleto.mdrtmember.networking.Status.SUCCESS
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.profile.viewmodel.UserProfileViewModel
import com.jalleto.mdrtmember.ui.rituals.model.CreateUserPromptRequest
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecord
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecordAnswers
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.ui.rituals.model.UserPrompt
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAnswers
import com.jalleto.mdrtmember.ui.rituals.responses.ResponsesViewModel
import com.jalleto.mdrtmember.ui.settings.SettingsActions
import com.jalleto.mdrtmember.ui.settings.SettingsContract
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class UpdateProductionTrackerFragment : BaseFragment(), SettingsContract.Views {

    /**
     * -1 means no prompt id was passed, so setupUserPrompt creates a prompt. Its id then replaces
     * this value and is sent by the NEW save path.
     */
    private var userPromptId = -1
    /**
     * Starts as NEW only for the case where there are no arguments at all. If arguments exist but
     * lack this key, the safe cast in onCreate sets it to null. Any value other than NEW, null
     * included, takes the update branch on save.
     */
    private var ritualScreenState: RitualScreenState? = RitualScreenState.NEW
    private var userPrompt: UserPrompt? = null
    /**
     * When set, setupPage fills the fields from this record instead of from the prompt's response.
     * Its id is the target of the update request.
     */
    private var productionRecord: ProductionRecord? = null

    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity share
     * it and its LiveData.
     */
    private lateinit var responsesViewModel: ResponsesViewModel
    private lateinit var settingsActions: SettingsActions
    private lateinit var userProfileViewModel: UserProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject view model
        responsesViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                ResponsesViewModel(networkingService) as T
        }).get(
            ResponsesViewModel::class.java
        )

        // Passing this fragment as the view means results of updateUserSetting come back through
        // showUserSetting.
        settingsActions = SettingsActions(this, networkingService)

        // Inject view model
        userProfileViewModel = ViewModelProvider(requireActivity())[UserProfileViewModel::class.java]

        // getInt falls back to -1 when the key is absent. The as? casts yield null for a missing
        // or wrongly typed value.
        arguments?.let {
            userPromptId = it.getInt(ARG_PROMPT_ID, -1)
            productionRecord = it.getSerializable(ARG_PRODUCTION_RECORD) as? ProductionRecord
            ritualScreenState =
                it.getSerializable(ARG_RITUAL_SCREEN_STATE) as? RitualScreenState
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_update_production_tracker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            closeScreen()
        }

        // Copies the current user settings into an update request and turns production tracking
        // off. If the user has no settings, nothing is sent. On a reply, showUserSetting stores it
        // and closes the screen.
        requireView().findViewById<TextView>(R.id.editNotificationsLink).setOnClickListener {
            val settings = authService.user.userSetting?.let {
                UpdateUserSettingRequest.generateUpdateRequestFromUserSettings(it)
            }
            settings?.isProductionTrackerEnabled = false
            settings?.let { settingsActions.updateUserSetting(it) }
        }

        // The amounts are sent as the trimmed text of the fields, not parsed numbers. Text that
        // setupPage pre-filled therefore goes out in its formatted form, without grouping or
        // currency symbol.
        requireView().findViewById<carbon.widget.Button>(R.id.saveButton)
            .setOnClickListener {
                val commission =
                    requireView().findViewById<android.widget.EditText>(R.id.answer1Text).text.trim().toString()
                val premiums =
                    requireView().findViewById<android.widget.EditText>(R.id.answer2Text).text.trim().toString()
                val income =
                    requireView().findViewById<android.widget.EditText>(R.id.answer3Text).text.trim().toString()
                val note = requireView().findViewById<android.widget.EditText>(R.id.answer4Text).text.trim().toString()

                // A NEW save creates a response tied to the current user and to userPromptId,
                // which may have just come from createdUserPromptLiveData.
                if (ritualScreenState == RitualScreenState.NEW) {
                    val userResponseAnswers = UserResponseAnswers(
                        authService.user.id,
                        userPromptId,
                        commission,
                        premiums,
                        income,
                        note
                    )

                    // The save button stays disabled while the request is in flight. Only SUCCESS
                    // navigates; on an error the button is enabled again.
                    it.isEnabled = false
                    // Each tap observes a fresh LiveData returned by the view model. Observation
                    // is tied to viewLifecycleOwner, so it stops when the view is destroyed.
                    responsesViewModel.createUserResponse(userResponseAnswers).observe(
                        viewLifecycleOwner,
                        { resourceCreatedUserResponse: Resource<UserResponse> ->
                            when (resourceCreatedUserResponse.status) {
                                SUCCESS -> {
                                    requireActivity().setResult(RESULT_OK, null)
                                    findNavController().navigate(
                                        UpdateProductionTrackerFragmentDirections.actionProductionTrackerUpdated()
                                    )
                                }
                                LOADING -> {
                                }
                                else -> {
                                    requireView().findViewById<carbon.widget.Button>(R.id.saveButton).isEnabled = true
                                }
                            }
                        })
                } else { // This is an production tracker update
                    // Unlike the NEW path, the button stays enabled here. Only SUCCESS is acted
                    // on, and any other status leaves the screen unchanged.
                    val prodRecordRequestBody = ProductionRecordAnswers(
                        commission, premiums, income, note
                    )
                    // Without a record, -1 is sent as the id unchanged.
                    val productionId = productionRecord?.id ?: -1
                    // This request uses a NetworkingServiceNoWrap built here from the context,
                    // authService and prefs, not the service the view model was built with.
                    responsesViewModel.updateProductionRecord(
                        productionId,
                        prodRecordRequestBody,
                        NetworkingServiceNoWrap.getNetworkingService(requireContext(), authService, appSharedPrefs)
                    ).observe(viewLifecycleOwner) { resource ->
                        if (resource.status == SUCCESS) {
                            requireActivity().setResult(RESULT_OK, null)
                            findNavController().navigate(
                                UpdateProductionTrackerFragmentDirections.actionRitualUpdated(
                                    getString(R.string.rituals_updated),
                                    getString(R.string.rituals_updated_production_subheader),
                                    getString(R.string.btn_continue)
                                )
                            )
                        }
                    }
                }
            }

        // Runs after the listeners are set, so the fields exist before setupPage fills them.
        setupUserPrompt()
    }

    /**
     * Both observers are registered before the request is started below, so its LOADING and
     * SUCCESS updates reach them. Null resources are ignored, and any status other than SUCCESS or
     * LOADING closes the screen.
     */
    private fun setupUserPrompt() {
        responsesViewModel.userPrompt.observe(viewLifecycleOwner, { resourceUserPrompt ->
            if (resourceUserPrompt != null) {
                when (resourceUserPrompt.status) {
                    SUCCESS -> {
                        setupPage(resourceUserPrompt.data)
                        requireView().findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner).toggleAnimation(false)
                    }
                    LOADING -> {
                        requireView().findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner).toggleAnimation(true)
                    }
                    else -> {
                        closeScreen()
                    }
                }
            }
        })

        responsesViewModel.createdUserPromptLiveData.observe(
            viewLifecycleOwner,
            { resourceUserPrompt: Resource<UserPrompt>? ->
                if (resourceUserPrompt != null) {
                    when (resourceUserPrompt.status) {
                        SUCCESS -> {
                            // Keeps the id of the prompt created by the server so a later NEW save
                            // refers to it. It falls back to -1 when the data is null.
                            userPromptId = resourceUserPrompt.data?.id ?: -1
                            setupPage(resourceUserPrompt.data)
                            requireView().findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner).toggleAnimation(false)
                        }
                        LOADING -> {
                            requireView().findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner).toggleAnimation(true)
                        }
                        else -> {
                            closeScreen()
                        }
                    }
                }
            })

        // An id from the arguments means the prompt already exists and is fetched. Otherwise one
        // of type PRODUCTION_TRACKING is created, and its result arrives on
        // createdUserPromptLiveData.
        if (userPromptId != -1) {
            responsesViewModel.getUserPrompt(userPromptId)
        } else {
            responsesViewModel.createUserPrompt(CreateUserPromptRequest.PRODUCTION_TRACKING)
        }
    }

    /**
     * Stores the prompt, then fills labels, currency tags and answers. Labels are read at indexes
     * 0 to 3, so a present labels list must hold at least four entries. A null list leaves the
     * label texts null.
     */
    private fun setupPage(userPrompt: UserPrompt?) {
        this.userPrompt = userPrompt

        if (userPrompt?.userPromptLabels != null) {
            requireView().findViewById<TextView>(R.id.title).text = userPrompt.userPromptLabels.title

            // A NEW entry shows the prompt's header label. An existing one shows the prompt's
            // creation date through formatDate.
            requireView().findViewById<TextView>(R.id.header).text =
                if (ritualScreenState == RitualScreenState.NEW)
                    userPrompt.userPromptLabels.header
                else
                    formatDate(userPrompt.createdAt)

            requireView().findViewById<TextView>(R.id.answerLabel1).text =
                userPrompt.userPromptLabels.labels?.get(0)
            requireView().findViewById<TextView>(R.id.answerLabel2).text =
                userPrompt.userPromptLabels.labels?.get(1)
            requireView().findViewById<TextView>(R.id.answerLabel3).text =
                userPrompt.userPromptLabels.labels?.get(2)
            requireView().findViewById<TextView>(R.id.answerLabel4).text =
                userPrompt.userPromptLabels.labels?.get(3)
        }

        // The user's currency string sits beside the three amount fields, since the formatter
        // below strips the symbol from the amounts.
        requireView().findViewById<TextView>(R.id.answer1Currency).text = authService.user.currency
        requireView().findViewById<TextView>(R.id.answer2Currency).text = authService.user.currency
        requireView().findViewById<TextView>(R.id.answer3Currency).text = authService.user.currency

        // The fields are pre-filled only when the prompt carries a response, even when a
        // production record was passed. Otherwise they keep their current text.
        if (userPrompt?.userResponse != null) {
            val numberFormat = NumberFormat.getCurrencyInstance().apply { isGroupingUsed = false }
            // The cast returns the same object as numberFormat, so clearing the symbol here also
            // changes numberFormat. For example, in a US default locale 1234.5 formats as 1234.50
            // instead of $1,234.50. The trim removes any space left where the symbol was.
            val decimalFormat = numberFormat as DecimalFormat
            val symbols = decimalFormat.decimalFormatSymbols
            symbols.currencySymbol = ""
            decimalFormat.decimalFormatSymbols = symbols

            if (productionRecord == null) {
                // Answers that do not parse as a Double become an empty field instead of failing.
                requireView().findViewById<android.widget.EditText>(R.id.answer1Text).setText(
                    userPrompt.userResponse.answer1?.toDoubleOrNull()?.let { numberFormat.format(it).trim() } ?: "",
                    TextView.BufferType.EDITABLE
                )
                requireView().findViewById<android.widget.EditText>(R.id.answer2Text).setText(
                    userPrompt.userResponse.answer2?.toDoubleOrNull()?.let { numberFormat.format(it).trim() } ?: "",
                    TextView.BufferType.EDITABLE
                )
                requireView().findViewById<android.widget.EditText>(R.id.answer3Text).setText(
                    userPrompt.userResponse.answer3?.toDoubleOrNull()?.let { numberFormat.format(it).trim() } ?: "",
                    TextView.BufferType.EDITABLE
                )
                requireView().findViewById<android.widget.EditText>(R.id.answer4Text).setText(
                    userPrompt.userResponse.answer4,
                    TextView.BufferType.EDITABLE
                )
            } else {
                // The record's amounts are formatted directly, and the note is copied as it is.
                requireView().findViewById<android.widget.EditText>(R.id.answer1Text).setText(
                    numberFormat.format(productionRecord?.commission).trim(),
                    TextView.BufferType.EDITABLE
                )
                requireView().findViewById<android.widget.EditText>(R.id.answer2Text).setText(
                    numberFormat.format(productionRecord?.premium).trim(),
                    TextView.BufferType.EDITABLE
                )
                requireView().findViewById<android.widget.EditText>(R.id.answer3Text).setText(
                    numberFormat.format(productionRecord?.income).trim(),
                    TextView.BufferType.EDITABLE
                )
                requireView().findViewById<android.widget.EditText>(R.id.answer4Text).setText(
                    productionRecord?.note,
                    TextView.BufferType.EDITABLE
                )
            }
        }
    }

    /**
     * Pops this screen off the navigation back stack. If nothing can be popped, it finishes the
     * activity with a slide-out transition instead.
     */
    private fun closeScreen() {
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    /**
     * Reapplied on every resume so the status bar keeps this color after returning from other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.marine_blue
            )
        )
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    /**
     * Called by SettingsActions after the settings update. It stores the returned setting, which
     * must not be null, and then leaves the screen.
     */
    override fun showUserSetting(response: UserSettingResponse) {
        authService.setUserSetting(response.userSetting!!)
        closeScreen()
    }


    /**
     * Parses a timestamp with milliseconds and an ISO zone such as Z, then prints it in the app
     * locale's LONG date style. Output uses UTC, so the day shown is the UTC day. A null input
     * gives an empty string, and text that does not match the pattern makes parse throw.
     */
    private fun formatDate(createdAt: String?): String {
        val formattedDate: String = if (createdAt != null) {
            val outputDateFormat = java.text.DateFormat.getDateInstance(
                DateFormat.LONG,
                appSharedPrefs.currentAppLocale
            )
            outputDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val inputDateFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US)
            outputDateFormat.format(inputDateFormat.parse(createdAt)!!)
        } else {
            ""
        }
        return formattedDate
    }


    /**
     * Argument keys read in onCreate. Callers put the prompt id as an Int and the other two as
     * Serializable.
     */
    companion object {
        const val ARG_PROMPT_ID = "ARG_PROMPT_ID"
        const val ARG_RITUAL_SCREEN_STATE = "ARG_RITUAL_SCREEN_STATE"
        const val ARG_PRODUCTION_RECORD = "ARG_PRODUCTION_RECORD"
    }
}
