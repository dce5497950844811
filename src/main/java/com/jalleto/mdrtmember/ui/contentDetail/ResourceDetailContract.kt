/*
 * Defines the contract between the resource detail screen and its actions. The view receives the
 * loaded detail with its language, a not-found signal and a like confirmation. The actions load a
 * detail, with or without a loading indicator, like a resource and report progress, and each call
 * is tied to a language.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.request.ResourceProgressRequest
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetailResponse

interface ResourceDetailContract {

    interface Views: BaseViews {
        fun showResourceDetail(resourceDetailResponse: ResourceDetailResponse, language: String)

        fun resourceNotFound()

        fun resourceLiked()
    }

    interface Actions: BaseActions {
        /**
         * The language is required here, as likeResource and updateContentProgress need one.
         */
        fun getResourceDetail(id: Int, language: String, showLoadingIndicator : Boolean)

        fun likeResource(id: Int, language: String)

        fun updateContentProgress(resourceId: Int, resourceProgressRequest: ResourceProgressRequest, language: String)
    }
}
