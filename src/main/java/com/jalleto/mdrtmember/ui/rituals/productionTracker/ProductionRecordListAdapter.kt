/*
 * Shows production records in a RecyclerView, one row per record with commission, premium and
 * income amounts, an optional note and a localized creation date. The adapter owns a mutable list
 * that callers fill, prune, clear or patch through its public methods, and each of these refreshes
 * the view. Binding gives every row a popup menu: edit goes straight to the optional listener,
 * while delete first asks for confirmation in a dialog. Amounts use US digit grouping followed by
 * the signed-in user's currency from the auth service.
 */
package com.jalleto.mdrtmember.ui.rituals.productionTracker

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecord
import com.jalleto.mdrtmember.util.DialogUtils
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ProductionRecordListAdapter(
    private val context: Context,
    private val authService: AuthService,
    private val appSharedPrefs: AppSharedPrefs,
    private val listener: ProductionRecordListAdapterListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and is changed only through the add, remove, clear and update methods below.
     */
    private val productionRecords: MutableList<ProductionRecord> = ArrayList(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_production_record, parent, false)
        return ProductionRecordListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return productionRecords.size
    }

    /**
     * Every visibility is set in both branches because rows are recycled and would otherwise keep
     * the previous record's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder.itemView
        val productionRecord: ProductionRecord = productionRecords[position]

        // The click listener captures this position's record, so rebinding a recycled row replaces
        // it with the new one.
        vh.findViewById<ImageView>(R.id.menuButton).setOnClickListener {
            openPopupMenu(it, productionRecord)
        }
        setProductionGoal(
            productionRecord.commission,
            vh.findViewById(R.id.commissionLabel),
            vh.findViewById(R.id.commissionFee)
        )
        setProductionGoal(
            productionRecord.premium,
            vh.findViewById(R.id.premiumLabel),
            vh.findViewById(R.id.premium)
        )
        setProductionGoal(
            productionRecord.income,
            vh.findViewById(R.id.incomeLabel),
            vh.findViewById(R.id.income)
        )
        // Null and empty notes both hide the title and the text together.
        if (productionRecord.note.isNullOrEmpty()) {
            vh.findViewById<TextView>(R.id.notesTitle).visibility = View.GONE
            vh.findViewById<TextView>(R.id.notesDescription).visibility = View.GONE
        } else {
            vh.findViewById<TextView>(R.id.notesTitle).visibility = View.VISIBLE
            vh.findViewById<TextView>(R.id.notesDescription).visibility = View.VISIBLE
            vh.findViewById<TextView>(R.id.notesDescription).text = productionRecord.note
        }

        vh.findViewById<TextView>(R.id.date).text = formatDate(productionRecord)

    }

    /**
     * Appends rather than replaces and does not filter duplicates, so callers wanting a fresh list
     * must clear it first.
     */
    fun addProductionRecords(productionRecords: List<ProductionRecord>) {
        this.productionRecords.addAll(productionRecords)
        notifyDataSetChanged()
    }

    fun removeProductionRecord(productionRecord: ProductionRecord?) {
        // Matches on the record id; a null argument removes nothing but still triggers a full
        // refresh.
        productionRecords.removeAll { pr -> productionRecord != null && productionRecord.id == pr.id }
        notifyDataSetChanged()
    }

    fun clearProductionRecords() {
        productionRecords.clear()
        notifyDataSetChanged()
    }

    fun updateProductionRecord(productionRecord: ProductionRecord?) {
        // Matches on the prompt's id, not the record's id; a null argument or a prompt without an
        // id matches the first record whose prompt id is also null.
        val index = productionRecords.indexOfFirst { pr -> pr.userPrompt?.id == productionRecord?.userPrompt?.id}
        if (index != -1) {
            if (productionRecord != null) {
                productionRecords[index] = productionRecord
            }
        }
        notifyItemChanged(index)
    }

    class ProductionRecordListViewHolder(v: View) : RecyclerView.ViewHolder(v)

    interface ProductionRecordListAdapterListener {
        fun onProductionRecordDeleted(productionRecord: ProductionRecord)
        fun onProductionRecordEdited(productionRecord: ProductionRecord)
    }

    /**
     * The pattern expects fractional seconds and a zone offset such as Z. Output uses the long
     * date style of the app's chosen locale, and a missing createdAt yields an empty string.
     */
    private fun formatDate(productionRecord: ProductionRecord): String {
        return productionRecord.createdAt?.let {
            val simpleDateFormat =
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                    Locale.US
                )

            val date = simpleDateFormat.parse(it)

            val dateFormat =
                DateFormat.getDateInstance(DateFormat.LONG, appSharedPrefs.currentAppLocale)
            // Formatting in UTC keeps the shown day from shifting with the device time zone.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")

            dateFormat.format(date!!)
        } ?: ""
    }

    /**
     * A new popup is built for each click; with no listener attached, edit does nothing and a
     * confirmed delete reports to no one.
     */
    private fun openPopupMenu(view: View, productionRecord: ProductionRecord) {
        val popup = PopupMenu(context, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_response, popup.menu)
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.action_edit -> {
                    listener?.onProductionRecordEdited(productionRecord)
                }
                R.id.action_delete -> {
                    // Deletion is reported only after the positive button. The adapter does not
                    // drop the row itself, so the listener can call removeProductionRecord.
                    DialogUtils.createConfirmationDialog(
                        context,
                        object : DialogUtils.Listener {
                            override fun onPositiveButtonClicked() {
                                listener?.onProductionRecordDeleted(productionRecord)
                            }

                            override fun onNegativeButtonClicked() {}
                        },
                        R.string.btn_delete,
                        R.string.btn_cancel,
                        R.string.response_delete_confirmation
                    ).show()
                }
            }
            // Returning true marks every menu click as handled, including ids not matched above.
            true
        }
        popup.show()
    }

    /**
     * For example, 1234.5 formats as "1,234.50" with the symbol blanked, giving "+ 1,234.50 "
     * followed by the user's currency. Zero or negative values hide both the label and the value.
     */
    private fun setProductionGoal(goalValue: Double, label: View, goalText: TextView) {
        // US number format without the currency symbol; the user's currency is appended instead
        val format = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
        val symbols = format.decimalFormatSymbols
        // The getter returns a copy, so the change takes effect only once it is assigned back on
        // the next line.
        symbols.currencySymbol = ""
        format.decimalFormatSymbols = symbols

        if (goalValue > 0) {
            label.visibility = View.VISIBLE
            goalText.text = "+ " + format.format(goalValue) + " " + authService.user.currency
            goalText.visibility = View.VISIBLE
        } else {
            label.visibility = View.GONE
            goalText.visibility = View.GONE
        }
    }

}
