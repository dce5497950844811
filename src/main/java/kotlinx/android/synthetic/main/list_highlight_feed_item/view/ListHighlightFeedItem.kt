/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout list_highlight_feed_item,
 * which no compiler plugin generates for Kotlin 2: one property per view HighlightListAdapter.kt
 * uses, each looking the view up by id in the view it is called on (findViewById) on every access
 * (no cache). Where the name used differs from the layout id the layout's binding class names, the
 * property keeps the name used and looks up the binding's id.
 */
package kotlinx.android.synthetic.main.list_highlight_feed_item.view

import android.view.View
import android.widget.TextView
import carbon.widget.ImageView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent

val View.bookmarkButton: BookmarkWidgetComponent
    get() = findViewById(R.id.bookmarkButton)

val View.contentTypeAndTime: TextView
    get() = findViewById(R.id.contentTypeAndTime)

val View.date: TextView
    get() = findViewById(R.id.date)

/**
 * This is carbon.widget.ImageView, so the layout's view must be that class, or access throws
 * ClassCastException.
 */
val View.feedItemImage: ImageView
    get() = findViewById(R.id.feedItemImage)

val View.title: TextView
    get() = findViewById(R.id.title)
