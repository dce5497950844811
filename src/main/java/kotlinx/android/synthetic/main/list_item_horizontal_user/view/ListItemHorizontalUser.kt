/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout list_item_horizontal_user,
 * which no compiler plugin generates for Kotlin 2: one property per view
 * HorizontalUserViewHolder.kt uses, each looking the view up by id in the view it is called on
 * (findViewById) on every access (no cache). Where the name used differs from the layout id the
 * layout's binding class names, the property keeps the name used and looks up the binding's id.
 */
package kotlinx.android.synthetic.main.list_item_horizontal_user.view

import android.view.View
import android.widget.TextView
import carbon.widget.ImageView
import com.jalleto.mdrtmember.R

/**
 * findViewById returns the first match in the subtree, so a nested layout reusing one of these ids
 * would shadow the view meant here.
 */
val View.ivAvatar: ImageView
    get() = findViewById(R.id.ivAvatar)

val View.tvInitials: TextView
    get() = findViewById(R.id.tvInitials)

val View.tvLocation: TextView
    get() = findViewById(R.id.tvLocation)

val View.tvName: TextView
    get() = findViewById(R.id.tvName)
