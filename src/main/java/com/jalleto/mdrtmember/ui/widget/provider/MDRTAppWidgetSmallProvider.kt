/*
 * Drives a home-screen widget that shows one cached article. Enabling the widget schedules a
 * daily, network-constrained worker under a unique name, and disabling it cancels that work and
 * deletes the cached rows. Each update reads the rows stored under the widget id Int.MIN_VALUE and
 * fills the layout from the first one. When no API key is stored, the update shows a sign-in
 * prompt instead. A custom login broadcast asks AppWidgetHelper to refresh the data.
 */
package com.jalleto.mdrtmember.ui.widget.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.AppWidgetTarget
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.SplashActivity
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.database.MDRTMemberDatabase
import com.jalleto.mdrtmember.database.entities.WidgetResourceEntity
import com.jalleto.mdrtmember.ui.widget.AppWidgetHelper
import com.jalleto.mdrtmember.ui.widget.worker.RetrieveSmallWidgetDataWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

class MDRTAppWidgetSmallProvider : AppWidgetProvider() {

    companion object {
        /**
         * Unique work name shared by the enqueue in createPeriodWorkRequest and the cancel in
         * onDisabled; changing it in only one place would leave the old job running after the
         * widget is removed.
         */
        const val SMALL_WIDGET_JOB_ID = "small_widget_feature_job"
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // With a null context nothing is scheduled.
        context?.let(::createPeriodWorkRequest)
    }

