/*
 * Hosts one IdeaFragment in the ideaContainer view, built from the launch intent's extras. Callers
 * use one of the two newIntent builders: one sends a whole IdeaSet under "ideaSet", the other only
 * an id under "ideaSetId", and both send "startIdeaId". onCreate prefers the IdeaSet when it is
 * present and otherwise passes the id, with -1 used for any missing int extra. Back press finishes
 * the activity with a slide-right animation, and each resume sets the status bar to black.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet

class IdeaActivity : BaseActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_idea)

        // The as? cast gives null when the extra is absent or is not an IdeaSet, which sends
        // onCreate to the id-based branch.
        val ideaSet = intent?.extras?.getSerializable("ideaSet") as? IdeaSet
        val ideaSetId = intent?.extras?.getInt("ideaSetId", -1) ?: -1
        val startIdeaId = intent?.extras?.getInt("startIdeaId", -1) ?: -1

        // A fragment restored in the container is kept as it is.
        if (savedInstanceState != null) return
        if(ideaSet != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.ideaContainer, IdeaFragment.newInstance(ideaSet, startIdeaId))
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.ideaContainer, IdeaFragment.newInstance(ideaSetId, startIdeaId))
                .commit()
        }

    }

    override fun onResume() {
        super.onResume()

        setStatusBarColor(Color.BLACK)

    }

    /**
     * Calling overridePendingTransition right after finish makes the closing use these slide
     * animations instead of the default one.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this as BaseActivity)
    }

    companion object {
        @JvmStatic fun newIntent(context: Context, ideaSetId: Int, startIdeaId: Int): Intent {
            return Intent(context, IdeaActivity::class.java).apply {
                putExtra("ideaSetId", ideaSetId)
                putExtra("startIdeaId", startIdeaId)
            }
        }

        @JvmStatic fun newIntent(context: Context, ideaSet: IdeaSet, startIdeaId: Int): Intent {
            return Intent(context, IdeaActivity::class.java).apply {
                putExtra("ideaSet", ideaSet)
                putExtra("startIdeaId", startIdeaId)
            }
        }
    }
}
