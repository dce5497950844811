/*
 * Compound view that shows a section title above a vertical list of guide section items. The list
 * is filled through GuideSectionAdapter. Item clicks come back through GuideSectionListener and
 * are passed on to an optional GuideSectionViewListener.
 */
package com.jalleto.mdrtmember.ui.guides

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalleto.mdrtmember.databinding.GuideSectionViewBinding
import com.jalleto.mdrtmember.ui.guides.adapter.GuideSectionAdapter
import com.jalleto.mdrtmember.ui.guides.model.GuideSectionItem

class GuideSectionView : LinearLayout, GuideSectionAdapter.GuideSectionListener {

    private lateinit var binding: GuideSectionViewBinding

    interface GuideSectionViewListener {
        fun onGuideSectionClicked(guideSectionItem: GuideSectionItem)
    }

    constructor(context: Context) : super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout straight to this LinearLayout.
        binding = GuideSectionViewBinding.inflate(inflater, this, true)

        setupGuideSectionList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = GuideSectionViewBinding.inflate(inflater, this, true)

        setupGuideSectionList()
    }

    /**
     * The getter reads the TextView, so the backing field is only written and never read.
     */
    var title : String? = null
        get() = binding.sectionTitle.text.toString()
        set(title) {
            field = title
            setSectionTitle(title)
        }

    private fun setSectionTitle(text: String?) {
        binding.sectionTitle.text = text
    }

    private fun setupGuideSectionList() {
        binding.sectionItemsList.setHasFixedSize(true)
        // The list uses a vertical LinearLayoutManager.
        binding.sectionItemsList.layoutManager = LinearLayoutManager(binding.sectionItemsList.context)
        binding.sectionItemsList.adapter = GuideSectionAdapter(binding.sectionItemsList.context, this)
    }

    fun setGuideSections(guideSectionItems: List<GuideSectionItem>?) {
        // A null list is ignored and leaves the current items in place.
        if (guideSectionItems != null) {
            // The cast works because setupGuideSectionList sets this adapter in both constructors.
            val guideSectionAdapter = binding.sectionItemsList.adapter as GuideSectionAdapter
            guideSectionAdapter.setGuideSection(guideSectionItems)
        }
    }

    override fun onGuideSectionClicked(guideSectionItem: GuideSectionItem) {
        // Clicks are dropped until a listener has been set.
        listener?.onGuideSectionClicked(guideSectionItem)
    }

    private var listener : GuideSectionViewListener? = null

    fun setGuideSectionViewListener(listener : GuideSectionViewListener) {
        this.listener = listener
    }
}
