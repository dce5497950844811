package com.jalleto.mdrtmember.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.widget.RemoteViews

import androidx.annotation.StringRes
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.jalleto.mdrtmember.ui.widget.provider.MDRTAppWidgetLargeProvider
import com.jalleto.mdrtmember.ui.widget.provider.MDRTAppWidgetMediumProvider
import com.jalleto.mdrtmember.ui.widget.provider.MDRTAppWidgetSmallProvider
import com.jalleto.mdrtmember.ui.widget.worker.RetrieveSmallWidgetDataWorker
import com.jalleto.mdrtmember.ui.widget.worker.RetrieveWidgetDataWorker
import com.jalleto.mdrtmember.ui.widget.worker.RetrieveWidgetDataWorker.WidgetSize

import java.util.Locale

class AppWidgetHelper {

    companion object {
        const val USER_LOGGED_IN_BROADCAST = "com.jalleto.mdrtmember.USER_LOGGED_IN"

        /**
         * Notifies the widgets that the user has logged in to the application,
         * so they need to refresh their contents again.
         */
        fun sendWidgetLoginBroadcast(context: Context?) {
            val appWidgetProviderArray = arrayOf(
                    MDRTAppWidgetSmallProvider::class.java,
                    MDRTAppWidgetMediumProvider::class.java,
                    MDRTAppWidgetLargeProvider::class.java,
            )
            val appWidgetProviderList = appWidgetProviderArray.asList()

            // With a null context no broadcast is sent.
            if (context != null) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                for (providerClass in appWidgetProviderList) {
                    // Each provider gets only its own widget IDs; the array is empty when none of
                    // its widgets are placed, and the broadcast is still sent.
                    val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, providerClass))
                    // The intent names the provider class, so only that receiver gets the custom
                    // action.
                    val updateIntent = Intent(context.applicationContext, providerClass)
                    updateIntent.action = USER_LOGGED_IN_BROADCAST
                    updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                    context.sendBroadcast(updateIntent)
                }
            }
        }

        /**
         * Enqueues a one-time work request that refreshes the small widget contents.
         */
        fun refreshSmallWidgetResources(context: Context) {
            // The work waits until a network connection exists. It is not unique work, so each
            // call enqueues another request.
            val workConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(RetrieveSmallWidgetDataWorker::class.java)
                    .setConstraints(workConstraints)
                    .build()
            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
        }

        /**
         * Enqueues a one-time work request that refreshes the contents
         * of the given medium or large widget.
         */
        fun refreshWidgetResource(context: Context, appWidgetId: Int, additionalCategory: String, widgetSize: WidgetSize) {
            val workConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            // These are the same keys and value types as the periodic request in
            // MDRTAppWidgetSettingsActivity, so both paths hand the worker the same kind of input.
            val data = workDataOf(
                    "ARG_ADDITIONAL_CATEGORY" to additionalCategory,
                    "ARG_WIDGET_ID" to appWidgetId,
                    "ARG_WIDGET_SIZE" to widgetSize.size
            )

            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(RetrieveWidgetDataWorker::class.java)
                    .setConstraints(workConstraints)
                    .setInputData(data)
                    .build()
            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
        }

        /**
         * Loads an image into the widget.
         *
         * [context] - The context of the application
         * [imageUrl] - The URL of the image we wanted to load.
         * [appWidgetIds] - The list of widget IDs.
         * [remoteViews] - [RemoteViews] where it will be used to update the image.
         * [viewId] - The ID of the [ImageView].
         */
        fun loadImage(context: Context, imageUrl: String, appWidgetIds: IntArray, remoteViews: RemoteViews, viewId: Int) {
            // The target pushes the loaded bitmap into viewId of every listed widget through
            // AppWidgetManager.
            val target = AppWidgetTarget(context, viewId, remoteViews, *appWidgetIds)

            // The application context ties the load to the app lifecycle rather than to a
            // short-lived component.
            Glide
                    .with(context.applicationContext)
                    .asBitmap()
                    .load(imageUrl)
                    .into(target)
        }

        /**
         * This function is used to get the specific locale string.
         * Ex: If we are in Japanese environment and you want to get English
         * word or vice versa.
         *
         * [Locale.JAPAN] - Japanese locale
         * [Locale.US] - English locale
         *
         * [context] - The context of the application
         * [locale] - The locale we want to get
         * [resourceId] - The string resource ID
         * @return [String]
         */
        fun getStringForLocale(
                context: Context,
                locale: Locale,
                @StringRes resourceId: Int
        ): String {
            // This copies the configuration so the caller's resources keep their locale; only the
            // new context uses the given one.
            var configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)

            val localizedContext: Context = context.createConfigurationContext(configuration)
            // toString() drops any styling spans from the resource text.
            return localizedContext.getText(resourceId).toString()
        }
    }
}
