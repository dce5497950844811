/*
 * Shows a paged list of the user's ritual responses. Responses load through an activity-scoped
 * view model and are appended to the adapter as each page arrives. onCreate builds the view model
 * and adapter, and onViewCreated wires the toolbar and the list. The list setup attaches an
 * endless-scroll listener and an observer before asking for the first page. currentPage and
 * totalPages are shared by the scroll listener, the observer and the edit-result callback. New and
 * edit screens start through one launcher whose OK result reloads from page 1, and a deletion
 * removes an item only after the server reports success.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentResponsesBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.ui.rituals.model.RitualType
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse

class ResponsesFragment : BaseFragment(), ResponsesListAdapter.ResponsesListAdapterListener {

    private lateinit var binding: FragmentResponsesBinding

    private lateinit var responsesViewModel: ResponsesViewModel

    private lateinit var responsesListAdapter: ResponsesListAdapter

    /**
     * Page number from the last successful load, or the page a reload restarts from; the scroll
     * listener uses it to avoid fetching a page twice.
     */
    private var currentPage = 1

    /**
     * Upper bound for scroll-triggered requests; it stays 1 until a successful response carries
     * paging metadata, so no page past the first is requested before then.
     */
    private var totalPages = 1

    private var endlessScrollListener: EndlessScrollListener? = null

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the result API requires. Any RESULT_OK from the new or edit screens discards loaded items
     * and reloads; a cancelled result leaves the list unchanged.
     */
    var responseEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reset so the reload asks for page 1 rather than the last page reached by
                // scrolling.
                currentPage = 1
                responsesListAdapter.clearUserResponses()
                responsesViewModel.getUserResponsesPage(currentPage)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the view model and its last userResponses value outlive this
        // fragment's view; the factory ignores aClass and always builds a ResponsesViewModel.
        responsesViewModel = ViewModelProvider(requireActivity(), object :
            ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ResponsesViewModel(networkingService) as T
            }
        }).get(ResponsesViewModel::class.java)
        // Built in onCreate, not with the view, so loaded items survive view recreation; that is
        // why the first-page request checks itemCount.
        responsesListAdapter = ResponsesListAdapter(requireContext(), appSharedPrefs, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentResponsesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupResponsesList()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(Color.WHITE)
    }

    /**
     * Evaluates to Unit when no component is given, so injection is simply skipped.
     */
    override fun injectComponent(component: AppComponent?) = component?.inject(this as BaseFragment) ?: Unit

    private fun setupToolbar() {
        binding.backArrowImage.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.newButton.setOnClickListener {
            responseEditLauncher.launch(
                WeeklyReflectionActivity.newIntent(
                    requireContext(),
                    -1,
                    RitualScreenState.NEW
                )
            )
            // Applied right after launching so the opened screen slides in from the right.
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    private fun setupResponsesList() {
        val mLayoutManager = LinearLayoutManager(context)
        binding.responsesList.layoutManager = mLayoutManager
        binding.responsesList.adapter = responsesListAdapter
        endlessScrollListener = object : EndlessScrollListener(mLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Example: with currentPage 3 and a request for page 2, the listener's state is
                // restored to page 4 and page 4 is requested, provided totalPages is at least 4.
                var currentPage = page
                // Never request a page that was already loaded
                if (currentPage <= this@ResponsesFragment.currentPage) {
                    restoreState(this@ResponsesFragment.currentPage + 1, totalItemsCount)
                    currentPage = this@ResponsesFragment.currentPage + 1
                }
                // Stops requests past the last page known from paging metadata.
                if (currentPage <= totalPages) {
                    responsesViewModel.getUserResponsesPage(currentPage)
                }
            }
        }
        binding.responsesList.addOnScrollListener(endlessScrollListener!!)

        // Observe get userResponses
        // A value the activity-scoped view model kept from an earlier view is not handled again.
        val retainedResource = responsesViewModel.userResponses.value
        responsesViewModel.userResponses.observe(viewLifecycleOwner) { resource ->
            if (resource === retainedResource) return@observe
            when (resource.status) {
                Status.SUCCESS -> {
                    // Each paging value keeps its previous value when the metadata or field is
                    // absent.
                    currentPage =
                        resource.data?.pagingMetaData?.currentPage ?: currentPage
                    totalPages = resource.data?.pagingMetaData?.totalPages ?: totalPages
                    val userResponses = resource.data?.userResponses
                    // A null or empty page hides the list and shows the empty text, whatever the
                    // adapter already holds.
                    if (userResponses.isNullOrEmpty()) {
                        binding.responsesList.visibility = View.INVISIBLE
                        binding.emptyListTextView.visibility = View.VISIBLE
                    } else {
                        binding.responsesList.visibility = View.VISIBLE
                        binding.emptyListTextView.visibility = View.INVISIBLE
                        // Appends rather than replaces; a full reload relies on the edit-result
                        // callback clearing the adapter first.
                        responsesListAdapter.addUserResponses(userResponses as MutableList<UserResponse>)
                    }
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                }
                Status.ERROR -> {
                    // The empty text appears only when nothing is loaded, so a failed later page
                    // keeps earlier items visible.
                    if (responsesListAdapter.itemCount == 0) {
                        binding.responsesList.visibility = View.INVISIBLE
                        binding.emptyListTextView.visibility = View.VISIBLE
                    }
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                }
                Status.LOADING -> {
                    // The spinner shows only for the first load; later pages load without it.
                    if (responsesListAdapter.itemCount == 0) {
                        binding.componentAnimatedSpinner.toggleAnimation(true)
                    }
                }
            }
        }

        // The first page is requested only after the observer is attached, so its result is
        // handled, and only while the adapter holds no items from an earlier view. currentPage
        // starts at 1.
        if (responsesListAdapter.itemCount == 0) {
            responsesViewModel.getUserResponsesPage(currentPage)
        }
    }

    // region ResponsesListAdapterListener

    override fun onResponseDeleted(userResponse: UserResponse) {
        // Each deletion observes its own result; the item is removed only on SUCCESS, so an error
        // or loading state leaves it in the list.
        responsesViewModel.deleteUserResponse(userResponse.id)
            .observe(viewLifecycleOwner) { resource ->
                if (resource.status == Status.SUCCESS) {
                    responsesListAdapter.removeUserResponse(userResponse)
                }
            }
    }

    /**
     * Picks the edit screen from the prompt type: a weekly objective opens WeeklyFocusActivity, a
     * weekly reflection WeeklyReflectionActivity, and a book recommendation
     * BookmarkRecommendationActivity. A null prompt or any other type opens nothing.
     */
    override fun onResponseEdited(userResponse: UserResponse) {
        val userPrompt = userResponse.userPrompt
        if (userPrompt?.promptType == RitualType.WEEKLY_OBJECTIVE.type) {
            userPrompt?.let {
                responseEditLauncher.launch(
                    WeeklyFocusActivity.newIntent(
                        requireContext(),
                        userPrompt.id,
                        RitualScreenState.EDIT
                    )
                )
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        } else if (userPrompt?.promptType == RitualType.WEEKLY_REFLECTION.type) {
            userPrompt?.let {
                responseEditLauncher.launch(
                    WeeklyReflectionActivity.newIntent(
                        requireContext(),
                        userPrompt.id,
                        RitualScreenState.EDIT
                    )
                )
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        } else if (userPrompt?.promptType == RitualType.BOOK_RECOMMENDATION.type) {
            userPrompt?.let {
                responseEditLauncher.launch(
                    BookmarkRecommendationActivity.newIntent(
                        requireContext(),
                        userPrompt.id,
                        RitualScreenState.EDIT
                    )
                )
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        }
    }

    // endregion
}
