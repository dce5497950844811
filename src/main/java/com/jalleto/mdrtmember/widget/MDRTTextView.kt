/*
 * Shows text through an inflated TextView with an error label below it, and shows or hides only
 * the label. Any text change while an error is shown clears it, so call setErrorState after
 * setText.
 */
package com.jalleto.mdrtmember.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import carbon.widget.ConstraintLayout
import com.jalleto.mdrtmember.R

class MDRTTextView: ConstraintLayout, ErrorStateView {

    /**
     * Mirrors the label's visibility, so the watcher calls setErrorState(false) only when an error
     * is actually shown.
     */
    private var errorEnabled = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.layout_mdrt_text_view, this)
        setupTextChangeListener()
    }

    private fun setupTextChangeListener() {
        findViewById<TextView>(R.id.textInput).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(errorEnabled) {
                    setErrorState(false)
                }
            }
        })
    }

    fun getText(): String {
        return findViewById<TextView>(R.id.textInput).text.toString()
    }

    fun setText(text: String?) {
        // A null value shows as empty text. The change still fires the watcher above, which clears
        // any shown error.
        findViewById<TextView>(R.id.textInput).text = text
    }

    override fun setErrorState(enabled: Boolean) {
        if(enabled) {
            findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.errorText).visibility = View.GONE
        }
        errorEnabled = enabled
    }

    override fun setErrorText(text: String) {
        findViewById<TextView>(R.id.errorText).text = text
    }
}
