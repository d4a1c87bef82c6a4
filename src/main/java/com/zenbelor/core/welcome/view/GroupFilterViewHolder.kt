/*
 * Holds the filter button, looked up once from the group header layout, so the adapter can restyle
 * it on every bind without searching the view tree again.
 */
package com.zenbelor.core.welcome.view

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R

internal class GroupFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val filterButton: ImageButton

    init {
        itemView.findViewById<TextView>(R.id.headerTextView)
        filterButton = itemView.findViewById(R.id.filterImageView)
        itemView.findViewById<ImageButton>(R.id.addGroupImageView)
    }
}
