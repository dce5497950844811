/*
 * Holds the topics section of a search, built through its annotated constructor, unlike the
 * members and themes sections.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.Topic
import java.io.Serializable

class SearchTopics(
    @param:JsonProperty("total_count")
    var total_count: Int,
    @param:JsonProperty("results")
    var results: List<Topic>
) : Serializable
