/*
 * Jackson-mapped flag saying whether the server recommends upgrading the app.
 */
package com.jalleto.mdrtmember.ui.home

import com.fasterxml.jackson.annotation.JsonProperty

data class RecommendUpgrade(
    @JsonProperty("recommend_upgrade") var recommendUpgrade: Boolean
)
