package com.ralvirel.videoplayer

import android.net.Uri
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Serializable so it can travel in an Intent or Bundle; Uri is not Serializable, so the two
 * addresses are written as text. The optional fields are set after construction and are not part
 * of equals or hashCode.
 */
data class MediaPlayerItem(@Transient var mediaUri: Uri) : Serializable {
    @Transient var bitmapUri: Uri? = null
    var title: String = ""
    var description: String = ""
    var artist: String? = ""

    private fun writeObject(output: ObjectOutputStream) {
        output.defaultWriteObject()
        output.writeObject(mediaUri.toString())
        output.writeObject(bitmapUri?.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        mediaUri = Uri.parse(input.readObject() as String)
        bitmapUri = (input.readObject() as String?)?.let { Uri.parse(it) }
    }
}
