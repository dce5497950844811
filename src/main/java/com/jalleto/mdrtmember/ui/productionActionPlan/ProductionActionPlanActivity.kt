package com.jalleto.mdrtmember.ui.productionActionPlan

import android.os.Bundle
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.ActivityProductionActionPlanBinding

/**
 * Shows the production action plan outside the home tabs. The fragment is placed straight into
 * the layout's root, with no navigation graph, so its back arrow falls back to the activity's back
 * handling and closes this screen.
 */
class ProductionActionPlanActivity : BaseActivity() {

    /**
     * Bound once in onCreate and kept for the activity's life; only its root is used.
     */
    private lateinit var binding: ActivityProductionActionPlanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductionActionPlanBinding.inflate(layoutInflater)
        // The root is a bare container without an id of its own (the binding has no views); it
        // gets one here so the fragment can be placed in it and found again after recreation.
        binding.root.id = R.id.fragment_container
        setContentView(binding.root)

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // replace, not add, so the container holds a single fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ProductionActionPlanFragment())
                .commit()
        }
    }

    /**
     * The safe call skips injection when no component is given.
     */
    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }
}
