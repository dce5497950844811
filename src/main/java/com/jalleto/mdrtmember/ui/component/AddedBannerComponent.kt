/*
 * Shows a short-lived banner saying a feed item was saved to or removed from the bookmarks, with a
 * thumbnail and an undo action, then fades it out. Each constructor inflates the layout and binds
 * the views, so setupBanner can run on any instance once it is built. setupBanner picks the text
 * and the undo visibility from the item's bookmark state and loads the thumbnail. It then chains
 * two alpha animations: a fade-in after 500 ms, then a fade-out after a further 3000 ms, after
 * which the listener's close callback fires. getDisplayContentType turns the item's type into the
 * label used in the text.
 */
package com.jalleto.mdrtmember.ui.component

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import carbon.widget.LinearLayout
import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType

class AddedBannerComponent : LinearLayout {

    companion object {
        const val ADD_BANNER_ANIMATION_DURATION = 4000
    }

    @BindView(R.id.tv_saved_to)
    @JvmField
    var savedToTextView: TextView? = null

    @BindView(R.id.tv_undo)
    @JvmField
    var undoTextView: TextView? = null

    @BindView(R.id.tv_saved_bookmark)
    @JvmField
    var addedListTextView: TextView? = null

    @BindView(R.id.iv_added_list)
    @JvmField
    var addedListImageView: ImageView? = null

    @BindView(R.id.ll_added_to_list)
    @JvmField
    var addedToListLinearLayout: LinearLayout? = null

    @BindColor(R.color.brownish_grey)
    @JvmField
    var colorBrownishGrey: Int = 0

    @BindColor(R.color.pinkish_grey)
    @JvmField
    var colorPinkishGrey: Int = 0

    @BindColor(R.color.white)
    @JvmField
    var colorWhite: Int = 0

    @BindColor(R.color.black)
    @JvmField
    var colorBlack: Int = 0

    private var listener: Listener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * The layout is inflated with this view as its root, so its children attach here.
     * ButterKnife.bind must come after that, because the bound fields are looked up in the
     * inflated hierarchy; otherwise they stay null and the !! uses in setupBanner throw.
     */
    private fun initView(context: Context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.component_added_banner, this)
        ButterKnife.bind(this)
    }

    interface Listener {
        fun onBookmarkBannerUndoClicked(feedItem: FeedItem)
        fun onBookmarkBannerClose()
    }

    /**
     * isBookmarked is read as the state after the user's action. For example, a bookmarked video
     * gives the "saved to" string with the video label and a hidden undo, while a removed item
     * shows undo so the removal can be reversed.
     */
    fun setupBanner(feedItem: FeedItem, listener: Listener?) {
        val undo: Int
        val stringKeyId: Int

        if (feedItem.isBookmarked) {
            stringKeyId = R.string.added_banner_saved_to
            // INVISIBLE rather than GONE keeps the undo slot's space, so the banner's layout is
            // the same in both cases.
            undo = View.INVISIBLE
        } else {
            stringKeyId = R.string.added_banner_removed_from
            undo = View.VISIBLE
        }

        val contentType = getDisplayContentType(feedItem.type)
        val bannerText = context.getString(stringKeyId, contentType)

        savedToTextView!!.text = bannerText
        undoTextView!!.visibility = undo
        // The lambda captures this call's feedItem and listener; calling setupBanner again
        // replaces the click handler.
        undoTextView!!.setOnClickListener {
            listener?.onBookmarkBannerUndoClicked(feedItem)
        }

        // With no image info nothing is loaded, so the image view keeps whatever it showed before.
        if (feedItem.imageInfo != null) {
            Glide.with(addedListImageView!!.context)
                    .load(feedItem.imageInfo.mobileSmallUrl)
                    .into(addedListImageView!!)
        }

        // The fade-in starts after a 500 ms delay with the animator's default duration. Only when
        // it ends does the fade-out begin, after another 3000 ms, and the close callback runs only
        // when the fade-out ends.
        addedToListLinearLayout!!
                .animate()
                .alpha(1f)
                .setStartDelay(500)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        addedToListLinearLayout!!.animate()
                                .alpha(0f)
                                .setStartDelay(3000)
                                .setListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animation: Animator) {}

                                    override fun onAnimationEnd(animation: Animator) {
                                        listener?.onBookmarkBannerClose()
                                    }

                                    override fun onAnimationCancel(animation: Animator) {}

                                    override fun onAnimationStart(animation: Animator) { }
                                })
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        // Elevation is raised as the fade-in starts, so the banner draws above its
                        // sibling views.
                        addedToListLinearLayout!!.elevation = 10f
                    }
                })
    }

    /**
     * Known types map to localized labels; for example, ContentType.TEXT's type gives the article
     * label. Any other type string is returned unchanged.
     */
    fun getDisplayContentType(contentType: String): String {
        var displayContentType = contentType

        if (contentType == ContentType.TEXT.type) {
            displayContentType = resources.getString(R.string.bookmark_banner_article)
        } else if (contentType == ContentType.AUDIO.type) {
            displayContentType = resources.getString(R.string.bookmark_banner_audio)
        } else if (contentType == ContentType.VIDEO.type) {
            displayContentType = resources.getString(R.string.bookmark_banner_video)
        }

        return displayContentType
    }
}
