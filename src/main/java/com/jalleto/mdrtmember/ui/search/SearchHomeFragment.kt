/*
 * Runs the search screen: a text field with hint, clear and cancel controls above a child
 * container. The container shows a landing fragment until a query is submitted, then an
 * all-results fragment. Submitting stores the query, swaps the child fragment and logs analytics.
 * Clearing while unfocused resets to landing, and cancel restores the stored query. Focus and text
 * listeners keep the hint, clear icon and cancel label in step with the field.
 */
package com.jalleto.mdrtmember.ui.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import carbon.widget.LinearLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.ui.search.all.SearchAllFragment
import com.jalleto.mdrtmember.ui.search.landing.SearchLandingFragment
import com.jalleto.mdrtmember.util.KeyboardUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics

class SearchHomeFragment : BaseFragment() {

  @BindView(R.id.et_search)
  lateinit var searchEditText: EditText
  @BindView(R.id.ll_search_hint)
  lateinit var searchHint: LinearLayout
  @BindView(R.id.iv_search_clear)
  lateinit var searchClearImageView: ImageView
  @BindView(R.id.tv_cancel)
  lateinit var cancelTextView: TextView

  /**
   * Holds the last non-blank query that was submitted. Cancel writes it back into the field, and
   * clearing while unfocused empties it.
   */
  var query = ""
    private set

  @OnClick(R.id.iv_search_clear)
  fun onSearchCleared() {
    // Emptying the text fires the text watcher, which hides the clear icon. While the field has
    // focus, only the text goes, and the current child fragment stays.
    searchEditText.setText("")
    if (!searchEditText.isFocused) {
      query = ""
      searchEditText.clearFocus()
      KeyboardUtils.hideKeyboard(requireActivity(), searchEditText)
      searchHint.visibility = View.VISIBLE
      setFragment(SearchLandingFragment(), false)
    }
  }

  @OnClick(R.id.tv_cancel)
  fun onCancelClicked() {
    // Whatever was typed since the last submitted search is thrown away.
    searchEditText.setText(query)
    searchEditText.clearFocus()
    KeyboardUtils.hideKeyboard(requireActivity(), searchEditText)
    // If there is a child back-stack entry, the newest one is popped; otherwise the hint is shown
    // again.
    if (childFragmentManager.backStackEntryCount > 0) {
      childFragmentManager.popBackStackImmediate()
    } else {
      searchHint.visibility = View.VISIBLE
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_search_home, container, false)
    ButterKnife.bind(this, view)

    // The hint hides on gaining focus but is not brought back on losing focus; the cancel label
    // shows only while the field is focused.
    searchEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
      if (hasFocus) {
        searchHint.visibility = View.GONE
      }
      // INVISIBLE keeps the icon's layout space, where GONE would remove it.
      searchClearImageView.visibility = if (searchEditText.text.isNotEmpty())
        View.VISIBLE else View.INVISIBLE
      cancelTextView.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }

    // The analytics event logs the text currently typed in the field.
    // Returning true consumes every editor action, not only search.
    searchEditText.setOnEditorActionListener { v, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          val bundle = Bundle()
          bundle.putString(MDRTAnalytics.SEARCH_TERM, v.text.toString())
          firebaseAnalytics.logEvent("search_manual", bundle)
        // The manual event is logged even for blank text, which search then ignores. For example,
        // submitting "  " logs search_manual but never logs search.
        search(v.text.toString())
        }
      true
    }

    searchEditText.addTextChangedListener(object: TextWatcher {
      override fun afterTextChanged(s: Editable) {
        searchClearImageView.visibility = if (searchEditText.text.isNotEmpty())
          View.VISIBLE else View.INVISIBLE
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}


      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    })

    // This runs on every view creation and replaces any child already in the container.
    setFragment(SearchLandingFragment(), false)

    return view
  }

  override fun onResume() {
    super.onResume()
    setStatusBarColor(Color.BLACK)
    // Taking focus here fires the focus listener, so the hint hides and cancel shows each time the
    // screen resumes.
    showKeyboard(searchEditText)
  }

  override fun injectComponent(component: AppComponent?) {
    // This throws a NullPointerException when no component is passed.
    component!!.inject(this)
  }

  private fun setFragment(fragment: Fragment, addToBackStack: Boolean) {
    with(childFragmentManager.beginTransaction()) {
      if (addToBackStack) {
        // On the back-stack path, the field is emptied and the new fragment is added on top of the
        // current one, not swapped in.
        searchEditText.setText("")
        add(R.id.fragment_container, fragment)
        addToBackStack("LANDING")
      } else {
        replace(R.id.fragment_container, fragment)
      }
      commit()
    }
  }

  fun search(query: String) {
    // The trim drops every character up to and including space, control characters too. So "  \n"
    // counts as blank and the call does nothing.
    if (query.trim { it <= ' ' }.isNotEmpty()) {
      this.query = query
      // The untrimmed text goes back into the field, and the same text is stored as the query.
      searchEditText.setText(query)
      searchClearImageView.visibility = View.VISIBLE
      searchEditText.clearFocus()
      searchHint.visibility = View.GONE
      KeyboardUtils.hideKeyboard(requireActivity(), searchEditText)
      // The results replace the landing fragment without a back-stack entry, so cancel afterwards
      // restores the hint rather than popping back to landing.
      setFragment(SearchAllFragment(), false)
      val bundle = Bundle()
      bundle.putString(MDRTAnalytics.SEARCH_TERM, query)
      firebaseAnalytics.logEvent("search", bundle)
    }
  }

  /**
   * Whatever its name suggests, this runs a full cancel: it restores the stored query, drops
   * focus, hides the keyboard, and pops a child entry or shows the hint.
   */
  fun hideKeyboard() {
    onCancelClicked()
  }

  private fun showKeyboard(view: View) {
    // The keyboard is asked for only if the field accepts focus. SHOW_IMPLICIT marks the request
    // as not started by the user.
    if (view.requestFocus()) {
      val inputMethodManager = requireContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
    }
  }
}
