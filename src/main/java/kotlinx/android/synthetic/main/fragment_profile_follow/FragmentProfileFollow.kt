/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout fragment_profile_follow,
 * which no compiler plugin generates for Kotlin 2: one property per view
 * ProfileFollowListFragment.kt uses, each looking the view up by id in the fragment's view
 * (requireView()) on every access (no cache). Where the name used differs from the layout id the
 * layout's binding class names, the property keeps the name used and looks up the binding's id.
 */
package kotlinx.android.synthetic.main.fragment_profile_follow

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.component.EmptyStateComponent

/**
 * Work that can finish after the view is gone, such as a refresh result, must not touch these
 * properties then, since requireView() throws once the view is destroyed.
 */
val Fragment.componentEmptyState: EmptyStateComponent
    get() = requireView().findViewById(R.id.component_empty_state)

val Fragment.llEmptyPublic: LinearLayout
    get() = requireView().findViewById(R.id.ll_empty_public)

val Fragment.rvUsers: RecyclerView
    get() = requireView().findViewById(R.id.rv_users)

val Fragment.swipeRefreshLayout: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swipe_refresh_layout)

val Fragment.tvEmpty: TextView
    get() = requireView().findViewById(R.id.tvEmpty)
