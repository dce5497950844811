/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout fragment_network, which no
 * compiler plugin generates for Kotlin 2: one property per view NetworkFragment.kt uses, each
 * looking the view up by id in the fragment's view (requireView()) on every access (no cache).
 * Where the name used differs from the layout id the layout's binding class names, the property
 * keeps the name used and looks up the binding's id.
 */
package kotlinx.android.synthetic.main.fragment_network

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import carbon.widget.Button
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Every access calls requireView(). Touching a property after onDestroyView, e.g. from a late
 * network result, throws IllegalStateException. The same name also exists in the fragment_edit_bio
 * package, so a file importing both needs an alias.
 */
val Fragment.componentAnimatedSpinner: AnimatedSpinnerComponent
    get() = requireView().findViewById(R.id.componentAnimatedSpinner)

val Fragment.groupList: RecyclerView
    get() = requireView().findViewById(R.id.group_list)

val Fragment.manageNetworkButton: TextView
    get() = requireView().findViewById(R.id.manage_network_button)

val Fragment.memberSpotlightContainer: ConstraintLayout
    get() = requireView().findViewById(R.id.member_spotlight_container)

val Fragment.profileImage: CircleImageView
    get() = requireView().findViewById(R.id.profile_image)

val Fragment.recentActivityList: RecyclerView
    get() = requireView().findViewById(R.id.recent_activity_list)

val Fragment.recentActivityTitle: TextView
    get() = requireView().findViewById(R.id.recent_activity_title)

val Fragment.spotlightAccomplishments: LinearLayout
    get() = requireView().findViewById(R.id.spotlight_accomplishments)

val Fragment.spotlightAnimatedSpinner: AnimatedSpinnerComponent
    get() = requireView().findViewById(R.id.spotlight_animated_spinner)

/**
 * This is carbon.widget.Button, not android.widget.Button. The layout's view must be of that
 * class, or access throws ClassCastException.
 */
val Fragment.spotlightFollowButton: Button
    get() = requireView().findViewById(R.id.spotlight_follow_button)

val Fragment.spotlightUserInfoContainer: ConstraintLayout
    get() = requireView().findViewById(R.id.spotlight_user_info_container)

val Fragment.spotlightUserLocation: TextView
    get() = requireView().findViewById(R.id.spotlight_user_location)

val Fragment.spotlightUserName: TextView
    get() = requireView().findViewById(R.id.spotlight_user_name)

val Fragment.updateYourProfile: TextView
    get() = requireView().findViewById(R.id.update_your_profile)

val Fragment.userSpotlightBio: TextView
    get() = requireView().findViewById(R.id.user_spotlight_bio)
