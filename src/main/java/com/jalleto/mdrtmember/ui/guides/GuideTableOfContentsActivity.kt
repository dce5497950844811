/*
 * Opens a guide's table of contents. It takes a Guide from the intent and places a
 * GuideTableOfContentsFragment for it in the layout's container.
 */
package com.jalleto.mdrtmember.ui.guides

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.ui.guides.model.Guide
import java.io.Serializable

/**
 * Extra key that both newIntent overloads write and onCreate reads.
 */
private const val ARG_GUIDE = "com.jalleto.mdrtmember.ui.guides.GUIDE"

class GuideTableOfContentsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, guide: Guide): Intent {
            val intent = Intent(context, GuideTableOfContentsActivity::class.java)
            intent.putExtra(ARG_GUIDE, guide as Serializable)
            return intent
        }

        @JvmStatic
        fun newIntent(context: Context, guideId: Int): Intent {
            val intent = Intent(context, GuideTableOfContentsActivity::class.java)

            // Builds a Guide from the id alone, so the fragment receives a Guide that carries only
            // that id.
            val guide = Guide(guideId)
            intent.putExtra(ARG_GUIDE, guide as Serializable)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_table_of_contents)

        // A missing extra, or one that is not a Guide, yields null, and then no fragment is added.
        val guide = intent?.extras?.getSerializable(ARG_GUIDE) as? Guide
        guide?.let {
            // This runs on every onCreate, because savedInstanceState is not checked.
            supportFragmentManager.beginTransaction().run {
                replace(R.id.guideTableOfContentsFragment, GuideTableOfContentsFragment.newInstance(it))
                commit()
            }
        }
    }

    override fun onBackPressed() {
        finish()
        // Finishes with left and right slide animations in place of the default back transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun injectComponent(component: AppComponent?) {
        // The cast selects the BaseActivity overload of inject. A null component skips injection.
        component?.inject(this as BaseActivity)
    }
}
