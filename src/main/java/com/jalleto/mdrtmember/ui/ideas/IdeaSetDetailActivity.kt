/*
 * Hosts IdeaSetDetailFragment for one idea set, opened at a chosen idea. Callers build the intent
 * with newIntent, whose extra keys onCreate reads back, and missing extras become -1. The fragment
 * is placed only on first creation, the status bar is made black on each resume, and back closes
 * the screen with a slide animation.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent

class IdeaSetDetailActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, ideaSetId: Int, startIdeaId: Int): Intent {
            val intent = Intent(context, IdeaSetDetailActivity::class.java)
            intent.putExtra("ideaSetId", ideaSetId)
            intent.putExtra("startIdeaId", startIdeaId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_idea_set_detail)

        // Both ids fall back to -1 when the activity starts without extras, and the fragment
        // receives -1 unchanged.
        val ideaSetId =
            if (intent != null && intent.extras != null) intent.extras!!.getInt("ideaSetId", -1) else -1
        val startIdeaId =
            if (intent != null && intent.extras != null) intent.extras!!.getInt("startIdeaId", -1) else -1

        // Replace rather than add; a fragment restored in the container is kept as it is.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.ideaSetDetailContainer,
                IdeaSetDetailFragment.newInstance(ideaSetId, startIdeaId)
            ).commit()
        }
    }

    override fun onResume() {
        super.onResume()

        // Applied in onResume rather than onCreate, so it is set again each time the screen
        // returns to the foreground.
        setStatusBarColor(Color.BLACK)
    }

    /**
     * Finishes directly instead of calling super; overridePendingTransition comes after finish so
     * the slide animations apply to this closing.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun injectComponent(component: AppComponent?) {
        // Injects through the BaseActivity overload; a null component skips injection.
        component?.inject(this as BaseActivity)
    }
}
