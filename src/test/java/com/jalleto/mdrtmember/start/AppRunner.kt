package com.jalleto.mdrtmember.start

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Drives the app under Robolectric as Android would: it starts the launcher activity, and then
 * each activity that the shown one starts, letting the main looper run while the app's network
 * calls (on Rx's io threads) reach the member API stand-in.
 */
class AppRunner {
    /**
     * Kept in start order, so close can tear activities down newest first.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()
    private val services = mutableListOf<org.robolectric.android.controller.ServiceController<out Service>>()

    /**
     * Robolectric's bindService hands back no binder of its own; this does what Android does for a
     * service of the app: creates [type] and gives its onBind binder to each bindService naming it.
     */
    fun <T : Service> bindsService(type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, type)
        val controller = Robolectric.buildService(type, intent).create()
        services.add(controller)
        // Robolectric answers bindService from this table, so it must be filled before an activity
        // binds.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, type), controller.get().onBind(intent))
        return controller.get()
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start and resume, as a real launch would.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        // Lets the new screen's posted work and early network replies run before returning.
        idle()
        return controller.get()
    }

    /** Recreates [activity] from its saved state, as a rotation does, and returns the new instance. */
    fun recreate(activity: Activity): Activity = controllers.first { it.get() === activity }.recreate().get().also { idle() }

    /** Waits until [activity] starts another of the app's activities, then starts that one too (a permission request, the host's own screen, is passed over). */
    fun next(activity: Activity, timeoutMs: Long = 10_000): Activity =
        start(waitFor(timeoutMs) { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }
            ?: throw AssertionError("${activity.javaClass.simpleName} started no activity"))

    /** Waits until [activity] starts another activity, and returns the intent it started. */
    fun nextIntent(activity: Activity, timeoutMs: Long = 10_000): Intent =
        waitFor(timeoutMs) { shadowOf(activity).nextStartedActivity }
            ?: throw AssertionError("${activity.javaClass.simpleName} started no activity")

    /** Lets the main looper run its due and delayed work, for a short while. */
    fun idle(ms: Long = 50) {
        // idleFor advances the looper's clock by 100 ms per round so delayed posts fall due. The
        // sleep lets Rx io threads deliver. At least one round runs even when ms is 0.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + ms
        do {
            looper.idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Polls until value is non-null or the timeout runs out, idling between tries. One last try
     * follows the deadline, so null means it never appeared.
     */
    fun <T> waitFor(timeoutMs: Long = 10_000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle(20)
            value()?.let { return it }
        }
        return value()
    }

    /** The texts the screen shows, in view order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Hidden subtrees are skipped whole, so text in invisible views is never listed.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Prints the screen's texts and writes a PNG of it under target/screens/. */
    fun show(activity: Activity, name: String) {
        println("== screen $name (${activity.javaClass.simpleName})")
        texts(activity).forEach { println("   $it") }
        val root = activity.window.decorView
        // Laid out at a fixed 480x800, whatever the emulated display is.
        val w = 480; val h = 800
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun close() {
        // Each teardown runs in its own runCatching, so one failure doesn't stop the others from
        // closing.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        services.forEach { runCatching { it.destroy() } }
        // FileProvider keeps each authority's roots in a static map, while every test has a files directory of its own.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }
}
