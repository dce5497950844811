/*
 * A banner view that builds its layout as soon as it is constructed and is filled in by one call
 * to setupUser. That call sets a greeting with the user's first name and a two-part description
 * whose second part is drawn bold and black. It then shows either the user's initials or an avatar
 * loaded by Glide, falling back to initials if the load fails. Finally it fades the banner in
 * after 500 ms and, once that ends, fades it out again after a further 3000 ms.
 */
package com.jalleto.mdrtmember.ui.component

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.databinding.ComponentFollowedBannerBinding
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.util.CustomTypefaceSpan
import com.jalleto.mdrtmember.util.LocaleFontHelper
import com.jalleto.mdrtmember.util.StringUtil

class FollowedBannerComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Assigned in init through initView, so it is ready before any public method can run.
     */
    private lateinit var binding: ComponentFollowedBannerBinding

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the inflated layout the content of this LinearLayout.
        binding = ComponentFollowedBannerBinding.inflate(inflater, this, true)
    }

    fun setupUser(user: User) {
        binding.tvName.text = resources.getString(R.string.member_followed_banner_desc, user.firstName)

        val followedDesc = resources.getString(R.string.member_followed_banner_desc_two)
        val followedDescBold = resources.getString(R.string.member_followed_banner_desc_two_bold)
        // The bold part starts at followedDesc.length, which is the added space, so the spans
        // below also cover that space. For example, "abc" plus "de" gives "abc de", and the span
        // runs from 3 to 6.
        val followedDescSpannable = SpannableStringBuilder(followedDesc).append(" ").append(followedDescBold)

        // Set BOLD font
        val typeface = Typeface.createFromAsset(resources.assets, LocaleFontHelper.getNotoSansBoldFile(AppSharedPrefs(context)))
        // INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the style, while text
        // inserted at its end does not.
        followedDescSpannable.setSpan(CustomTypefaceSpan("", typeface),
                followedDesc.length, followedDescSpannable.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val color = ContextCompat.getColor(context, R.color.black);
        followedDescSpannable.setSpan(ForegroundColorSpan(color), followedDesc.length, followedDescSpannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvProfile.text = followedDescSpannable

        // With no image info at all, the initials are shown and no load is attempted.
        if (user.imageInfo == null) {
            binding.tvInitials.visibility = View.VISIBLE
            binding.tvInitials.text = StringUtil.getUserInitials(context, user)
        } else {
            binding.tvInitials.visibility = View.GONE
            Glide.with(context)
                    .load(user.imageInfo?.mobileSmallUrl)
                    .listener(object : RequestListener<Drawable> {
                        // Returning true marks the failure as handled, so Glide does not put an
                        // error drawable into ivAvatar. INVISIBLE keeps the avatar's space in the
                        // layout while the initials are shown.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            binding.tvInitials.visibility = View.VISIBLE
                            binding.ivAvatar.visibility = View.INVISIBLE
                            binding.tvInitials.text = StringUtil.getUserInitials(this@FollowedBannerComponent.context, user)
                            return true
                        }

                        // Returning false lets Glide set the loaded drawable into ivAvatar as
                        // usual.
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            return false
                        }

                    })
                    .into(binding.ivAvatar)
        }

        // The fade-in runs from whatever alpha llFollowed currently has up to fully opaque.
        binding.llFollowed.animate()
                .alpha(1.0f)
                .setStartDelay(500)
                .setListener(object : Animator.AnimatorListener {
                    // The empty callbacks exist only to satisfy the AnimatorListener interface.
                    override fun onAnimationRepeat(animation: Animator) { }
                    override fun onAnimationEnd(animation: Animator) {
                        // This second fade-out clears the shared listener, so it runs once and
                        // does not start another fade-in.
                        binding.llFollowed.animate().alpha(0f).setStartDelay(3000).setListener(null)
                    }
                    override fun onAnimationCancel(animation: Animator) { }
                    override fun onAnimationStart(animation: Animator) { }
                })
    }
}
