/*
 * Shows a home-screen widget with a localized heading and up to two resource slots, one featured
 * and one non-featured, filled from rows stored in the local database for each widget id. onUpdate
 * blocks on the database query, sets each slot's text, image, play-button visibility and tap
 * intent, then pushes the views to the AppWidgetManager. Without a stored apiKey it only reveals
 * the not-signed-in container. onDeleted clears a removed widget's rows and saved setting, and
 * onReceive responds to a logged-in broadcast by asking AppWidgetHelper to refresh the listed
 * widgets at MEDIUM size with their saved setting.
 */
package com.jalleto.mdrtmember.ui.widget.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.SplashActivity
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.database.MDRTMemberDatabase
import com.jalleto.mdrtmember.database.entities.WidgetResourceEntity
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.widget.AppWidgetHelper
import com.jalleto.mdrtmember.ui.widget.MDRTAppWidgetSettingsActivity
import com.jalleto.mdrtmember.ui.widget.worker.RetrieveWidgetDataWorker

import kotlinx.coroutines.runBlocking

class MDRTAppWidgetMediumProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {

        appWidgetIds?.forEach { appWidgetId ->
            val views = RemoteViews(context?.packageName, R.layout.mdrt_appwidget_medium)
            val authService = context?.let { AuthServiceSharedPrefsImpl(it) }
            val prefs = context?.let { AppSharedPrefs(it) }

            // Sign-in is judged only by a non-null apiKey; a null context also falls to the
            // not-signed-in branch.
            if (context != null && authService?.apiKey != null) {

                // runBlocking makes the broadcast thread wait for the DAO call, so updateAppWidget
                // sees the filled views before onUpdate returns.
                runBlocking {
                    val widgetResources = MDRTMemberDatabase.getInstance(context).widgetResourceDao().getResourcesByWidgetId(
                        appWidgetId
                    )
                    // prefs is non-null here because context is, and the heading follows the app's
                    // saved locale rather than the device locale.
                    views.setTextViewText(
                        R.id.title,
                        AppWidgetHelper.getStringForLocale(
                            context,
                            prefs!!.currentAppLocale,
                            R.string.widget_heading_mdrt_resources
                        )
                    )

                    if (!widgetResources.isNullOrEmpty()) {
                        widgetResources
                            .firstOrNull { it.userContentType == "featured" }
                            ?.apply {
                                views.setTextViewText(R.id.featuredArticleTitle, this.title)
                                // loadImage receives every id in appWidgetIds, not only the
                                // current one, and an absent imageUrl is passed as an empty
                                // string.
                                AppWidgetHelper.loadImage(
                                    context,
                                    this.imageUrl ?: "",
                                    appWidgetIds,
                                    views,
                                    R.id.featuredArticleImage
                                )
                                this.checkPlayButton(R.id.featuredPlayButton, views)
                                // A tap opens SplashActivity with the push-type extra set to
                                // widget and the resource id passed as a string.
                                val intent = Intent(context, SplashActivity::class.java)
                                intent.putExtra(
                                    "EXTRA_PUSH_TYPE",
                                    "widget"
                                )
                                intent.putExtra(
                                    "EXTRA_PUSH_NOTIFIABLE_ID",
                                    this.resourceId.toString()
                                )
                                // The resourceId doubles as the PendingIntent request code, so
                                // resources with different ids get separate PendingIntents rather
                                // than sharing one.
                                views.setOnClickPendingIntent(
                                    R.id.featuredResource, PendingIntent.getActivity(
                                        context,
                                        this.resourceId,
                                        intent,
                                        0
                                    )
                                )
                        }
                        // When no stored resource has userContentType "featured", the featured
                        // slot above is left as laid out, and the one below is left the same way
                        // when every resource is featured; a non-empty list need not hold one of
                        // each.
                        widgetResources
                            .firstOrNull { it.userContentType != "featured" }
                            ?.apply {
                                views.setTextViewText(R.id.nonFeaturedArticleTitle, this.title)
                                AppWidgetHelper.loadImage(
                                    context,
                                    this.imageUrl ?: "",
                                    appWidgetIds,
                                    views,
                                    R.id.nonFeaturedArticleImage
                                )
                                // The same play-button rule as the featured slot, applied to the
                                // non-featured slot's button.
                                checkPlayButton(R.id.nonFeaturedPlayButton, views)
                                val intent = Intent(context, SplashActivity::class.java)
                                intent.putExtra(
                                    "EXTRA_PUSH_TYPE",
                                    "widget"
                                )
                                intent.putExtra(
                                    "EXTRA_PUSH_NOTIFIABLE_ID",
                                    this.resourceId.toString()
                                )
                                views.setOnClickPendingIntent(
                                    R.id.nonFeaturedResource, PendingIntent.getActivity(
                                        context,
                                        this.resourceId,
                                        intent,
                                        0
                                    )
                                )
                            }
                        // Content is revealed only when at least one row exists; a null or empty
                        // result keeps the loading indicator visible and the info container
                        // invisible.
                        views.setViewVisibility(R.id.loadingIndicator, View.GONE)
                        views.setViewVisibility(R.id.widgetInfoContainer, View.VISIBLE)
                    } else {
                        views.setViewVisibility(R.id.loadingIndicator, View.VISIBLE)
                        views.setViewVisibility(R.id.widgetInfoContainer, View.INVISIBLE)
                    }

                    // Hidden in both the filled and the loading case, since an earlier update may
                    // have shown it.
                    views.setViewVisibility(R.id.notSignedInContainer, View.GONE)
                    appWidgetManager?.updateAppWidget(appWidgetId, views)
                }
            } else {
                // Only the not-signed-in container changes here; the heading and slots keep
                // whatever the layout defines.
                views.setViewVisibility(R.id.notSignedInContainer, View.VISIBLE)
                appWidgetManager?.updateAppWidget(appWidgetId, views)
            }
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // For each removed widget, its stored rows and then its saved setting are cleared,
        // blocking until both calls finish; a null context skips cleanup entirely.
        appWidgetIds?.forEach { deletedWidgetId ->
            context?.let {
                runBlocking {
                    MDRTMemberDatabase.getInstance(context).widgetResourceDao()
                        .deleteResourcesWithWidgetId(
                            deletedWidgetId
                        )
                    MDRTAppWidgetSettingsActivity.removeWidgetSetting(context, deletedWidgetId)
                }
            }

        }
    }

    /**
     * Shows the play button for any contentType other than ContentType.TEXT.type and hides it for
     * text, so only non-text items get the overlay.
     */
    private fun WidgetResourceEntity.checkPlayButton(resource: Int, views: RemoteViews) {
        if (this.contentType != ContentType.TEXT.type) {
            views.setViewVisibility(resource, View.VISIBLE)
        } else {
            views.setViewVisibility(resource, View.GONE)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive runs first so standard widget broadcasts still reach onUpdate and
        // onDeleted; the login action is handled afterwards.
        super.onReceive(context, intent)
        if (intent?.action == "com.jalleto.mdrtmember.USER_LOGGED_IN") {
            context?.let {
                // Only the ids carried in EXTRA_APPWIDGET_IDS are refreshed, and an intent without
                // that extra refreshes nothing. Each id is refreshed with its own saved setting at
                // MEDIUM size.
                intent?.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.forEach {
                    AppWidgetHelper.refreshWidgetResource(context,
                        it,
                        MDRTAppWidgetSettingsActivity.getWidgetSetting(context, it),
                        RetrieveWidgetDataWorker.WidgetSize.MEDIUM)
                }
            }
        }
    }
}
