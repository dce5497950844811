/*
 * Shows a bookmark toggle that switches between a selected icon and a configurable unselected
 * icon, and can swap the icon for a loading animation. The layout is inflated and the XML
 * attributes are read once, during construction. Callers then drive the widget through
 * setBookmarkedState and setBookmarkSpinnerEnabled, and setting a state always ends the loading
 * phase first.
 */
package com.jalleto.mdrtmember.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import carbon.widget.RelativeLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ComponentBookmarkWidgetBinding

class BookmarkWidgetComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
): RelativeLayout(context, attrs) {
  
  // region Private Properties
  //************************************************************************************************
  private lateinit var binding: ComponentBookmarkWidgetBinding
  /**
   * Default unselected drawable, replaced in initView when the layout supplies the first styleable
   * attribute.
   */
  private var unbookmarkedResourceId = R.drawable.icons_bookmark_unselected_light
  
  // endregion
  
  
  // region Constructor
  //************************************************************************************************
  init {
    initView(context, attrs)
  }
  
  private fun initView(context: Context, attrs: AttributeSet?) {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Passing this with attachToParent true makes the inflated views children of this layout.
    binding = ComponentBookmarkWidgetBinding.inflate(inflater, this, true)
    
    val array = context.theme.obtainStyledAttributes(
      attrs,
      R.styleable.BookmarkWidgetComponent,
      0, 0
    )
    
    try {
      // Indices 0 and 1 follow the attribute order of the BookmarkWidgetComponent styleable, and a
      // missing attribute keeps the default above.
      unbookmarkedResourceId = array.getResourceId(0, unbookmarkedResourceId)
      // Null when the attribute is absent or given as a resource reference; in that case the
      // spinner is left as it is.
      val spinnerFile = array.getNonResourceString(1)
      
      spinnerFile?.let { binding.bookmarkSpinner.setLottieAnimationFile(it) }
    } finally {
      // Recycled in finally so the TypedArray is returned even if reading an attribute throws.
      array.recycle()
    }
  }
  
  // endregion
  
  
  // region Public Methods
  //************************************************************************************************
  fun setBookmarkedState(isBookmarked: Boolean) {
    // Stopping the spinner first makes the icon visible and re-enables the button before the new
    // drawable is set.
    setBookmarkSpinnerEnabled(false)
    
    val bookmarkResource = if (isBookmarked) {
      R.drawable.icons_bookmark_selected
    } else {
      unbookmarkedResourceId
    }
    
    binding.bookmarkIcon.setImageDrawable(context.getDrawable(bookmarkResource))
  }
  
  fun setBookmarkSpinnerEnabled(enabled: Boolean) {
    if (enabled) {
      // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift while the
      // spinner runs.
      binding.bookmarkIcon.visibility = View.INVISIBLE
    } else {
      binding.bookmarkIcon.visibility = View.VISIBLE
    }
    
    // The button ignores taps for as long as the spinner is showing.
    binding.bookmarkButton.isEnabled = !enabled
    binding.bookmarkSpinner.toggleAnimation(enabled)
  }
  //endregion
}
