/*
 * Shows how far the user has come toward each production goal, and lets them leave the whole
 * update flow. The ResponsesViewModel is shared with the host activity. Once the view exists, the
 * fragment starts observing the production totals and then asks for a refresh. Each successful
 * result is written into one of three goal labels and progress bars, chosen by the total's type.
 * The finish button closes the host activity with a slide animation.
 */
package com.jalleto.mdrtmember.ui.rituals.productionTracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import carbon.widget.Button
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.rituals.responses.ResponsesViewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ProductionTrackerUpdatedFragment : BaseFragment() {

    /**
     * It is scoped to the activity, so other fragments in the same activity get this same instance
     * and its data.
     */
    private lateinit var responsesViewModel: ResponsesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only when the activity has no ResponsesViewModel yet. When one exists,
        // the existing instance is returned.
        responsesViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return (ResponsesViewModel(networkingService) as T)
            }
        })
            .get(ResponsesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_production_tracker_updated, container, false)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.marine_blue))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPageInfo()
        setupFinishButton()
    }

    private fun setupPageInfo() {
        // The observer is tied to the view lifecycle, so the view!! calls below run only while the
        // view exists. Statuses other than SUCCESS are ignored, which leaves the bars as they
        // were.
        responsesViewModel.productionRecordTotals.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> it.data?.productionRecordTotals?.forEach { productionRecordTotal ->
                    // US currency format with the currency symbol removed
                    val fmt = NumberFormat.getCurrencyInstance(Locale.US)
                    // The cast depends on the US currency instance being a DecimalFormat. With the
                    // symbol emptied, 1234.5 is formatted as "1,234.50" and not "$1,234.50".
                    val fmtIn = fmt as DecimalFormat
                    val symbols = fmtIn.decimalFormatSymbols
                    symbols.currencySymbol = ""
                    fmtIn.decimalFormatSymbols = symbols

                    // The user's currency code is added once at the end, for example "…: 1,000.00
                    // /  5,000.00 USD".
                    val goalText = "${getString(R.string.production_goal)}: ${fmt.format(productionRecordTotal.total)} /  ${fmt.format(productionRecordTotal.goal)} ${authService.user.currency}"
                    // Types are matched exactly. Any type other than "commission" or "premium",
                    // including a differently cased one, updates the income views.
                    when (productionRecordTotal.type) {
                        "commission" -> {
                            view!!.findViewById<TextView>(R.id.commissionFeeGoal).text = goalText
                            // The bar is set to total divided by goal, times 100, and then
                            // truncated to Int.
                            view!!.findViewById<ProgressBar>(R.id.commissionProgressBar).progress = (productionRecordTotal.total / productionRecordTotal.goal * 100).toInt()
                        }
                        "premium" -> {
                            view!!.findViewById<TextView>(R.id.premiumMethodGoal).text = goalText
                            view!!.findViewById<ProgressBar>(R.id.premiumProgressBar).progress = (productionRecordTotal.total / productionRecordTotal.goal * 100).toInt()
                        }
                        else -> {
                            view!!.findViewById<TextView>(R.id.incomeGoal).text = goalText
                            view!!.findViewById<ProgressBar>(R.id.incomeProgressBar).progress = (productionRecordTotal.total / productionRecordTotal.goal * 100).toInt()
                        }
                    }
                }
                else -> {}
            }
        })
        // The refresh is triggered after the observer is attached, so its result reaches the
        // observer.
        responsesViewModel.refreshProductionTotals()
    }

    private fun setupFinishButton() {
        view!!.findViewById<Button>(R.id.finishButton).setOnClickListener {
            closeScreen()
        }
    }

    private fun closeScreen() {
        // overridePendingTransition is called right after finish(), so the slide animation applies
        // to this exit.
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun injectComponent(component: AppComponent?) {
        // When the component is null, nothing is injected.
        component?.inject(this)
    }
}
