/*
 * Inflates a card where the user types weekly focus text and sees a live character count against
 * 280. When save is tapped, it hands the typed text to a registered listener. The constructor
 * inflates the layout first, then wires the save button and the text watcher, because both look up
 * child views by id in that layout. Each text change updates the count label and enables save. The
 * text is read from the field only at click time.
 */
package com.jalleto.mdrtmember.ui.profile.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import carbon.widget.ConstraintLayout
import com.jalleto.mdrtmember.R
import java.util.Locale

class SetWeeklyFocusCard(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    interface SetWeeklyFocusCardListener {
        fun onSaveButtonClicked(weeklyFocusText: String)
    }

    /**
     * Used only for the counter label and its color; e.g. 42 typed characters read "42 / 280".
     */
    private val MAX_BIO_CHARS = 280

    private var listener: SetWeeklyFocusCardListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.set_weekly_focus_card, this)
        setupSaveButton()
        setupBioEditText()
    }

    private fun setupSaveButton() {
        findViewById<CardButton>(R.id.saveButton).setOnClickListener {
            // Reads the field at tap time, so the latest text is sent; with no listener set the
            // tap does nothing.
            listener?.onSaveButtonClicked(findViewById<EditText>(R.id.weeklyFocusEditText).text.toString())
        }
    }

    private fun setupBioEditText() {
        findViewById<EditText>(R.id.weeklyFocusEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Fires for every edit, including text set from code, so that also enables save; this
            // class never sets it back to disabled.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                updateCharacterCount(p0.length)
                findViewById<CardButton>(R.id.saveButton).isEnabled = true
            }

        })
    }

    private fun updateCharacterCount(currentChars: Int?) {
        val formattedCount = String.format(Locale.getDefault(), "%d / %d", currentChars ?: 0, MAX_BIO_CHARS)

        // Black only at exactly 280; any other count, or a null shown as 0, stays brown-grey.
        if (currentChars != null && currentChars == MAX_BIO_CHARS) {
            findViewById<TextView>(R.id.weeklyFocusCharacterCount).setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            findViewById<TextView>(R.id.weeklyFocusCharacterCount).setTextColor(ContextCompat.getColor(context, R.color.brown_grey))
        }

        findViewById<TextView>(R.id.weeklyFocusCharacterCount).text = formattedCount
    }

    fun setWeeklyFocusCardListener(listener: SetWeeklyFocusCardListener) {
        this.listener = listener
    }
}
