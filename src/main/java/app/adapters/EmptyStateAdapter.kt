/*
 * Supplies one fixed empty-state row to a TogglableAdapter-based list; the row carries no data, so
 * binding does nothing.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.holders.PlaceholderViewHolder
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.util.TogglableAdapter

class EmptyStateAdapter : TogglableAdapter<PlaceholderViewHolder>() {
    private val viewType = 1

    override fun getDataCount(): Int {
        return viewType
    }

    override fun getItemViewType(position: Int): Int {
        return LayoutResources.emptyStateItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        // The viewType received here is the layout resource id that getItemViewType returned, so
        // it is inflated directly as a layout.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return PlaceholderViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {}
}
