/*
 * Shows a paged list of comments for one content item and lets the signed-in user post, delete or
 * report comments. onCreate reads the content ID, language and keyboard flag that newIntent puts
 * in the intent, sets up the views, then asks PostCommentActions for page 1. Results come back
 * through the Views callbacks, which change the shared comments list in place and then notify the
 * RecyclerView adapter. The options dialog stores the tapped row in currentSelectedIndex, and the
 * later delete and report callbacks use that index to find and remove the comment. onDestroy
 * clears the disposables of both action objects.
 */
package com.jalleto.mdrtmember.ui.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.request.ReportRequest
import com.jalleto.mdrtmember.ui.contentDetail.adapter.CommentAdapter
import com.jalleto.mdrtmember.ui.profile.ProfileActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.tabs.commented.UserComment
import com.jalleto.mdrtmember.ui.profile.tabs.commented.UserCommentResponse
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.KeyboardUtils
import com.jalleto.mdrtmember.util.StringUtil
import com.jalleto.mdrtmember.util.WidgetObservable

import kotlin.jvm.JvmStatic

class PostCommentActivity : BaseActivity(),
        PostCommentContract.Views,
        CommentAdapter.CommentAdapterListener,
        CommentContract.Views,
        DialogUtils.CommentOptionListener,
        DialogUtils.CommentReportListener {

    @BindView(R.id.iv_back)
    lateinit var cancelImageView: ImageView

    @BindView(R.id.et_comment)
    lateinit var editText: EditText

    @BindView(R.id.rv_comments)
    lateinit var recyclerView: RecyclerView

    /**
     * Nullable, unlike the other bindings, so every use goes through a safe call.
     */
    @JvmField
    @BindView(R.id.tv_post)
    var postTextView: TextView? = null

    @BindView(R.id.iv_user_avatar)
    lateinit var userImageView: carbon.widget.ImageView

    @BindView(R.id.tv_user_initials)
    lateinit var initialsTextView: TextView

    @BindView(R.id.ll_empty_state)
    lateinit var emptyLinearLayout: LinearLayout

    private lateinit var actions: PostCommentContract.Actions
    private var currentContentLanguage: String? = null
    /**
     * Null until the first page or posted comment arrives; after that, results are added to or
     * removed from this list in place before the adapter is told.
     */
    private var comments: MutableList<UserComment>? = null
    private var contentID: Int = 0
    /**
     * The last page number the server reported, or 1 when the paging metadata is missing; the
     * scroll listener compares against it so it does not fetch a page twice.
     */
    private var currentPage: Int = 1
    /**
     * Row of the comment whose options dialog was opened last; deleting, reporting and removing
     * that row all use this index.
     */
    private var currentSelectedIndex: Int = 0
    private lateinit var commentActions: CommentContract.Actions
    private var endlessScrollListener: EndlessScrollListener? = null
    private var showKeyboard: Boolean = false


    @OnClick(R.id.iv_back)
    fun onCancelClicked() {
        onBackPressed()
    }

    @OnClick(R.id.tv_post)
    fun onPostClicked() {
        // currentContentLanguage!! throws if the intent had no language extra. The field is
        // cleared and the keyboard hidden right away, before the server answers.
        actions.postComment(contentID, PostCommentRequest(editText.text.toString()), currentContentLanguage!!)
        editText.setText("")
        KeyboardUtils.hideKeyboard(this, editText)
    }

    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this as BaseActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_comment)
        ButterKnife.bind(this)
        setStatusBarColor(Color.WHITE)
        actions = PostCommentActions(this, networkingService)
        commentActions = CommentActions(this, networkingService)

        if (intent.extras != null) {
            // -1 marks a missing ID, and the first load below is then skipped.
            contentID = intent.getIntExtra(ARG_CONTENT_ID, -1)
            showKeyboard = intent.getBooleanExtra(ARG_SHOW_KEYBOARD, false)
            currentContentLanguage = intent.getStringExtra(ARG_CURRENT_CONTENT_LANGUAGE)
        }

        setupViews()

        if (contentID != -1) {
            // The reply arrives in showComments, which builds the adapter on first use.
            actions.getComments(contentID, 1, currentContentLanguage!!)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        actions.clearDisposables()
        commentActions.clearDisposables()
    }

    private fun setupViews() {
        cancelImageView.setColorFilter(ContextCompat.getColor(this, R.color.black))

        // With no image info the user's initials are shown; otherwise the small avatar is loaded
        // with Glide and the initials are hidden.
        if (authService.user.imageInfo == null) {
            initialsTextView.visibility = View.VISIBLE
            initialsTextView.text = StringUtil.getUserInitials(initialsTextView.context, authService.user)
        } else {
            initialsTextView.visibility = View.GONE
            Glide.with(userImageView.context).load(authService.user.imageInfo!!.mobileSmallUrl).into(userImageView)
        }

        // The Post button is enabled and fully opaque only while the field has text; with an empty
        // field it is disabled at half alpha.
        WidgetObservable.textView(editText).subscribe({ text ->
            postTextView?.isEnabled = text.length > 0
            postTextView?.alpha = if (text.length > 0) 1.0f else 0.5f
        })

        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        endlessScrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(currentPage: Int, totalItemsCount: Int, view: RecyclerView) {
                var page = currentPage
                // Never request a page that has already been loaded
                if (currentPage <= this@PostCommentActivity.currentPage) {
                    // Example: if the listener asks for page 2 while the activity already holds
                    // page 2, the listener's state is reset and page 3 is requested instead.
                    restoreState(this@PostCommentActivity.currentPage + 1, totalItemsCount)
                    page = this@PostCommentActivity.currentPage + 1
                }
                actions.getComments(contentID, page, currentContentLanguage!!)
            }
        }

        recyclerView.addOnScrollListener(endlessScrollListener!!)

        if (showKeyboard) {
            KeyboardUtils.showKeyboard(this, editText)
        }
    }

    override fun showComments(response: UserCommentResponse) {
        val meta = response.pagingMetaData
        // currentPage must be set before the branch below, because that branch reads it to decide
        // whether to replace or append.
        currentPage = if (meta == null) 1 else meta.currentPage

        // On the first response the adapter is built from the response's own list, which then
        // becomes the shared list.
        if (comments == null) {
            comments = response.comments
            recyclerView.adapter = comments?.let { CommentAdapter(it, this) }
        } else {
            // Page 1 replaces what is shown, for example after a reload. Any later page is added
            // to the end.
            if (currentPage == 1) {
                comments!!.clear()
            }

            response.comments?.let { comments!!.addAll(it) }

            recyclerView.adapter!!.notifyDataSetChanged()
        }

        // The empty state is shown only when no comments are left after the merge.
        emptyLinearLayout.visibility = if (comments!!.size == 0) View.VISIBLE else View.GONE
    }

    override fun showPostedComment(response: PostCommentResponse) {
        // RESULT_OK tells the calling screen that the comments changed.
        setResult(Activity.RESULT_OK)

        val comment = response.comment
        if (comments == null) {
            comments = mutableListOf()
            recyclerView.adapter = CommentAdapter(comments!!, this)
        }
        if (comment != null) {
            // A new comment goes at the top, at index 0, which matches the insert notification
            // below.
            comments!!.add(0, comment)
        }
        recyclerView.adapter!!.notifyItemInserted(0)
        emptyLinearLayout.visibility = if (comments!!.size == 0) View.VISIBLE else View.GONE
    }

    override fun onUserClicked(user: User) {
        startActivity(ProfileActivity.newIntent(this, ProfileType.otherProfile, user))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onOptionClicked(comment: UserComment, position: Int) {
        currentSelectedIndex = position
        // Tells the options dialog whether the comment belongs to the signed-in user, by comparing
        // user IDs.
        val isUsersComment = comment.user?.id == authService.user.id
        DialogUtils.createCommentOptionDialog(this, this, isUsersComment).show()
    }

    override fun onReportClicked() {
        DialogUtils.createCommentReportDialog(this, this).show()
    }

    override fun onDeleteClicked() {
        DialogUtils.createCommentDeleteDialog(this, object : DialogUtils.Listener {
            override fun onPositiveButtonClicked() {
                // Deletes the comment by ID at the stored row; the result comes back in
                // commentReportedOrDeleted.
                commentActions.deleteComment(comments!![currentSelectedIndex].id)
            }

            override fun onNegativeButtonClicked() {}
        }).show()
    }

    override fun onReasonClicked(reason: String?) {
        val commentId = comments!![currentSelectedIndex].id
        // reason!! throws if the dialog passes a null reason.
        commentActions.reportComment(commentId, ReportRequest(reason!!))
    }

    override fun commentReportedOrDeleted(reported: Boolean, response: CommentsResponse) {
        // Removes the same stored index, which is only correct if the list has not changed since
        // the options dialog opened.
        comments!!.removeAt(currentSelectedIndex)
        recyclerView.adapter!!.notifyItemRemoved(currentSelectedIndex)
        emptyLinearLayout.visibility = if (comments!!.size == 0) View.VISIBLE else View.GONE
        setResult(Activity.RESULT_OK)

        // Only a report shows a confirmation dialog; a deletion just removes the row.
        if (reported) {
            DialogUtils.createMessageDialog(this, R.string.resource_reported_comment_success).show()
        }
    }

    companion object {
        const val ARG_CONTENT_ID = "ARG_CONTENT_ID"
        const val ARG_SHOW_KEYBOARD = "ARG_SHOW_KEYBOARD"
        const val ARG_CURRENT_CONTENT_LANGUAGE = "ARG_CURRENT_CONTENT_LANGUAGE"

        @JvmStatic
        fun newIntent(context: Context?, id: Int, currentContentLanguage: String?, showKeyboard: Boolean): Intent {
            val intent = Intent(context, PostCommentActivity::class.java)
            intent.putExtra(ARG_CONTENT_ID, id)
            intent.putExtra(ARG_SHOW_KEYBOARD, showKeyboard)
            intent.putExtra(ARG_CURRENT_CONTENT_LANGUAGE, currentContentLanguage)
            return intent
        }
    }
}
