/*
 * Declares file-private keys for the playlist's content-list and start-index extras.
 */
package com.jalleto.mdrtmember.ui.contentDetail

private const val ARG_FEED_ITEMS = "com.jalleto.mdrtmember.ui.contentDetail.FEED_ITEMS"
private const val ARG_LIST_START_INDEX = "com.jalleto.mdrtmember.ui.contentDetail.LIST_START_INDEX"
