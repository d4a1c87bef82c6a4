/*
 * Shows one fixed row that calls onUploadThemeClicked when tapped. It holds no data, so that row
 * is bound the same way every time, and its view type doubles as the layout id that gets inflated.
 */
package com.zenbelor.core.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.LayoutResources

class UploadThemeAdapter(private val onUploadThemeClicked: () -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class UploadViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int = LayoutResources.uploadThemeItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply { setOnClickListener { onUploadThemeClicked() } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UploadViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }

    /**
     * Always one row, independent of any theme list.
     */
    override fun getItemCount(): Int = 1
}
