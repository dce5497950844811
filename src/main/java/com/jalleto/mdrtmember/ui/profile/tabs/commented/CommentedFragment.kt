/*
 * Lists one user's comments page by page. The user and profile type come from fragment arguments;
 * the first page is requested as soon as the view is created, and further pages load through an
 * endless scroll listener. Each response goes to setRecyclerContent, which appends to one shared
 * mutable list backing the adapter and shows a no-content message when that list is empty.
 * Pull-to-refresh clears the list and starts again from page one.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.commented

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.tabs.ListSpaceDecoration
import com.jalleto.mdrtmember.util.ErrorUtils

/**
 * Pass profileType and user to newInstance; the fragment lists that user's comments.
 */
class CommentedFragment : BaseFragment() {

    @BindView(R.id.swipe_refresh)
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    @BindView(R.id.ll_no_content_container)
    @JvmField
    var noContentContainer: LinearLayout? = null
    @BindView(R.id.txt_no_comments)
    @JvmField
    var txtNoComments: TextView? = null
    @BindView(R.id.rv_commented)
    @JvmField
    var rvCommented: RecyclerView? = null

    /**
     * Created in setupActions. Its disposables are cleared in onDestroy.
     */
    private var actions: CommentedActions? = null

    /**
     * Assigned in setupUI, which runs before any scrolling or refresh can use it.
     */
    private lateinit var endlessScrollListener: EndlessScrollListener

    private var user: User? = null
    private var profileType: ProfileType? = null

    /**
     * Stays null until the first response arrives. After that it is the same list instance the
     * adapter displays.
     */
    private var userComments: MutableList<UserComment>? = null
    /**
     * Tracks the last page the server reported, and decides whether a response replaces the list
     * or adds to it.
     */
    private var currentPage: Int = FIRST_PAGE



    /**
     * parseArgs must run before setupActions, because setupActions at once requests a page using
     * user!!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_commented, container, false)
        ButterKnife.bind(this, view)

        parseArgs(arguments)
        setupUI()
        setupActions()
        return view
    }

    /**
     * Clearing here stops pending responses from calling back into a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        actions?.clearDisposables()
    }

    /**
     * With null arguments, profileType and user both stay null.
     */
    private fun parseArgs(arguments: Bundle?) {
        if (arguments == null) {
            return
        }

        profileType = arguments.getSerializable(EXTRA_PROFILE_TYPE) as ProfileType?
        user = arguments.getSerializable(EXTRA_USER) as User?
    }

    private fun setupUI() {
        val spaceBetweenCardNormal =
            resources.getDimensionPixelSize(R.dimen.spacing_normal)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        rvCommented!!.layoutManager = layoutManager
        rvCommented!!.addItemDecoration(ListSpaceDecoration(spaceBetweenCardNormal))

        endlessScrollListener = object : EndlessScrollListener(layoutManager) {
            // If the scroll listener asks for a page already loaded, it is moved forward. For
            // example, with currentPage 2 and page 2 requested, its state is restored to 3 and
            // page 3 is fetched.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                var pageToLoad = page
                if (pageToLoad <= currentPage) {
                    this.restoreState(currentPage + 1, totalItemsCount)
                    pageToLoad = currentPage + 1
                }
                getCommentsForPage(pageToLoad)
            }
        }
        rvCommented!!.addOnScrollListener(endlessScrollListener)

