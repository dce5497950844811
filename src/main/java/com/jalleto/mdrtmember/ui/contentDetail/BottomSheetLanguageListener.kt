/*
 * Handles a language picked in the translation sheet. It flags the activity's likes and comments
 * for refresh, refetches the current resource detail in that language with the loading dialog
 * shown, and logs a resource_translate analytics event with the resource name, id, new language
 * and the activity's current content language.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import android.os.Bundle

class BottomSheetLanguageListener(private val activity: ContentDetailActivity): TranslationOptionsBottomSheet.TranslationOptionsListener {
    override fun onLanguageChosen(language: String) {
        activity.refreshingLikes = true
        activity.refreshingComments = true
        val resourceDetail = activity.resourceDetail!!
        activity.getThemeContentDetail(resourceDetail.id, language, true)
        val analyticsParams = Bundle()
        analyticsParams.putString("resourceName", activity.resourceDetail!!.title)
        analyticsParams.putInt("resourceId", activity.resourceDetail!!.id)
        analyticsParams.putString("resourceLanguage", language)
        analyticsParams.putString("originalLanguage",
                activity.currentContentLanguage)
        activity.firebaseAnalytics.logEvent("resource_translate", analyticsParams)
    }

}
