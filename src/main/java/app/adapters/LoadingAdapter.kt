/*
 * Supplies one fixed loading row with no bound data; getDataCount reports the field viewType,
 * which is 1.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.holders.BlankViewHolder
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.util.TogglableAdapter

class LoadingAdapter : TogglableAdapter<BlankViewHolder>() {
    private val viewType = 1

    override fun getDataCount(): Int {
        return viewType
    }

    override fun getItemViewType(position: Int): Int {
        return LayoutResources.loadingItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlankViewHolder {
        // Inflates viewType as a layout id, because getItemViewType returns
        // LayoutResources.loadingItem for every position.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return BlankViewHolder(view)
    }

    override fun onBindViewHolder(holder: BlankViewHolder, position: Int) {}
}
