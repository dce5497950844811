/*
 * Shows a two-column grid of weekly themes, loads them page by page through ThemeChooserActions
 * and opens a theme feed when a card is tapped. onCreate inflates the layout, sets up the grid and
 * scroll listener, creates the actions object and asks for the first page. Each response comes
 * back through onThemeCollectionReceived, which builds the adapter once and then changes the same
 * list in place. currentPage follows the page number in the last response and decides which page
 * the scroll listener asks for next.
 */
package com.jalleto.mdrtmember.ui.themeChooser

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.ActivityThemeChooserBinding
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.model.Theme
import com.jalleto.mdrtmember.ui.search.adapter.SearchThemeAdapter
import com.jalleto.mdrtmember.ui.themeFeed.ThemeFeedActivity
import com.jalleto.mdrtmember.ui.themeFeed.model.CurrentThemeResponse
import com.jalleto.mdrtmember.util.ErrorUtils

import java.util.Locale

class ThemeChooserActivity : BaseActivity(), ThemeChooserContract.Views, SearchThemeAdapter.SearchThemeListener{

    lateinit private var binding: ActivityThemeChooserBinding

    /**
     * Null until the first response arrives; onThemeCollectionReceived uses that null to tell the
     * first page from later ones.
     */
    private var themes: MutableList<Theme>? = null
    private var actions: ThemeChooserActions? = null
    /**
     * Last page reported by the server, starting at 1; it falls back to 1 when a response has no
     * paging data.
     */
    private var currentPage = 1

    private lateinit var endlessScrollListener: EndlessScrollListener

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityThemeChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitialViews()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(Color.BLACK)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending requests so their callbacks do not reach this activity after it is
        // destroyed; actions may be null if setup never ran.
        actions?.clearDisposables()
    }

    private fun setInitialViews() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.themeRecyclerView.layoutManager = gridLayoutManager
        binding.themeRecyclerView.setHasFixedSize(true)

        endlessScrollListener = object : EndlessScrollListener(gridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                var nextPage = page
                // Example: with pages 1 to 3 loaded and the listener reporting page 2, the
                // listener is reset to 4 and page 4 is requested, so no loaded page is asked for
                // again.
                if (nextPage <= currentPage) {
                    // Listener's page count is behind the loaded pages; move it to the next page
                    restoreState(currentPage + 1, totalItemsCount)
                    nextPage = currentPage + 1
                }
                getThemesForWeekPage(nextPage)
            }
        }

        binding.themeRecyclerView.addOnScrollListener(endlessScrollListener)
        // Actions must exist before the first load, because getThemesForWeekPage does nothing
        // while actions is null.
        setupActions()
        getThemesForWeekPage(currentPage)

        binding.imgBackArrow.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupActions() {
        actions = ThemeChooserActions(networkingService, this)
    }

    private fun getThemesForWeekPage(page: Int) {
        actions?.getWeeklyThemes(page)
    }

    override fun showMessage(messageId: Int) {
        ErrorUtils.showError(this, messageId)
    }

    override fun onThemeCollectionReceived(themeCollection: ThemeCollectionResponse?) {
        if (themes == null) {
            themeCollection?.let {
                // First response: remember its page, keep its list as the grid's backing list and
                // show the total count.
                currentPage  = it.pagingMetaData?.currentPage ?: 1
                themes = it.themes as MutableList<Theme>?
                val resultCountText =
                        String.format(Locale.getDefault(), getString(R.string.theme_count), it.pagingMetaData?.totalCount)
                binding.tvResultCount.text = resultCountText
                // The adapter is set only when the response carries a total count. Without one the
                // grid gets no adapter, and later notifyDataSetChanged calls do nothing.
                binding.themeRecyclerView.adapter = it.pagingMetaData?.totalCount?.let { totalCount ->
                    SearchThemeAdapter(themes as MutableList<Theme>, totalCount, this, false)
                }
            }
        } else {
            themeCollection?.let {
                currentPage = it.pagingMetaData?.currentPage ?: 1
                // A later response for page 1 replaces the list instead of appending, so a reload
                // does not duplicate items; any other page is added after the existing items.
                if (currentPage == 1) themes?.clear()
                it.themes?.let { themesFromResponse -> themes?.addAll(themesFromResponse) }
            }
            // The list was changed in place, so the whole adapter is told to rebind.
            binding.themeRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Neither of these callbacks is used on this screen.
     */
    override fun onCurrentThemeReceived(response: CurrentThemeResponse?) { }

    override fun onThemeViewAllClicked() { }

    /**
     * Opens the feed for the tapped theme id with a right-to-left slide, the mirror of the
     * transition used in onBackPressed.
     */
    override fun onThemeCardClicked(id: Int) {
        startActivity(ThemeFeedActivity.newIntent(this, id))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
