/*
 * Shows a bottom sheet listing the given translation languages and passes the chosen one to the
 * listener before closing. onCreate dismisses at once when there is no listener. Otherwise
 * onViewCreated fills the list with TranslationLanguageListAdapter, which calls onSelected back
 * when a row is tapped.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs

/**
 * The constructor arguments are not saved in the fragment's state, so an instance that the system
 * recreates with its no-arg constructor has none and closes.
 */
class TranslationOptionsBottomSheet(private val appSharedPrefs: AppSharedPrefs? = null,
                                    private val languages : List<String> = emptyList(),
                                    private val listener: TranslationOptionsListener? = null) : BottomSheetDialogFragment(), TranslationLanguageListAdapter.TranslationLanguageListListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a listener no choice could be delivered, so the sheet closes before it is shown.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottomsheet_translation_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run here and not in onCreateView, because setupTranslationLanguageList looks the
        // list up through the fragment's view.
        setupTranslationLanguageList()
    }

    private fun setupTranslationLanguageList() {
        // view is set at this point because this runs from onViewCreated, after onCreateView
        // returned the inflated layout.
        view!!.findViewById<RecyclerView>(R.id.languageList).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The current app language sets the second name in each row, so appSharedPrefs must be
            // non-null whenever the sheet is shown.
            adapter = TranslationLanguageListAdapter(languages, appSharedPrefs!!.getCurrentAppLanguage(), this@TranslationOptionsBottomSheet)
        }
    }

    override fun onSelected(language: String) {
        listener?.onLanguageChosen(language)
        // The listener is notified before the sheet is dismissed, and this happens on every tap.
        dismiss()
    }

    interface TranslationOptionsListener {
        fun onLanguageChosen(language: String)
    }
}
