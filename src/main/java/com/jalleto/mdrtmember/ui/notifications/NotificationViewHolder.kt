/*
 * Binds one notification row: message text with tappable blue ranges when the message lists
 * clickables, an unread dot, the age text, an avatar or initials or app icon, and a link button.
 * ButterKnife injects the views in init. bindNotificationItem stores the item and listener, builds
 * the spans and then sets the image. Taps on spans and on the link button go to the Listener.
 */
package com.jalleto.mdrtmember.ui.notifications

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.Clickable
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.notifications.model.NotificationItem
import com.jalleto.mdrtmember.util.StringUtil

class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    @JvmField
    @BindView(R.id.iv_user_avatar)
    var imgUserAvatar: ImageView? = null

    @JvmField
    @BindView(R.id.tv_user_initials)
    var initialsTextView: TextView? = null

    @JvmField
    @BindView(R.id.v_notification_dot)
    var vNotificationDot: View? = null

    @JvmField
    @BindView(R.id.txt_notification_age)
    var txtNotificationAge: TextView? = null

    @JvmField
    @BindView(R.id.txt_description)
    var txtDescription: TextView? = null

    @JvmField
    @BindView(R.id.open_notification_link_button)
    var openNotificationLinkButton: View? = null

    /**
     * Resolved once by ButterKnife and used as the color of every clickable range.
     */
    @JvmField
    @BindColor(R.color.dodger_blue)
    var colorDodgerBlue: Int = 0

    /**
     * Replaced on each bind, so the link button reports the row's current item.
     */
    private var notificationItem: NotificationItem? = null
    private var listener: Listener? = null
    /**
     * One span per clickable type. setupClickables creates them and setDescriptionWithSpan
     * attaches them; they stay set across binds.
     */
    private var clickProfile: MdrtClickableSpan? = null
    private var clickWeeklyTheme: MdrtClickableSpan? = null
    private var clickFollowerMilestone: MdrtClickableSpan? = null

    init {
        ButterKnife.bind(this, itemView)
        // The holder itself handles link button taps; see onClick.
        openNotificationLinkButton!!.setOnClickListener(this)
    }

    fun bindNotificationItem(notificationItem: NotificationItem, listener: Listener?) {
        this.notificationItem = notificationItem
        this.listener = listener

        notificationItem.messageContent?.let {
            if (notificationItem.messageContent!!.clickables == null || notificationItem.messageContent!!.clickables!!.isEmpty()) {
                txtDescription!!.text = notificationItem.messageContent!!.message
            } else {
                // Spans must be built before they are attached, or setDescriptionWithSpan would
                // attach spans left from an earlier bind, or none.
                setupClickables(notificationItem)
                setDescriptionWithSpan(notificationItem)
            }
        }
        // INVISIBLE rather than GONE keeps the dot's space, so the text does not shift between
        // read and unread rows.
        vNotificationDot!!.visibility = if (notificationItem.isUnviewed) VISIBLE else INVISIBLE
        txtNotificationAge!!.text = notificationItem.age

        setupImage(notificationItem)

        // Setup the link button if we need to (and can)
        openNotificationLinkButton!!.visibility = if ((notificationItem.notificationLink != null && notificationItem.notificationLink != "") || NEW_CONTENT == notificationItem.notificationType) {
            VISIBLE
        } else {
            INVISIBLE
        }
    }

    /**
     * Forwards the tap only when a bind has supplied both an item and a listener.
     */
    override fun onClick(v: View) {
        notificationItem?.let { listener?.onNotificationClicked(it) }
    }

    /**
     * Builds one click handler per clickable type; a clickable with a null type gets none.
     */
    private fun setupClickables(item: NotificationItem) {

        for (clickable in item.messageContent!!.clickables!!) {

            if (clickable.type != null) {
                when (clickable.type) {
                    Clickable.Type.User -> clickProfile = object : MdrtClickableSpan() {
                        override fun onClick(widget: View) {
                            // Expects a User clickable to come with a relatedUser; without one,
                            // the tap throws.
                            listener!!.onUserClicked(item.relatedUser!!)
                        }
                    }
                    Clickable.Type.WeeklyTheme -> clickWeeklyTheme = object : MdrtClickableSpan() {
                        override fun onClick(widget: View) {
                            // The clickable's own id is captured and passed on as the theme id.
                            listener!!.onWeeklyThemeClicked(clickable.id)
                        }
                    }
                    Clickable.Type.FollowerList -> clickFollowerMilestone = object : MdrtClickableSpan() {
                        override fun onClick(widget: View) {
                            listener!!.onFollowerMilestoneClicked()
                        }
                    }
                }
            }
        }
    }

    private fun setDescriptionWithSpan(item: NotificationItem) {
        // ClickableSpans receive taps only when the TextView uses LinkMovementMethod.
        txtDescription!!.movementMethod = LinkMovementMethod.getInstance()

        val message = item.messageContent!!.message
        val ss = SpannableString(message)

        for (clickable in item.messageContent!!.clickables!!) {

            // Range is "start-end" with an inclusive end; span ends are exclusive
            val range = clickable.range!!
            val ranges = range.split("-".toRegex()).toTypedArray()
            val f = Integer.parseInt(ranges[0])
            // Example: range "3-7" gives f = 3 and t = 8, covering characters 3 through 7. A range
            // with no dash or with non-numeric parts throws here.
            val t = Integer.parseInt(ranges[1]) + 1

            if (clickable.type != null) {
                when (clickable.type) {
                    Clickable.Type.User -> ss.setSpan(clickProfile, f, t, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    Clickable.Type.WeeklyTheme -> ss.setSpan(clickWeeklyTheme, f, t, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    Clickable.Type.FollowerList -> ss.setSpan(clickFollowerMilestone, f, t, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // The color is applied for every clickable, so a range with a null type shows blue but
            // is not tappable.
            ss.setSpan(ForegroundColorSpan(colorDodgerBlue), f, t, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        txtDescription!!.text = ss
    }

    /**
     * Picks one of three looks. No related user shows the app notification icon. A user without
     * image info shows initials. A user with image info loads the small image URL and falls back
     * to initials if that fails.
     */
    private fun setupImage(item: NotificationItem) {
        if (item.relatedUser == null) {
            initialsTextView!!.visibility = GONE

            Glide.with(imgUserAvatar!!.context)
                    .load(R.drawable.mdrt_notification_icon)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            imgUserAvatar!!.visibility = INVISIBLE
                            // Returning true marks the failure as handled, so Glide applies no
                            // failure handling of its own to the target; the avatar is simply
                            // hidden.
                            return true
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // Returning false lets Glide put the drawable into the view as usual.
                            return false
                        }
                    })
                    .into(imgUserAvatar!!)
        } else if (item.relatedUser!!.imageInfo == null) {
            // Any earlier image or pending load is cleared so a recycled holder shows only the
            // initials.
            Glide.with(imgUserAvatar!!.context).clear(imgUserAvatar!!)
            this.initialsTextView!!.visibility = VISIBLE
            initialsTextView!!.text = StringUtil.getUserInitials(imgUserAvatar!!.context, item.relatedUser!!)
        } else {
            // The avatar visibility is reset to visible, since an earlier failure may have hidden
            // it.
            initialsTextView!!.visibility = GONE
            imgUserAvatar!!.visibility = VISIBLE
            val requestListener = object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // On failure the row shows the initials, the same as a user with no image
                    // info.
                    initialsTextView!!.visibility = VISIBLE
                    imgUserAvatar!!.visibility = INVISIBLE
                    initialsTextView!!.text = StringUtil.getUserInitials(initialsTextView!!.context, item.relatedUser!!)
                    return true
                }
            }

            Glide.with(imgUserAvatar!!.context)
                    .load(item.relatedUser!!.imageInfo!!.mobileSmallUrl)
                    .listener(requestListener)
                    .into(imgUserAvatar!!)
        }
    }

    /**
     * Callbacks for taps on a row's link button and on its message spans.
     */
    interface Listener {
        fun onNotificationClicked(item: NotificationItem)

        fun onUserClicked(user: User)

        fun onWeeklyThemeClicked(themeId: Int)

        fun onFollowerMilestoneClicked()
    }

    companion object {

        /**
         * Notification type that shows the link button even when the item has no link.
         */
        private const val NEW_CONTENT = "new_content"
    }
}
