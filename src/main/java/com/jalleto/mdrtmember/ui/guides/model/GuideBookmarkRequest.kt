/*
 * Request body naming the one guide to bookmark.
 */
package com.jalleto.mdrtmember.ui.guides.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

/**
 * The guide_bookmark wrapper appears only when Jackson's WRAP_ROOT_VALUE feature is enabled.
 */
@JsonRootName(value = "guide_bookmark")
class GuideBookmarkRequest (@get:JsonProperty("guide_id") val guideId:Int){ }
