/*
 * Shows a single header row whose filter button reflects two flags: showFilter decides whether the
 * button appears at all, and filterActive picks its icon. Both flags change only through their
 * setters, and each setter calls notifyDataSetChanged so the one row is rebound. onBindViewHolder
 * then reads the flags and sets the icon, click handler and visibility. Every click, in either
 * state, reaches the same onGroupFilterClicked callback, so the caller reads isFilterActive and
 * decides the new state itself.
 */
package com.zenbelor.core.welcome.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.setVisible

internal class GroupFilterAdapter(
    private var showFilter: Boolean,
    private val onGroupFilterClicked: () -> Unit
) : RecyclerView.Adapter<GroupFilterViewHolder>() {
    /**
     * Starts false, so the inactive icon is shown until setFilterActive(true) is called.
     */
    private var filterActive = false

    private fun onActiveFilterClick(view: View) {
        onGroupFilterClicked.invoke()
    }

    private fun onInactiveFilterClick(view: View) {
        onGroupFilterClicked.invoke()
    }

    fun isFilterActive(): Boolean = filterActive

    override fun onBindViewHolder(holder: GroupFilterViewHolder, position: Int) {
        // When hidden, the icon and listener are left as they were. The setVisible at the end runs
        // only on the shown path, so a rebind after setShowFilter(true) makes the button visible
        // again.
        if (!showFilter) {
            holder.filterButton.hide()
            return
        }

        if (filterActive) {
            holder.filterButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    holder.filterButton.resources,
                    R.drawable.ic_filter_active,
                    null
                )
            )
            holder.filterButton.setOnClickListener(::onActiveFilterClick)
        } else {
            holder.filterButton.setImageDrawable(
                ResourcesCompat.getDrawable(
                    holder.filterButton.resources,
                    R.drawable.ic_filter_inactive,
                    null
                )
            )
            holder.filterButton.setOnClickListener(::onInactiveFilterClick)
        }
        holder.filterButton.setVisible()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupFilterViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_group_header, parent, false)
        return GroupFilterViewHolder(itemView)
    }

    fun setShowFilter(showFilter: Boolean) {
        this.showFilter = showFilter
        notifyDataSetChanged()
    }

    fun setFilterActive(filterActive: Boolean) {
        this.filterActive = filterActive
        notifyDataSetChanged()
    }

    /**
     * The layout id doubles as the view type, and with getItemCount fixed at 1 only one holder of
     * this type is ever bound.
     */
    override fun getItemViewType(position: Int): Int = R.layout.list_item_group_header

    override fun getItemCount(): Int = 1
}
