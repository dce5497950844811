/*
 * AsyncTask that prefetches feed images into Glide's cache. For each FeedItem in the lists passed
 * to execute, it requests the mobile image URL at original size with downloadOnly, and ignores
 * every other item. The activity is held weakly so a pending task does not keep it alive. Nothing
 * is fetched once the activity is finishing or destroyed.
 */
package com.jalleto.mdrtmember.util

import android.app.Activity
import android.os.AsyncTask
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.jalleto.mdrtmember.model.FeedItem
import java.lang.ref.WeakReference

class ImageCacheHandler(activity: Activity) : AsyncTask<List<*>?, Void?, Void?>() {
    val weakActivity: WeakReference<Activity> = WeakReference(activity)
    override fun doInBackground(vararg params: List<*>?): Void? {
        val activity = weakActivity.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return null
        }
        for (objects in params) {
            if (objects == null) {
                // A null list ends the whole task early
                return null
            }
            for (item in objects) {
                if (item is FeedItem) {
                    Glide.with(activity).load(item.mobileImageUrl)
                        .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL)
                }
            }
        }

        return null
    }
}
