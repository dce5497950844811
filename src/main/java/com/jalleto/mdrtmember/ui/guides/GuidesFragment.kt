/*
 * Shows a paged list of guides. An activity-scoped view model fetches the pages, and this fragment
 * observes its guide-page and bookmark results, appending each newer page to the adapter and
 * asking for the next page when the endless scroll listener fires. The observer and the scroll
 * listener share currentPage and lastAddedPage, so a page is requested past what was loaded and a
 * repeated or older page is not appended twice. An error result stops the spinner and pops the
 * back stack. Tapping a guide opens its table of contents, and tapping its bookmark sends an
 * update through the view model.
 */
package com.jalleto.mdrtmember.ui.guides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentGuidesBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.guides.adapter.GuidesListAdapter
import com.jalleto.mdrtmember.ui.guides.adapter.GuidesListListener
import com.jalleto.mdrtmember.ui.guides.model.Guide
import com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel.GuidesViewModel

class GuidesFragment : BaseFragment(), GuidesListListener {

    private lateinit var endlessScrollListener: EndlessScrollListener
    private lateinit var binding: FragmentGuidesBinding
    private lateinit var guidesViewModel: GuidesViewModel

    private var currentPage = 1
    private var lastAddedPage = 0
    private var guidesListAdapter: GuidesListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the activity, so it and its last LiveData values outlive
        // this fragment's view. The factory always builds a GuidesViewModel with
        // networkingService, whatever class is requested.
        guidesViewModel = ViewModelProvider(requireActivity(),
            object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return GuidesViewModel(
                        networkingService) as T
                }
            }).get(GuidesViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGuidesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeUi()
        setupGuidesList()
        setupToolbar()
    }

    private fun subscribeUi() {
        // A page the activity-scoped view model kept from an earlier view is not handled again.
        val retainedGuides = guidesViewModel.guidesLiveData.value
        guidesViewModel.guidesLiveData.observe(viewLifecycleOwner, Observer {
            // This is an identity check, so only the exact object that was already held before
            // observing is skipped. A new response, even one equal in content, still passes.
            if (it === retainedGuides) return@Observer
            if (it.status == Status.SUCCESS) {
                it.data?.let { response ->
                    currentPage = response.pagingMetaData.currentPage
                    // Only pages newer than the last appended one are added. For example, with
                    // lastAddedPage 2, a repeated page-2 response sets currentPage to 2 but
                    // appends nothing.
                    if (currentPage > lastAddedPage) {
                        lastAddedPage = currentPage
                        addGuides(response.guides)
                    }
                }

                binding.componentAnimatedSpinner.toggleAnimation(false)

            } else if (it.status == Status.ERROR) {
                binding.componentAnimatedSpinner.toggleAnimation(false)
                // A failed page load leaves this screen entirely rather than showing a partial
                // list.
                findNavController().popBackStack()
            }
        })
        // The request is made after the observer is attached, so its response reaches the
        // observer. On a fresh fragment this is page 1; after the view is recreated it is the last
        // page received.
        guidesViewModel.getGuidesPage(currentPage)
        binding.componentAnimatedSpinner.toggleAnimation(true)

        guidesViewModel.bookmarkGuideLiveData.observe(viewLifecycleOwner, Observer {
            if (it.status == Status.SUCCESS) {
                // Only successful bookmark updates reach the adapter, which receives the guide
                // from the response, possibly null.
                guidesListAdapter?.updateGuideBookmark(it.data?.guide)
            }
        })
    }

    private fun addGuides(guides: List<Guide>?) {
        guides?.let {
            (binding.guidesList.adapter as GuidesListAdapter).addGuides(it)
        }
    }

    private fun setupGuidesList() {
        val linearLayoutManager = LinearLayoutManager(context)

        // The adapter lives on the fragment instance rather than the view, so the guides already
        // appended stay when the view is recreated.
        if (guidesListAdapter == null) {
            guidesListAdapter = GuidesListAdapter(this)
        }
        binding.guidesList.apply {
            layoutManager = linearLayoutManager
            adapter = guidesListAdapter
        }
        endlessScrollListener = object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Triggered only when new data needs to be appended to the list
                var currentPage = page

                // The listener's page can lag behind the pages already loaded, for example after
                // the view is recreated. If it asks for page 2 while currentPage is 3, its state
                // is reset to page 4 with the current item count, and page 4 is requested instead.
                if (page <= this@GuidesFragment.currentPage) {
                    restoreState(this@GuidesFragment.currentPage + 1, totalItemsCount)
                    currentPage = this@GuidesFragment.currentPage + 1
                }
                guidesViewModel.getGuidesPage(currentPage)
            }
        }

        binding.guidesList.addOnScrollListener(endlessScrollListener)
    }

    private fun setupToolbar() {
        binding.toolbar.toolbarBackButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.toolbar.toolbarTitle.text = getString(R.string.menu_guides)
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun onGuideClicked(guide: Guide) {
        val intent = GuideTableOfContentsActivity.newIntent(requireContext(), guide)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onGuideBookmarkClicked(guide: Guide) {
        // The result comes back through bookmarkGuideLiveData, which the observer in subscribeUi
        // passes to the adapter.
        guidesViewModel.updateBookmark(guide)
    }
}
