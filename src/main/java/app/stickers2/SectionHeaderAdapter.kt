/*
 * Supplies exactly one row, a section header that shows the text given at construction, and tags
 * it with the HEADER value of the sticker view-type enum. Each bind just writes that text into the
 * holder's cached title view.
 */
package app.stickers2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import com.zenbelor.recorder.core.ui.menus.stickers.adapters.StickerViewTypes

class SectionHeaderAdapter(private val headerText: String) : RecyclerView.Adapter<SectionHeaderAdapter.SectionHeaderViewHolder>() {

    override fun onBindViewHolder(holder: SectionHeaderViewHolder, position: Int) {
        holder.titleView.text = headerText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.sectionHeader, parent, false)

        return SectionHeaderViewHolder(view)
    }

    /**
     * Returned for every position, and with a count of one the only position is 0.
     */
    override fun getItemViewType(position: Int): Int = StickerViewTypes.HEADER.ordinal

    override fun getItemCount(): Int = 1

    /**
     * Finds the header text view once for each inflated view.
     */
    class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.sectionHeaderTextView)
    }
}
