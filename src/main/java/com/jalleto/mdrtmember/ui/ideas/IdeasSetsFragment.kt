/*
 * Shows a paged list of idea sets, loading pages through an IdeasViewModel scoped to the hosting
 * activity and appending each new page to a RecyclerView adapter. onViewCreated first subscribes
 * to the view model's live data, then attaches the adapter and an endless scroll listener whose
 * onLoadMore asks for the next page. Successful responses are added once each. The adapter,
 * currentPage and lastIdeasResponse live on the fragment, so they outlast the view. Row clicks
 * open the detail screen, and bookmark clicks go to the view model, whose result updates the
 * matching row.
 */
package com.jalleto.mdrtmember.ui.ideas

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
import com.jalleto.mdrtmember.databinding.FragmentIdeasSetsBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet
import com.jalleto.mdrtmember.ui.ideas.model.IdeasSetsResponse
import com.jalleto.mdrtmember.ui.ideas.viewmodel.IdeasViewModel

class IdeasSetsFragment : BaseFragment(), IdeasSetsAdapter.MemberTestedIdeasListListener {

    private lateinit var binding: FragmentIdeasSetsBinding

    private lateinit var ideasViewModel: IdeasViewModel

    private var ideasSetsAdapter: IdeasSetsAdapter? = null

    private var endlessScrollListener: EndlessScrollListener? = null

    private var currentPage: Int = 1

    /** Last page response already added to the adapter. */
    private var lastIdeasResponse: IdeasSetsResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared with the hosting activity
        val vm = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return IdeasViewModel(networkingService) as T
            }
        }).get(IdeasViewModel::class.java)
        ideasViewModel = vm

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIdeasSetsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUi()
        setupIdeas()
        setupToolbar()
    }

    private fun subscribeUi() {
        ideasViewModel.memberIdeasLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { ideasSetsResponse ->
                        if (ideasSetsResponse !== lastIdeasResponse) {
                            lastIdeasResponse = ideasSetsResponse
                            // The page number comes from the server's paging metadata, and the
                            // scroll listener below uses it to skip pages already shown.
                            currentPage = ideasSetsResponse.pagingMetaData.currentPage
                            addIdeas(ideasSetsResponse.ideaSets)
                        }
                    }
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                }
                Status.ERROR -> {
                    binding.componentAnimatedSpinner.toggleAnimation(false)
                    // A failed page load closes the screen instead of showing a partial list.
                    findNavController().popBackStack()
                }
                else -> {}
            }
        })
        // The adapter is only null on the first view creation; when the view is rebuilt, the
        // retained adapter already holds the loaded pages, so page 1 is not requested again.
        if (ideasSetsAdapter == null) {
            currentPage = 1
            ideasViewModel.getIdeasPage(currentPage)
            binding.componentAnimatedSpinner.toggleAnimation(true)
        }
        ideasViewModel.bookmarkIdeaSetLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    ideasSetsAdapter?.updateIdeaBookmark(it.data?.ideaSet)
                }
                Status.ERROR -> {
                    if (ideasSetsAdapter != null) {
                        // A failed bookmark update rebinds every row from the adapter's current
                        // data.
                        ideasSetsAdapter?.notifyDataSetChanged()
                    }
                }
                else -> {}
            }
        })
    }

    private fun addIdeas(ideaSetList : List<IdeaSet>?) {
        ideaSetList?.let {
            (binding.ideasList?.adapter as IdeasSetsAdapter).addIdeas(it)
        }
    }

    private fun setupIdeas() {
        val linearLayoutManager = LinearLayoutManager(context)
        // Reusing the existing adapter keeps items that were loaded before the view was rebuilt.
        if (ideasSetsAdapter == null) {
            ideasSetsAdapter = IdeasSetsAdapter(this)
        }
        binding.ideasList.apply {
            layoutManager = linearLayoutManager
            adapter = ideasSetsAdapter
        }
        endlessScrollListener = object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                var pageToLoad = page
                // Never request a page that has already been loaded
                if (pageToLoad <= currentPage) {
                    restoreState(currentPage + 1, totalItemsCount)
                    pageToLoad = currentPage + 1
                }
                ideasViewModel.getIdeasPage(pageToLoad)
            }
        }
        binding.ideasList.addOnScrollListener(endlessScrollListener!!)
    }

    private fun setupToolbar() {
        binding.toolbar.toolbarBackButton.setOnClickListener { findNavController().popBackStack() }
        binding.toolbar.toolbarTitle.text = getString(R.string.menu_ideas)
    }

    override fun injectComponent(component: AppComponent?) {
        // The cast makes the call use the component's BaseFragment injection overload.
        component?.inject(this as BaseFragment)
    }

    override fun onIdeaClicked(ideaSet: IdeaSet) {
        // Only the set id is passed, so startIdeaId gets its default of -1.
        findNavController().navigate(IdeasSetsFragmentDirections.actionIdeaSetDetail(ideaSet.id))
    }

    override fun onIdeaBookmarkClicked(ideaSet: IdeaSet) {
        ideasViewModel.updateIdeaSetBookmark(ideaSet)
    }

}
