/*
 * Inflates a card for editing the profile bio and keeps a live "count / 280" label under the
 * field. On save it passes the text to a listener, wrapped in an UpdateUserProfileRequest that
 * sets only the bio argument. Init inflates the layout before the two setup calls because both
 * find their views by id in it. The text watcher feeds each new length to updateCharacterCount and
 * turns the save button on, and the click handler reads the field afresh each time.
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
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import java.util.Locale

class UpdateBioCard(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    interface UpdateBioCardListener {
        fun onSaveButtonClicked(request: UpdateUserProfileRequest)
    }

    /**
     * Bound for the counter label only; e.g. 100 characters show "100 / 280".
     */
    private val MAX_BIO_CHARS = 280

    private var listener: UpdateBioCardListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.update_bio_card, this)
        setupSaveButton()
        setupBioEditText()
    }

    private fun setupSaveButton() {
        findViewById<CardButton>(R.id.saveButton).setOnClickListener {
            // Taps made before setUpdateBioCardListener is called are ignored because the listener
            // is still null.
            listener?.onSaveButtonClicked(
                UpdateUserProfileRequest(bio = findViewById<EditText>(R.id.bioEditText).text.toString())
            )
        }
    }

    private fun setupBioEditText() {
        findViewById<EditText>(R.id.bioEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                updateCharacterCount(p0.length)
                // The check skips redundant setter calls; once on, save stays enabled because this
                // class never turns it off.
                if (!findViewById<CardButton>(R.id.saveButton).isEnabled) {
                    findViewById<CardButton>(R.id.saveButton).isEnabled = true
                }
            }

        })
    }

    private fun updateCharacterCount(currentChars: Int?) {
        val formattedCount = String.format(Locale.getDefault(), "%d / %d", currentChars ?: 0, MAX_BIO_CHARS)

        // Only an exact 280 turns the label black; e.g. 279 or 0 keeps it brown-grey.
        if (currentChars != null && currentChars == MAX_BIO_CHARS) {
            findViewById<TextView>(R.id.bioCharacterCount).setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            findViewById<TextView>(R.id.bioCharacterCount).setTextColor(ContextCompat.getColor(context, R.color.brown_grey))
        }

        findViewById<TextView>(R.id.bioCharacterCount).text = formattedCount
    }

    fun setUpdateBioCardListener(listener: UpdateBioCardListener) {
        this.listener = listener
    }
}
