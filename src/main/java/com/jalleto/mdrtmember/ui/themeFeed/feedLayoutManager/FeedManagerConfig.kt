/*
 * Bundles reassignable settings with defaults: the adapter listener, context, suggested members,
 * alignment, and numeric stacking, spacing, scale and parallex values, starting at a max stack of
 * three, a space of 60 and a parallex of 1.
 */
package com.jalleto.mdrtmember.ui.themeFeed.feedLayoutManager

import android.content.Context

import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.ui.themeFeed.adapter.ThemeFeedAdapter

class FeedManagerConfig {
    var listener: ThemeFeedAdapter.Listener? = null
    var context: Context? = null
    var suggestedMembers: UserListResponse? = null
    var maxStackCount = 3
    var initialStackCount = 0
    var space = 60
    var scaleRatio = 0f
    var secondaryScale = 0f
    var align: Align? = null
    var recyclerViewTop = 0
    var parallex = 1f
}