    override fun onUpdate(
            context: Context?,
            appWidgetManager: AppWidgetManager?,
            appWidgetIds: IntArray?
    ) {
        val remoteViews = RemoteViews(context?.packageName, R.layout.mdrt_appwidget_small)
        val prefs = context?.let { AuthServiceSharedPrefsImpl(it) }
        // Login is judged only by a non-null apiKey; a null context gives null prefs, so that case
        // is treated as logged out.
        val isUserLoggedIn = prefs?.apiKey != null
        if (isUserLoggedIn) {
            // runBlocking holds the broadcast thread until the database call returns, so the views
            // are complete before updateAppWidget is called at the end of this block.
            runBlocking {
                // Small widget resources are stored under the widget id Int.MIN_VALUE
                val articleWidgetEntityList =
                        MDRTMemberDatabase.getInstance(context)
                                .widgetResourceDao()
                                .getResourcesByWidgetId(Int.MIN_VALUE)

                // A null or empty list keeps the loading indicator up and the info hidden until
                // the worker has filled the table.
                if (articleWidgetEntityList?.isNotEmpty() == true) {
                    appWidgetIds?.let {
                        setupWidget(context, articleWidgetEntityList, it, remoteViews)
                    }
                    remoteViews.setViewVisibility(R.id.loadingIndicator, View.GONE)
                    remoteViews.setViewVisibility(R.id.widgetInfoContainer, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.loadingIndicator, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.widgetInfoContainer, View.INVISIBLE)
                }

                // Both branches hide the sign-in text, so a prompt from an earlier logged-out
                // update does not stay on screen.
                remoteViews.setViewVisibility(R.id.widgetSignInText, View.INVISIBLE)
                appWidgetManager?.updateAppWidget(appWidgetIds, remoteViews)
            }
        } else {
            // If either the ids or the context is null, no update is sent at all.
            appWidgetIds?.let {
                context?.let {
                    showUserNotLoggedIn(remoteViews)
                    appWidgetManager?.updateAppWidget(appWidgetIds, remoteViews)
                }
            }
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        context?.let { WorkManager.getInstance(it).cancelUniqueWork(SMALL_WIDGET_JOB_ID) }
        // A null context leaves dbClient null, so the delete is skipped; otherwise it finishes
        // before onDisabled returns.
        runBlocking {
            val dbClient = context?.let { MDRTMemberDatabase.getInstance(it) }
            dbClient
                    ?.widgetResourceDao()
                    ?.deleteResourcesWithWidgetId(Int.MIN_VALUE)
        }
    }

    private fun setupWidget(
            context: Context?,
            articleWidgetEntityList: List<WidgetResourceEntity>,
            appWidgetIds: IntArray,
            remoteViews: RemoteViews
    ) {
        // Only the first row is shown; the caller has already checked that the list is not empty,
        // so first() cannot throw here.
        val articleWidgetEntity = articleWidgetEntityList.first()

        remoteViews.setTextViewText(R.id.articleTitle, articleWidgetEntity.title)
        // Without an imageUrl no load is started and the background keeps whatever the layout or
        // an earlier update set.
        articleWidgetEntity.imageUrl?.let { imageUrl ->
            context?.let { loadArticleImage(context, imageUrl, appWidgetIds, remoteViews) }
        }
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("EXTRA_PUSH_TYPE", "widget")
        intent.putExtra("EXTRA_PUSH_NOTIFIABLE_ID", articleWidgetEntity.resourceId.toString())
        // The article's resourceId is used as the request code, so each article gets its own
        // PendingIntent instead of sharing one.
        val pending =
                PendingIntent.getActivity(
                        context,
                        articleWidgetEntity.resourceId,
                        intent,
                        0
                )
        remoteViews.setOnClickPendingIntent(R.id.widgetInfoContainer, pending)
    }

    private fun loadArticleImage(
            context: Context,
            imageUrl: String,
            appWidgetIds: IntArray,
            remoteViews: RemoteViews
    ) {
        // The target pushes the bitmap into articleBackground for every given id once Glide
        // finishes, which can happen after onUpdate has already sent the views.
        val appWidgetTarget =
                AppWidgetTarget(context, R.id.articleBackground, remoteViews, *appWidgetIds)
        // The image is decoded at 155x155, center-cropped, then given 20px rounded corners, and
        // the placeholder shows until it arrives.
        Glide.with(context.applicationContext)
                .asBitmap()
                .override(155, 155)
                .transform(CenterCrop(), RoundedCorners(20))
                .placeholder(R.drawable.ic_no_image_widget_small)
                .load(imageUrl)
                .into(appWidgetTarget)

        // The overlay is made visible as soon as the load starts, not when it completes.
        remoteViews.setViewVisibility(R.id.articleForegroundOverlay, View.VISIBLE)
    }

    private fun showUserNotLoggedIn(remoteViews: RemoteViews) {
        remoteViews.setImageViewResource(
                R.id.articleBackground,
                R.drawable.bg_small_widget_not_logged_in
        )
        remoteViews.setViewVisibility(R.id.widgetSignInText, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.articleForegroundOverlay, View.INVISIBLE)
    }

    private fun createPeriodWorkRequest(context: Context) {
        val constraint =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // Runs once a day, only with a connection; the KEEP policy leaves an already-scheduled job
        // and its timing unchanged when onEnabled fires again.
        val downloadPeriodWorkRequest =
                PeriodicWorkRequest.Builder(
                                RetrieveSmallWidgetDataWorker::class.java,
                                1,
                                TimeUnit.DAYS
                        )
                        .setConstraints(constraint)
                        .build()

        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                        SMALL_WIDGET_JOB_ID,
                        ExistingPeriodicWorkPolicy.KEEP,
                        downloadPeriodWorkRequest
                )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super handles the standard widget broadcasts, which call onUpdate, before the custom
        // action is checked.
        super.onReceive(context, intent)

        val intentAction = intent?.action

        if (intentAction == "com.jalleto.mdrtmember.USER_LOGGED_IN" && context != null) {
            val intentAppWidgetId = intent?.getIntArrayExtra("appWidgetIds")
            // The refresh only happens when the broadcast carries a non-empty appWidgetIds array;
            // a login broadcast without it is ignored.
            if (intentAppWidgetId?.isNotEmpty() == true) {
                AppWidgetHelper.refreshSmallWidgetResources(context)
            }
        }
    }
}
