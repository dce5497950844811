/*
 * This is the contract for views that take a Player, or null to detach one.
 */
package com.ralvirel.videoplayer.ui

import com.google.android.exoplayer2.Player

interface MediaPlayerView {
    fun setPlayer(player: Player?)
}
