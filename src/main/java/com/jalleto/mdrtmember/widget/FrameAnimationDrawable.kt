package com.jalleto.mdrtmember.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import org.xmlpull.v1.XmlPullParser

/**
 * Plays an <animation-list> drawable frame by frame on an ImageView without inflating the whole
 * AnimationDrawable: loadRaw reads each frame's raw bytes off the main thread, and
 * animateRawManually decodes and shows one frame at a time, so only the current bitmap is held in
 * memory.
 */
object FrameAnimationDrawable {

    private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"

    /** Delay before trying again while the frames are still loading. */
    private const val FRAMES_NOT_READY_DELAY = 100L

    class MyFrame {
        var bytes: ByteArray? = null
        var duration: Int = 0
        var drawableResId: Int = 0
    }

    /**
     * Reads the items of the animation-list resource (android:drawable and android:duration of each
     * <item>) and the raw bytes of each frame on a background thread; onLoaded receives the frames
     * on the main thread.
     */
    fun loadRaw(resourceId: Int, context: Context, onLoaded: (List<MyFrame>) -> Unit) {
        // Uses the application's resources, so the background thread holds no reference to an
        // Activity.
        val resources = context.applicationContext.resources
        Thread {
            val frames = ArrayList<MyFrame>()
            val parser = resources.getXml(resourceId)
            try {
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG && parser.name == "item") {
                        val frame = MyFrame()
                        // The id is 0 when the item has no android:drawable reference, e.g. an
                        // inline child drawable. Such a frame keeps null bytes.
                        frame.drawableResId = parser.getAttributeResourceValue(ANDROID_NAMESPACE, "drawable", 0)
                        // A missing duration gives 0, so that frame is replaced on the next
                        // main-thread turn.
                        frame.duration = parser.getAttributeIntValue(ANDROID_NAMESPACE, "duration", 0)
                        if (frame.drawableResId != 0) {
                            // These are the file's bytes as packaged. For an XML drawable they are
                            // compiled XML, which BitmapFactory cannot decode; that is why
                            // animateRawManually falls back to setImageResource.
                            frame.bytes = resources.openRawResource(frame.drawableResId).use { it.readBytes() }
                        }
                        // Frames without bytes are still added, so the order and durations match
                        // the list.
                        frames.add(frame)
                    }
                    eventType = parser.next()
                }
            } finally {
                // The parser is closed even when reading a frame throws.
                parser.close()
            }
            // Posted to the main looper so onLoaded can touch views. It also runs when the list is
            // empty.
            Handler(Looper.getMainLooper()).post { onLoaded(frames) }
        }.start()
    }

    /**
     * Shows the frames one after the other, each for its duration, then runs onComplete. While the
     * frames are not loaded yet (null or empty), onComplete is posted after a short delay instead,
     * so a caller that loops through onComplete tries again without recursing.
     */
    fun animateRawManually(frames: List<MyFrame>?, imageView: ImageView?, onComplete: Runnable?) {
        // With a null view nothing is shown, and onComplete is never run.
        if (imageView == null) return
        if (frames.isNullOrEmpty()) {
            if (onComplete != null) imageView.postDelayed(onComplete, FRAMES_NOT_READY_DELAY)
            return
        }
        animateRawManually(frames, imageView, onComplete, 0)
    }

    private fun animateRawManually(frames: List<MyFrame>, imageView: ImageView, onComplete: Runnable?, frameNumber: Int) {
        if (frameNumber >= frames.size) {
            // This runs on the main thread after the last frame's delay. A caller that restarts
            // from here replays from frame 0.
            onComplete?.run()
            return
        }
        val frame = frames[frameNumber]
        val bytes = frame.bytes
        // Each frame is decoded again on every pass, trading CPU per frame for memory. Undecodable
        // bytes give null and fall to the resource path.
        val bitmap = if (bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else if (frame.drawableResId != 0) {
            // Not a bitmap file (e.g. a shape drawable): let the resources inflate it.
            imageView.setImageResource(frame.drawableResId)
        }
        // The next step goes through postDelayed rather than a direct call, so a long list never
        // deepens the stack.
        imageView.postDelayed({
            animateRawManually(frames, imageView, onComplete, frameNumber + 1)
        }, frame.duration.toLong())
    }
}
