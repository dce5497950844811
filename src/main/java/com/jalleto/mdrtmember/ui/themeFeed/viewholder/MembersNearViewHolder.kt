/*
 * Binds one member card in a horizontal list of members. ButterKnife fills the view fields when
 * the holder is built. bindMemberItem then sets the status border and badge, the name, the
 * location, and either the photo or the initials. When the card is followable, it also wires the
 * follow and hide taps. Both taps are forwarded to HorizontalMembersAdapter.Listener together with
 * the holder's current layoutPosition.
 */
package com.jalleto.mdrtmember.ui.themeFeed.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.themeFeed.adapter.HorizontalMembersAdapter
import com.jalleto.mdrtmember.util.StringUtil

import de.hdodenhof.circleimageview.CircleImageView

class MembersNearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindColor(R.color.brownish_grey)
    @kotlin.jvm.JvmField var colorBrownishGrey: Int = 0

    @BindColor(android.R.color.transparent)
    @kotlin.jvm.JvmField var colorTransparent: Int = 0

    @BindView(R.id.avatarSmallLogo)
    @kotlin.jvm.JvmField var avatarSmallLogo: ImageView? = null

    @BindView(R.id.iv_member)
    @kotlin.jvm.JvmField var imgMember: CircleImageView? = null

    @BindView(R.id.txt_avatar_initials)
    @kotlin.jvm.JvmField var txtUserInitialsView: TextView? = null

    @BindView(R.id.txt_name)
    @kotlin.jvm.JvmField var txtName: TextView? = null

    @BindView(R.id.txt_location)
    @kotlin.jvm.JvmField var txtLocation: TextView? = null

    @BindView(R.id.tvFollow)
    @kotlin.jvm.JvmField var txtFollow: TextView? = null

    @BindView(R.id.ivFollowed)
    @kotlin.jvm.JvmField var ivFollowed: ImageView? = null

    @BindView(R.id.ivHide)
    @kotlin.jvm.JvmField var ivHide: ImageView? = null

    @BindView(R.id.viewBackground)
    @kotlin.jvm.JvmField var viewBackground: View? = null

    @BindView(R.id.avatar_container)
    @kotlin.jvm.JvmField var avatarContainer: View? = null

    init {
        // This must run before bindMemberItem, because until it does every bound view field is
        // null and each !! access in the bind would throw.
        ButterKnife.bind(this, itemView)
    }

    fun bindMemberItem(
        user: User, listener: HorizontalMembersAdapter.Listener,
        followable: Boolean
    ) {
        // Show status
        if (user!!.status != null) {
            // Status is matched by exact string, and only these two values get a border and badge.
            // Any other value, or null, clears the border and hides the badge with INVISIBLE, so
            // the badge still keeps its space in the layout.
            if (user.status == "Top of the Table") {
                avatarContainer!!.setBackgroundResource(R.drawable.avatar_border_tot)
                avatarSmallLogo!!.setImageResource(R.drawable.ic_profile_avatar_tot)
                avatarSmallLogo!!.visibility = View.VISIBLE
            } else if (user.status == "Court of the Table") {
                avatarContainer!!.setBackgroundResource(R.drawable.avatar_border_cot)
                avatarSmallLogo!!.setImageResource(R.drawable.ic_profile_avatar_cot)
                avatarSmallLogo!!.visibility = View.VISIBLE
            } else {
                // Passing 0 removes the background. Resetting it here matters because holders are
                // recycled, so a border from an earlier Top of the Table binding would otherwise
                // stay on this card.
                avatarContainer!!.setBackgroundResource(0)
                avatarSmallLogo!!.visibility = View.INVISIBLE
            }
        } else {
            avatarContainer!!.setBackgroundResource(0)
            avatarSmallLogo!!.visibility = View.INVISIBLE
        }

        txtName!!.text = user.getFullNameWithLocalLanguage(itemView.context)
        txtLocation!!.text = user.location

        if (user.imageInfo != null) {
            // Glide loads asynchronously, so the view's drawable is not checked here; Glide fills
            // the view when the load finishes.
            Glide.with(imgMember!!.context).load(user.imageInfo!!.mobileSmallUrl).into(imgMember!!)

            // A missing URL falls back to initials; otherwise the photo is shown and the
            // initials hidden.
            if (user.imageInfo!!.mobileSmallUrl == null) {
                setAvatarWithInitials(user)
            } else {
                imgMember!!.visibility = View.VISIBLE
                txtUserInitialsView!!.visibility = View.INVISIBLE

            }
        } else {
            // A user with no image info at all takes the same initials path as a missing URL.
            setAvatarWithInitials(user)
        }


        if (followable) {
            ivFollowed!!.visibility = View.INVISIBLE

            // The tap hides the follow text and shows the followed icon at once, before the
            // listener reports the follow. layoutPosition is read when the tap happens, so it
            // gives the item's place in the list at that moment.
            txtFollow!!.setOnClickListener(View.OnClickListener {
                txtFollow!!.visibility = View.GONE
                ivFollowed!!.visibility = View.VISIBLE

                listener.onMemberFollowClicked(user, layoutPosition)
            })
            txtFollow!!.visibility = View.VISIBLE

            ivHide!!.setOnClickListener(View.OnClickListener {
                listener.onMemberHideClicked(user, layoutPosition)
            })
        } else {
            // In this branch only the background view is hidden. The follow text, followed icon
            // and hide icon are not touched here.
            viewBackground!!.visibility = View.GONE
        }
    }

    private fun setAvatarWithInitials(user: User) {
        // Clearing the drawable first drops any photo left from an earlier binding before the
        // initials take its place.
        imgMember!!.setImageDrawable(null)
        imgMember!!.visibility = View.INVISIBLE
        txtUserInitialsView!!.visibility = View.VISIBLE
        txtUserInitialsView!!.text = StringUtil.getUserInitials(txtUserInitialsView!!.context, user)
    }
}
