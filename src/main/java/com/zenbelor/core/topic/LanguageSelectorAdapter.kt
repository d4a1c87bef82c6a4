/*
 * Shows one fixed row reading "none", built on LanguagePickerAdapter's view holder type, and
 * reports a null Language to the callback when it is tapped. The adapter keeps the most recently
 * bound holder so that setCheckVisible can toggle that row's check mark after binding.
 */
package com.zenbelor.core.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.model.Language

class LanguageSelectorAdapter(
    private val onLanguageSelected: (Language?) -> Unit
) : RecyclerView.Adapter<LanguagePickerAdapter.LanguageViewHolder>() {

    /**
     * This is set only in onBindViewHolder. Until the row has been bound it stays null, and
     * setCheckVisible then does nothing.
     */
    private var holder: LanguagePickerAdapter.LanguageViewHolder? = null

    private fun onItemClicked(view: View) {
        onLanguageSelected(null)
    }

    override fun onBindViewHolder(
        holder: LanguagePickerAdapter.LanguageViewHolder,
        position: Int
    ) {
        this.holder = holder
        holder.languageTextView.setText(StringResourceIds.language_none)
        holder.itemView.setOnClickListener { onItemClicked(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguagePickerAdapter.LanguageViewHolder {
        // The view type is the layout resource id itself, as returned by getItemViewType, so it
        // can be passed straight to inflate.
        val view =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return LanguagePickerAdapter.LanguageViewHolder(
            view
        )
    }

    fun setCheckVisible(isVisible: Boolean) {
        holder?.selectedImageView?.setVisibleIf(isVisible)
    }

    override fun getItemViewType(position: Int) = LayoutResources.language_list_item
    override fun getItemCount() = 1
}
