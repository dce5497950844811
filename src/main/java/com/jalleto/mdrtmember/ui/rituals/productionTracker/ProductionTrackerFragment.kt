/*
 * Shows a paged list of production records beside per-type totals measured against goals, all
 * driven by a ResponsesViewModel shared at activity scope. onCreate builds the ViewModel and the
 * list adapter once per fragment instance, and onViewCreated wires the buttons and then the totals
 * and record observers, each setup ending with its own request. Pages arrive through
 * productionRecords and are appended to the adapter, while an endless scroll listener asks for the
 * next page, using currentPage and totalPages taken from the paging metadata. Adding or editing
 * opens UpdateProductionTrackerActivity through responseEditLauncher, and an OK result reloads
 * both the list from page 1 and the totals.
 */
package com.jalleto.mdrtmember.ui.rituals.productionTracker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.EndlessScrollListener
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecord
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.ui.rituals.responses.ResponsesViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Also acts as the adapter's listener, so delete and edit actions on a row come back to this
 * fragment.
 */
class ProductionTrackerFragment : BaseFragment(), ProductionRecordListAdapter.ProductionRecordListAdapterListener {
    private lateinit var responsesViewModel: ResponsesViewModel
    private lateinit var productionRecordListAdapter: ProductionRecordListAdapter
    /**
     * Rebuilt on each view creation, and null until setupProductionRecordList has run.
     */
    private var endlessScrollListener: EndlessScrollListener? = null
    /**
     * One-based page counters, overwritten from the server's paging metadata on each successful
     * page and reset to 1 whenever the view is built.
     */
    private var currentPage = 1
    private var totalPages = 1

