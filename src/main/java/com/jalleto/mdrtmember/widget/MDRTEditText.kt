/*
 * Wraps an inflated edit field that has an active bar and an error label. The constructor inflates
 * the layout before it reads attributes or adds listeners, because every helper looks up child
 * views by id. Focus shows or hides the bar, and setErrorState recolours the bar and shows the
 * label. Any text change while an error is shown clears that error.
 */
package com.jalleto.mdrtmember.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import carbon.widget.EditText
import com.jalleto.mdrtmember.R

class MDRTEditText: LinearLayout, ErrorStateView {
    /**
     * Holds the last value passed to setErrorState, so the change watcher clears the error only
     * when one is showing.
     */
    private var errorEnabled:Boolean = false
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        inflate(context, R.layout.layout_mdrt_edit_text, this)
        setupAttributes(context, attrs)
        setupTextFocusListener()
        setupTextChangeListener()
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MDRTEditText, 0, 0)
        try {
            // Styleable index 1 gives the character limit, and Int.MAX_VALUE leaves length
            // unbounded when it is unset. Index 0 switches the input to numbers.
            setMaxCharacterCount(typedArray.getInt(1, Int.MAX_VALUE))
            if(typedArray.getBoolean(0, false)) {
                findViewById<EditText>(R.id.textInput).inputType = InputType.TYPE_CLASS_NUMBER
            }
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    private fun setupTextFocusListener() {
        findViewById<EditText>(R.id.textInput).onFocusChangeListener = object: View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if(hasFocus) {
                    findViewById<View>(R.id.textActiveBar).visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the bar's space, so the layout does not
                    // shift when focus changes.
                    findViewById<View>(R.id.textActiveBar).visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun setupTextChangeListener() {
        findViewById<EditText>(R.id.textInput).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears a shown error, including one made through setText. Set the error
                // after changing the text, not before.
                if(errorEnabled) {
                    setErrorState(false)
                }
            }
        })
    }


    /**
     * Adds a watcher instead of replacing one, so watchers pile up and run next to the internal
     * one that clears errors.
     */
    fun setOnTextChangedListener(textWatcher: TextWatcher) {
        findViewById<EditText>(R.id.textInput).addTextChangedListener(textWatcher)
    }

    fun setText(text: String?) {
        findViewById<EditText>(R.id.textInput).setText(text)
    }

    fun getText(): String {
        return findViewById<EditText>(R.id.textInput).text.toString()
    }

    fun setMaxCharacterCount(maxCount: Int) {
        findViewById<EditText>(R.id.textInput).setMaxCharacters(maxCount)
    }

    override fun setErrorState(enabled: Boolean) {
        if(enabled) {
            findViewById<View>(R.id.textActiveBar).setBackgroundColor(ContextCompat.getColor(context, R.color.error_red))
            findViewById<View>(R.id.textActiveBar).visibility = View.VISIBLE
            findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.textActiveBar).setBackgroundColor(ContextCompat.getColor(context, R.color.link_blue))
            // Clearing restores the blue colour but leaves the bar's visibility alone, so focus
            // still decides whether the bar shows.
            findViewById<TextView>(R.id.errorText).visibility = View.GONE
        }
        errorEnabled = enabled
    }

    override fun setErrorText(text: String) {
        findViewById<TextView>(R.id.errorText).text = text
    }
}
