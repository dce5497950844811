/*
 * Callbacks the guide adapters fire when a row or its bookmark button is tapped.
 */
package com.jalleto.mdrtmember.ui.guides.adapter

import com.jalleto.mdrtmember.ui.guides.model.Guide

interface GuidesListListener {
    fun onGuideClicked(guide: Guide)
    fun onGuideBookmarkClicked(guide: Guide)
}
