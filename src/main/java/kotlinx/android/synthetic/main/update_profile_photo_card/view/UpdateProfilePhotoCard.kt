/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout update_profile_photo_card,
 * which no compiler plugin generates for Kotlin 2: one property per view UpdateProfilePhotoCard.kt
 * uses, each looking the view up by id in the view it is called on (findViewById) on every access
 * (no cache).
 */
package kotlinx.android.synthetic.main.update_profile_photo_card.view

import android.view.View
import android.widget.FrameLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.profile.views.CardButton
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The search covers only the receiver and its descendants, so a view with the same id elsewhere is
 * never returned.
 */
val View.avatar: CircleImageView
    get() = findViewById(R.id.avatar)

val View.avatarContainer: FrameLayout
    get() = findViewById(R.id.avatarContainer)

val View.updateProfilePhotoButton: CardButton
    get() = findViewById(R.id.updateProfilePhotoButton)
