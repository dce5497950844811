/*
 * A LinearLayout that shows a titled section whose Idea items are drawn by an IdeaSectionAdapter
 * in a vertical RecyclerView. Each constructor inflates the binding and then installs the adapter,
 * with this view as the adapter's click listener. setIdeaSections feeds items to that adapter.
 * Item clicks are passed on to the listener registered through setIdeaSectionViewListener.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalleto.mdrtmember.databinding.ViewIdeasSectionsBinding
import com.jalleto.mdrtmember.ui.ideas.model.Idea

class IdeasSectionView : LinearLayout, IdeaSectionAdapter.IdeaSectionListener {

    /**
     * Stays null until setIdeaSectionViewListener is called, so clicks before then go nowhere.
     */
    private var listener: IdeasSectionViewListener? = null
    private lateinit var binding : ViewIdeasSectionsBinding

    /**
     * The getter reads the text shown in sectionTitle, not the stored field.
     */
    var title: String? = null
        get() = binding.sectionTitle.text.toString()
        set(value) {
            field = value
            setSectionTitle(value)
        }

    constructor(context: Context) : super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewIdeasSectionsBinding.inflate(inflater, this, true)
        setupIdeaSectionList()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewIdeasSectionsBinding.inflate(inflater, this, true)
        setupIdeaSectionList()
    }

    interface IdeasSectionViewListener {
        fun onIdeaSectionClicked(idea: Idea)
    }

    private fun setSectionTitle(title: String?) {
        binding.sectionTitle.text = title
    }

    private fun setupIdeaSectionList() {
        binding.sectionItemsList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)

            adapter = IdeaSectionAdapter(context, this@IdeasSectionView)
        }
    }

    fun setIdeaSections(ideas: List<Idea>?) {
        // A null list is ignored, which leaves the current items in place.
        if (ideas != null) {
            // This cast depends on setupIdeaSectionList having installed an IdeaSectionAdapter
            // during construction.
            val adapter = binding.sectionItemsList.adapter as IdeaSectionAdapter
            adapter.setIdeas(ideas)
        }
    }

    override fun onIdeaSectionClicked(idea: Idea) {
        listener?.onIdeaSectionClicked(idea)
    }

    fun setIdeaSectionViewListener(listener: IdeasSectionViewListener) {
        this.listener = listener
    }
}
