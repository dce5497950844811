/*
 * Wraps a vertical list of related feed items, inflated from its layout and bound with
 * ButterKnife. setContent sets up the list and attaches an adapter only when a listener is given.
 * A null listener clears the adapter, so nothing is shown.
 */
package com.jalleto.mdrtmember.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.ui.contentDetail.adapter.RelatedResourceAdapter

class RelatedContentComponent @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * ButterKnife.bind in initView fills this field, so it is null before binding, hence the !! in
     * setContent.
     */
    @BindView(R.id.rv_related_contents) @JvmField var recyclerView: RecyclerView? = null

    init {
        initView(context)
    }

    private fun initView(context: Context){
        // Inflating with this as root attaches the layout and returns the component, so binding
        // searches its children.
        val view = LinearLayout.inflate(context, R.layout.component_related_content, this)
        ButterKnife.bind(view)
    }

    fun setContent(relatedContents: List<FeedItem>, listener: RelatedResourceAdapter.RelatedContentListener?){
        recyclerView!!.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            // The cast does not copy, so the adapter works on the caller's list object.
            adapter = if (listener != null) RelatedResourceAdapter(relatedContents as MutableList<FeedItem>, listener) else null
        }
    }

}
