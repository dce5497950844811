package com.jalleto.mdrtmember.start

import android.graphics.ImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * The host's image decoder for a picture file. Robolectric's ImageDecoder decodes streams, but on
 * SDK 35 a file or content Uri reaches it through nCreate(FileDescriptor, length, ...), which it
 * leaves undone (the decoder comes back null, so ImageView.setImageURI fails). Here that file is read
 * as the stream it is. Tests that show a picked picture name it in @Config(shadows).
 */
@Implements(ImageDecoder::class)
class FileImageDecoder : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation(minSdk = 34)
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder =
            ReflectionHelpers.callStaticMethod(ImageDecoder::class.java, "createFromStream",
                from(InputStream::class.java, FileInputStream(fd)), from(Boolean::class.javaPrimitiveType, true),
                from(Boolean::class.javaPrimitiveType, preferAnimation), from(ImageDecoder.Source::class.java, source))
    }
}
