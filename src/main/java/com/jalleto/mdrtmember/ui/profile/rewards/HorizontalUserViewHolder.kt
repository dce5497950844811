/*
 * Fills one member row with a localized full name, an optional location and either a Glide-loaded
 * avatar or the user's initials.
 */
package com.jalleto.mdrtmember.ui.profile.rewards

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.util.StringUtil

import kotlinx.android.synthetic.main.list_item_horizontal_user.view.*

class HorizontalUserViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bindUser(user: User) {
        itemView.tvName.text = user.getFullNameWithLocalLanguage(itemView.context)
        // With settings present, the location shows only when it is not hidden and not empty;
        // otherwise the text view is hidden rather than emptied.
        if (user.userSetting != null) {
            if (!user.userSetting!!.isHideLocation && !user.location.isNullOrEmpty()) {
                itemView.tvLocation.text = user.location
                itemView.tvLocation.visibility = View.VISIBLE
            } else {
                itemView.tvLocation.visibility = View.GONE
            }
        } else {
            // Without user settings the location is always shown
            itemView.tvLocation.text = user.location
            itemView.tvLocation.visibility = View.VISIBLE
        }

        // With no image info the avatar is cleared and initials take its place, so a recycled row
        // neither keeps an old photo nor leaves the initials hidden.
        when (user.imageInfo) {
            null -> {
                itemView.ivAvatar.setImageDrawable(null)
                itemView.tvInitials.visibility = View.VISIBLE
                itemView.tvInitials.text = StringUtil.getUserInitials(itemView.tvInitials.context, user)
            } else -> {
                itemView.tvInitials.visibility = View.GONE
                Glide.with(itemView.ivAvatar.context).load(user.imageInfo?.mobileSmallUrl).into(itemView.ivAvatar)
            }
        }
    }
}
