package com.jalleto.mdrtmember.model.enums

/**
 * The kinds of theme content, with the value the API sends in content_type.
 */
enum class ContentType(val type: String) {
    /**
     * valueFor ignores case, so "Video" and "VIDEO" both give VIDEO.
     */
    TEXT("text"), VIDEO("video"), AUDIO("audio");

    companion object {
        /**
         * Null when the value is missing or matches no content type.
         */
        @JvmStatic
        fun valueFor(type: String?): ContentType? = values().firstOrNull { it.type.equals(type, ignoreCase = true) }
    }
}
