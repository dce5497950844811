/*
 * Opens HomeActivity as a signed-in member and finds fragments, texts, rows and views inside its
 * tabs. open stores the login in shared preferences before starting the activity, with terms
 * accepted and interests onboarded, then moves the ViewPager to the chosen tab. The lookups poll
 * through the AppRunner's waitFor and turn a null into an AssertionError naming what was missing.
 */
package com.jalleto.mdrtmember.ui.search

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.UserSetting
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.home.HomeActivity
import org.robolectric.RuntimeEnvironment

/** Opens HomeActivity for a signed-in member and reaches into its tabs (Bookmarks is tab 1, Search tab 2). */
class HomeTabs(private val app: AppRunner) {

    /**
     * tab defaults to 2, the Search tab; bookmarkedEver sets whether the member counts as having
     * bookmarked before.
     */
    fun open(memberId: Int, bookmarkedEver: Boolean = false, tab: Int = 2): FragmentActivity {
        val context = RuntimeEnvironment.getApplication()
        // The login and the new-version flag are stored before HomeActivity starts, so it starts
        // with them in place.
        AuthServiceSharedPrefsImpl(context).loginUser(User().apply {
            id = memberId
            apiKey = "stand-in-token-$memberId"
            userSetting = UserSetting().apply { isAcceptedTerms = true; isHasOnboardedInterests = true }
            setHasBookmarkedEver(bookmarkedEver)
        })
        AppSharedPrefs(context).setLoginRequiredForNewVersion(false)
        val home = app.start(HomeActivity.newIntent(context, false)) as FragmentActivity
        // Switching the pager and then idling lets the chosen tab's fragment get created and
        // shown.
        home.findViewById<ViewPager>(R.id.view_pager).currentItem = tab
        app.idle()
        return home
    }

    fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T? {
        // Depth first over the fragment tree: each fragment is checked before its children, and
        // the first match that is added and has a view is returned; matches without a view are
        // passed over.
        fun walk(fm: FragmentManager): T? {
            for (f in fm.fragments) {
                if (type.isInstance(f) && f.isAdded && f.view != null) return type.cast(f)
                walk(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        return walk(activity.supportFragmentManager)
    }

    fun <T : Fragment> waitForFragment(activity: FragmentActivity, type: Class<T>): T =
        app.waitFor { fragment(activity, type) } ?: throw AssertionError("no ${type.simpleName} shown")

    /** Waits until the view shows [text] (visible), and returns the shown texts. */
    fun waitForText(root: View, text: String): List<String> =
        app.waitFor { app.texts(root).takeIf { it.contains(text) } } ?: throw AssertionError("\"$text\" not shown in ${app.texts(root)}")

    /** The row of a list that shows [text]. */
    fun row(list: RecyclerView, text: String): View {
        // Only the list's attached children are searched, so a row scrolled off screen is not
        // found.
        app.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { app.texts(it).contains(text) } }?.let { return it }
        throw AssertionError("no row \"$text\" in ${app.texts(list)}")
    }

    fun <T : View> child(root: View, id: Int): T = root.findViewById<T>(id)

    /**
     * True only if the view and every ancestor up the ViewGroup chain are VISIBLE; a null view
     * counts as visible.
     */
    fun visible(v: View?): Boolean {
        var view = v
        while (view != null) {
            if (view.visibility != View.VISIBLE) return false
            view = view.parent as? ViewGroup
        }
        return true
    }
}
