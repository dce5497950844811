/*
 * A singleton of factory helpers that build the app's dialogs: confirmations, comment options and
 * report reasons, unfollow warnings, a power-saving prompt, profile-photo choices, a bottom filter
 * sheet and a discard-changes prompt. Most helpers return an AlertDialog.Builder, so the caller
 * must still create and show it. The profile-photo, topic-unfollow and discard helpers show the
 * dialog themselves, then restyle buttons that are only reachable after show(). The filter helper
 * returns an unshown Dialog. User choices come back through the small listener interfaces declared
 * alongside, and each dialog keeps no state after it closes except what the filter dialog writes
 * into the caller's option objects.
 */
package com.jalleto.mdrtmember.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.dashboard.DashboardContentType
import com.jalleto.mdrtmember.ui.network.model.MemberSpotlight
import java.util.Locale

object DialogUtils {
    /**
     * Two-button callback used by several builders; the handlers do not dismiss, relying on
     * AlertDialog closing itself after a button press.
     */
    interface Listener {
        fun onPositiveButtonClicked()

        fun onNegativeButtonClicked()
    }

    /**
     * All texts are string resource ids. With canceable false, back press and outside taps do not
     * close the dialog, so only the two buttons end it and one of the callbacks always runs.
     */
    fun createConfirmationDialog(
        context: Context,
        listener: Listener,
        positiveText: Int,
        negativeText: Int,
        message: Int,
        canceable: Boolean = true
    ): AlertDialog.Builder =
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialogInterface: DialogInterface?, i: Int ->
                listener.onPositiveButtonClicked()
            }
            .setNegativeButton(negativeText) { dialogInterface: DialogInterface?, i: Int ->
                listener.onNegativeButtonClicked()
            }
            .setCancelable(canceable)

    /**
     * Cancelable by default, so dismissing with back or an outside tap closes the dialog without
     * calling either listener method.
     */
    fun getWarningDialog(context: Context, listener: Listener): AlertDialog.Builder =
        AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setMessage(context.getString(R.string.dialog_link_warning))
            .setPositiveButton(context.getString(R.string.btn_ok)) { dialogInterface: DialogInterface?, i: Int ->
                listener.onPositiveButtonClicked()
            }
            .setNegativeButton(context.getString(R.string.btn_cancel)) { dialogInterface: DialogInterface?, i: Int ->
                listener.onNegativeButtonClicked()
            }

    /**
     * The OK button has a null listener, so pressing it only dismisses the dialog.
     */
    @JvmStatic
    fun createMessageDialog(context: Context, messageId: Int): AlertDialog.Builder =
        AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setMessage(messageId)
            .setPositiveButton(context.getString(R.string.btn_ok), null)

    @JvmStatic
    fun createCommentOptionDialog(context: Context, listener: CommentOptionListener, owned: Boolean): AlertDialog.Builder =
        AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog)
            .apply {
                // The list holds exactly one row, either delete (owned comment) or report (someone
                // else's).
                val adapter = ArrayAdapter<String>(context, R.layout.dialog_list_item)
                @StringRes val message = if (owned) R.string.btn_delete_comment else R.string.btn_report_comment
                adapter.add(context.getString(message))
                @Suppress("UNUSED_ANONYMOUS_PARAMETER")
                setNegativeButton(R.string.btn_cancel) { dialogInterface: DialogInterface?, i: Int ->
                    dialogInterface?.dismiss()
                }
                // The clicked index is ignored because the single row's meaning is already fixed
                // by owned.
                @Suppress("UNUSED_ANONYMOUS_PARAMETER")
                setAdapter(adapter) { dialog: DialogInterface?, which: Int ->
                    if (owned) listener.onDeleteClicked() else listener.onReportClicked()
                }
            }

    @JvmStatic
    fun createCommentReportDialog(context: Context, listener: CommentReportListener): AlertDialog.Builder =
        AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog)
            .apply {
                setTitle(R.string.report_comment_title)
                // Row order here defines the index used in the item callback; reordering the adds
                // reorders the list shown.
                val adapter = ArrayAdapter<String>(context, R.layout.dialog_list_item)
                adapter.add(context.getString(R.string.report_reason_harassment))
                adapter.add(context.getString(R.string.report_reason_ethics_violation))
                adapter.add(context.getString(R.string.report_reason_illegal_content))
                adapter.add(context.getString(R.string.report_reason_spam))
                adapter.add(context.getString(R.string.report_reason_other))
                @Suppress("UNUSED_ANONYMOUS_PARAMETER")
                setNegativeButton(R.string.btn_cancel) { dialogInterface: DialogInterface?, i: Int ->
                    dialogInterface?.dismiss()
                }
                // The listener receives the localized row text, not a stable code, so the reason
                // string varies with the device language.
                setAdapter(adapter) { dialogInterface: DialogInterface?, which: Int ->
                    listener.onReasonClicked(adapter.getItem(which) as String)
                }
            }

    @JvmStatic
    fun createCommentDeleteDialog(context: Context, listener: Listener): AlertDialog.Builder =
        AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .apply {
                // Title reuses the delete button label; the positive and negative handlers forward
                // to the plain Listener.
                setTitle(R.string.btn_delete_comment)
                setMessage(context.getString(R.string.resource_delete_comment_confirm))
                    .setPositiveButton(context.getString(R.string.btn_ok)) { dialogInterface: DialogInterface?, i: Int ->
                        listener.onPositiveButtonClicked()
                    }
                    .setNegativeButton(context.getString(R.string.btn_cancel)) { dialogInterface: DialogInterface?, i: Int ->
                        listener.onNegativeButtonClicked()
                    }
            }

    /**
     * Formats the user's display name into the unfollow warning text; the overload below does the
     * same for a MemberSpotlight.
     */
    @JvmStatic
    fun createUnfollowAlertDialog(context: Context, listener: Listener, user: User): AlertDialog.Builder =
        AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setTitle(R.string.unfollow_warning_title)
            .setMessage(context.getString(R.string.unfollow_warning_desc, user.getFullNameWithLocalLanguage(context)))
            .setPositiveButton(context.getString(R.string.btn_unfollow)) { dialogInterface: DialogInterface?, i: Int ->
                listener.onPositiveButtonClicked()
            }
            .setNegativeButton(context.getString(R.string.btn_cancel)) { dialogInterface: DialogInterface?, i: Int ->
                listener.onNegativeButtonClicked()
            }

    @JvmStatic
    fun createUnfollowAlertDialog(context: Context, listener: Listener, user: MemberSpotlight): AlertDialog.Builder =
        AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setTitle(R.string.unfollow_warning_title)
            .setMessage(context.getString(R.string.unfollow_warning_desc, user.getFullNameWithLocalLanguage(context)))
            .setPositiveButton(context.getString(R.string.btn_unfollow)) { dialogInterface: DialogInterface?, i: Int ->
                listener.onPositiveButtonClicked()
            }
            .setNegativeButton(context.getString(R.string.btn_cancel)) { dialogInterface: DialogInterface?, i: Int ->
                listener.onNegativeButtonClicked()
            }

    /**
     * The title names the media kind in lowercase, for example the audio filter label lowercased
     * with the default locale. The positive button only notifies the listener, while the negative
     * button opens system settings and calls no listener.
     */
    @JvmStatic
    fun createPowerSavingAlertDialog(context: Context, listener: SingleOptionListener, isAudio: Boolean): AlertDialog.Builder =
        AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setTitle(context.getString(R.string.power_saving_warning_title,
                context.getString(if (isAudio) R.string.search_filter_audio else R.string.search_filter_video)
                    .lowercase(Locale.getDefault())))
            .setMessage(R.string.power_saving_warning_desc)
            .setPositiveButton(context.getString(R.string.power_saving_btn_cancel)) { dialogInterface: DialogInterface?, i: Int ->
                listener.onPositiveButtonClicked()
            }
            .setNegativeButton(context.getString(R.string.power_saving_btn)) { dialogInterface: DialogInterface?, i: Int ->
                var intent: Intent? = null
                // ACTION_BATTERY_SAVER_SETTINGS exists only from API 22, so older devices leave
                // intent null and take the fallback below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                    intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                // Fall back to the general settings screen when battery saver settings can't be opened
                if ((intent == null) || (intent.resolveActivity(context.packageManager) == null))
                    intent = Intent(Settings.ACTION_SETTINGS)
                // Launches from the given context, and the listener is not informed that settings
                // were opened.
                context.startActivity(intent)
            }

    /**
     * Negative opens the gallery, positive the camera, neutral removes the photo; the dialog is
     * shown here and nothing is returned.
     */
    @JvmStatic
    fun createProfilePictureUpdateDialog(
        context: Context,
        negativeButtonListener: DialogInterface.OnClickListener?,
        positiveButtonListener: DialogInterface.OnClickListener?,
        neutralButtonListener: DialogInterface.OnClickListener?,
        hideNeutralButton: Boolean
    ) {
        val dialog = AlertDialog.Builder(context)
            .setNegativeButton(R.string.profile_photo_option_gallery, negativeButtonListener)
            .setPositiveButton(R.string.profile_photo_option_camera, positiveButtonListener)
            .setNeutralButton(R.string.profile_photo_option_remove, neutralButtonListener)
            .create()
        // Buttons are only available after show(), so all styling below must come after this call.
        dialog.show()

        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        val neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)

        // One LayoutParams object is shared by all visible buttons, each with weight 10, so they
        // split the button bar equally and stay centered; the cast requires the button bar to be a
        // LinearLayout.
        val buttonLayoutParams = positiveButton.layoutParams as LinearLayout.LayoutParams
        buttonLayoutParams.gravity = Gravity.CENTER
        buttonLayoutParams.weight = 10f
        positiveButton.layoutParams = buttonLayoutParams
        negativeButton.layoutParams = buttonLayoutParams
        positiveButton.isAllCaps = false
        negativeButton.isAllCaps = false

        // GONE, rather than INVISIBLE, removes the neutral button from layout so the other two
        // take its space.
        if (hideNeutralButton)
            neutralButton.visibility = View.GONE
        else {
            neutralButton.setAllCaps(false)
            // The remove option is drawn in the lipstick color to set it apart from the two
            // picture sources.
            neutralButton.setTextColor(ContextCompat.getColor(context, R.color.lipstick))
            neutralButton.setLayoutParams(buttonLayoutParams)
        }
    }

    /**
     * Callbacks for a feature overlay, passing a nullable feed item, its position and its
     * dashboard content type.
     */
    interface NewFeatureOverlayListener {
        fun onInfoClicked(
            feedItem: FeedItem?,
            position: Int,
            dashboardContentType: DashboardContentType?
        )

        fun onImageClicked(
            feedItem: FeedItem?,
            position: Int,
            dashboardContentType: DashboardContentType?
        )

        fun onOverlayClosed()
    }

    /**
     * One-callback listener used where only the positive button reports back.
     */
    interface SingleOptionListener {
        fun onPositiveButtonClicked()
    }

    interface CommentOptionListener {
        fun onReportClicked()

        fun onDeleteClicked()
    }

    interface CommentReportListener {
        fun onReasonClicked(reason: String?)
    }

    interface FilterDialogListener {
        fun onViewResultClicked(
            dialogFilterOptions: Array<DialogFilterOption?>,
            filters: MutableList<String>
        )
    }

    /**
     * Mutable option model; isChecked is both the initial state read by the filter dialog and the
     * state it writes back on each tap.
     */
    data class DialogFilterOption(var text: String, var value: String, var isChecked: Boolean)

    /**
     * Builds a bottom-anchored checklist. The options array is cloned, but the clone is shallow,
     * so toggles change the caller's DialogFilterOption objects directly. The View Result button
     * hands the listener both the options and the list of checked values.
     */
    @JvmStatic
    fun createFilterDialog(
        context: Context?,
        listener: FilterDialogListener,
        title: String?,
        dialogFilterOptions: Array<DialogFilterOption?>
    ): Dialog {
        /**
         * Collects the value of each checked option in the order it was checked; the same list
         * instance is passed to the listener.
         */
        var filters: MutableList<String> = ArrayList<String>(dialogFilterOptions.size)
        val options = dialogFilterOptions.clone()
        /**
         * Throws if context is null.
         */
        val dialog = Dialog(context!!, R.style.TransparentDimDialog)
        dialog.setContentView(R.layout.dialog_search_filter)

        /**
         * Copies the current window attributes, then overrides them to make a full-width,
         * content-height sheet pinned to the bottom with the up/down animation.
         */
        val wlp: WindowManager.LayoutParams
        val window = dialog.window!!
        wlp = WindowManager.LayoutParams()
        wlp.copyFrom(window.attributes)
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = R.style.UpDownDialogAnimation
        window.setAttributes(wlp)
        /**
         * Transparent window background so only the inflated layout's own background is visible.
         */
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(true)

        (dialog.findViewById<View>(R.id.filter_dialog_title) as TextView).text = title
        (dialog.findViewById<View>(R.id.ivClose) as ImageView).setOnClickListener { v: View? -> dialog.dismiss() }
        (dialog.findViewById<View>(R.id.tvViewResult) as TextView).setOnClickListener { v: View? ->
            listener.onViewResultClicked(options, filters)
            dialog.dismiss()
        }
        val inflater = LayoutInflater.from(context)
        val llFilter = dialog.findViewById<ViewGroup>(R.id.llFilter)
        /**
         * Parallel to the options array: checkTexts[k] is the row for option k.
         */
        val checkTexts = arrayOfNulls<CheckedTextView>(dialogFilterOptions.size)
        val lastIndex = options.size - 1
        var i = 0
        while (i <= lastIndex) {
            val index = i++
            checkTexts[index] = inflater.inflate(
                R.layout.dialog_filter_checked_text_view, llFilter, false
            ) as CheckedTextView
            val option = dialogFilterOptions[index]
            val checkText = checkTexts[index]
            checkText!!.text = dialogFilterOptions[index]!!.text
            // Inserting at index + 1 keeps the rows after the existing first child of llFilter, so
            // the layout must already contain at least one child. For example, row 0 goes to
            // position 1 and row 1 to position 2.
            llFilter.addView(checkTexts[index], index + 1)

            // Toggles the row, copies the new state into the option and updates filters.
            // Unchecking removes only the first matching value, so duplicate values across options
            // can leave an extra entry.
            checkText.setOnClickListener { v: View? ->
                checkTexts[index]!!.isChecked = !checkTexts[index]!!.isChecked
                options[index]!!.isChecked = checkTexts[index]!!.isChecked
                if (checkTexts[index]!!.isChecked)
                    filters.add(option!!.value)
                else filters.remove(option!!.value)
            }
        }
        /**
         * The second pass applies preset checks after the click listeners are set. Setting
         * isChecked directly does not fire them, so values are added here by hand. With A checked
         * and B, C unchecked, filters starts as [A]; tapping B gives [A, B], then tapping A gives
         * [B].
         */
        val lastIndex2 = dialogFilterOptions.size - 1
        var j = 0
        while (j <= lastIndex2) {
            val index = j++
            if (options[index]!!.isChecked) {
                checkTexts[index]!!.isChecked = true
                filters.add(options[index]!!.value)
            }
        }
        return dialog
    }

    /**
     * Shows the dialog itself and colors the cancel button after show(), when the button exists.
     */
    fun showTopicUnfollowAlertDialog(context: Context, listener: Listener, topic: Topic) {
        val dialog = AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setTitle(R.string.topic_unfollow_dialog_title)
            .setMessage(context.getString(R.string.topic_unfollow_dialog_desc, topic.name))
            .setPositiveButton(context.getString(R.string.btn_unfollow)) { dialog: DialogInterface?, which: Int ->
                listener.onPositiveButtonClicked()
            }
            .setNegativeButton(context.getString(R.string.btn_cancel)) { dialog: DialogInterface?, which: Int ->
                listener.onNegativeButtonClicked()
            }
            .create()

        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.lipstick))
    }

    interface DiscardChangesDialogListener {
        fun onDiscardClicked()

        fun onCancelClicked()
    }

    /**
     * If listener is null, the buttons still close the dialog through AlertDialog's default
     * handling but report nothing.
     */
    fun showDiscardChangesDialog(context: Context, listener: DiscardChangesDialogListener?) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.discard_changes)
            .setMessage(context.getString(R.string.confirmation_delete_changes))
            .setPositiveButton(context.getString(R.string.btn_discard)) { dialog: DialogInterface?, which: Int ->
                listener?.let {
                    // Dismisses before the callback, so the callback runs with the dialog already
                    // closing.
                    dialog?.dismiss()
                    it.onDiscardClicked()
                }
            }
            .setNegativeButton(context.getString(R.string.btn_cancel)) { dialog: DialogInterface?, which: Int ->
                listener?.let {
                    dialog?.dismiss()
                    it.onCancelClicked()
                }
            }.create()

        dialog.show()

        // Both buttons are recolored after show(), which overrides the theme's default button
        // color.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.link_blue))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.link_blue))
    }
}
