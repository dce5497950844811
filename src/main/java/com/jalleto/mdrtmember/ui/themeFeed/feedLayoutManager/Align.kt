/*
 * Pairs each side with a direction sign: +1 for LEFT and TOP, -1 for RIGHT and BOTTOM.
 */
package com.jalleto.mdrtmember.ui.themeFeed.feedLayoutManager

enum class Align(var layoutDirection: Int) {
    LEFT(1),
    RIGHT(-1),
    TOP(1),
    BOTTOM(-1)
}
