/*
 * Shows Language items in a RecyclerView, each row with the language name and a selection marker,
 * and passes a tapped Language to the callback given at construction. Lists arrive through
 * ListAdapter's submitList. The diff callback decides which rows to rebind. Every row uses one
 * item layout whose resource id also serves as the view type.
 */
package com.zenbelor.core.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.model.Language
import de.hdodenhof.circleimageview.CircleImageView

class LanguagePickerAdapter(
    private val onLanguageSelected: (Language) -> Unit
) :
    ListAdapter<Language, LanguagePickerAdapter.LanguageViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = LanguageDiffCallback()
    }

    class LanguageDiffCallback : DiffUtil.ItemCallback<Language>() {
        /**
         * Rows match by langCode alone. A language whose name or selected flag changes keeps its
         * row and is rebound in place, rather than removed and reinserted.
         */
        override fun areItemsTheSame(old: Language, new: Language): Boolean =
            old.langCode == new.langCode

        /**
         * Only langName and selected are compared, since they are the only fields a row displays.
         */
        override fun areContentsTheSame(old: Language, new: Language): Boolean =
            old.langName == new.langName && old.selected == new.selected
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = getItem(position)

        // The listener is reset on every bind, so a recycled row reports the language it shows
        // now, not one from its previous position.
        holder.itemView.setOnClickListener {
            onLanguageClicked(language, it)
        }
        holder.languageTextView.text = language.langName
        holder.selectedImageView.setVisibleIf(language.selected)
    }

    private fun onLanguageClicked(language: Language, view: View) {
        onLanguageSelected(language)
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageTextView: TextView = itemView.findViewById(ResourceIdsMain.languageTextView)
        val selectedImageView: ImageView = itemView.findViewById<CircleImageView>(ResourceIdsMain.selectedImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // viewType is the layout id returned by getItemViewType, so it is inflated directly.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return LanguageViewHolder(view)
    }

    // The item layout resource doubles as the view type.
    override fun getItemViewType(position: Int): Int {
        return LayoutResources.languageItem
    }
}
