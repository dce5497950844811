/*
 * Selects which list getFollowList loads: followed users or followers.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.follow

enum class FollowListType { FOLLOWINGS, FOLLOWERS }
