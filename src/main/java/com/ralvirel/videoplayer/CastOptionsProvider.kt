package com.ralvirel.videoplayer

import android.content.Context
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

/**
 * The Cast options that CastContext.getSharedInstance reads, named in the manifest's
 * OPTIONS_PROVIDER_CLASS_NAME meta-data: the default media receiver, no extra session providers.
 */
class CastOptionsProvider : OptionsProvider {
    /**
     * The default media receiver plays standard media without a receiver app of its own. A custom
     * receiver would need its own application id here.
     */
    override fun getCastOptions(context: Context): CastOptions = CastOptions.Builder()
        .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
        .build()

    /**
     * null means no session providers beyond Cast.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
