/*
 * Declares data-binding adapters that load an image from a URL and tint an ImageView.
 */
package com.jalleto.mdrtmember.databinding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("imageUrl")
fun ImageView.setImageUrl(imageUrl: String?) {
    // A null or empty URL starts no Glide load and leaves the current image as it is.
    imageUrl?.let {
        if (it.isNotEmpty()) {
            Glide.with(context)
                .load(it)
                .into(this)
        }
    }
}

@BindingAdapter("app:tint")
fun ImageView.setImageTint(color: Int) {
    // Applies the color as a color filter over the drawn image.
    this.setColorFilter(color)
}
