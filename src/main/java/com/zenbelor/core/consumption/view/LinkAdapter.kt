/*
 * Shows links either as tappable rows with icons or, when editable, as rows with a remove button.
 * The layout resource id doubles as the view type, and all rows share one mode set at
 * construction.
 */
package com.zenbelor.core.consumption.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zenbelor.core.R
import com.zenbelor.core.extension.loadUrl
import com.zenbelor.core.extension.stripHttpScheme
import com.zenbelor.model.Link

class LinkAdapter(
    private val onLinkClicked: (String) -> Unit = {},
    private val editable: Boolean = false,
    private val onRemoveClicked: (Link) -> Unit = {}
) : ListAdapter<Link, LinkViewHolder>(diffCallback) {

    // viewType is the layout id from getItemViewType and is inflated directly.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return if (editable)
            RemoveButtonViewHolder(view)
        else
            LinkViewHolder(view)
    }

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
        val link = getItem(position)

        holder.linkTitleTextView.text = link.title
        // Keeps only the text before the first slash, e.g. "a.com/x/y" gives "a.com".
        holder.linkUrlTextView.text = link.url.stripHttpScheme().split("/")[0]
        // Gives a 1-based position out of itemCount, e.g. the third of five links reads 3 and 5,
        // plus the title.
        holder.itemView.contentDescription = holder.itemView.resources.getString(
            R.string.cd_topic_integration_item,
            position + 1,
            itemCount,
            link.title
        )

        if (editable) {
            (holder as? RemoveButtonViewHolder)?.let {
                it.removeButton.setOnClickListener { view ->
                    onRemoveClicked(link)
                }
            }
        } else {
            holder.itemView.setOnClickListener { view ->
                onLinkClicked(link.url)
            }

            // The icon is loaded only in the non-editable layout.
            holder.linkImageView.loadUrl(link.icon)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (editable) R.layout.item_link_editable else R.layout.item_link
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Link>() {
            // Both checks use full equality, so any change to a link shows as a removal plus an
            // insertion rather than an in-place update.
            override fun areItemsTheSame(old: Link, new: Link): Boolean = old == new
            override fun areContentsTheSame(old: Link, new: Link): Boolean = old == new
        }
    }
}
