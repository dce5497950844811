package com.jalleto.mdrtmember.ui.menu

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.onboarding.signInAs
import memberapi.MemberApiStandIn

/** The resumed fragment of this type with a view, anywhere under the activity's fragment managers. */
internal fun <T : Fragment> FragmentActivity.shown(type: Class<T>): T? {
    // Depth first: a matching fragment is returned; any other fragment, or one of the type not yet
    // resumed or without a view, has its children searched.
    fun find(fm: FragmentManager): Fragment? = fm.fragments.firstNotNullOfOrNull { f ->
        if (type.isInstance(f) && f.isResumed && f.view != null) f else find(f.childFragmentManager)
    }
    // The cast cannot fail: find only returns fragments that passed type.isInstance.
    @Suppress("UNCHECKED_CAST")
    return find(supportFragmentManager) as T?
}

/**
 * A null from waitFor becomes an AssertionError naming the fragment type.
 */
internal fun <T : Fragment> AppRunner.waitForFragment(activity: FragmentActivity, type: Class<T>): T =
    waitFor { activity.shown(type) } ?: throw AssertionError("${type.simpleName} not shown")

/** Member 1001 starts the app; the splash opens HomeActivity and the dashboard's menu button opens the menu. */
internal fun AppRunner.openMenu(api: MemberApiStandIn): Pair<HomeActivity, MenuDialogFragment> {
    signInAs(api, 1001)
    val home = next(launch()) as HomeActivity
    // The button is clicked only once it shows; if it never does, the !! fails the test here.
    waitFor { home.findViewById<View>(R.id.menuButton)?.takeIf { it.isShown } }!!.performClick()
    val menu = waitForFragment(home, MenuDialogFragment::class.java)
    // The options come from the menu feed, so this waits for that request and then for at least
    // one visible button.
    waitFor { api.lastRequest("GET", "/api/v10/home_feed/menu")?.let { menuButtons(menu).takeIf { it.isNotEmpty() } } }
    return home to menu
}

/** The menu's option buttons that show, by their text. */
internal fun menuButtons(menu: MenuDialogFragment): Map<String, TextView> {
    val box = menu.requireView().findViewById<android.view.ViewGroup>(R.id.menuOptionsContainer)
    // Counting starts at 1, so the container's first child is never taken as an option. Two
    // buttons with the same text keep only the last.
    return (1 until box.childCount).map { box.getChildAt(it) as TextView }.filter { it.visibility == View.VISIBLE }
        .associateBy { it.text.toString() }
}

/** Lays a list out at a phone's size, where the host leaves a weighted list without height. */
internal fun androidx.recyclerview.widget.RecyclerView.laidOut(): androidx.recyclerview.widget.RecyclerView = apply {
    // Exact specs force a 480 by 800 size whatever height the parent gave.
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 800)
}
