/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout list_item_reward_content,
 * which no compiler plugin generates for Kotlin 2: one property per view
 * HorizontalContentViewHolder.kt uses, each looking the view up by id in the view it is called on
 * (findViewById) on every access (no cache).
 */
package kotlinx.android.synthetic.main.list_item_reward_content.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalleto.mdrtmember.R

/**
 * These extend any View, not just this layout's root. Called on a view without these ids, they
 * throw NullPointerException.
 */
val View.ivContentType: ImageView
    get() = findViewById(R.id.ivContentType)

val View.ivPlayBtn: ImageView
    get() = findViewById(R.id.ivPlayBtn)

val View.ivThumbnail: ImageView
    get() = findViewById(R.id.ivThumbnail)

val View.rvThumbnail: RelativeLayout
    get() = findViewById(R.id.rvThumbnail)

val View.tvDuration: TextView
    get() = findViewById(R.id.tvDuration)
