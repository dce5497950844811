/*
 * Hosts the topic content list screen. newIntent puts a Topic into the launching intent, and
 * onCreate reads it back under the same key. onCreate then sets the navigation graph with that
 * topic as the "topic" argument. Pressing back plays a slide-to-the-right exit animation.
 */
package com.jalleto.mdrtmember.ui.topicContentlist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.model.Topic

class TopicContentListActivity : BaseActivity() {

    override fun injectComponent(component: AppComponent?) {
        // With a null component no injection takes place.
        component?.inject(this)
    }

    private var topic: Topic? = null

    companion object {
        const val EXTRA_TOPIC_ITEM = "EXTRA_TOPIC_ITEM"

        @JvmStatic
        fun newIntent(context: Context, topic: Topic): Intent {
            val intent = Intent(context, TopicContentListActivity::class.java)
            // The topic is stored under EXTRA_TOPIC_ITEM, the key onCreate uses to read it back.
            intent.putExtra(EXTRA_TOPIC_ITEM, topic)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_content_list)
        setStatusBarColor(Color.BLACK)
        // If the extra is missing, topic stays null and setGraph is skipped entirely.
        topic = intent?.extras?.get(EXTRA_TOPIC_ITEM) as Topic?
        topic?.let {
            // The bundle becomes the arguments of the graph's start destination.
            val args = bundleOf("topic" to it)
            findNavController(R.id.topicNavContainer).setGraph(
                R.navigation.navigation_topic_content_list,
                args
            )
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes the activity first, so this transition applies to that
        // exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

}
