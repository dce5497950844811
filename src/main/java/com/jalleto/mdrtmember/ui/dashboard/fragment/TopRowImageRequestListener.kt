/*
 * Acts as the Glide listener for the top-row image. When that image fails to load for an idea or
 * ideas set, it paints the item's color code behind it. Returning false from both callbacks leaves
 * the usual placing of the image, or its failure drawable, to Glide.
 */
package com.jalleto.mdrtmember.ui.dashboard.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentType

class TopRowImageRequestListener(private val feedItem: HomeContentItem, private val fragment: DashboardFragment) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Other content types get no fallback color.
        if (feedItem.objectType == HomeContentType.IDEAS_SET.type || feedItem.objectType == HomeContentType.IDEA.type) {
            // Color.parseColor throws IllegalArgumentException on a code it cannot read, which
            // leaves the background as is.
            if (!feedItem.colorCode.isNullOrEmpty()) {
                try {
                    fragment.binding.llResourceZone.ivBackground.setBackgroundColor(
                         Color.parseColor(
                            feedItem.colorCode
                        )
                    )
                } catch (ex: IllegalArgumentException) {
                }
            }
        }
        // Returning false lets Glide go on with its own failure handling, such as showing an error
        // drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
