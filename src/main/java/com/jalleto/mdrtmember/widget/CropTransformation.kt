package com.jalleto.mdrtmember.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Scales the image to fill width x height and crops what overflows, keeping the top, centre or
 * bottom part of it as the CropType says. A width or height of 0 takes the target's size, so
 * CropTransformation(0, 0, CropType.TOP) fills the view and keeps the top of the image.
 */
class CropTransformation(
    private val width: Int,
    private val height: Int,
    private val cropType: CropType = CropType.CENTER
) : BitmapTransformation() {

    enum class CropType {
        TOP,
        CENTER,
        BOTTOM
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val targetWidth = if (width == 0) outWidth else width
        val targetHeight = if (height == 0) outHeight else height

        // getConfig can return null for a format that Bitmap.Config does not name. The pool needs
        // a concrete config.
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val bitmap = pool.get(targetWidth, targetHeight, config)
        // A pooled bitmap can carry another image's hasAlpha flag. Setting it to true keeps the
        // source's transparency drawn correctly.
        bitmap.setHasAlpha(true)

        // The larger of the two scales covers the whole target; the overflow on the other axis is
        // cropped.
        val scale = Math.max(
            targetWidth.toFloat() / toTransform.width,
            targetHeight.toFloat() / toTransform.height
        )
        val scaledWidth = scale * toTransform.width
        val scaledHeight = scale * toTransform.height
        // The horizontal overflow is always split evenly, and cropType moves the image only
        // vertically. For example, 400x300 into 200x200 gives scale max(0.5, 0.667) = 0.667, a
        // scaled size of 266.7x200, and left = -33.3.
        val left = (targetWidth - scaledWidth) / 2
        val top = when (cropType) {
            CropType.TOP -> 0f
            CropType.CENTER -> (targetHeight - scaledHeight) / 2
            // top here is 0 or negative, so the image's lower edge lands on the target's bottom.
            CropType.BOTTOM -> targetHeight - scaledHeight
        }
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, null, targetRect, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
        // Releases the canvas's hold on the bitmap, which is returned and may later go back to the
        // pool.
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * Glide caches by equals, hashCode and this key, so all three must cover width, height and
     * cropType. A field left out of any of them lets two different crops share one cached result.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + width + height + cropType).toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean {
        return other is CropTransformation &&
            other.width == width &&
            other.height == height &&
            other.cropType == cropType
    }

    override fun hashCode(): Int {
        return ID.hashCode() + width * 100000 + height * 1000 + cropType.ordinal * 10
    }

    override fun toString(): String {
        return "CropTransformation(width=$width, height=$height, cropType=$cropType)"
    }

    companion object {
        /**
         * This string is part of the disk cache key, so changing it stops results cached under the
         * old key from being reused.
         */
        private const val ID = "com.jalleto.mdrtmember.widget.CropTransformation.1"
    }
}
