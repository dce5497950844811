/*
 * Shows an empty-state panel with an image, a header, a description and a button, styled in one of
 * two looks. Each constructor inflates the layout and binds the views and colors through
 * ButterKnife. setupEmptyState then picks the light or dark look from the type and attaches the
 * click listener to both the button container and its label. Both looks use the same followers
 * texts and a transparent background, and differ only in the image and the text colors.
 */
package com.jalleto.mdrtmember.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.User

class EmptyStateComponent: LinearLayout {
  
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
  
  
  enum class EmptyStateType {
    /**
     * Light look, with a black header and a light grey description.
     */
    MY_PROFILE_FOLLOWER,
    /**
     * Dark look, with a white header and a white description.
     */
    MANAGE_NETWORK_FOLLOWERS
  }
  
  private val emptyStateType = EmptyStateType.MY_PROFILE_FOLLOWER
  
  // region Bindings
  //************************************************************************************************
  @BindView(R.id.ll_empty_state) @JvmField var llRoot: LinearLayout? = null
  /**
   * These fields stay null until ButterKnife.bind fills them in initView, and the setup methods
   * reach them through safe calls.
   */
  @BindView(R.id.iv_empty_state) @JvmField var imageView: ImageView? = null
  @BindView(R.id.tv_empty_state_header) @JvmField var headerTextView: TextView? = null
  @BindView(R.id.tv_empty_state_description) @JvmField var descriptionTextView: TextView? = null
  @BindView(R.id.rl_empty_state_btn) @JvmField var btnRelativeLayout: RelativeLayout? = null
  @BindView(R.id.tv_empty_state_btn) @JvmField var btnTextView: TextView? = null
  
  // endregion
  // region Colors
  //************************************************************************************************
  @BindColor(R.color.greeny_blue) @JvmField var colorGreenyBlue = 0
  /**
   * ButterKnife.bind resolves the color resources into these ints; 0 is only their value before
   * binding.
   */
  @BindColor(R.color.black) @JvmField var colorBlack = 0
  @BindColor(R.color.pinkish_grey) @JvmField var colorPinkishGrey = 0
  @BindColor(R.color.light_grey_two) @JvmField var colorLightGreyTwo = 0
  @BindColor(R.color.white) @JvmField var colorWhite = 0
  @BindColor(android.R.color.transparent) @JvmField var colorTransparent = 0
  
  // endregion
  // region Setup
  //************************************************************************************************
  private fun initView(context: Context) {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    inflater.inflate(R.layout.component_empty_state, this)
    // Binding comes after inflation so the annotated ids resolve against the children that were
    // just added.
    ButterKnife.bind(this)
  }
  
  fun setupEmptyState(
    type: EmptyStateType?,
    user: User?,
    onClickListener: OnClickListener?
  ) {
    // A null type leaves the current image and texts unchanged, and only the listener is applied.
    when (type) {
      EmptyStateType.MY_PROFILE_FOLLOWER -> {
        setupMyProfileFollowersEmptyState()
      }
      
      EmptyStateType.MANAGE_NETWORK_FOLLOWERS -> {
        setupMyProfileFollowersEmptyStateDark()
      }
      
      null -> {}
    }
    
    // A null listener leaves any earlier listener in place. Both the container and its label
    // receive the listener, so a tap on either one reaches it.
    if (onClickListener != null) {
      btnRelativeLayout!!.setOnClickListener(onClickListener)
      btnTextView!!.setOnClickListener(onClickListener)
    }
  }
  
  /**
   * Overload without a user, which passes null for it.
   */
  fun setupEmptyState(type: EmptyStateType?, onClickListener: OnClickListener?) {
    setupEmptyState(type, null, onClickListener)
  }
  
  private fun setupMyProfileFollowersEmptyState() {
    imageView?.setImageResource(R.drawable.empty_follow)
    
    headerTextView?.setText(R.string.my_profile_followers_empty_header)
    headerTextView?.setTextColor(colorBlack)
    
    descriptionTextView?.setText(R.string.my_profile_followers_empty_description)
    descriptionTextView?.setTextColor(colorLightGreyTwo)
    
    // With a transparent background, the parent's own background shows through the panel.
    llRoot?.setBackgroundColor(colorTransparent)
  }
  
  private fun setupMyProfileFollowersEmptyStateDark() {
    // Uses the same texts as the light look, and changes only the image and makes both texts
    // white.
    imageView?.setImageResource(R.drawable.ic_empty_followers_dark)
    
    headerTextView?.setText(R.string.my_profile_followers_empty_header)
    headerTextView?.setTextColor(colorWhite)
    
    descriptionTextView?.setText(R.string.my_profile_followers_empty_description)
    descriptionTextView?.setTextColor(colorWhite)
    
    llRoot?.setBackgroundColor(colorTransparent)
  }
  // endregion
}
