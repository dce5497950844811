/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout layout_media_list_item,
 * which no compiler plugin generates for Kotlin 2: one property per view MediaListAdapter.kt uses,
 * each looking the view up by id in the view it is called on (findViewById) on every access (no
 * cache). Where the name used differs from the layout id the layout's binding class names, the
 * property keeps the name used and looks up the binding's id.
 */
package kotlinx.android.synthetic.main.layout_media_list_item.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent

/**
 * The lookup searches only the subtree of the view it is called on, so each list item finds its
 * own views.
 */
val View.author: TextView
    get() = findViewById(R.id.author)

val View.bookmarkButton: BookmarkWidgetComponent
    get() = findViewById(R.id.bookmarkButton)

val View.contentTypeAndTime: TextView
    get() = findViewById(R.id.contentTypeAndTime)

/**
 * View.date and View.title are also declared in the list_highlight_feed_item package. A file that
 * uses both must alias one.
 */
val View.date: TextView
    get() = findViewById(R.id.date)

val View.title: TextView
    get() = findViewById(R.id.title)

val View.viewedContainer: LinearLayout
    get() = findViewById(R.id.viewedContainer)
