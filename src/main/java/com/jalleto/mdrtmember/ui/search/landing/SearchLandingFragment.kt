/*
 * Shows the recent and popular search suggestions on the landing screen and passes taps on to the
 * enclosing search home fragment. onCreateView binds the views, sets up both lists, then creates
 * the actions object and reads suggestedSearches, which later calls showSuggestedSearches with the
 * response. onDestroy clears the actions' subscriptions, and because actions is lateinit, it
 * relies on onCreateView having run first.
 */
package com.jalleto.mdrtmember.ui.search.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.ui.search.SearchHomeFragment
import com.jalleto.mdrtmember.ui.search.landing.SuggestedSearchAdapter.SuggestedType
import com.jalleto.mdrtmember.ui.search.model.SearchQueriesResponse

class SearchLandingFragment : BaseFragment(), SearchLandingContract.Views, SuggestedSearchAdapter.SearchAdapterListener {

    @JvmField
    @BindView(R.id.rv_recent_searches)
    var rvRecent: RecyclerView? = null
    @JvmField
    @BindView(R.id.rv_popular_searches)
    var rvPopular: RecyclerView? = null
    @JvmField
    @BindView(R.id.llRecentSearch)
    var llRecentSearch: LinearLayout? = null
    @JvmField
    @BindView(R.id.llPopularSearch)
    var llPopularSearch: LinearLayout? = null

    private lateinit var actions: SearchLandingContract.Actions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search_landing, container, false)

        ButterKnife.bind(this, view)

        rvRecent!!.layoutManager = LinearLayoutManager(activity)
        rvPopular!!.layoutManager = LinearLayoutManager(activity)
        rvRecent!!.isNestedScrollingEnabled = false
        rvPopular!!.isNestedScrollingEnabled = false

        actions = SearchLandingActions(this, networkingService)
        actions.suggestedSearches

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        actions.clearDisposables()
    }

    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this)
    }

    /**
     * A null response throws here. When its searches part is null, nothing changes and both
     * sections stay visible. The recent section is hidden when its list is null or empty, but the
     * popular section is hidden only when its list is null, so an empty popular list leaves that
     * section shown with no rows.
     */
    override fun showSuggestedSearches(response: SearchQueriesResponse?) {
        response!!.searches?.let {
            response.searches?.recent?.let {
                if (it.size != 0) {
                    rvRecent!!.adapter = SuggestedSearchAdapter(this, it, SuggestedType.RECENT)
                } else {
                    llRecentSearch!!.visibility = View.GONE
                }
            } ?: run {
                llRecentSearch!!.visibility = View.GONE
            }

            response.searches?.popular?.let {
                rvPopular!!.adapter = SuggestedSearchAdapter(this, it, SuggestedType.POPULAR)
            } ?: run {
                llPopularSearch!!.visibility = View.GONE
            }
        }
    }

    @OnClick(R.id.tv_clear)
    fun onClearClicked() {
        actions.clearRecentSearches()
        // The recent section is hidden at once, without waiting for the clear request to succeed,
        // and a failure still reaches onError.
        llRecentSearch!!.visibility = View.GONE
    }

    /**
     * A background tap only dismisses the keyboard, and only when this fragment sits inside a
     * SearchHomeFragment.
     */
    @OnClick(R.id.llRoot)
    fun onBackgroundClicked() {
        val parent = parentFragment
        if (parent is SearchHomeFragment) {
            parent.hideKeyboard()
        }
    }

    /**
     * Logs an analytics event named after the suggestion type, then asks the parent to search for
     * the tapped term. A null term throws when the parent is a SearchHomeFragment.
     */
    override fun onSearch(searchTerm: String?, suggestedType: SuggestedType?) {
        when (suggestedType) {
            SuggestedType.RECENT -> firebaseAnalytics.logEvent("search_my_recent", null)
            SuggestedType.POPULAR -> firebaseAnalytics.logEvent("search_popular", null)
            else -> {}
        }

        val parent = parentFragment
        if (parent is SearchHomeFragment) {
            parent.search(searchTerm!!)
        }
    }

}
