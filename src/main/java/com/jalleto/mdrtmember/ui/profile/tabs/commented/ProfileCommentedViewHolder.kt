/*
 * Binds one user comment into a recycler row. ButterKnife fills the view and drawable fields once,
 * when the holder is built. bindCommentItem then copies the comment's text and age, and its
 * theme's title and totals, into those views. The clap icon is picked for each row from the two
 * bound drawables.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.commented

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindDrawable
import butterknife.BindView
import butterknife.ButterKnife

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.util.StringUtil

class ProfileCommentedViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

  @BindView(R.id.txt_theme_title)
  @JvmField var txtThemeTitle: TextView? = null
  @BindView(R.id.txt_comments_total)
  @JvmField var txtCommentsTotal: TextView? = null
  @BindView(R.id.txt_comment_content)
  @JvmField var txtCommentContent: TextView? = null
  @BindView(R.id.txt_claps_total)
  @JvmField var txtClapsTotal: TextView? = null
  @BindView(R.id.txt_comment_age)
  @JvmField var txtCommentAge: TextView? = null

  @BindView(R.id.img_clap_icon)
  @JvmField var imgClapIcon: ImageView? = null

  @BindDrawable(R.drawable.like_small_outline_grey)
  @JvmField var clapOutline: Drawable? = null

  @BindDrawable(R.drawable.like_filled_in)
  @JvmField var clapFilled: Drawable? = null

  init {
    // This must run before bindCommentItem. Until it does, every bound field is null and the !!
    // calls throw.
    ButterKnife.bind(this, itemView)
  }

  fun bindCommentItem(comment: UserComment) {
    txtThemeTitle!!.text = comment.commentedThemeContent?.title
    txtCommentsTotal!!.text = StringUtil.getIntAsString(itemView.context, comment.commentedThemeContent?.commentsTotal ?: 0)
    // A personal clap count above zero, such as 2, shows the filled icon. A count of 0 or a
    // missing theme shows the outline.
    imgClapIcon!!.setImageDrawable(if (comment.commentedThemeContent?.personalClapsTotal ?: 0 > 0) clapFilled else clapOutline)
    txtClapsTotal!!.text = (comment.commentedThemeContent?.globalClapsTotal ?: 0).toString()
    txtCommentContent!!.text = comment.content
    txtCommentAge!!.text = comment.age
  }
}
