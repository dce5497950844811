/*
 * Shows an overlay that introduces one dashboard content row. setupContent stores the caller's
 * listener, fills the description and heading text for the given content type, and lists the feed
 * items in a horizontal row whose image and info taps go back to that listener. Taps on the bottom
 * bar or content area call dismiss, which does not change visibility itself and only calls
 * onOverlayClosed. The blur starts on the overlay's own background and can be pointed at another
 * view later.
 */
package com.jalleto.mdrtmember.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ComponentNewFeatureOverlayBinding
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.ui.dashboard.DashboardContentAdapter
import com.jalleto.mdrtmember.ui.dashboard.DashboardContentType
import com.jalleto.mdrtmember.util.DialogUtils

/**
 * Constructors default attrs to null and defStyleAttr to 0, and each one inflates the layout at
 * once through init.
 */
class NewFeatureOverlayComponent @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0,
): RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ComponentNewFeatureOverlayBinding
    /**
     * Stays null until setupContent or a direct assignment, so dismiss does nothing before then.
     */
    var listener: DialogUtils.NewFeatureOverlayListener? = null

    init {
        initView(context)
    }

    fun initView(context: Context){
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentNewFeatureOverlayBinding.inflate(layoutInflater, this, true)

        // Points the blur at the overlay's own background so it has a source before
        // setBlurBackground is called.
        binding.blurringView.blurredView(binding.vBackground)

        binding.llBottomBar.setOnClickListener { dismiss() }
        binding.llContent.setOnClickListener { dismiss() }
        // Swallow taps on the tip so they don't dismiss the overlay
        binding.llTip.setOnClickListener {  }
    }

    fun dismiss(){
        listener?.onOverlayClosed()
    }

    fun setBlurBackground(view: View) {
        // Calls made while the overlay is INVISIBLE or GONE are ignored, so the caller must repeat
        // this after showing it.
        if (this.visibility == View.VISIBLE) binding.blurringView.blurredView(view)
    }

    fun setupContent(themeContents: List<FeedItem>, firstName: String, listener: DialogUtils.NewFeatureOverlayListener, contentType: DashboardContentType){
        this.listener = listener

        // Any other content type keeps the current description and heading text but still builds
        // the list below.
        when(contentType){
            DashboardContentType.TOP_PICKS -> {
                // The description format takes a second string as its argument, giving one
                // sentence template for both row types.
                binding.tvDesc.text = binding.tvDesc.context.getString(R.string.new_feature_overlay_desc, binding.tvDesc.context.getString(R.string.new_feature_overlay_top_picks))
                binding.tvTopPicks.text = binding.tvTopPicks.context.getString(R.string.top_picks_for_you, firstName)
            }
            DashboardContentType.MEMBERS_LIKE_YOU -> {
                binding.tvDesc.text = binding.tvDesc.context.getString(R.string.new_feature_overlay_desc, binding.tvDesc.context.getString(R.string.enjoy_by_members_like_you))
                binding.tvTopPicks.text = binding.tvTopPicks.context.getString(R.string.enjoy_by_members_like_you)
            }
            else -> {}
        }

        binding.rvNewFeatureOverlay.layoutManager = LinearLayoutManager(binding.rvNewFeatureOverlay.context, RecyclerView.HORIZONTAL, false)
        binding.rvNewFeatureOverlay.adapter = DashboardContentAdapter(themeContents, object : DashboardContentAdapter.Listener{
            override fun onViewTopicClicked(topic: Topic) {}
            override fun onViewMoreClicked(contentType: DashboardContentType) {}
            // Forwards the contentType passed to setupContent, not the adapter's
            // dashboardContentType argument.
            override fun onImageClicked(feedItem: FeedItem, position: Int, dashboardContentType: DashboardContentType) {
                listener.onImageClicked(feedItem, position, contentType)
            }
            override fun onInfoClicked(feedItem: FeedItem, position: Int, dashboardContentType: DashboardContentType) {
                listener.onInfoClicked(feedItem, position, contentType)
            }
        }, contentType)

        // When the content doesn't fit the scroll view, give the bottom bar a gradient background
        binding.scrollView.post {
            // Runs after layout so real heights are read: a 800 px scroll view holding 900 px of
            // content with 16 px top and bottom padding gives 800 < 932, so the gradient is
            // applied.
            if (binding.scrollView.height < findViewById<LinearLayout>(R.id.llContent).height + binding.scrollView.paddingTop + binding.scrollView.paddingBottom) {
                binding.llBottomBar.background = ContextCompat.getDrawable(binding.llBottomBar.context, R.drawable.bg_new_feature_overlay_gradient)
            }
        }
    }

}
