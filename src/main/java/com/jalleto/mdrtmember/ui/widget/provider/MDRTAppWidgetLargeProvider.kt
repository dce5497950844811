/*
 * Builds a large home-screen widget from resource rows stored in the local database under each
 * widget ID. On update, each widget gets a fresh RemoteViews. Signed-out users see only a sign-in
 * container. Signed-in users get one featured resource plus up to four more in a titled list, or a
 * loading state when no featured row is stored yet. A custom login broadcast asks AppWidgetHelper
 * to refresh each listed widget at the worker's LARGE size, and deleting a widget removes its
 * stored rows and its settings.
 */
package com.jalleto.mdrtmember.ui.widget.provider

import android.annotation.SuppressLint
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

class MDRTAppWidgetLargeProvider : AppWidgetProvider() {

    @SuppressLint("RemoteViewLayout")
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // Each ID gets its own RemoteViews built from the large layout, so nothing carries over
        // between widgets; a null ID array updates nothing.
        appWidgetIds?.forEach { appWidgetId ->
            val views = RemoteViews(context?.packageName, R.layout.mdrt_appwidget_large)

            // Both helpers are null when context is null, which makes the apiKey check below fail
            // and sends the widget to the signed-out branch.
            val authService = context?.let { AuthServiceSharedPrefsImpl(it) }
            val appSharedPrefs = context?.let { AppSharedPrefs(it) }

            // Signed-in means only that a non-null API key is stored; the key's value is not
            // checked.
            if (authService?.apiKey != null) {
                // runBlocking holds the broadcast thread until the database query and all view
                // setup finish, so the single updateAppWidget call below sees the complete views.
                runBlocking {
                    val db = context?.let { MDRTMemberDatabase.getInstance(it).widgetResourceDao() }
                    // A missing DAO or a widget with no stored rows gives an empty list, which
                    // leads to the loading branch.
                    val widgetResources = db?.getResourcesByWidgetId(appWidgetId) ?: emptyList()

                    // The !! cannot fail here, because reaching this branch needs a non-null
                    // context, and appSharedPrefs was built from that same context.
                    views.setTextViewText(
                        R.id.title,
                        AppWidgetHelper.getStringForLocale(
                            context,
                            appSharedPrefs!!.currentAppLocale,
                            R.string.widget_heading_mdrt_resources
                        )
                    )
                    // Showing content depends only on a featured row. If no row is featured, the
                    // widget stays in loading even when other rows exist. With several featured
                    // rows, the first fills the large slot and the rest are dropped from the list
                    // as well. For example, [A featured, B featured, C top_picks] shows A large
                    // and C in the list.
                    if (widgetResources.any { it.userContentType == "featured" }) {
                        // The featured resource fills the large slot, the rest go to the list below it
                        val featuredResource =
                            widgetResources.first { it.userContentType == "featured" }
                        views.setTextViewText(R.id.featuredArticleTitle, featuredResource.title)

                        // A null image URL is passed as an empty string, and the whole ID array is
                        // handed over rather than just this widget's ID.
                        AppWidgetHelper.loadImage(
                            context,
                            featuredResource.imageUrl ?: "",
                            appWidgetIds,
                            views,
                            R.id.featuredArticleImage
                        )

                        setupClickListener(
                            context,
                            featuredResource,
                            views,
                            R.id.featuredArticleContainer
                        )
                        // The play overlay is shown for every content type except text.
                        checkPlayButton(featuredResource, R.id.featuredPlayButton, views)

                        val nonFeaturedResources =
                            widgetResources.filter { it.userContentType != "featured" }

                        // The list receives the non-featured rows in their stored order.
                        setupNonFeaturedSection(
                            context,
                            nonFeaturedResources,
                            views,
                            appWidgetIds,
                            appSharedPrefs
                        )

                        // The content container is revealed only after every slot has been filled.
                        views.setViewVisibility(R.id.loadingIndicator, View.GONE)
                        views.setViewVisibility(R.id.widgetInfoContainer, View.VISIBLE)
                    } else {
                        views.setViewVisibility(R.id.loadingIndicator, View.VISIBLE)
                        views.setViewVisibility(R.id.widgetInfoContainer, View.INVISIBLE)
                    }

                    // The sign-in container is hidden in both signed-in outcomes, and the push to
                    // the launcher happens inside runBlocking after all views are set.
                    views.setViewVisibility(R.id.notSignedInContainer, View.GONE)
                    appWidgetManager?.updateAppWidget(appWidgetId, views)
                }
            } else {
                // In the signed-out case, title and content keep their layout defaults; only the
                // sign-in container is made visible.
                views.setViewVisibility(R.id.notSignedInContainer, View.VISIBLE)
                appWidgetManager?.updateAppWidget(appWidgetId, views)
            }
        }
    }

    override fun onDeleted(
        context: Context?,
        appWidgetIds: IntArray?
    ) {
        // Stored rows and settings are cleared for each removed ID, so no data remains keyed to a
        // deleted widget.
        super.onDeleted(context, appWidgetIds)
        appWidgetIds?.forEach { appWidgetId ->
            context?.let {
                runBlocking {
                    val db = MDRTMemberDatabase.getInstance(it)
                    db.widgetResourceDao().deleteResourcesWithWidgetId(appWidgetId)
                    MDRTAppWidgetSettingsActivity.removeWidgetSetting(it, appWidgetId)
                }
            }
        }
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // The base call dispatches the standard widget actions such as update and delete, and the
        // custom login action is handled after it.
        super.onReceive(context, intent)

        // The login action must carry the widget IDs in EXTRA_APPWIDGET_IDS; without that extra,
        // nothing is refreshed.
        if (intent?.action == "com.jalleto.mdrtmember.USER_LOGGED_IN" && context != null) {
            val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            appWidgetIds?.forEach { appWidgetId ->
                val widgetData =
                    MDRTAppWidgetSettingsActivity.getWidgetSetting(context, appWidgetId)
                // Each widget is refreshed with its own saved settings, and this provider always
                // asks for the LARGE size.
                AppWidgetHelper.refreshWidgetResource(
                    context,
                    appWidgetId,
                    widgetData,
                    RetrieveWidgetDataWorker.WidgetSize.LARGE
                )
            }
        }
    }

    /**
     * Fills up to four list slots, so list index i goes to the views whose IDs end in i+2, and
     * rows after the fourth are ignored. An empty list leaves the section untouched. The section
     * heading comes from the first row's content type.
     */
    fun setupNonFeaturedSection(
        context: Context,
        resources: List<WidgetResourceEntity>,
        views: RemoteViews,
        appWidgetIds: IntArray,
        appSharedPrefs: AppSharedPrefs
    ) {
        if (resources.isNotEmpty()) {
            // All rows are assumed to share the first row's section key. For example,
            // "trending_audio" yields the trending audio label; an unknown key yields an empty
            // heading, while a null or empty key leaves the layout's heading text as it is.
            val sectionTitle = resources.first().userContentType
            if (!sectionTitle.isNullOrEmpty()) {
                views.setTextViewText(
                    R.id.nonFeaturedSectionTitle,
                    getNonFeaturedTitleFromKey(context, appSharedPrefs, sectionTitle)
                )
            }

            // The title is set only when the row exists, so an empty slot keeps its layout text,
            // and only its image is hidden.
            setupNonFeaturedResource(resources.getOrNull(0), R.id.articleTitle2, views)
            if (resources.isNotEmpty()) {
                AppWidgetHelper.loadImage(
                    context,
                    resources[0].imageUrl ?: "",
                    appWidgetIds,
                    views,
                    R.id.articleImage2
                )
                views.setViewVisibility(R.id.articleImage2, View.VISIBLE)
                setupClickListener(context, resources[0], views, R.id.articleContainer2)
                checkPlayButton(resources[0], R.id.playButton2, views)
            } else {
                views.setViewVisibility(R.id.articleImage2, View.GONE)
            }

            setupNonFeaturedResource(resources.getOrNull(1), R.id.articleTitle3, views)
            // With two rows, for example, slots 2 and 3 are filled and images 4 and 5 are set to
            // GONE.
            if (resources.size > 1) {
                AppWidgetHelper.loadImage(
                    context,
                    resources[1].imageUrl ?: "",
                    appWidgetIds,
                    views,
                    R.id.articleImage3
                )
                views.setViewVisibility(R.id.articleImage3, View.VISIBLE)
                setupClickListener(context, resources[1], views, R.id.articleContainer3)
                checkPlayButton(resources[1], R.id.playButton3, views)
            } else {
                views.setViewVisibility(R.id.articleImage3, View.GONE)
            }

            setupNonFeaturedResource(resources.getOrNull(2), R.id.articleTitle4, views)
            if (resources.size > 2) {
                AppWidgetHelper.loadImage(
                    context,
                    resources[2].imageUrl ?: "",
                    appWidgetIds,
                    views,
                    R.id.articleImage4
                )
                views.setViewVisibility(R.id.articleImage4, View.VISIBLE)
                setupClickListener(context, resources[2], views, R.id.articleContainer4)
                checkPlayButton(resources[2], R.id.playButton4, views)
            } else {
                views.setViewVisibility(R.id.articleImage4, View.GONE)
            }

            setupNonFeaturedResource(resources.getOrNull(3), R.id.articleTitle5, views)
            if (resources.size > 3) {
                AppWidgetHelper.loadImage(
                    context,
                    resources[3].imageUrl ?: "",
                    appWidgetIds,
                    views,
                    R.id.articleImage5
                )
                views.setViewVisibility(R.id.articleImage5, View.VISIBLE)
                setupClickListener(context, resources[3], views, R.id.articleContainer5)
                checkPlayButton(resources[3], R.id.playButton5, views)
            } else {
                views.setViewVisibility(R.id.articleImage5, View.GONE)
            }
        }
    }

    /**
     * A null row leaves the title view unchanged.
     */
    private fun setupNonFeaturedResource(
        resource: WidgetResourceEntity?,
        titleTextView: Int,
        views: RemoteViews
    ) {
        resource?.let {
            views.setTextViewText(titleTextView, it.title)
        }
    }

    /**
     * The comparison is against ContentType.TEXT's type string, so a null or unrecognised
     * contentType still shows the play button.
     */
    fun checkPlayButton(
        resource: WidgetResourceEntity,
        viewId: Int,
        views: RemoteViews
    ) {
        if (resource.contentType == ContentType.TEXT.type) {
            views.setViewVisibility(viewId, View.GONE)
        } else {
            views.setViewVisibility(viewId, View.VISIBLE)
        }
    }

    /**
     * Each tap opens SplashActivity carrying the resource ID. The resource ID is also the
     * PendingIntent request code, because Intent extras do not count toward PendingIntent
     * matching; without distinct codes, slots could share one intent and open the same resource.
     */
    fun setupClickListener(
        context: Context?,
        resource: WidgetResourceEntity,
        remoteViews: RemoteViews,
        viewId: Int
    ) {
        val articleClickIntent = Intent(context, SplashActivity::class.java)
        // The extras mark the launch as coming from the widget, and the resource ID is sent as a
        // string.
        articleClickIntent.putExtra("EXTRA_PUSH_TYPE", "widget")
        articleClickIntent.putExtra(
            "EXTRA_PUSH_NOTIFIABLE_ID",
            resource.resourceId.toString()
        )
        remoteViews.setOnClickPendingIntent(
            viewId,
            PendingIntent.getActivity(
                context,
                resource.resourceId,
                articleClickIntent,
                0
            )
        )
    }

    /**
     * Maps a stored section key to its label in the app's current locale rather than the device
     * locale. Any key not listed returns an empty string.
     */
    private fun getNonFeaturedTitleFromKey(
        context: Context,
        appSharedPrefs: AppSharedPrefs,
        key: String
    ): String {
        return when (key) {
            "meeting_highlights" -> {
                AppWidgetHelper.getStringForLocale(
                    context,
                    appSharedPrefs.currentAppLocale,
                    R.string.meeting_highlights
                )
            }
            "trending_articles" -> {
                AppWidgetHelper.getStringForLocale(
                    context,
                    appSharedPrefs.currentAppLocale,
                    R.string.trending_articles_label
                )
            }
            "tot_popular_content" -> {
                AppWidgetHelper.getStringForLocale(
                    context,
                    appSharedPrefs.currentAppLocale,
                    R.string.tot_popular_label
                )
            }
            "top_picks" -> {
                AppWidgetHelper.getStringForLocale(
                    context,
                    appSharedPrefs.currentAppLocale,
                    R.string.widget_settings_top_picks
                )
            }
            "recently_added" -> {
                AppWidgetHelper.getStringForLocale(
                    context,
                    appSharedPrefs.currentAppLocale,
                    R.string.recently_added
                )
            }
            "featured_resources" -> {
                AppWidgetHelper.getStringForLocale(
                    context,
                    appSharedPrefs.currentAppLocale,
                    R.string.widget_settings_featured
                )
            }
            "followed_topics" -> {
                AppWidgetHelper.getStringForLocale(
                    context,
                    appSharedPrefs.currentAppLocale,
                    R.string.settings_followed_topics_title
                )
            }
            "trending_audio" -> {
                AppWidgetHelper.getStringForLocale(
                    context,
                    appSharedPrefs.currentAppLocale,
                    R.string.trending_audio_label
                )
            }
            "trending_video" -> {
                AppWidgetHelper.getStringForLocale(
                    context,
                    appSharedPrefs.currentAppLocale,
                    R.string.trending_videos_label
                )
            }
            else -> ""

        }
    }
}
