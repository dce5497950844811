/*
 * Describes one ideas-and-guides hit that Jackson builds by matching each JSON key to a
 * constructor parameter. Being a data class, two hits with equal fields compare equal. Only the
 * title may be null.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class SearchIdeaGuideContent(
    @param:JsonProperty("object_class")
    var objectClass: String,
    @param:JsonProperty("id")
    var id: Int,
    @param:JsonProperty("score")
    var score: Double,
    @param:JsonProperty("title")
    var title: String?,
    @param:JsonProperty("resources_count")
    var resourceCount: Int,
    @param:JsonProperty("user_has_bookmarked")
    var userHasBookmarked: Boolean,
    @param:JsonProperty("user_has_viewed")
    var userHasViewed: Boolean
):  Serializable
