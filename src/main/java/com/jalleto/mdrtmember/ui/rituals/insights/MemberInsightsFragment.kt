/*
 * Shows a paged list of insights for one meeting, with a back arrow, a button to add an insight,
 * and delete and edit actions on each item. The view model supplies the paging flow and the delete
 * result. The fragment submits each page set to the adapter. It refreshes the adapter after a
 * successful delete, or when the prompt activity returns RESULT_OK. The view model is built in
 * onCreate, before onCreateView hands it to the binding, and a load-state collector drives the
 * spinner and the empty-list text.
 */
package com.jalleto.mdrtmember.ui.rituals.insights

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentMemberInsightsBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse
import com.jalleto.mdrtmember.util.MDRTAnalytics
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MemberInsightsFragment : BaseFragment(), MemberInsightsListAdapter.MemberInsightsListAdapterListener {
    private val args: MemberInsightsFragmentArgs by navArgs()
    private lateinit var memberInsightsViewModel: MemberInsightsViewModel
    lateinit var binding: FragmentMemberInsightsBinding

    lateinit var memberInsightsListAdapter: MemberInsightsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments in the same activity share one instance; the
        // factory ignores the requested class and always builds MemberInsightsViewModel from
        // networkingService.
        memberInsightsViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory{
            override fun <T: ViewModel> create(aClass: Class<T>): T {
                return MemberInsightsViewModel(networkingService) as T
            }
        }).get(MemberInsightsViewModel::class.java)
        // Called from onCreate, so the screen event is logged once per fragment creation, not on
        // each view recreation.
        sendAnalytics()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMemberInsightsBinding.inflate(inflater, container, false)
        binding.viewModel = this.memberInsightsViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        subscribeUI()
        setupInsightsList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar returns to white after the prompt activity
        // closes.
        setStatusBarColor(Color.WHITE)
    }

    /**
     * Registered as a property initializer, because registration must happen before the fragment
     * is created. Any result other than RESULT_OK leaves the list as it is.
     */
    var insightUserPromptLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Refreshing reloads the paging data, and scrolling to position 0 puts the new or
            // edited insight in view.
            memberInsightsListAdapter.refresh()
            binding.insightsList.scrollToPosition(0)
        }
    }

    private fun sendAnalytics() {
        val params = Bundle()
        params.putString("source", args.referringScreen)
        firebaseAnalytics.logEvent(MDRTAnalytics.Screen.screenMeetingInsights, params)
    }

    private fun setupListeners() {
        binding.backArrowImage.setOnClickListener{
            findNavController().popBackStack()
        }

        binding.newButton.setOnClickListener {
            // start activity to create new insight
            insightUserPromptLauncher.launch(InsightUserPromptActivity.newIntentNewInsight(requireContext(), args.meetingId))
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    private fun subscribeUI() {
        // Tied to the view lifecycle, so the observer goes away with the view; statuses other than
        // SUCCESS are ignored.
        memberInsightsViewModel.meetingInsightDeleted.observe(viewLifecycleOwner) {
            if(it.status == Status.SUCCESS) {
                memberInsightsListAdapter.refresh()
            }
        }
    }

    private fun setupInsightsList() {
        // The fragment passes itself as the listener for delete and edit callbacks, along with the
        // current user from authService.
        memberInsightsListAdapter = MemberInsightsListAdapter(this, authService.user)

        binding.insightsList.apply {
            adapter = memberInsightsListAdapter
            layoutManager = LinearLayoutManager(this.context)
        }

        // Adapter observers
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels submission of an older PagingData when a newer one arrives;
            // the collection stops when the view is destroyed.
            memberInsightsViewModel.getMeetingInsights(args.meetingId).collectLatest {
                memberInsightsListAdapter.submitData(it)
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            memberInsightsListAdapter.loadStateFlow
                .collectLatest {
                    // The spinner shows only while a refresh loads into an empty list, so
                    // refreshing a list that already holds five items keeps the spinner off.
                    binding.componentAnimatedSpinner.toggleAnimation(it.refresh is LoadState.Loading && memberInsightsListAdapter.itemCount == 0)
                    // This check uses only itemCount, so the empty text is also visible during the
                    // first load, alongside the spinner.
                    binding.emptyListTextView.visibility = if (memberInsightsListAdapter.itemCount == 0) View.VISIBLE else View.GONE
                }
        }
    }

    override fun injectComponent(component: AppComponent?) {
        // The cast selects the component's BaseFragment injection method; a null component skips
        // injection.
        component?.inject(this as BaseFragment)
    }

    // ----------------------------------------------------------------------------------------------------
    // MemberInsightsListAdapterListener
    override fun onResponseDeleted(userResponse: UserResponse) {
        // The outcome arrives through meetingInsightDeleted, which subscribeUI observes to refresh
        // the list.
        memberInsightsViewModel.deleteMeetingInsight( userResponse.id )
    }
    override fun onResponseEdited(userResponse: UserResponse) {
        // -1 is passed when the response has no prompt. Launched like New, so a saved edit refreshes the list.
        insightUserPromptLauncher.launch(InsightUserPromptActivity.newIntentEditInsight(requireContext(), userResponse.userPrompt?.id ?: -1))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
