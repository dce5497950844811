package com.ralvirel.videoplayer

import android.net.Uri
import java.io.Serializable

/**
 * Serializable so it can travel in an Intent or Bundle; the optional fields are set after
 * construction and are not part of equals or hashCode.
 */
data class MediaPlayerItem(val mediaUri: Uri) : Serializable {
    var bitmapUri: Uri? = null
    var title: String = ""
    var description: String = ""
    var artist: String? = ""
}
