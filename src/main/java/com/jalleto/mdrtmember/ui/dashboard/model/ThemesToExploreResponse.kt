/*
 * Response envelope whose private fields Jackson fills, and which read-only getters expose.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty

class ThemesToExploreResponse {
    @JsonProperty("data")
    private var data: ThemesToExplore? = null

    /**
     * Stays false when the JSON omits success.
     */
    @JsonProperty("success")
    private var success: Boolean = false



    val isSuccess: Boolean
        get() = success

    val themesToExplore: ThemesToExplore?
        get() = data
}
