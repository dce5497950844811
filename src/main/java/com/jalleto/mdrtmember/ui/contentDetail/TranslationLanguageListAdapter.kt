/*
 * Lists translation languages, given as language tags. Each row names the language both in itself
 * and in the app's current language, and a tapped row reports its tag to the listener.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.TranslationLanguageListItemBinding
import java.util.Locale

class TranslationLanguageListAdapter(private val languages : List<String>,
                                     private val currentAppLanguage : String,
                                     private val listener: TranslationLanguageListListener) : RecyclerView.Adapter<TranslationLanguageListAdapter.TranslationLanguageListViewHolder>() {
    class TranslationLanguageListViewHolder(binding: TranslationLanguageListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val languageText = binding.languageText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TranslationLanguageListViewHolder {
        val binding = TranslationLanguageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TranslationLanguageListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: TranslationLanguageListViewHolder, position: Int) {
        // The language is named twice: in its own locale and in the app language's locale. For
        // example, tag "de" with app language "en" gives "Deutsch" and "German", which the format
        // string then joins.
        val languageLocale = Locale.forLanguageTag(languages[position])
        val languageDisplayName = languageLocale.getDisplayName(languageLocale)
        val translationLanguageDisplayName = languageLocale.getDisplayName(Locale.forLanguageTag(currentAppLanguage))

        // The row text comes from a format string that takes the two names in that order.
        holder.languageText.text =
            holder.itemView.context.getString(R.string.content_detail_bottomsheet_language_format, languageDisplayName, translationLanguageDisplayName)

        holder.itemView.setOnClickListener {
            // Reports the raw tag, not the display text, so the listener gets the same value it
            // was given in languages.
            listener.onSelected(languages[position])
        }
    }

    /**
     * Implemented by TranslationOptionsBottomSheet, which forwards the tag and closes.
     */
    interface TranslationLanguageListListener {
        fun onSelected(language: String)
    }
}
