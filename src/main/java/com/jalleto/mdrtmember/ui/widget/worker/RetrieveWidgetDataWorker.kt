/*
 * Background job that refreshes the resources shown by one medium or large widget instance. The
 * caller supplies a required category, the widget id and a size string as input data. doWork
 * fetches resources for that size and category, replaces the rows stored under that widget id, and
 * then broadcasts an update for that single id. The database work and the broadcast run inside one
 * runBlocking block, so they finish in order.
 */
package com.jalleto.mdrtmember.ui.widget.worker

import android.appwidget.AppWidgetManager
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
import com.jalleto.mdrtmember.ui.widget.provider.MDRTAppWidgetLargeProvider
import com.jalleto.mdrtmember.ui.widget.provider.MDRTAppWidgetMediumProvider

import kotlinx.coroutines.runBlocking

class RetrieveWidgetDataWorker(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        const val ADDITIONAL_CATEGORY = "ARG_ADDITIONAL_CATEGORY"
        const val WIDGET_ID = "ARG_WIDGET_ID"
        const val WIDGET_SIZE = "ARG_WIDGET_SIZE"
    }

    /**
     * These are the size strings sent to the server and matched in sendWidgetUpdateBroadcast.
     * LARGE is the default when no size is given.
     */
    enum class WidgetSize(var size: String) {
        MEDIUM("medium"),
        LARGE("large")
    }

    override fun doWork(): Result {

        // create networking service
        val networkingService: NetworkingService = NetworkingServiceNoWrap.getNetworkingService(
            context,
            AuthServiceSharedPrefsImpl(context),
            AppSharedPrefs(context)
        )


        // get the stored additional category for the widget
        val additionalCategory = inputData.getString(ADDITIONAL_CATEGORY) ?: run {
            // A missing category ends the job as a failure before any network call is made.
            return Result.failure()
        }
        // Without an id, rows are stored under -1 and the broadcast targets id -1.
        val widgetId = inputData.getInt(WIDGET_ID, -1)
        val widgetSize = inputData.getString(WIDGET_SIZE) ?: WidgetSize.LARGE.size

        var result = Result.success()
        networkingService.getWidgetResources(widgetSize, additionalCategory).subscribe({
            runBlocking {
                // Unlike the small-widget worker, the broadcast below is sent even when success is
                // false, so the widget redraws from the rows it already had.
                if (it.success) {
                    val database = MDRTMemberDatabase.getInstance(context)

                    // first delete all entries for the current widget id
                    database.widgetResourceDao().deleteResourcesWithWidgetId(widgetId)

                    // now save new entries
                    it?.sections?.forEach { section ->
                        section.resources?.forEach { resource ->
                            val entity = WidgetResourceEntity(
                                resourceId = resource.id,
                                widgetId = widgetId,
                                contentType = resource.type,
                                title = resource.title,
                                imageUrl = resource.imageInfo?.mobileSmallUrl,
                                userContentType = section.section,
                                completionTime = resource.duration
                            )
                            database.widgetResourceDao().saveResource(entity)
                        }
                    }
                }

                // now broadcast an intent to refresh the widget
                sendWidgetUpdateBroadcast(widgetId, widgetSize)
            }

        }, {
            // Only this error callback marks the job failed. doWork returns whatever result holds
            // once subscribe returns.
            result = Result.failure()
        })

        return result
    }


    private fun sendWidgetUpdateBroadcast(widgetId: Int, widgetSize: String) {
        // Only the exact string "large" selects the large provider. "medium", or any other value,
        // goes to the medium provider.
        val widgetProvider = when(widgetSize){
            WidgetSize.LARGE.size -> MDRTAppWidgetLargeProvider::class.java
            else -> MDRTAppWidgetMediumProvider::class.java
        }

        // now broadcast an intent to refresh the widget
        val widgetIntent = Intent(context.applicationContext, widgetProvider)
        widgetIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // Only this one widget is told to update, not every instance of the provider.
        widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))

        context.sendBroadcast(widgetIntent)
    }
}
