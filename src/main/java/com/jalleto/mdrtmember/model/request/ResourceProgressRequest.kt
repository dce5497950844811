/*
 * JSON body that reports progress through a content item as a float percentage, under root name
 * content_progress.
 */
package com.jalleto.mdrtmember.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("content_progress")
class ResourceProgressRequest(@field:JsonProperty("percentage") private val percentage: Float)
