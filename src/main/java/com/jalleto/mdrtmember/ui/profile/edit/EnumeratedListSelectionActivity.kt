/*
 * Shows a full-screen picker for one value out of a list of strings, hosting an
 * EnumeratedListSelectionFragment declared in its layout. Callers build the launch intent with
 * newIntent, which packs a title, the initial value and the list. onCreate reads these extras back
 * and pushes them into the fragment. Back presses are forwarded to the fragment, which sets the
 * result and closes the screen.
 */
package com.jalleto.mdrtmember.ui.profile.edit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.OnBackButtonListener

class EnumeratedListSelectionActivity : BaseActivity() {

    companion object {
        val PICK_ENUMERATED_VALUE_REQUEST: Int = 1
        val ENUMERATED_TITLE = "com.jalleto.mdrtmember.ENUMERATED_LIST_TITLE"
        val ENUMERATED_LIST_EXTRA = "com.jalleto.mdrtmember.ENUMERATED_LIST_EXTRA"
        val ENUMERATED_INTIAL_VALUE_EXTRA = "com.jalleto.mdrtmember.ENUMERATED_SELECTED_VALUE_EXTRA"

        /**
         * Pairs with setupEnumeratedListFragment, which reads each extra written here back under
         * the same key.
         */
        fun newIntent(context: Context, title: String, initialValue: String, values: ArrayList<String>) : Intent{
            val intent = Intent(context, EnumeratedListSelectionActivity::class.java)
            intent.putExtra(ENUMERATED_TITLE, title)
            intent.putExtra(ENUMERATED_INTIAL_VALUE_EXTRA, initialValue)
            intent.putStringArrayListExtra(ENUMERATED_LIST_EXTRA, values)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_enumerated_list_selection)

        setStatusBarColor(Color.WHITE)

        // The fragment comes from the layout inflated by setContentView, so this lookup must
        // follow that call.
        val enumeratedListSelectionFragment: EnumeratedListSelectionFragment = supportFragmentManager.findFragmentById(R.id.enumeratedListFragment) as EnumeratedListSelectionFragment

        intent?.let {
            setupEnumeratedListFragment(enumeratedListSelectionFragment, it.extras)
        }

    }

    /**
     * Each extra is optional and skipped when missing. The selection is set before the list, and
     * setEnumeratedList triggers a full rebind, so the initial checkmark appears once the values
     * arrive.
     */
    private fun setupEnumeratedListFragment(fragment: EnumeratedListSelectionFragment, extras: Bundle?) {

        val title = extras?.getString(ENUMERATED_TITLE)
        val initialValue = extras?.getString(ENUMERATED_INTIAL_VALUE_EXTRA)
        title?.let {
            fragment.setTitle(it)
        }
        initialValue?.let{
            fragment.selectEnumeratedValue(it)
        }

        val enumeratedList = extras?.getStringArrayList(ENUMERATED_LIST_EXTRA)
        enumeratedList?.let {
            fragment.setEnumeratedList(enumeratedList)
        }

    }

    /**
     * super is not called, so the activity does not close itself here; the fragment's handler sets
     * the result and closes the screen.
     */
    override fun onBackPressed() {
        val fragments: List<Fragment> = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is BaseFragment) {
                (fragment as OnBackButtonListener).onBackPresssed()
            }
        }
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this as BaseActivity)
    }
}
