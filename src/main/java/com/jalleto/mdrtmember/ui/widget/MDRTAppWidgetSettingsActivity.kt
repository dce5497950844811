package com.jalleto.mdrtmember.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.ActivityMdrtAppWidgetSettingsBinding
import com.jalleto.mdrtmember.ui.widget.adapter.WidgetSettingsAdapter
import com.jalleto.mdrtmember.ui.widget.worker.RetrieveWidgetDataWorker
import com.jalleto.mdrtmember.ui.widget.worker.RetrieveWidgetDataWorker.WidgetSize

import java.util.concurrent.TimeUnit

class MDRTAppWidgetSettingsActivity : BaseActivity() {

    /** The [appWidgetId] of the widget passed into the activity. */
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    /** The UI binding. */
    private lateinit var binding: ActivityMdrtAppWidgetSettingsBinding

    /** The adapter for widget list. */
    private lateinit var widgetSettingsAdapter: WidgetSettingsAdapter

    /** The size of the widget. */
    private var appWidgetSize: String = WidgetSize.LARGE.size

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cancel the action so the user doesn't assume the widget added.
        // We'll only set the result if saved the widget setting properly.
        setResult(Activity.RESULT_CANCELED)

        // Initialize the UI binding
        binding = ActivityMdrtAppWidgetSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get the widget ID and check if it was valid.
        appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        // Get the current widget and check if its size.
        appWidgetSize = AppWidgetManager.getInstance(this)
                .getAppWidgetInfo(appWidgetId)
                ?.provider?.className.let { className ->
                    when {
                        // The provider class name is matched by substring. Anything else,
                        // including a null info for an invalid ID, falls back to medium, so the
                        // LARGE initial value never survives.
                        className?.contains("MDRTAppWidgetLargeProvider") == true -> WidgetSize.LARGE.size
                        else -> WidgetSize.MEDIUM.size
                    }
                }

        // finish() only schedules closing; the setup calls below still run in this onCreate.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // If the received ID was invalid, finish the activity.
            finish()
        }

        setupWidgetSettingsList()
        setupBackButton()
        setupSaveButton()
    }

    /**
     * Sets the back arrow button in top-left corner to finish the activity when pressed.
     */
    private fun setupBackButton() {
        findViewById<ImageView>(R.id.backArrowImage).setOnClickListener { finish() }
    }

    /**
     * Sets the save button to save the selected setting.
     * The saved setting will be use to get the additional category to retrieve on the [RetrieveWidgetDataWorker].
     */
    private fun setupSaveButton() {
        // When nothing is selected the click does nothing, and the result stays RESULT_CANCELED.
        findViewById<TextView>(R.id.saveButton).setOnClickListener { view ->
            widgetSettingsAdapter.getSelectedSetting()?.let { setting ->
                saveWidgetSetting(appWidgetId, setting)
                // The category is both stored in preferences and copied into the work input data.
                createPeriodWorkRequest(setting)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * This function creates a periodic work request every 24 hours.
     *
     * [appWidgetId] - This is used as the unique request name.
     * [additionalCategory] - The additional category where we will retrieve the contents.
     */
    private fun createPeriodWorkRequest(additionalCategory: String) {
        val workConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val data = workDataOf(
                "ARG_ADDITIONAL_CATEGORY" to additionalCategory,
                "ARG_WIDGET_ID" to appWidgetId,
                "ARG_WIDGET_SIZE" to appWidgetSize
        )

        // The job repeats once a day and runs only with a network connection.
        val periodicWorkRequest = PeriodicWorkRequest.Builder(RetrieveWidgetDataWorker::class.java, 1, TimeUnit.DAYS)
                .setConstraints(workConstraints)
                .setInputData(data)
                .build()

        // With KEEP, an existing schedule under this name stays with its original input data, and
        // the new request is dropped. Re-saving a different category does not change what an
        // already-scheduled worker receives.
        WorkManager.getInstance(this)
                .enqueueUniquePeriodicWork(
                        /* uniqueWorkName = */ "$WIDGET_ID_PREFIX${appWidgetId}",
                        /* existingPeriodicWorkPolicy = */ ExistingPeriodicWorkPolicy.KEEP,
                        /* periodicWork = */ periodicWorkRequest
                )
    }

    /**
     * Creates the setting list.
     * Also, it select to the third item as default setting.
     */
    private fun setupWidgetSettingsList() {
        // The second element is the category key that is saved and passed to the worker. List
        // order matters for the default index below.
        val widgetSettingsList = mutableListOf<Pair<String, String?>>(
                getString(R.string.widget_settings_featured) to "featured_resources",
                getString(R.string.meeting_highlights) to "meeting_highlights",
                getString(R.string.widget_settings_top_picks) to "top_picks",
                getString(R.string.recently_added) to "recently_added",
                getString(R.string.trending_articles_label) to "trending_articles",
                getString(R.string.trending_audio_label) to "trending_audio",
                getString(R.string.trending_videos_label) to "trending_video",
                getString(R.string.tot_popular_label) to "tot_popular_content",
                getString(R.string.settings_followed_topics_title) to "followed_topics"
        )
        widgetSettingsAdapter = WidgetSettingsAdapter(widgetSettingsList).apply {
            // Index 2 must stay "top_picks" to match the fallback in getWidgetSetting.
            setSelectedSetting(2) // Set the 3rd item. Which is top picks as default setting.
        }
        binding.widgetSettingsList.apply {
            adapter = widgetSettingsAdapter
            layoutManager = LinearLayoutManager(this@MDRTAppWidgetSettingsActivity)
            setHasFixedSize(true)
        }
    }

    /**
     * Saves the widget setting.
     *
     * [widgetId] - The ID of the widget
     * [setting] - The additional category we selected such as [top_picks], [recently_added] and etc..
     */
    private fun saveWidgetSetting(widgetId: Int, setting: String) {
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .apply {
                    putString("$WIDGET_ID_PREFIX$widgetId", setting)
                    // apply() writes to disk asynchronously; the in-memory value is visible at
                    // once.
                    apply()
                }
    }

    override fun onResume() {
        super.onResume()
        // Make the status bar background in white.
        setStatusBarColor(
                Color.WHITE
        )
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    companion object {
        private const val PREFS_NAME = "com.jalleto.mdrtmember.ui.widget.MDRTAppWidgetSettingsActivity"
        /**
         * One prefix builds both the preferences key and the unique work name, e.g. widget 42
         * gives "WIDGET_ID_42". removeWidgetSetting relies on this to cancel the matching work.
         */
        private const val WIDGET_ID_PREFIX = "WIDGET_ID_"

        /**
         * Gets the setting for a particular widget.
         *
         * [context] - The context of the widget.
         * [widgetId] - The widget ID we want to get it's set setting.
         */
        fun getWidgetSetting(context: Context, widgetId: Int): String {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // A widget with no saved setting reads as "top_picks", the same as the default
            // selection.
            return prefs.getString("$WIDGET_ID_PREFIX${widgetId}", "top_picks") ?: "top_picks"
        }

        /**
         * Removes or deletes the given setting for the given widget.
         *
         * [context] - The context of the widget.
         * [widgetId] - The widget ID for which we want to delete.
         */
        fun removeWidgetSetting(context: Context, widgetId: Int) {
            // The preference and the scheduled work share one name, so both are cleared together.
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().apply {
                remove("$WIDGET_ID_PREFIX$widgetId")
                apply()
            }
            // Cancel the worker associated with the given widget setting.
            WorkManager.getInstance(context).cancelUniqueWork("$WIDGET_ID_PREFIX$widgetId")
        }
    }
}