    /**
     * Registered as a field initializer, because an activity result launcher has to be registered
     * while the fragment is being created, before it is started.
     */
    var responseEditLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The reset and the clear come before the request, so that the fresh page 1 replaces
            // the old rows instead of being appended after them; a cancelled result leaves the
            // screen as it was.
            currentPage = 1
            productionRecordListAdapter.clearProductionRecords()
            responsesViewModel.getProductionRecordsPage(currentPage)
            // A new or edited record changes the sums, so the totals are fetched again as well.
            responsesViewModel.refreshProductionTotals()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so the same instance and its LiveData outlive this fragment's
        // view; the factory is used only when the activity holds no instance yet, and it only ever
        // builds a ResponsesViewModel around networkingService.
        responsesViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ResponsesViewModel(networkingService) as T
            }
        })[ResponsesViewModel::class.java]

        // Created once per fragment instance rather than per view, so its rows survive view
        // recreation; this is why setupProductionRecordList clears it.
        productionRecordListAdapter = ProductionRecordListAdapter(
            requireContext(),
            authService,
            appSharedPrefs,
            this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_production_tracker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackButton()
        setupAddButton()
        setupProductionTotals()
        setupProductionRecordList()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the screen, including coming back from the update activity.
        setStatusBarColor(Color.WHITE)
    }

    private fun setupProductionTotals() {
        // The LiveData is activity-scoped, so on subscription it can deliver the last totals at
        // once, before the refresh at the end of this method replies.
        responsesViewModel.productionRecordTotals.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                it.data?.productionRecordTotals?.forEach { productionRecordTotal ->
                    var decimalFormat: DecimalFormat = NumberFormat.getCurrencyInstance(
                        Locale.US
                    ) as DecimalFormat
                    // getDecimalFormatSymbols hands back a copy, so the changed symbols take
                    // effect only once they are set back on the format on the next lines.
                    var decimalFormatSymbols: DecimalFormatSymbols =
                        decimalFormat.decimalFormatSymbols
                    // The dollar sign is blanked so that the user's own currency code can be
                    // appended after the numbers; for example, a total of 1234.5 and a goal of
                    // 5000 with currency EUR read "1,234.50 /  5,000.00 EUR" after the goal label.
                    decimalFormatSymbols.currencySymbol = ""
                    decimalFormat.decimalFormatSymbols = decimalFormatSymbols

                    val typeTotal =
                        getString(R.string.production_goal) +
                        ": " +
                        decimalFormat.format(productionRecordTotal.total) +
                        " /  " +
                        decimalFormat.format(productionRecordTotal.goal) +
                        " " +
                        authService.user.currency

                    // The type string picks one of three rows, and anything other than
                    // "commission" or "premium" lands in the income row; if two totals share a
                    // row, the last one in the list wins.
                    when (productionRecordTotal.type) {
                        "commission" -> {
                            requireView().findViewById<TextView>(
                                R.id.commissionText
                            ).text = typeTotal
                            // Progress is the ratio as a truncated percentage: a total of 2500
                            // against a goal of 10000 gives 25, and 15000 gives 150, which the bar
                            // clamps to its maximum. A zero goal makes the division give Infinity,
                            // which toInt turns into Int.MAX_VALUE, or NaN when both are zero,
                            // which becomes 0 and also keeps the container visible, since NaN is
                            // never equal to 0.0.
                            requireView().findViewById<ProgressBar>(
                                R.id.commissionProgressBar
                            ).progress = (
                                    (
                                        productionRecordTotal.total /
                                                productionRecordTotal.goal
                                    ) * 100
                                    ).toInt()
                            // A zero ratio hides the whole container, which also happens when
                            // total is zero but goal is not; any other ratio shows it again.
                            requireView().findViewById<LinearLayout>(
                                R.id.commissionFeeContainer
                            ).visibility = if ((productionRecordTotal.total / productionRecordTotal.goal) == 0.0) View.GONE else View.VISIBLE
                        }
                        "premium" -> {
                            requireView().findViewById<TextView>(
                                R.id.premiumText
                            ).text = typeTotal
                            requireView().findViewById<ProgressBar>(
                                R.id.premiumProgressBar
                            ).progress = (
                                    (
                                        productionRecordTotal.total /
                                                productionRecordTotal.goal
                                    ) * 100
                                    ).toInt()
                            requireView().findViewById<LinearLayout>(
                                R.id.premiumContainer
                            ).visibility = if ((productionRecordTotal.total / productionRecordTotal.goal) == 0.0) View.GONE else View.VISIBLE
                        }
                        else -> {
                            // The fallback branch fills the same three views as the others, but
                            // for income.
                            requireView().findViewById<TextView>(
                                R.id.incomeText
                            ).text = typeTotal
                            requireView().findViewById<ProgressBar>(
                                R.id.incomeProgressBar
                            ).progress = (
                                    (
                                        productionRecordTotal.total /
                                                productionRecordTotal.goal
                                    ) * 100
                                    ).toInt()
                            requireView().findViewById<LinearLayout>(
                                R.id.incomeContainer
                            ).visibility = if ((productionRecordTotal.total / productionRecordTotal.goal) == 0.0) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }

        // Requested after the observer is attached, so the reply reaches it.
        responsesViewModel.refreshProductionTotals()
    }

    private fun setupProductionRecordList() {
        // The fragment instance and its adapter outlive the view, so without this reset a rebuilt
        // view would continue from the old page and duplicate rows.
        currentPage = 1
        totalPages = 1
        productionRecordListAdapter.clearProductionRecords()

        // The same layout manager is handed to the scroll listener, which reads item positions
        // from it.
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.productionTrackerList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.productionTrackerList).adapter = productionRecordListAdapter

        endlessScrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                var nextPage = page

                // Never request a page that has already been loaded
                if (nextPage <= currentPage) {
                    // The listener's counter can lag behind pages that the metadata already
                    // reports, so it is resynced; with currentPage 3 and a callback for page 2,
                    // the listener is restored to 4 and page 4 is requested.
                    restoreState((currentPage + 1), totalItemsCount)
                    nextPage = currentPage + 1
                }

                // Stops at the last page: with totalPages 4, a nextPage of 5 makes no request.
                if (nextPage <= totalPages) {
                    responsesViewModel.getProductionRecordsPage(nextPage)
                }
            }
        }
        // Assigned just above, so the non-null assertion holds here.
        requireView().findViewById<RecyclerView>(R.id.productionTrackerList).addOnScrollListener(endlessScrollListener!!)

        // A value the shared ViewModel already holds belongs to an earlier view and is skipped.
        val staleProductionRecords = responsesViewModel.productionRecords.value
        responsesViewModel.productionRecords.observe(viewLifecycleOwner) {
            // The check is by identity, so a new result that happens to equal the stale one is
            // still handled.
            if (it === staleProductionRecords) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    // When metadata is missing, the previous counters are kept.
                    currentPage =
                        it.data?.pagingMetaData?.currentPage ?: currentPage
                    totalPages =
                        it.data?.pagingMetaData?.totalPages ?: totalPages

                    val productionRecords = it.data?.productionRecords

                    // This runs for whichever page arrives, so any page with no records, not only
                    // the first, switches the screen to the empty-list state.
                    if (productionRecords.isNullOrEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.productionTrackerList)
                            .visibility = View.INVISIBLE
                        requireView().findViewById<TextView>(
                            R.id.productionTrackingDescription
                        ).visibility = View.INVISIBLE
                        requireView().findViewById<TextView>(
                            R.id.emptyListTextView
                        ).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.productionTrackerList)
                            .visibility = View.VISIBLE
                        requireView().findViewById<TextView>(
                            R.id.productionTrackingDescription
                        ).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(
                            R.id.emptyListTextView
                        ).visibility = View.INVISIBLE
                        // New rows are appended after those already in the adapter, which is how
                        // pages accumulate while scrolling.
                        productionRecordListAdapter.addProductionRecords(it.data?.productionRecords as MutableList<ProductionRecord>)
                    }

                    requireView().findViewById<AnimatedSpinnerComponent>(
                        R.id.componentAnimatedSpinner
                    ).toggleAnimation(false)
                }
                Status.LOADING -> {
                    // The spinner appears only while the list is empty, so loading later pages
                    // does not cover rows already shown.
                    if (productionRecordListAdapter.itemCount == 0) {
                        requireView().findViewById<AnimatedSpinnerComponent>(
                            R.id.componentAnimatedSpinner
                        ).toggleAnimation(true)
                    }
                }
                // The description's visibility is left as it was, unlike in the empty-success
                // case.
                Status.ERROR -> {
                    requireView().findViewById<RecyclerView>(R.id.productionTrackerList)
                        .visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(
                        R.id.emptyListTextView
                    ).visibility = View.VISIBLE

                    requireView().findViewById<AnimatedSpinnerComponent>(
                        R.id.componentAnimatedSpinner
                    ).toggleAnimation(false)
                }
                else -> {}
            }
        }
        // The first request uses currentPage, which is reset to 1 whenever the view is created,
        // so the list is rebuilt from the first page.
        responsesViewModel.getProductionRecordsPage(currentPage)
    }

    private fun setupBackButton() {
        requireView().findViewById<ImageView>(R.id.backArrowImage).setOnClickListener {
            // Leaves this screen through the navigation graph rather than finishing the activity.
            findNavController().popBackStack()
        }
    }

    private fun setupAddButton() {
        requireView().findViewById<TextView>(R.id.addButton).setOnClickListener {
            // A prompt id of -1, the NEW state and no record ask the update activity to create an
            // entry; its result returns through responseEditLauncher.
            responseEditLauncher.launch(
                UpdateProductionTrackerActivity.newIntent(
                    requireContext(),
                    -1,
                    RitualScreenState.NEW,
                    null
                )
            )
            // Called right after the launch, so the opening activity slides in from the right.
            requireActivity().overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    override fun injectComponent(component: AppComponent?) {
        // A null component injects nothing.
        component?.inject(this as BaseFragment)
    }

    override fun onProductionRecordDeleted(productionRecord: ProductionRecord) {
        // The row is removed from the adapter and the totals are reloaded only after the server
        // reports success; on failure or loading nothing changes on the screen.
        responsesViewModel.deleteProductionRecord(productionRecord.id).observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                productionRecordListAdapter.removeProductionRecord(productionRecord)
                responsesViewModel.refreshProductionTotals()
            }
        }
    }

    override fun onProductionRecordEdited(productionRecord: ProductionRecord) {
        // Passes the record's prompt id, or 0 when it has no userPrompt, in EDIT state; an OK
        // result reloads page 1 and the totals, just as adding does.
        responseEditLauncher.launch(
            UpdateProductionTrackerActivity.newIntent(
                requireContext(),
                productionRecord.userPrompt?.id ?: 0,
                RitualScreenState.EDIT,
                productionRecord
            )
        )
        requireActivity().overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }
}
