/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout fragment_edit_bio, which
 * no compiler plugin generates for Kotlin 2: one property per view EditBioFragment.kt uses, each
 * looking the view up by id in the fragment's view (requireView()) on every access (no cache).
 */
package kotlinx.android.synthetic.main.fragment_edit_bio

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent

/**
 * requireView() throws IllegalStateException before onCreateView returns a view and after
 * onDestroyView. These properties work only between those two callbacks.
 */
val Fragment.bioCharacterCount: TextView
    get() = requireView().findViewById(R.id.bioCharacterCount)

val Fragment.bioEditText: EditText
    get() = requireView().findViewById(R.id.bioEditText)

val Fragment.cancelButton: TextView
    get() = requireView().findViewById(R.id.cancelButton)

/**
 * Fragment.componentAnimatedSpinner is also declared in the fragment_network package. A file that
 * uses both must alias one to avoid an ambiguous call.
 */
val Fragment.componentAnimatedSpinner: AnimatedSpinnerComponent
    get() = requireView().findViewById(R.id.componentAnimatedSpinner)

val Fragment.saveButton: TextView
    get() = requireView().findViewById(R.id.saveButton)

val Fragment.textActiveBar: View
    get() = requireView().findViewById(R.id.textActiveBar)
