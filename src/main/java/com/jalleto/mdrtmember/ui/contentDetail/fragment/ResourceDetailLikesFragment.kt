/*
 * Shows a short preview of the people who liked a content item, or an empty state when there are
 * none, together with a like button whose label the host sets. newInstance packs the user list and
 * the unique-user count into arguments, and onCreateView reads them back and calls setupViews.
 * setupViews decides whether to show the "show more" row, either from the count or from measured
 * overflow. Tapping a user opens their profile and sends a member-select analytics event; like
 * taps go to the host through ContentDetailLikesListener, and show-more taps go to
 * ContentDetailActivity.
 */
package com.jalleto.mdrtmember.ui.contentDetail.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import carbon.widget.Button

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.analytics.MDRTAnalyticsHelper
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.userList.UserListType
import com.jalleto.mdrtmember.ui.userList.adapter.UserAdapter

class ResourceDetailLikesFragment : BaseFragment(), UserAdapter.UserAdapterListener {
    @BindView(R.id.rv_people)
    lateinit var recyclerView:RecyclerView

    @BindView(R.id.ll_empty_state)
    lateinit var emptyLinearLayout: LinearLayout

    @BindView(R.id.rlShowMore)
    lateinit var rlShowMore: RelativeLayout

    @BindView(R.id.like_button)
    lateinit var likeButton: Button

    /**
     * Written only by setContentLiked, where it stores the last liked state passed in.
     */
    private var isContentLiked = false
    private var users: List<User>? = null

    /**
     * Unique liker count, which can be larger than the preview list; zero forces the empty state.
     */
    private var userCount = 0
    private var listener: ContentDetailLikesListener? = null

    @OnClick(R.id.rlShowMore)
    fun onShowMoreClicked() {
        if (activity is ContentDetailActivity) {
            (activity as? ContentDetailActivity)?.onShowMoreLikesClicked()
        }
    }

    @OnClick(R.id.like_button)
    fun onLikeClicked() {
        listener?.onLikedClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_content_detail_likes, container, false)
        ButterKnife.bind(this, view)
        if (arguments != null) {
            // Unchecked cast that holds for bundles built by newInstance, which store an ArrayList
            // under this key.
            users = requireArguments().getSerializable(ARG_PEOPLE) as ArrayList<User>?
            userCount = requireArguments().getInt(ARG_USER_COUNT, 0)
            setupViews()
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves it null, so like taps then do
        // nothing.
        if (context is ContentDetailLikesListener) {
            listener = context
        }
    }

    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this)
    }

    private fun setupViews() {
        // The empty state hides the list and the "show more" row but leaves the like button
        // visible, so the first like can still be made.
        if (userCount == 0 || users == null || users!!.isEmpty()) {
            emptyLinearLayout.visibility = View.VISIBLE
            rlShowMore.visibility = View.GONE
            recyclerView.visibility = View.GONE
            return
        }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = UserAdapter(users, true, UserListType.CONTENT_DETAIL, this)
        recyclerView.visibility = View.VISIBLE
        // The threshold here is five: a count of 6 shows the row at once, while a count of 3 falls
        // through to the measured check.
        if (userCount > 5) {
            rlShowMore.visibility = View.VISIBLE
        } else {
            // Show the "show more" row only when the list overflows its bounds
            recyclerView.post {
                if (recyclerView.canScrollVertically(1)) {
                    rlShowMore.visibility = View.VISIBLE
                } else {
                    rlShowMore.visibility = View.GONE
                }
            }
        }
        recyclerView.isNestedScrollingEnabled = false
    }

    override fun onUserClicked(user: User, position: Int) {
        startActivity(ProfileActivity.newIntent(activity, ProfileType.otherProfile, user))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        MDRTAnalyticsHelper.sendMemberSelectAnalytics(firebaseAnalytics, authService, user)
    }

    /**
     * Must be called after onCreateView, because likeButton is bound there. When liked, the label
     * is the same for every type. When not liked, only TEXT, AUDIO and VIDEO set a label; any
     * other type, or null, leaves the current text unchanged.
     */
    fun setContentLiked(isLiked: Boolean, contentType: ContentType?) {
        this.isContentLiked = isLiked
        if (isLiked) {
            likeButton.text = getString(R.string.content_liked)
        } else {
            when (contentType) {
                ContentType.TEXT -> likeButton.text = getString(R.string.content_like_article)
                ContentType.AUDIO -> likeButton.text = getString(R.string.content_like_audio)
                ContentType.VIDEO -> likeButton.text = getString(R.string.content_like_video)
                else -> {}
            }
        }
    }

    interface ContentDetailLikesListener {
        fun onLikedClicked()
    }

    companion object {
        private const val ARG_PEOPLE = "ARG_PEOPLE"
        private const val ARG_USER_COUNT = "ARG_USER_COUNT"
        @JvmStatic
        fun newInstance(users: ArrayList<User?>?, uniqueUserCount: Int): ResourceDetailLikesFragment {
            val fragment = ResourceDetailLikesFragment()
            val args = Bundle()
            args.putSerializable(ARG_PEOPLE, users)
            args.putInt(ARG_USER_COUNT, uniqueUserCount)
            fragment.arguments = args
            return fragment
        }
    }
}
