/*
 * Fills one user row. The avatar loads from the user's small image URL through Glide and falls
 * back to a silhouette chosen by active-app-user status. The name, the mutual-follow label and the
 * location depend on the UserListType, and the avatar border follows the membership status text.
 * Views and colours are bound once in init, so bindUserItem works only on a constructed holder.
 * Because holders are recycled, the border and the location line are set again on every bind.
 */
package com.jalleto.mdrtmember.ui.userList.viewHolder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife

import carbon.widget.RelativeLayout
import carbon.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.userList.UserListType
import com.jalleto.mdrtmember.ui.userList.UserListType.*
import com.jalleto.mdrtmember.util.HtmlHighlightHandler
import com.jalleto.mdrtmember.util.StringUtil

/**
 * This [RecyclerView.ViewHolder] shows an user item
 */

class UserViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.avatar_container) lateinit var avatarContainer: RelativeLayout
    @BindView(R.id.tv_user_initials) lateinit var initialsTextView: android.widget.TextView
    @BindView(R.id.iv_user_avatar) lateinit var userImageView: carbon.widget.ImageView
    @BindColor(R.color.black) @JvmField var colorBlack: Int = 0
    @BindColor(R.color.brownish_grey) @JvmField var colorBrownishGrey: Int = 0
    @BindColor(R.color.gold_50) @JvmField var colorGold50: Int = 0
    @BindColor(R.color.white) @JvmField var colorWhite: Int = 0
    @BindColor(R.color.carbon_white_50) @JvmField var colorWhite50: Int = 0
    @BindView(R.id.tv_user_list_count) lateinit var listCountTextView: android.widget.TextView
    @BindView(R.id.tv_following) lateinit var followingTextView: carbon.widget.TextView
    @BindView(R.id.iv_user_arrow) lateinit var arrowImageView: ImageView
    @BindView(R.id.tv_username) lateinit var usernameTextView: android.widget.TextView

    init {
        // This must run before any bindUserItem call, because the lateinit views throw if read
        // before binding.
        ButterKnife.bind(this, itemView)
    }

    fun bindUserItem(user: User, lightStyle: Boolean, userListType: UserListType) {
        // Set image
        if (user.imageInfo == null) {
            // With no image info only the silhouette is set, and the initials view keeps whatever
            // visibility it had.
            setAvatarImage(user)
        }
        else {
            // The initials are hidden as soon as a remote image is requested, before the load
            // finishes.
            initialsTextView.visibility = View.GONE

            Glide.with(userImageView.context)
                    .load(user.imageInfo!!.mobileSmallUrl)
                    .listener(object : RequestListener<Drawable> {
                        // Returning true keeps Glide from applying its own error handling to the
                        // target; the silhouette is set here as the fallback.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            setAvatarImage(user)
                            return true
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // On success the image view is shown again, and returning false lets
                            // Glide set the drawable on it.
                            userImageView.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(userImageView)
        }

        when (userListType) {
            // On profile lists the name colour follows lightStyle, and the label is shown only
            // when hasMutualRelation is true, which also hides it on recycled rows.
            PROFILE_FOLLOWING, PROFILE_FOLLOWERS, PROFILE_EMPTY_STATE -> {
                usernameTextView.text = user.getFullNameWithLocalLanguage(itemView.context)
                usernameTextView.setTextColor(if (lightStyle) colorBlack else colorWhite)
                followingTextView.visibility = if (user.hasMutualRelation()) View.VISIBLE else View.GONE
                // The following list uses profile_followed_status, while the followers and
                // empty-state lists use profile_following_status.
                followingTextView.setText(if (userListType == PROFILE_FOLLOWING) R.string.profile_followed_status else R.string.profile_following_status)
                showLocation(user)
            }
            SEARCH -> {
                var fullName = user.getFullNameWithLocalLanguage(itemView.context)
                // Search results pass the name through the HTML tag handler with a highlight
                // handler built on the gold colour; the text colour is not set in this branch.
                StringUtil.applyHtmlTagHandler(usernameTextView, fullName, HtmlHighlightHandler(colorGold50))
                showLocation(user)
            }
            else -> {
                // The remaining types show the plain name and leave the following label untouched.
                usernameTextView.text = user.getFullNameWithLocalLanguage(itemView.context)
                usernameTextView.setTextColor(if (lightStyle) colorBlack else colorWhite)
            }
        }

        // This runs for every list type, so each row updates its location line.
        showLocation(user)

        // In dark style the arrow and location colours are not set here, so they keep what the
        // layout or an earlier bind left.
        if (lightStyle) {
            arrowImageView.setColorFilter(colorBlack)
            listCountTextView.setTextColor(colorBrownishGrey)
        }

        // A null status, like any other unknown status, clears the previous background from a
        // recycled holder with resource 0.
        user.status?.let { status ->
            when (status) {
                "Top of the Table" -> {
                    // Status text is matched exactly, so "top of the table" in lower case falls to
                    // the else branch and clears the border.
                    avatarContainer.setBackgroundResource(R.drawable.avatar_border_tot_small)
                }
                "Court of the Table" -> {
                    avatarContainer.setBackgroundResource(R.drawable.avatar_border_cot_small)
                }
                else -> {
                    avatarContainer.setBackgroundResource(0)
                }
            }
        } ?: avatarContainer.setBackgroundResource(0)
    }

    private fun showLocation(user: User) {
        // The hide-location setting wins over a present location, and a null userSetting counts as
        // not hidden.
        if (user.userSetting?.isHideLocation == true) {
            listCountTextView.visibility = View.GONE
        } else if(!user.location.isNullOrEmpty()) {
            listCountTextView.visibility = View.VISIBLE
            listCountTextView.text = user.location
        } else {
            listCountTextView.visibility = View.GONE
        }
    }

    private fun setAvatarImage(user: User) {
        // This is used both when there is no image info and when the Glide load fails.
        if (user.isActiveAppUser) {
            userImageView.setImageResource(R.drawable.ic_profile_silhouette)
        }
        else {
            userImageView.setImageResource(R.drawable.ic_profile_silhouette_inactive)
        }
    }
}
