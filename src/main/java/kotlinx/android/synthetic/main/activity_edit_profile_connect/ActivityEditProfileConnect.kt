/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout
 * activity_edit_profile_connect, which no compiler plugin generates for Kotlin 2: one property per
 * view EditProfileConnectActivity.kt uses, each looking the view up by id in the activity
 * (findViewById) on every access (no cache). Where the name used differs from the layout id the
 * layout's binding class names, the property keeps the name used and looks up the binding's id.
 */
package kotlinx.android.synthetic.main.activity_edit_profile_connect

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent

/**
 * Every getter throws NullPointerException when the activity's content has no view with that id,
 * e.g. before setContentView. It throws ClassCastException when the view is of another type.
 */
val Activity.backArrowImage: ImageView
    get() = findViewById(R.id.backArrowImage)

val Activity.componentAnimatedSpinner: AnimatedSpinnerComponent
    get() = findViewById(R.id.componentAnimatedSpinner)

val Activity.txt_action_cancel: TextView
    get() = findViewById(R.id.txt_action_cancel)

val Activity.txt_action_save: TextView
    get() = findViewById(R.id.txt_action_save)

val Activity.txt_title_bar: TextView
    get() = findViewById(R.id.txt_title_bar)
