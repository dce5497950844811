/*
 * Hosts the navigation graph for the bookmark recommendation flow and passes it the prompt id and
 * ritual screen state from the launching intent. Callers build that intent with newIntent, which
 * uses the fragment's own argument keys. Because the keys match, the values move unchanged from
 * intent extras to the start destination's arguments. The layout must be set before the controller
 * lookup, because findNavController searches the inflated views for the container.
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
import com.jalleto.mdrtmember.ui.rituals.responses.BookmarkRecommendationFragment.Companion.ARG_PROMPT_ID
import com.jalleto.mdrtmember.ui.rituals.responses.BookmarkRecommendationFragment.Companion.ARG_RITUAL_SCREEN_STATE

class BookmarkRecommendationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmark_recommendation)

        // Reads both extras under the same keys the fragment reads from its arguments. An absent
        // prompt id becomes 0 here, and an absent state becomes null.
        val bundle =
            bundleOf(
                ARG_PROMPT_ID to intent.getIntExtra(ARG_PROMPT_ID, 0),
                ARG_RITUAL_SCREEN_STATE to intent.getSerializableExtra(ARG_RITUAL_SCREEN_STATE),
            )

        val navController = findNavController(R.id.bookmarkRecommendationContainer)
        // Setting the graph in code with this bundle gives these values to the start destination
        // as its arguments.
        navController.setGraph(R.navigation.navigation_bookmark_recommendation, bundle)
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context?,
            promptId: Int,
            screenState: RitualScreenState,
        ): Intent =
            Intent(context, BookmarkRecommendationActivity::class.java).apply {
                putExtra(ARG_PROMPT_ID, promptId)
                putExtra(ARG_RITUAL_SCREEN_STATE, screenState)
            }
    }
}