        // The list is emptied and the adapter notified before the reload, so old rows vanish at
        // once. The scroll listener and currentPage are reset so paging starts again from page
        // one.
        swipeRefreshLayout!!.setOnRefreshListener {
            userComments?.clear()
            rvCommented!!.adapter?.notifyDataSetChanged()
            endlessScrollListener.resetState()
            currentPage = FIRST_PAGE
            getCommentsForPage(FIRST_PAGE)
        }
    }

    private fun setupActions() {
        actions = CommentedActions(networkingService, object : CommentedContract.Views {
            override fun toggleLoadingDialog(show: Boolean) {

            }

            // Both error paths stop the refresh spinner before reporting, so a failed refresh does
            // not spin forever.
            override fun showMessage(messageId: Int) {
                swipeRefreshLayout?.isRefreshing = false
                ErrorUtils.showError(requireActivity(), messageId)
            }

            override fun onError(throwable: Throwable) {
                swipeRefreshLayout?.isRefreshing = false
                ErrorUtils.handleError(activity, throwable)
            }

            override fun onUserCommentsReceived(commentResponse: UserCommentResponse) {
                setRecyclerContent(commentResponse)
            }

        })
        getCommentsForPage(currentPage)
    }


    /**
     * currentPage takes the server's paging metadata and falls back to FIRST_PAGE when it is
     * missing. The response then becomes the new list if it is page one, or is appended if it is a
     * later page.
     */
    private fun setRecyclerContent(response: UserCommentResponse) {
        swipeRefreshLayout!!.isRefreshing = false
        currentPage = response.pagingMetaData?.currentPage  ?: FIRST_PAGE

        // For an existing list, page 1 clears it first. For example, after a refresh, a page-1
        // response of 10 comments replaces the old rows instead of being added after them.
        userComments?.let {
            if (currentPage == FIRST_PAGE) {
                it.clear()
            }
            response.comments?.let { comments ->
                it.addAll(comments)
            }
            // Reuses the current adapter when there is one. Otherwise an adapter is built over the
            // existing list.
            rvCommented!!.adapter?.notifyDataSetChanged() ?: run {
                rvCommented!!.adapter = CommentedAdapter(it,
                    object : CommentedAdapter.Listener {
                        override fun onCommentedItemClicked(commentedItem: UserComment) {
                            goToCommentContent(commentedItem)
                        }
                    })
            }

        } ?: run {
            // The first response becomes the adapter's backing list. If it has no comments, an
            // empty list is used.
            userComments = response.comments ?: mutableListOf()
            // The adapter wraps userComments itself, so later appends to that list reach it.
            rvCommented!!.adapter = userComments?.let {
                CommentedAdapter(it,
                    object : CommentedAdapter.Listener {
                        override fun onCommentedItemClicked(commentedItem: UserComment) {
                            goToCommentContent(commentedItem)
                        }
                    })
            } //end Recycler set adapter
        }

        // When the first response has no comments, userComments is an empty list here.
        if (rvCommented == null || userComments!!.isEmpty()) {
            // The message depends on the profile: a self-profile text, a text with the user's
            // localized full name, or a generic text when no user is known.
            noContentContainer!!.visibility = View.VISIBLE

            if(profileType == ProfileType.myProfile) {
                txtNoComments!!.text = getString(R.string.profile_you_have_no_comments)
            } else if (user != null) {
                txtNoComments!!.text = getString(R.string.profile_no_comments_computed, user?.getFullNameWithLocalLanguage(requireContext()))
            } else {
                txtNoComments!!.text = getString(R.string.profile_no_comments)
            }
        } else {
            // INVISIBLE keeps the container's layout space while hiding it.
            noContentContainer!!.visibility = View.INVISIBLE
        }
    }

    /**
     * A comment without commentedThemeContent opens the detail screen with id 0 and an empty
     * language.
     */
    private fun goToCommentContent(comment: UserComment) {
        val context = this.context
        val contentId = comment.commentedThemeContent?.id ?: 0
        startActivity(
            ContentDetailActivity.newIntent(context, contentId, comment.commentedThemeContent?.language ?:"", "profile_comments")
        )
        // The transition override is applied right after startActivity, so the detail screen
        // slides in from the bottom.
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }


    /**
     * Needs actions and user to be set, since both are force-unwrapped.
     */
    private fun getCommentsForPage(page: Int) {
        actions!!.getUserComments(user!!.id, page)
    }

    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this)
    }

    companion object {
        const val EXTRA_PROFILE_TYPE = "extra_profile_type"
        const val EXTRA_USER = "extra_user"
        /**
         * Pages start at 1. This value is used both for the first request and to decide when a
         * response replaces the list.
         */
        private const val FIRST_PAGE = 1

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CommentedFragment.
         */
        @JvmStatic
        fun newInstance(profileType: ProfileType?, user: User?) = CommentedFragment().apply {
            // Both values are stored as Serializable, and parseArgs reads them back under the same
            // keys.
            arguments = Bundle().apply {
                putSerializable(EXTRA_PROFILE_TYPE, profileType)
                putSerializable(EXTRA_USER, user)
            }
        }
    }
}
