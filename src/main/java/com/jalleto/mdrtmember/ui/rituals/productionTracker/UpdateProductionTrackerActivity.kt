/*
 * Hosts the production-tracker update flow in a navigation graph. newIntent places the prompt id,
 * the ritual screen state and an optional production record into the intent. onCreate reads them
 * back and passes them to the graph as start arguments.
 */
package com.jalleto.mdrtmember.ui.rituals.productionTracker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecord
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState

class UpdateProductionTrackerActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context?,
            promptId: Int,
            screenState: RitualScreenState,
            productionRecord: ProductionRecord?
        ): Intent {
            with(Intent(context, UpdateProductionTrackerActivity::class.java)) {
                putExtra("ARG_PROMPT_ID", promptId)
                putExtra("ARG_RITUAL_SCREEN_STATE", screenState)
                // The record may be null, for example when there is no existing production record
                // to start from. The key is still put either way.
                putExtra("ARG_PRODUCTION_RECORD", productionRecord)
                return this
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_production_tracker)
        // The keys must match the ones newIntent writes. A missing prompt id becomes 0, and a
        // missing screen state or record becomes null.
        val bundle = bundleOf(
            "ARG_PROMPT_ID" to intent.getIntExtra("ARG_PROMPT_ID", 0),
            "ARG_RITUAL_SCREEN_STATE" to intent.getSerializableExtra("ARG_RITUAL_SCREEN_STATE"),
            "ARG_PRODUCTION_RECORD" to intent.getSerializableExtra("ARG_PRODUCTION_RECORD")
        )
        // This has to run after setContentView, because the nav host container is found in that
        // layout.
        findNavController(R.id.updateProductionTrackerContainer)
            .setGraph(R.navigation.navigation_update_production_tracker, bundle)
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }
}
