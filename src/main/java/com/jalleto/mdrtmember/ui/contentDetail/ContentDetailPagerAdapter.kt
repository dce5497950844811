/*
 * Supplies the two pages of the content detail pager from one resource detail. Position 1 is the
 * comments fragment, built with the comments, id and comment count. Every other position gives the
 * likes fragment with users and unique clap count. fm must be non-null or construction throws.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.jalleto.mdrtmember.ui.contentDetail.fragment.ResourceDetailCommentsFragment
import com.jalleto.mdrtmember.ui.contentDetail.fragment.ResourceDetailLikesFragment
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail

class ContentDetailPagerAdapter(fm: FragmentManager?, private val resourceDetail: ResourceDetail):
        FragmentStatePagerAdapter(fm!!) {
    override fun getItem(position: Int): Fragment {
        return if (position == 1) {
            ResourceDetailCommentsFragment.newInstance(resourceDetail.comments, resourceDetail.id,
                    resourceDetail.commentsCount)
        } else ResourceDetailLikesFragment.newInstance(resourceDetail.users, resourceDetail.uniqueClapCount)
    }

    override fun getCount() = 2
}
