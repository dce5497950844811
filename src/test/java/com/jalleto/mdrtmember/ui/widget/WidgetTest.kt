package com.jalleto.mdrtmember.ui.widget

import android.app.Activity
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.SplashActivity
import com.jalleto.mdrtmember.database.MDRTMemberDatabase
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.contentDetail.ContentDetailActivity
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import com.jalleto.mdrtmember.ui.widget.provider.MDRTAppWidgetLargeProvider
import com.jalleto.mdrtmember.ui.widget.provider.MDRTAppWidgetMediumProvider
import com.jalleto.mdrtmember.ui.widget.provider.MDRTAppWidgetSmallProvider
import com.jalleto.mdrtmember.ui.widget.worker.RetrieveSmallWidgetDataWorker
import kotlinx.coroutines.runBlocking
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The home-screen widgets. The launcher's part is done here as a launcher does it: it
 * binds a widget (Robolectric's AppWidgetManager keeps it and shows its RemoteViews) and opens the
 * widget's configure screen; WorkManager (started by its manifest initializer) runs the work the app
 * schedules, and the widget's views are read as the launcher would show them.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val context = RuntimeEnvironment.getApplication()
    private val launcher = shadowOf(AppWidgetManager.getInstance(context))

    /** Android installs the manifest's content providers at the process start; work-runtime's starts WorkManager. */
    @Before
    fun startProviders() {
        // Each test is a new process to the app: the singletons an earlier test's process left behind go.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        // initialize() keeps an existing delegated instance, and getInstance() prefers it.
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        ReflectionHelpers.setStaticField(MDRTMemberDatabase::class.java, "INSTANCE", null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        // Android hands a broadcast that names its receiver to that receiver alone; Robolectric hands
        // it to every receiver whose filter matches, so the three providers are reached here by name.
        shadowOf(context).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AppWidgetProvider>().forEach { context.unregisterReceiver(it) }
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) =
                (Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(c, intent)
        }, IntentFilter(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply { addAction(AppWidgetHelper.USER_LOGGED_IN_BROADCAST) })
    }

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private fun signIn() {
        signInAs(api, 1001)
    }

    /** Binds a widget as the launcher does, with the provider info AppWidgetService keeps for it. */
    private fun bind(provider: Class<out AppWidgetProvider>, layout: Int): Int = launcher.createWidget(provider, layout).also { id ->
        ReflectionHelpers.setField(ReflectionHelpers.getField<Map<Int, Any>>(launcher, "widgetInfos")[id], "info", info(provider))
    }

    private fun info(provider: Class<out AppWidgetProvider>) = AppWidgetProviderInfo().apply { this.provider = ComponentName(context, provider) }

    /**
     * Starts [intent]'s activity. Robolectric keeps widgets per AppWidgetManager, one per context; the
     * system's widget service shows the bound widget [id] to the activity's manager too.
     */
    private fun startKnowing(intent: Intent, id: Int, provider: Class<out AppWidgetProvider>): Activity {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        shadowOf(AppWidgetManager.getInstance(controller.get())).putWidgetInfo(id, info(provider))
        return controller.setup().get().also { app.idle() }
    }

    /** Binds a widget and opens its configure screen, where [pick] (a row of the list) is chosen before Save. */
    private fun place(provider: Class<out AppWidgetProvider>, layout: Int, pick: Int? = null): Int {
        val id = bind(provider, layout)
        val settings = startKnowing(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClass(context, MDRTAppWidgetSettingsActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id), id, provider)
        pick?.let { row ->
            val list = settings.findViewById<RecyclerView>(R.id.widgetSettingsList)
            list.scrollToPosition(row)
            app.idle()
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.settingRadioButton).performClick()
        }
        settings.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertTrue(settings.isFinishing)
        return id
    }

    private val started = mutableSetOf<String>()

    /**
     * Runs the work the app scheduled, as JobScheduler does when a job's constraints are met: it
     * starts SystemJobService, which starts the job's work spec in WorkManager.
     */
    private fun runScheduledWork() {
        context.getSystemService(JobScheduler::class.java).allPendingJobs.mapNotNull { it.extras.getString("EXTRA_WORK_SPEC_ID") }
            .filter { started.add(it) }.forEach { WorkManagerImpl.getInstance(context).startWork(it) }
    }

    /** The text the widget shows in [view] once it is [expected] (the scheduled work run), or what it shows after waiting. */
    private fun shows(id: Int, view: Int, expected: String): String =
        app.waitFor(30_000) { runScheduledWork(); launcher.getViewFor(id).findViewById<TextView>(view).text.toString().takeIf { it == expected } }
            ?: launcher.getViewFor(id).findViewById<TextView>(view).text.toString()

    private fun visibility(id: Int, view: Int) = launcher.getViewFor(id).findViewById<View>(view).visibility

    @Test
    fun aPlacedWidgetShowsThePickedCategoryFromTheDatabaseAndATapOpensTheItem() {
        signIn()
        // Row 5 of the settings list is trending audio.
        val id = place(MDRTAppWidgetMediumProvider::class.java, R.layout.mdrt_appwidget_medium, pick = 5)
        assertEquals("Trending audio: a calm morning", shows(id, R.id.nonFeaturedArticleTitle, "Trending audio: a calm morning"))
        assertEquals("Five questions for a first client meeting", shows(id, R.id.featuredArticleTitle, "Five questions for a first client meeting"))
        val request = api.lastRequest("GET", "/api/v10/widgets")!!.requestUrl!!
        assertEquals(listOf("medium", "trending_audio", "5"), listOf("size", "additional_category", "max_resource_count").map { request.queryParameter(it) })
        assertEquals("trending_audio", MDRTAppWidgetSettingsActivity.getWidgetSetting(context, id))
        assertEquals(View.GONE, visibility(id, R.id.notSignedInContainer))

        shadowOf(context).clearNextStartedActivities()
        launcher.getViewFor(id).findViewById<View>(R.id.featuredResource).performClick()
        val tapped = app.waitFor { shadowOf(context).nextStartedActivity }!!
        assertEquals(SplashActivity::class.java.name, tapped.component!!.className)
        val home = app.next(app.start(tapped)) as HomeActivity
        val opened = app.waitFor { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component != null } }!!
        val detail = app.start(opened)
        assertEquals(ContentDetailActivity::class.java, detail.javaClass)
        assertNotNull(app.waitFor(30_000) { app.texts(detail).takeIf { "Five questions for a first client meeting" in it } })
    }

    @Test
    fun aPlacedLargeWidgetShowsItsCategoryItemsAndHidesTheEmptySlots() {
        signIn()
        val id = place(MDRTAppWidgetLargeProvider::class.java, R.layout.mdrt_appwidget_large, pick = 5)
        assertEquals("Trending audio: a calm morning", shows(id, R.id.articleTitle2, "Trending audio: a calm morning"))
        assertEquals("Five questions for a first client meeting", shows(id, R.id.featuredArticleTitle, "Five questions for a first client meeting"))
        assertEquals("large", api.lastRequest("GET", "/api/v10/widgets")!!.requestUrl!!.queryParameter("size"))
        // One category item: the second slot shows it, the third and fourth are gone.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(R.id.articleImage2, R.id.articleImage3, R.id.articleImage4).map { visibility(id, it) })
    }

    @Test
    fun anEnabledSmallWidgetShowsTheFeaturedArticle() {
        signIn()
        val id = bind(MDRTAppWidgetSmallProvider::class.java, R.layout.mdrt_appwidget_small)
        // Placing the first small widget sends the provider ENABLED (the AppWidgetManager does it as the system does); no configure step.
        assertEquals("Five questions for a first client meeting", shows(id, R.id.articleTitle, "Five questions for a first client meeting"))
        assertEquals("small", api.lastRequest("GET", "/api/v10/widgets")!!.requestUrl!!.queryParameter("size"))
        // A sign-in refreshes it: the featured resource is stored again in place of the earlier row.
        AppWidgetHelper.sendWidgetLoginBroadcast(context)
        val refreshed = { WorkManager.getInstance(context).getWorkInfosByTag(RetrieveSmallWidgetDataWorker::class.java.name).get().any { it.state == WorkInfo.State.SUCCEEDED } }
        app.waitFor(30_000) { runScheduledWork(); refreshed().takeIf { it } }!!
        assertEquals(1, runBlocking { MDRTMemberDatabase.getInstance(context).widgetResourceDao().getResourcesByWidgetId(Int.MIN_VALUE) }.size)
    }

    @Test
    fun aSignedOutWidgetAsksToSignInAndShowsContentAfterSignIn() {
        val id = bind(MDRTAppWidgetSmallProvider::class.java, R.layout.mdrt_appwidget_small)
        // The daily work the placing scheduled runs while signed out: the widget still asks to sign in.
        app.waitFor { runScheduledWork(); api.lastRequest("GET", "/api/v10/widgets") }!!
        app.idle(500)
        assertEquals(View.VISIBLE, visibility(id, R.id.widgetSignInText))
        assertEquals(context.getString(R.string.widget_sign_in_text), launcher.getViewFor(id).findViewById<TextView>(R.id.widgetSignInText).text.toString())

        val signIn = startKnowing(app.nextIntent(app.launch()), id, MDRTAppWidgetSmallProvider::class.java)
        signIn.findViewById<EditText>(R.id.et_username).setText("member@example.com")
        signIn.findViewById<EditText>(R.id.et_password).setText("Secret123")
        signIn.findViewById<View>(R.id.btn_login).performClick()
        // The biometric offer comes first; the sign-in request follows its answer.
        app.waitFor { (signIn as FragmentActivity).supportFragmentManager.findFragmentByTag("BiometricBottomSheetDialogFragment") }!!
            .requireView().findViewById<View>(R.id.submitButton).performClick()
        assertEquals("Five questions for a first client meeting", shows(id, R.id.articleTitle, "Five questions for a first client meeting"))
        assertEquals(View.INVISIBLE, visibility(id, R.id.widgetSignInText))
    }
}
