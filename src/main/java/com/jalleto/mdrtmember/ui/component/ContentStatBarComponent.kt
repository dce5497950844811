/*
 * Shows a stat bar for a feed item with a clap icon, and passes clap and comment taps on to a
 * listener. Each constructor inflates the layout and binds the views through ButterKnife.
 * setContent then stores the listener and chooses the clap icon from the item's personal clap
 * count. Taps made before setContent, or after a null listener was passed, do nothing.
 */
package com.jalleto.mdrtmember.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem

class ContentStatBarComponent: RelativeLayout {
  
  // region Lifecycle
  //************************************************************************************************
  constructor(context: Context) : super(context) {
    initView(context)
  }
  
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(context)
  }
  
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
    ) {
    initView(context)
  }
  
  // endregion
  // region Callbacks/Listeners
  //************************************************************************************************
  private var listener: StatBarListener? = null
  
  /**
   * Receives taps from the clap and comment text views, and is supplied through setContent.
   */
  interface StatBarListener {
    fun onClapClicked()
    fun onCommentClicked()
  }
  
  // endregion
  // region Bindings
  //************************************************************************************************
  @BindView(R.id.iv_clap) @JvmField var clapImageView: ImageView? = null
  
  
  @OnClick(R.id.tv_clap)
  fun onClap() {
    listener?.onClapClicked()
  }
  
  @OnClick(R.id.tv_comment)
  fun onComment() {
    listener?.onCommentClicked()
  }
  
  // endregion
  // region Setup
  //************************************************************************************************
  private fun initView(context: Context) {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    inflater.inflate(R.layout.component_content_stat_bar, this)
    // Binding must come after inflation, because it looks up the annotated ids among the children
    // that were just added.
    ButterKnife.bind(this)
  }
  
  fun setContent(feedItem: FeedItem, listener: StatBarListener?) {
    this.listener = listener
    
    // Any nonzero count gives the filled icon: a count of 0 shows the outline, and a count of 3
    // shows the filled icon.
    val clapImageResource = if (feedItem.personalClapsTotal == 0) {
      R.drawable.like_small_outline_white
    } else {
      R.drawable.like_small_filled_white
    }
    
    // The view is filled by ButterKnife.bind during construction, before any call to setContent.
    clapImageView!!.setImageResource(clapImageResource)
  }
  
  // endregion
}
