package com.jalleto.mdrtmember.ui.network

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.UserSetting
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.home.HomeActivity
import memberapi.MemberApiStandIn
import org.robolectric.RuntimeEnvironment

/** The Network tab as HomeActivity opens it for signed-in member 1001, against the stand-in. */
class NetworkTab(val api: MemberApiStandIn, val app: AppRunner) {
    lateinit var home: Activity

    fun open(): NetworkTab {
        val context = RuntimeEnvironment.getApplication()
        // Member 1001 is signed in through the auth store before HomeActivity starts, with terms
        // accepted and interests onboarded.
        AuthServiceSharedPrefsImpl(context).loginUser(User().apply {
            id = 1001
            apiKey = "stand-in-token-1001"
            userSetting = UserSetting().apply { isAcceptedTerms = true; isHasOnboardedInterests = true }
        })
        AppSharedPrefs(context).setLoginRequiredForNewVersion(false)
        home = app.start(Intent(context, HomeActivity::class.java))
        // Tab 3 is the Network tab.
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        app.idle()
        // Drains the activities started during launch, so nextIntent later returns only those the
        // test's taps start.
        while (org.robolectric.Shadows.shadowOf(home).nextStartedActivity != null) Unit
        return this
    }

    /** The shown fragment of this type (its view created), waiting for it. */
    fun <T : Fragment> shown(type: Class<T>): T = app.waitFor { find((home as FragmentActivity).supportFragmentManager, type) }
        ?: throw AssertionError("${type.simpleName} not shown")

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            // A fragment counts only with a view and resumed; otherwise its children are searched.
            if (type.isInstance(fragment) && fragment.view != null && fragment.isResumed) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** The list in [root] with this id, once it shows at least [count] rows. */
    fun list(root: View, id: Int, count: Int = 1): RecyclerView {
        val list = root.findViewById<RecyclerView>(id)
        app.waitFor { (list.adapter?.itemCount ?: 0).takeIf { it >= count } }
        // Idling after the wait lets the new rows lay out before the caller reads them.
        app.idle()
        return list
    }

    /** The view of row [position] of [list], laid out. */
    fun row(list: RecyclerView, position: Int): View = app.waitFor {
        // While the row is not laid out this yields null and scrolls to it, so a later attempt
        // finds it.
        list.findViewHolderForAdapterPosition(position)?.itemView ?: null.also { list.scrollToPosition(position) }
    } ?: throw AssertionError("row $position not laid out")

    fun texts(view: View): List<String> = app.texts(view)

    fun click(view: View) {
        view.performClick()
        // Runs the work the click posted before the caller asserts.
        app.idle()
    }

    /** The body of the last request to a path, as JSON. */
    fun body(method: String, path: String): org.json.JSONObject =
        org.json.JSONObject(api.lastRequest(method, path)!!.body.clone().readUtf8())
}
