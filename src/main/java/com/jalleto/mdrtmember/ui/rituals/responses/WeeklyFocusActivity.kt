/*
 * Hosts the weekly focus navigation graph. newIntent packs the prompt id and screen state as
 * extras, and onCreate copies them into the graph's start arguments, so WeeklyFocusFragment reads
 * them under the same keys.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState

class WeeklyFocusActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context?, promptId: Int, screenState: RitualScreenState): Intent =
            Intent(context, WeeklyFocusActivity::class.java).apply {
                putExtra(WeeklyFocusFragment.ARG_PROMPT_ID, promptId)
                putExtra(WeeklyFocusFragment.ARG_RITUAL_SCREEN_STATE, screenState)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_weekly_focus)

        // A missing prompt id extra becomes 0 here, and bundleOf always writes the key, so the
        // fragment's own -1 default does not apply on this path.
        val arg1 = intent.getIntExtra(WeeklyFocusFragment.ARG_PROMPT_ID, 0)
        val arg2 =
            intent.getSerializableExtra(WeeklyFocusFragment.ARG_RITUAL_SCREEN_STATE)

        val bundle = bundleOf(
            WeeklyFocusFragment.ARG_PROMPT_ID to arg1,
            WeeklyFocusFragment.ARG_RITUAL_SCREEN_STATE to arg2
        )
        // This must follow setContentView, because the NavHost with this id is looked up in that
        // layout.
        val navController = findNavController(R.id.weeklyFocusContainer)
        navController.setGraph(R.navigation.navigation_weekly_focus, bundle)
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }
}
