/*
 * Shows a user's saved ritual responses in a RecyclerView, one card per response, with a menu to
 * edit or delete each. The owner supplies data through addUserResponses, removeUserResponse and
 * clearUserResponses, and each of these redraws the whole list. onBindViewHolder picks a setup
 * method from the prompt type, fills in the title, answers and notes, and formats the creation
 * date in the app's locale. Edit and delete choices are not carried out here: they go to the
 * listener, and delete only goes after the user confirms in a dialog.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.databinding.ListItemResponseBinding
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse
import com.jalleto.mdrtmember.util.DialogUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * onBindViewHolder compares these prompt type values against userPrompt.promptType to choose which
 * setup method fills the card.
 */
private const val WEEKLY_REFLECTION = "weekly_reflection"
private const val WEEKLY_OBJECTIVE = "weekly_objective"
private const val WEEKLY_OBJECTIVE_REFLECTION = "weekly_objective_reflection"
private const val BOOK_RECOMMENDATION = "book_recommendation"

class ResponsesListAdapter(
  private val context: Context,
  private val appSharedPrefs: AppSharedPrefs,
  var listener: ResponsesListAdapterListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Backs getItemCount and binding. Only the three public mutators below change it, and each calls
   * notifyDataSetChanged.
   */
  private val userResponses = mutableListOf<UserResponse>()

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ResponsesListViewHolder {
    return ResponsesListViewHolder(
      ListItemResponseBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun getItemCount() = userResponses.size

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // The cast holds because onCreateViewHolder creates only ResponsesListViewHolder, whatever the
    // view type.
    val viewBinding = (holder as ResponsesListViewHolder).binding
    val userResponse = userResponses[position]

    // The click listener is set again on every bind, so a recycled view opens the menu for the
    // response it now shows.
    viewBinding.menuButton.setOnClickListener {
      openPopupMenu(it, userResponse)
    }

    // Both objective types share one layout. A null or unknown prompt type matches no branch, so
    // the text and visibility from an earlier bind of this recycled view stay as they were; only
    // the date is rewritten.
    when (userResponse.userPrompt?.promptType) {
      WEEKLY_REFLECTION -> setupWeeklyReflection(userResponse, viewBinding)
      WEEKLY_OBJECTIVE -> setupWeeklyFocus(userResponse, viewBinding)
      WEEKLY_OBJECTIVE_REFLECTION -> setupWeeklyFocus(userResponse, viewBinding)
      BOOK_RECOMMENDATION -> setupBookRecommendation(userResponse, viewBinding)
    }
    viewBinding.date.text = formatDate(userResponse)
  }

  /**
   * For a weekly reflection, answer1 is the subheader, answer3 holds the optional notes and
   * answer2 the optional rating. Each optional pair is shown or hidden on every bind because views
   * are recycled.
   */
  private fun setupWeeklyReflection(
    userResponse: UserResponse,
    viewBinding: ListItemResponseBinding
  ) {
    viewBinding.apply {
      title.text = userResponse.userPrompt?.userPromptLabels?.title
      subheader.text = userResponse.answer1
      if (userResponse.answer3.isNullOrEmpty()) {
        notesTitle.visibility = View.GONE
        notesDescription.visibility = View.GONE
      } else {
        notesTitle.visibility = View.VISIBLE
        notesDescription.visibility = View.VISIBLE
        notesDescription.text = userResponse.answer3
      }
      if (userResponse.answer2.isNullOrEmpty()) {
        howFeelLabel.visibility = View.GONE
        howFeelRating.visibility = View.GONE
      } else {
        howFeelLabel.visibility = View.VISIBLE
        howFeelRating.visibility = View.VISIBLE
        // answer2 must be a whole-number string. For example, "4" gives a rating of 4, and any
        // other non-empty text makes toInt throw.
        howFeelRating.setRating(userResponse.answer2?.toInt() ?: 0)
      }
    }
  }

  /**
   * Follows the same layout rules as setupWeeklyReflection, but the title comes from a string
   * resource instead of the prompt's label.
   */
  private fun setupWeeklyFocus(
    userResponse: UserResponse,
    viewBinding: ListItemResponseBinding
  ) {
    viewBinding.apply {
      title.text = context.getString(R.string.notifications_weekly_focus)
      subheader.text = userResponse.answer1
      if (userResponse.answer3.isNullOrEmpty()) {
        notesTitle.visibility = View.GONE
        notesDescription.visibility = View.GONE
      } else {
        notesTitle.visibility = View.VISIBLE
        notesDescription.visibility = View.VISIBLE
        notesDescription.text = userResponse.answer3
      }
      if (userResponse.answer2.isNullOrEmpty()) {
        howFeelLabel.visibility = View.GONE
        howFeelRating.visibility = View.GONE
      } else {
        howFeelLabel.visibility = View.VISIBLE
        howFeelRating.visibility = View.VISIBLE
        howFeelRating.setRating(userResponse.answer2?.toInt() ?: 0)
      }
    }
  }

  /**
   * Book recommendations have no rating, so that pair is always hidden. Here answer2 is the notes
   * text, not a rating.
   */
  private fun setupBookRecommendation(
    userResponse: UserResponse,
    viewBinding: ListItemResponseBinding
  ) {
    viewBinding.apply {
      title.text = context.getString(R.string.rituals_book_recommendation)
      subheader.text = userResponse.answer1
      howFeelLabel.visibility = View.GONE
      howFeelRating.visibility = View.GONE
      if (userResponse.answer2.isNullOrEmpty()) {
        notesTitle.visibility = View.GONE
        notesDescription.visibility = View.GONE
      } else {
        notesTitle.visibility = View.VISIBLE
        notesDescription.visibility = View.VISIBLE
        notesDescription.text = userResponse.answer2
      }
    }
  }

  /**
   * Builds a new popup from menu_response on each call. Delete goes through a confirmation dialog
   * and reaches the listener only on the positive button; edit reaches the listener at once. The
   * handler returns true for every item, so the click counts as handled.
   */
  private fun openPopupMenu(
    view: View?,
    userResponse: UserResponse
  ) {
    PopupMenu(context, view).apply {
      menuInflater.inflate(R.menu.menu_response, this.menu)
    }.also {
      it.setOnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
          R.id.action_delete -> DialogUtils.createConfirmationDialog(
            context,
            object : DialogUtils.Listener {
              override fun onPositiveButtonClicked() {
                listener?.onResponseDeleted(userResponse)
              }

              override fun onNegativeButtonClicked() {}
            },
            R.string.btn_delete,
            R.string.btn_cancel,
            R.string.response_delete_confirmation
          ).show()
          R.id.action_edit -> listener?.onResponseEdited(userResponse)
        }
        true
      }
    }.also { it.show() }
  }

  @SuppressLint("SimpleDateFormat")
  private fun formatDate(userResponse: UserResponse): String {
    return userResponse.createdAt?.let {
      DateFormat.getDateInstance(DateFormat.LONG, appSharedPrefs.currentAppLocale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
      }.format(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US)
          .parse(it)!!
      )
    } ?: ""
  }

  /**
   * Appends instead of replacing, so successive pages build up. Call clearUserResponses first to
   * start over.
   */
  fun addUserResponses(userResponses: List<UserResponse>) {
    this.userResponses.addAll(userResponses)
    notifyDataSetChanged()
  }

  /**
   * Removes every entry whose id equals the given response's id, so all duplicates of that id go.
   * No other field is compared.
   */
  fun removeUserResponse(userResponse: UserResponse?) {
    userResponses.removeAll { it.id == userResponse?.id }
    notifyDataSetChanged()
  }

  fun clearUserResponses() {
    userResponses.clear()
    notifyDataSetChanged()
  }

  class ResponsesListViewHolder(val binding: ListItemResponseBinding) :
    RecyclerView.ViewHolder(binding.root)

  /**
   * Implemented by the screen that owns the adapter. The adapter only reports which response was
   * chosen and does no deleting or editing itself.
   */
  interface ResponsesListAdapterListener {
    fun onResponseDeleted(userResponse: UserResponse)
    fun onResponseEdited(userResponse: UserResponse)
  }
}
