/*
 * Opens the insight prompt screen either to create a new insight for a meeting or to edit an
 * existing prompt, packing that choice and its ids into intent extras. onCreate reads the extras
 * back and forwards them, renamed to the fragment's own argument keys, as the start arguments of
 * the navigation graph in fragmentContainer. An absent id arrives as -1, and the fragment closes
 * itself when both ids are -1.
 */
package com.jalleto.mdrtmember.ui.rituals.insights

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState

class InsightUserPromptActivity : BaseActivity() {

    companion object {
        const val ARG_MEETING_ID = "ARG_MEETING_ID"

        const val ARG_USER_PROMPT_ID = "ARG_USER_PROMPT_ID"
        const val ARG_RITUAL_SCREEN_STATE = "ARG_RITUAL_SCREEN_STATE"
        const val ARG_FROM_NOTIFICATION = "ARG_FROM_NOTIFICATION"

        @JvmStatic
        fun newIntentNewInsight(context: Context, meetingId: Int): Intent {
            val intent = Intent(context, InsightUserPromptActivity::class.java)
            intent.putExtra(ARG_MEETING_ID, meetingId)
            intent.putExtra(ARG_RITUAL_SCREEN_STATE, RitualScreenState.NEW)
            return intent
        }

        @JvmStatic
        fun newIntentEditInsight(
            context: Context,
            userPromptId: Int,
            fromNotification: Boolean = false,
        ): Intent {
            val intent = Intent(context, InsightUserPromptActivity::class.java)
            intent.putExtra(ARG_USER_PROMPT_ID, userPromptId)
            intent.putExtra(ARG_RITUAL_SCREEN_STATE, RitualScreenState.EDIT)
            intent.putExtra(ARG_FROM_NOTIFICATION, fromNotification)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insight_user_prompt)

        // -1 is the marker for an absent id.
        val meetingId = intent.getIntExtra(ARG_MEETING_ID, -1)
        val userPromptId = intent.getIntExtra(ARG_USER_PROMPT_ID, -1)
        val ritualScreenState = intent.getSerializableExtra(ARG_RITUAL_SCREEN_STATE)
        val fromNotification = intent.getBooleanExtra(ARG_FROM_NOTIFICATION, false)

        // Keys are renamed from the intent's ARG_ strings to the fragment's lowercase argument
        // names.
        val bundle = bundleOf(
            InsightUserPromptFragment.ARG_MEETING_ID to meetingId,
            InsightUserPromptFragment.ARG_RITUAL_SCREEN_STATE to ritualScreenState,
            InsightUserPromptFragment.ARG_USER_PROMPT_ID to userPromptId,
            InsightUserPromptFragment.ARG_FROM_NOTIFICATION to fromNotification,
        )
        // setGraph passes the bundle as the start destination's arguments; it must run after
        // setContentView so that fragmentContainer exists.
        findNavController(R.id.fragmentContainer)
            .setGraph(R.navigation.navigation_insights_user_prompt, bundle)
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

}
