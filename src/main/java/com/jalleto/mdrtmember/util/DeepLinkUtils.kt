/*
 * Turns an incoming link into a DeepLink by first choosing its type from substrings of the whole
 * URI, then, for types that point at an item, reading a numeric id from the last path segment.
 * Reset-password and PAP links carry id 0, and an unknown type or an unreadable id gives null.
 */
package com.jalleto.mdrtmember.util

import android.net.Uri
import com.jalleto.mdrtmember.model.DeepLink
import com.jalleto.mdrtmember.model.DeepLink.DeepLinkType

object DeepLinkUtils {
    @JvmStatic
    fun processDynamicLink(dynamicLink: Uri): DeepLink? {
        val deepLinkType = checkDeepLinkType(dynamicLink)
        if (deepLinkType != null) {
            when (deepLinkType) {
                DeepLinkType.CONTENT, DeepLinkType.USER, DeepLinkType.THEME,  DeepLinkType.GUIDE, DeepLinkType.IDEA_SET -> return processLinkId(dynamicLink, deepLinkType)

                DeepLinkType.RESET_PASSWORD -> return DeepLink(0, DeepLinkType.RESET_PASSWORD)

                DeepLinkType.PAP -> return DeepLink(0, DeepLinkType.PAP)

                else -> {}
            }
        }

        return null
    }

    private fun checkDeepLinkType(dynamicLink: Uri): DeepLinkType? {
        // Checks run in this order on the full URI string, host and query included, and the first
        // match wins, so a link containing content is typed CONTENT even if it also contains user
        // or theme.
        if (dynamicLink.toString().contains("content")) {
            return DeepLinkType.CONTENT
        }

        if (dynamicLink.toString().contains("user")) {
            return DeepLinkType.USER
        }

        if (dynamicLink.toString().contains("guide")) {
            return DeepLinkType.GUIDE
        }

        if (dynamicLink.toString().contains("ideas_set")) {
            return DeepLinkType.IDEA_SET
        }

        if (dynamicLink.toString().contains("pap")) {
            return DeepLinkType.PAP
        }

        if (dynamicLink.toString().contains("reset_password")) {
            return DeepLinkType.RESET_PASSWORD
        }
       
        if (dynamicLink.toString().contains("theme")) {
            return DeepLinkType.THEME
        }

        return null
    }

    private fun processLinkId(dynamicLink: Uri, deepLinkType: DeepLinkType?): DeepLink? {
        return try {
            // Example: .../content/42?ref=x gives the substring /42?ref=x, which splits into an
            // empty string and 42?ref=x and yields id 42; a trailing slash or a non-numeric id
            // makes toInt throw, and the catch returns null.
            val link = dynamicLink.toString().substring(dynamicLink.toString().lastIndexOf("/"))
            val segments = link.split("/".toRegex()).toTypedArray()
            if (segments.size == 2) {
                // Drop any query string after the id
                val linkId = segments[1].split("?").toTypedArray()[0].toInt()
                DeepLink(linkId, deepLinkType)
            } else {
                null
            }
        } catch (e: NumberFormatException) {
            null
        }

    }
}
