package com.jalleto.mdrtmember.ui.productionActionPlan

import android.os.Bundle
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.ActivityProductionActionPlanBinding

/**
 * Shows the production action plan outside the home tabs. The layout declares the
 * ProductionActionPlanFragment itself (its binding has no views), so the fragment has no
 * navigation controller here and its back arrow falls back to the activity's back handling.
 */
class ProductionActionPlanActivity : BaseActivity() {

    private lateinit var binding: ActivityProductionActionPlanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductionActionPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }
}
