/*
 * Fills one comment row in a RecyclerView from a UserComment and sends avatar, name and option
 * taps back through a CommentAdapterListener. ButterKnife binds the views and the black color when
 * the holder is built. bindCommentItem stores the comment and listener that the click handlers
 * read later, so a click acts on whatever the latest bind set. Rows are recycled, so every bind
 * resets each view, including the avatar border.
 */
package com.jalleto.mdrtmember.ui.contentDetail.viewHolder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import carbon.widget.ImageView
import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.contentDetail.adapter.CommentAdapter
import com.jalleto.mdrtmember.ui.profile.tabs.commented.UserComment
import com.jalleto.mdrtmember.util.StringUtil

class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{
	@BindView(R.id.rl_comment_avatar)
	lateinit var avatarContainer: RelativeLayout

	@BindView(R.id.iv_user_avatar)
	lateinit var avatarImageView: ImageView

	@BindView(R.id.tv_age)
	lateinit var ageTextView: TextView

	@BindView(R.id.tv_comment)
	lateinit var commentTextView: TextView

	@BindView(R.id.tv_user_initials)
	lateinit var initialsTextView: TextView

	@BindView(R.id.tv_username)
	lateinit var usernameTextView: TextView

	@BindView(R.id.iv_option)
	lateinit var optionImageView: android.widget.ImageView

	/**
	 * Set only by bindCommentItem. Until the first bind both this and listener are null.
	 */
	private var comment: UserComment? = null
	private var listener: CommentAdapter.CommentAdapterListener? = null

	@BindColor(android.R.color.black)
	@ColorInt
	@JvmField var colorBlack = 0

	/**
	 * Binding must happen in the constructor so the lateinit views and colorBlack are ready before
	 * the first bindCommentItem call.
	 */
	init
	{
		ButterKnife.bind(this, itemView)
	}

	fun bindCommentItem(userComment: UserComment, listener: CommentAdapter.CommentAdapterListener?)
	{
		this.comment = userComment
		this.listener = listener
		// With no user, name, initials and avatar are cleared so nothing from a previous row set
		// on this recycled view remains.
		if (userComment.user != null)
		{
			usernameTextView.text = userComment.user?.getFullNameWithLocalLanguage(itemView.context)
			// A user without image info gets text initials in place of a Glide-loaded avatar, and
			// the initials view is hidden again whenever an image exists.
			if (userComment.user?.imageInfo == null)
			{
				initialsTextView.visibility = View.VISIBLE
				initialsTextView.text = StringUtil.getUserInitials(initialsTextView.context, userComment.user)
			}
			else
			{
				initialsTextView.visibility = View.GONE
				Glide.with(avatarImageView.context).load(userComment.user?.imageInfo?.mobileSmallUrl).into(avatarImageView)
			}
		}
		else
		{
			usernameTextView.text = null
			initialsTextView.text = null
			initialsTextView.visibility = View.GONE
			Glide.with(avatarImageView.context).clear(avatarImageView)
			avatarImageView.setImageDrawable(null)
		}
		commentTextView.text = userComment.content
		ageTextView.text = userComment.age
		// Tints the option icon with the color ButterKnife bound from android.R.color.black.
		optionImageView.setColorFilter(colorBlack)
		val user = userComment.user
		// A null status, like any other unknown status, clears the border from an earlier bind
		// with resource 0.
		if (user?.status != null)
		{
			// Exact status strings pick the small border drawable. "Top of the Table" gives the
			// tot border and "Court of the Table" gives the cot border.
			if (user.status == "Top of the Table")
			{
				avatarContainer.setBackgroundResource(R.drawable.avatar_border_tot_small)
			}
			else if (user.status == "Court of the Table")
			{
				avatarContainer.setBackgroundResource(R.drawable.avatar_border_cot_small)
			}
			else
			{
				avatarContainer.setBackgroundResource(0)
			}
		}
		else
		{
			avatarContainer.setBackgroundResource(0)
		}
	}

	@OnClick(R.id.iv_avatar_container, R.id.tv_username, R.id.iv_user_avatar)
	fun goToProfile()
	{
		// Opens a profile only when a bind has supplied a listener and the comment carries a user.
		if (listener != null && comment!!.user != null)
		{
			comment!!.user?.let { listener!!.onUserClicked(it) }
		}
	}

	@OnClick(R.id.iv_option)
	fun showOption()
	{
		if (listener != null && comment != null)
		{
			// Passes layoutPosition, read at click time, so the listener gets the row's current
			// position.
			listener!!.onOptionClicked(comment!!, layoutPosition)
		}
	}

}
