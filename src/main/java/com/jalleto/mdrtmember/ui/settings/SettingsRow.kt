/*
 * A settings row that inflates its own layout into itself and shows a title, an optional
 * description and a switch. The title and description are read from the SettingsRow XML attributes
 * at construction. Each switch toggle updates checked and is passed on to the registered
 * CheckedChangedListener.
 */
package com.jalleto.mdrtmember.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.LayoutSettingsRowBinding

class SettingsRow(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    interface CheckedChangedListener {
        fun onCheckedChanged(settingsRow: View, isChecked: Boolean)
    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * RelativeLayout.
     */
    private val binding: LayoutSettingsRowBinding = LayoutSettingsRowBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )
    private var checkedChangeListener: CheckedChangedListener? = null

    fun setCheckedChangeListener(listener: CheckedChangedListener?) {
        checkedChangeListener = listener
    }

    /**
     * Setting this in code flips the switch, and a real change fires the switch listener below,
     * which notifies checkedChangeListener just as a user toggle would.
     */
    var checked = false
        set(value) {
            field = value
            binding.switchControl.isChecked = field
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SettingsRow,
            0, 0
        )
        try {
            // Indices of the title and description attributes within R.styleable.SettingsRow
            val titleText = typedArray.getString(1)
            val descriptionText = typedArray.getString(0)
            binding.titleText.text = titleText
            // A missing attribute gives null, and a null or empty description hides the
            // description view entirely.
            if (descriptionText == null || descriptionText.isEmpty()) {
                binding.descriptionText.visibility = View.GONE
            } else {
                binding.descriptionText.text = descriptionText
            }
            binding.switchControl.setOnCheckedChangeListener { _, isChecked ->
                checked = isChecked
                if (checkedChangeListener != null) {
                    checkedChangeListener!!.onCheckedChanged(this@SettingsRow, isChecked)
                }
            }
        } finally {
            typedArray.recycle()
        }
    }
}
