/*
 * Hosts the weekly reflection navigation graph. The prompt id and ritual screen state from the
 * launching intent become the graph's start arguments. Callers build that intent with newIntent,
 * whose extra keys are the same strings onCreate reads back.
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

class WeeklyReflectionActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_weekly_reflection)
    // This must come after setContentView so the nav host container exists. A missing prompt id
    // becomes 0, and a missing screen state becomes null.
    findNavController(R.id.weeklyReflectionContainer)
      .setGraph(R.navigation.navigation_weekly_reflection, bundleOf(
        "ARG_PROMPT_ID" to intent.getIntExtra(
          "ARG_PROMPT_ID", 0
        ),
        "ARG_RITUAL_SCREEN_STATE" to
            intent.getSerializableExtra(
              "ARG_RITUAL_SCREEN_STATE"
            )
      ))
  }

  override fun injectComponent(component: AppComponent?) {
    component?.inject(this)
  }

  companion object {
    /**
     * This lets Java callers call WeeklyReflectionActivity.newIntent directly, without going
     * through Companion.
     */
    @JvmStatic
    fun newIntent(context: Context?, promptId: Int, screenState: RitualScreenState) =
        Intent(context, WeeklyReflectionActivity::class.java).apply {
          putExtra("ARG_PROMPT_ID", promptId)
          putExtra("ARG_RITUAL_SCREEN_STATE", screenState)
        }
  }
}
