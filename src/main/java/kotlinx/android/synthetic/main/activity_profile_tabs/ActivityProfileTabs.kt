/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout activity_profile_tabs,
 * which no compiler plugin generates for Kotlin 2: one property per view ProfileTabsActivity.kt
 * uses, each looking the view up by id in the activity (findViewById) on every access (no cache).
 * Where the name used differs from the layout id the layout's binding class names, the property
 * keeps the name used and looks up the binding's id.
 */
package kotlinx.android.synthetic.main.activity_profile_tabs

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalleto.mdrtmember.R

/**
 * Each access searches the activity's current content again, so these properties work only after
 * setContentView. An id missing from the layout throws NullPointerException.
 */
val Activity.ivBack: ImageView
    get() = findViewById(R.id.ivBack)

val Activity.tabLayout: TabLayout
    get() = findViewById(R.id.tabLayout)

val Activity.tvHeader: TextView
    get() = findViewById(R.id.tvHeader)

val Activity.viewPager: ViewPager
    get() = findViewById(R.id.viewPager)
