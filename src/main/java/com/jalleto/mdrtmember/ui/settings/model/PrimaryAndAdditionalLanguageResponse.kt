/*
 * Pairs a primary-language response with an additional-languages response so that both travel as
 * one result.
 */
package com.jalleto.mdrtmember.ui.settings.model

import com.jalleto.mdrtmember.model.response.BasicResponse

data class PrimaryAndAdditionalLanguageResponse(
        var primaryLanguage: PrimaryLanguageResponse,
        var additionalLanguagesResponse: AdditionalLanguagesResponse
) : BasicResponse()
