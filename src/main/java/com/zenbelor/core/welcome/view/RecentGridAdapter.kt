/*
 * Renders recent grids as cards in a list diffed by DiffCallBack, each showing a cover, title,
 * owner, counts and avatar, and reports taps with the card's RecentGrid. onCreateViewHolder always
 * builds a RecentGridViewHolder. bind sets every view's content and visibility on each call,
 * because recycled holders keep whatever the previous item left. A grid with no cover URL gets the
 * mixtape look, and one marked inactive trades its counts for an inactive label.
 */
package com.zenbelor.core.welcome.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.extension.DiffCallBack
import com.zenbelor.core.extension.abbreviate
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadCircleImage
import com.zenbelor.core.extension.loadGlideUrl
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.welcome.model.RecentAdapterGridItem
import com.zenbelor.model.RecentGrid
import com.google.android.material.imageview.ShapeableImageView
import de.hdodenhof.circleimageview.CircleImageView

internal class RecentGridAdapter(private val onGridClicked: (RecentGrid) -> Unit) :
    ListAdapter<RecentAdapterGridItem, RecyclerView.ViewHolder>(DiffCallBack<RecentAdapterGridItem>()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check limits bind to this adapter's own holder type; any other holder is left
        // unbound.
        if (holder is RecentGridViewHolder) {
            holder.bind(getItem(position) as RecentAdapterGridItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_group, parent, false)
        return RecentGridViewHolder(itemView)
    }

    internal inner class RecentGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: RecentAdapterGridItem) {
            val coverUrl = item.recentGrid.coverUrl
            // A null cover URL selects the mixtape look: the placeholder image cropped to fill,
            // the mixtape icon, and fixed text in place of a topic count.
            if (coverUrl == null) {
                with(itemView.findViewById<ShapeableImageView>(R.id.groupImageView)) {
                    setImageDrawable(
                        ResourcesCompat.getDrawable(itemView.resources, R.drawable.group_placeholder, null)
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                with(itemView.findViewById<TextView>(R.id.topicsCount)) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_mixtape, null),
                        null,
                        null,
                        null
                    )
                    text = "Mixtape"
                }
            } else {
                itemView.findViewById<ShapeableImageView>(R.id.groupImageView).loadGlideUrl(coverUrl)
                with(itemView.findViewById<TextView>(R.id.topicsCount)) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_topics, null),
                        null,
                        null,
                        null
                    )
                    // A null topicsCount leaves the label empty rather than showing 0, unlike
                    // viewsCount below.
                    text = item.recentGrid.topicsCount?.abbreviate()?.abbreviation
                }
            }
            itemView.findViewById<EmojiTextView>(R.id.gridTitleTextView).text = item.recentGrid.gridTitle
            itemView.findViewById<EmojiTextView>(R.id.ownerNameTextView).text = item.recentGrid.ownerFullName
            // Compared with false so that a null isActive takes the active branch; only an
            // explicit false hides the counts.
            if (item.recentGrid.isActive == false) {
                itemView.findViewById<TextView>(R.id.topicsCount).hide()
                itemView.findViewById<TextView>(R.id.viewsCount).hide()
                itemView.findViewById<TextView>(R.id.inactiveTextView).setVisible()
            } else {
                // Falls back to "0" when viewsCount is null.
                itemView.findViewById<TextView>(R.id.viewsCount).text =
                    item.recentGrid.viewsCount?.abbreviate()?.abbreviation ?: "0"
                itemView.findViewById<TextView>(R.id.topicsCount).setVisible()
                itemView.findViewById<TextView>(R.id.viewsCount).setVisible()
                itemView.findViewById<TextView>(R.id.inactiveTextView).hide()
            }
            itemView.findViewById<CircleImageView>(R.id.profilePictureImageView)
                .loadCircleImage(item.recentGrid.ownerAvatarUrl, R.drawable.avatar_placeholder)
            // The listener is replaced on each bind, so a recycled card reports the item it now
            // shows rather than an earlier one.
            itemView.setOnClickListener { onGridClicked.invoke(item.recentGrid) }
        }
    }
}
