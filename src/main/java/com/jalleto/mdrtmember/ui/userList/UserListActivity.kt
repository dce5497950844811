package com.jalleto.mdrtmember.ui.userList

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.userList.adapter.UserAdapter

class UserListActivity : BaseActivity(), UserListContract.Views, UserAdapter.UserAdapterListener {

    @BindView(R.id.iv_back)
    lateinit var ivBack: ImageView
    @BindView(R.id.tv_followers_header)
    lateinit var headerTextView: TextView
    @BindView(R.id.rv_followers)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.llRoot)
    lateinit var llRoot: LinearLayout

    @BindColor(R.color.white)
    @JvmField
    var colorWhite: Int = 0

    @BindColor(R.color.black)
    @JvmField
    var colorBlack: Int = 0

    /**
     * -1 marks an id missing from the intent; requests that need an id are skipped for it.
     */
    private var id: Int = 0
    /**
     * Updated from each response's paging metadata.
     */
    private var currentPage: Int = 1

    private var users: MutableList<User>? = null
    private var endlessScrollListener: EndlessScrollListener? = null
    /**
     * Stays LIST_FOLLOWERS when the intent carries no type.
     */
    private var userListType: UserListType? = UserListType.LIST_FOLLOWERS
    private var pagingMetaData: PagingMetaData? = null
    private var actions: UserListActions? = null

    /**
     * Back clicked
     */
    @OnClick(R.id.iv_back)
    fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Activity Create
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_list)
        ButterKnife.bind(this)

        //Status bar color
        setStatusBarColor(Color.BLACK)

        // Must run before setupViews and the first load, which use actions through !!.
        actions = UserListActions(this, networkingService)

        //Extract intent information
        if (intent.extras != null) {
            id = intent.getIntExtra(ARG_ID, -1)
            userListType = intent.getSerializableExtra(ARG_USER_LIST_TYPE) as UserListType? ?: userListType
        }

        //Initialize values
        setupViews()

        //Load data
        when (userListType) {
            // Each list starts at page 1.
            UserListType.LIST_FOLLOWERS  -> { if (id != -1) { actions!!.getFollowers(id, 1) }}
            UserListType.SUGGESTED_MEMBERS -> { actions!!.suggestedMembers }
            UserListType.CLAP_USERS      -> { if (id != -1) { actions!!.getClapUsers(id, 1) }}
            else                         -> {}
        }
    }

    /*
    Back navigation with slide transition
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /*
    Dispose
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stops pending requests so their callbacks do not reach a destroyed activity.
        actions?.clearDisposables()
    }

    /**
     * Initializes Views
     */
    private fun setupViews(){
        //Initialize Recycler view
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        //Initialize endless scrolling (if not suggested members)
        if (userListType != UserListType.SUGGESTED_MEMBERS) {
            endlessScrollListener = object : EndlessScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    //If page is at or behind current page, get next page and reset state
                    var _page = page
                    // If the listener asks for a page already loaded, its state is moved to the
                    // next page, e.g. page 2 with currentPage 3 requests page 4.
                    if (_page <= currentPage) {
                        restoreState((currentPage + 1), totalItemsCount)
                        _page = currentPage + 1
                    }
                    getUsers(_page)
                }
            }
            recyclerView.addOnScrollListener(endlessScrollListener!!)
        }

        when (userListType) {
            UserListType.SUGGESTED_MEMBERS -> { headerTextView.setText(R.string.label_suggested_members) }
            UserListType.CLAP_USERS      -> {
                headerTextView.setText(R.string.label_claps_no_count)

                // The clap list uses a white background with black text and back icon.
                llRoot.setBackgroundColor(colorWhite)
                headerTextView.setTextColor(colorBlack)
                ivBack.setColorFilter(colorBlack)
            }
            else                         -> {}
        }
    }

    /**
     * Get members
     */
    private fun getUsers(page: Int) {
        // SUGGESTED_MEMBERS and a null type load no more pages.
        when (userListType) {
            UserListType.LIST_FOLLOWERS  -> { if (id != -1) { actions!!.getFollowers(id, page) }}
            UserListType.CLAP_USERS      -> { if (id != -1) { actions!!.getClapUsers(id, page) }}
            else -> {}
        }
    }

    /**
     * Dagger
     */
    protected override fun injectComponent(component: AppComponent?) { component!!.inject(this as BaseActivity) }

    /**
     * Shows users
     * @param response user list response
     */
    override fun showUsers(response: UserListResponse) {
        //Save paging info
        currentPage = response.pagingMetaData!!.currentPage
        pagingMetaData = response.pagingMetaData

        //Save user info
        if (users == null) {
            // The first response's list is given to the adapter itself; later pages are added to
            // that same list so the adapter sees them.
            users = response.users as MutableList<User>?

            when (userListType) {
                UserListType.CLAP_USERS -> {
                    // Only the clap list passes true and its own type; followers and any other
                    // type use the SUGGESTED_MEMBERS adapter type.
                    recyclerView.adapter = UserAdapter(users, true, UserListType.CLAP_USERS, this)
                }
                else -> {
                    recyclerView.adapter = UserAdapter(users, false, UserListType.SUGGESTED_MEMBERS, this)
                }
            }
        } else {
            // A page-1 response replaces the list instead of appending, so a reload does not
            // duplicate users.
            if (currentPage == 1) { users?.clear() }
            response.users?.let { users?.addAll(it) }
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        //Set count
        if (userListType == UserListType.LIST_FOLLOWERS) {
            // Only the followers header shows the total count.
            headerTextView.text = getString(R.string.followers_title_with_count, pagingMetaData!!.totalCount)
        }
    }

    /**
     * User clicked
     */
    override fun onUserClicked(user: User, position: Int) {
        //Starts profile activity
        startActivity(ProfileActivity.newIntent(this, ProfileType.otherProfile, user))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    companion object {
         const val ARG_USER_LIST_TYPE = "ARG_USER_LIST_TYPE"
         const val ARG_ID = "ARG_ID"

        /**
         * New instance constructor for Activity
         * @param context calling activity context
         * @param id the id of a user or content piece
         * @return new intent for User List Activity
         */
        fun newIntent(context: Context, id: Int): Intent {
            // Without a type the list defaults to followers of this id.
            val intent = Intent(context, UserListActivity::class.java)
            intent.putExtra(ARG_ID, id)
            return intent
        }

        /**
         * New instance constructor for Activity
         * @param context calling activity context
         * @param userListType the type of user list
         * @return new intent for User List Activity
         */
        fun newIntent(context: Context, userListType: UserListType): Intent {
            // Without an id, lists that need one load nothing.
            val intent = Intent(context, UserListActivity::class.java)
            intent.putExtra(ARG_USER_LIST_TYPE, userListType)
            return intent
        }

        /**
         * New instance constructor for Activity
         * @param context calling activity context
         * @param userListType the type of user list
         * @param id the id of a user or content piece
         * @return new intent for User List Activity
         */
        @JvmStatic fun newIntent(context: Context, userListType: UserListType, id: Int): Intent {
            val intent = Intent(context, UserListActivity::class.java)
            intent.putExtra(ARG_USER_LIST_TYPE, userListType)
            intent.putExtra(ARG_ID, id)
            return intent
        }
    }
}
