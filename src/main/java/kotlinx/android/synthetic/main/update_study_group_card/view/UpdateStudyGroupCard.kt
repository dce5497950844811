/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout update_study_group_card,
 * which no compiler plugin generates for Kotlin 2: one property per view UpdateStudyGroupCard.kt
 * uses, each looking the view up by id in the view it is called on (findViewById) on every access
 * (no cache).
 */
package kotlinx.android.synthetic.main.update_study_group_card.view

import android.view.View
import android.widget.CheckBox
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.profile.views.CardButton

val View.isInGroupCheckBox: CheckBox
    get() = findViewById(R.id.isInGroupCheckBox)

val View.lookingForGroupCheckbox: CheckBox
    get() = findViewById(R.id.lookingForGroupCheckbox)

val View.saveButton: CardButton
    get() = findViewById(R.id.saveButton)

/**
 * Typed as plain View, so only View members are available without a cast, whatever class the
 * layout uses.
 */
val View.skipButton: View
    get() = findViewById(R.id.skipButton)
