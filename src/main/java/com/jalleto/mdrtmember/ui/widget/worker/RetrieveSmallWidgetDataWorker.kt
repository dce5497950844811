/*
 * Background job that refreshes the data behind the small home-screen widgets. doWork builds a
 * networking service from the stored auth and app preferences and requests a single featured
 * resource. On a successful response it replaces the stored small-widget rows with one
 * WidgetResourceEntity per resource in each section. It then broadcasts an update to every placed
 * small widget. The database rows are the only state shared with the widget provider, and the
 * broadcast comes after all the writes.
 */
package com.jalleto.mdrtmember.ui.widget.worker

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.database.MDRTMemberDatabase
import com.jalleto.mdrtmember.database.entities.WidgetResourceEntity
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.NetworkingServiceNoWrap
import com.jalleto.mdrtmember.ui.widget.provider.MDRTAppWidgetSmallProvider

import kotlinx.coroutines.runBlocking

class RetrieveSmallWidgetDataWorker(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {

        // create networking service
        val networkingService: NetworkingService = NetworkingServiceNoWrap.getNetworkingService(
            context,
            AuthServiceSharedPrefsImpl(context),
            AppSharedPrefs(context)
        )


        // Starts as success and only the error callback switches it to failure. A response whose
        // success flag is false leaves it as success, with no rows changed and no broadcast sent.
        var result = Result.success()
        networkingService.getSingleFeaturedResource().subscribe({
            if (it.success) {
                val database = MDRTMemberDatabase.getInstance(context)

                // Every row is stored under widgetId Int.MIN_VALUE, one shared key for all small
                // widgets, distinct from the -1 default and real widget ids. The earlier rows
                // under it go first.
                runBlocking { database.widgetResourceDao().deleteResourcesWithWidgetId(Int.MIN_VALUE) }
                // Null sections, or a section with null resources, are skipped. The old rows are
                // already deleted at this point, so such a response leaves the small widgets with
                // nothing stored.
                it?.sections?.let { sections ->
                    sections.forEach { section ->
                        section.resources?.forEach { resource ->
                            val entity = WidgetResourceEntity(
                                resourceId = resource.id,
                                widgetId = Int.MIN_VALUE,
                                contentType = resource.type,
                                title = resource.title,
                                imageUrl = resource.imageInfo?.mobileSmallUrl,
                                userContentType = section.section,
                                completionTime = resource.duration
                            )
                            // Each insert blocks the worker thread until it finishes, so every row
                            // is written before the broadcast below.
                            runBlocking { database.widgetResourceDao().saveResource(entity) }
                        }
                    }
                }
                sendWidgetUpdateBroadcast()
            }

        }, {
            result = Result.failure()
        })

        return result
    }

    /**
     * Looks up every placed instance of the small provider at send time. If none are placed, the
     * ids array is empty.
     */
    private fun sendWidgetUpdateBroadcast() {
        // now broadcast an intent to refresh the widget
        val existingWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(
                context,
                MDRTAppWidgetSmallProvider::class.java
            )
        )
        val widgetIntent = Intent(context.applicationContext, MDRTAppWidgetSmallProvider::class.java)
        widgetIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, existingWidgetIds)

        context.sendBroadcast(widgetIntent)
    }
}
