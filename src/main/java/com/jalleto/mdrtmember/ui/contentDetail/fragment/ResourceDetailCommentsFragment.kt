/*
 * Shows a short preview of a content item's comments, or an empty state when there are none, and
 * lets the viewer open a commenter's profile, delete a comment or report one. newInstance packs
 * the preview list, content id and total count into arguments, and onCreateView reads them back
 * and calls setupViews to choose between the list and the empty state. Option, delete and report
 * taps go through DialogUtils callbacks that use the row remembered in currentSelectedIndex and
 * send the request through CommentActions. The result comes back in commentReportedOrDeleted,
 * which swaps in the returned list and runs setupViews again.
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

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.analytics.MDRTAnalyticsHelper
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.request.ReportRequest
import com.jalleto.mdrtmember.ui.comment.CommentActions
import com.jalleto.mdrtmember.ui.comment.CommentContract
import com.jalleto.mdrtmember.ui.comment.CommentsResponse
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.contentDetail.adapter.CommentAdapter
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.tabs.commented.UserComment
import com.jalleto.mdrtmember.util.DialogUtils

class ResourceDetailCommentsFragment : BaseFragment(), CommentAdapter.CommentAdapterListener,
    DialogUtils.CommentOptionListener, DialogUtils.CommentReportListener, CommentContract.Views {
    @BindView(R.id.rv_comments)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.ll_empty_state)
    lateinit var emptyLinearLayout: LinearLayout

    @BindView(R.id.rlShowMore)
    lateinit var rlShowMore: RelativeLayout

    @BindView(R.id.comment_button)
    lateinit var commentButton: View

    /**
     * Starts as the preview list from the arguments and is replaced by the server's list after
     * each delete or report; currentSelectedIndex is an index into it.
     */
    private var comments: List<UserComment>? = null
    private var actions: CommentContract.Actions? = null
    /**
     * Position of the last comment whose options were opened; the delete and report paths read the
     * comment at this index, so onOptionClicked must run before them.
     */
    private var currentSelectedIndex = 0

    private var contentId = 0
    /**
     * Total comment count, which can be larger than the preview list; zero forces the empty state
     * even when comments were passed.
     */
    private var commentCount = 0
    private var listener: ContentDetailCommentsListener? = null

    @OnClick(R.id.comment_button)
    fun onCommentButtonClicked() {
        listener?.onLeaveCommentClicked()
    }

    @OnClick(R.id.rlShowMore)
    fun onShowMoreClicked() {
        if (activity is ContentDetailActivity) {
            (activity as ContentDetailActivity?)?.goToComments(false)
        }
    }

    @OnClick(R.id.tv_add_comment)
    fun onCommentClicked() {
        if (activity is ContentDetailActivity) {
            (activity as ContentDetailActivity?)?.goToComments(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_content_detail_comments, container, false)
        ButterKnife.bind(this, view)
        // Created on every view creation so that the delete and report paths have actions to call;
        // its disposables are cleared in onDestroy.
        actions = CommentActions(this, networkingService)
        // Without arguments setupViews never runs, so the views keep the visibility set in the
        // layout.
        if (arguments != null) {
            // Unchecked cast that holds for bundles built by newInstance, which store an ArrayList
            // under this key.
            comments = requireArguments().getSerializable(ARG_COMMENTS) as ArrayList<UserComment>?
            contentId = requireArguments().getInt(ARG_CONTENT_ID)
            commentCount = requireArguments().getInt(ARG_COMMENT_COUNT)
            setupViews()
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves it null, so taps on the comment
        // button then do nothing.
        if (context is ContentDetailCommentsListener) {
            listener = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        actions?.clearDisposables()
    }

    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this)
    }

    private fun setupViews() {
        // Any of the three conditions gives the empty state: with a count of 3 but an empty list,
        // the empty state is still shown. After a deletion that empties the list, this branch runs
        // again.
        if (commentCount == 0 || comments == null || comments!!.isEmpty()) {
            emptyLinearLayout.visibility = View.VISIBLE
            rlShowMore.visibility = View.GONE
            recyclerView.visibility = View.GONE
            commentButton.visibility = View.GONE
            return
        }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = CommentAdapter(comments!!, this)
        recyclerView.visibility = View.VISIBLE
        // With more than four comments the row is shown without measuring: a count of 7 shows it
        // at once.
        if (commentCount > 4) {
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

    override fun onUserClicked(user: User) {
        startActivity(ProfileActivity.newIntent(activity, ProfileType.otherProfile, user))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        MDRTAnalyticsHelper.sendMemberSelectAnalytics(firebaseAnalytics, authService, user)
    }

    override fun onOptionClicked(comment: UserComment, position: Int) {
        // Saved before the dialog opens so the later delete or report callbacks act on this row.
        currentSelectedIndex = position
        val userId = comment.user!!.id
        // Needs comment.user to be set; the last argument tells the dialog whether the signed-in
        // user wrote this comment.
        DialogUtils.createCommentOptionDialog(
            requireActivity(),
            this,
            userId == authService.user.id
        ).show()
    }

    override fun onReportClicked() {
        DialogUtils.createCommentReportDialog(requireActivity(), this).show()
    }

    override fun onDeleteClicked() {
        val listener: DialogUtils.Listener = object : DialogUtils.Listener {
            override fun onPositiveButtonClicked() {
                // Runs only on the positive button, deleting the comment at the index saved by
                // onOptionClicked.
                actions!!.deleteComment(comments!![currentSelectedIndex].id)
            }

            override fun onNegativeButtonClicked() {}
        }
        DialogUtils.createCommentDeleteDialog(requireActivity(), listener).show()
    }

    override fun onReasonClicked(reason: String?) {
        val commentId = comments!![currentSelectedIndex].id
        // Needs a non-null reason, or the !! throws.
        val report = ReportRequest(reason!!)
        actions!!.reportComment(commentId, report)
    }

    override fun commentReportedOrDeleted(reported: Boolean, response: CommentsResponse) {
        // Lowered by one for both a report and a delete. A count of 5 becomes 4, so setupViews
        // then uses the measured overflow check instead of the fixed threshold.
        commentCount -= 1
        comments = response.comments
        setupViews()
        (activity as? ContentDetailActivity)?.commentReportedOrDeleted(currentSelectedIndex)
        if (reported) {
            DialogUtils.createMessageDialog(requireActivity(), R.string.resource_reported_comment_success).show()
        }
    }


    interface ContentDetailCommentsListener {
        fun onLeaveCommentClicked()
    }

    companion object {
        private const val ARG_COMMENTS = "ARG_COMMENTS"
        private const val ARG_CONTENT_ID = "ARG_CONTENT_ID"
        private const val ARG_COMMENT_COUNT = "ARG_COMMENT_COUNT"
        @JvmStatic
        fun newInstance(comments: ArrayList<UserComment?>?, id: Int, commentCount: Int): ResourceDetailCommentsFragment {
            val fragment = ResourceDetailCommentsFragment()
            val args = Bundle()
            args.putSerializable(ARG_COMMENTS, comments)
            args.putInt(ARG_CONTENT_ID, id)
            args.putInt(ARG_COMMENT_COUNT, commentCount)
            fragment.arguments = args
            return fragment
        }
    }
}
