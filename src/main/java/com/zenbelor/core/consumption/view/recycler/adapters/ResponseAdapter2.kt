/*
 * Shows responses as rows with a thumbnail, display name and date, and passes a tapped response
 * back to the caller. Lists arrive through submitResponses and are diffed by an AsyncListDiffer,
 * whose results reach the RecyclerView as range notifications through the ListUpdateCallback. The
 * item count and binding always read the differ's current list, so the adapter keeps no list of
 * its own.
 */
package com.zenbelor.core.consumption.view.recycler.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.extension.loadGlideUrl
import com.zenbelor.core.extension.toRelativeOrLongDate
import com.zenbelor.model.ResponseV5
import feed.viewholders.UserThumbnailViewHolder

@LayoutRes private val resLayoutId: Int = R.layout.response_thumbnail_item
typealias OnResponseSelected = (response: ResponseV5) -> Unit

internal class ResponseAdapter2(private val onResponseSelected: OnResponseSelected) : RecyclerView.Adapter<UserThumbnailViewHolder>() {

    @Suppress("MemberVisibilityCanBePrivate")
    private val responses: List<ResponseV5> get() = responseDiffer.currentList

    /**
     * Forwards each change the differ computes to the matching notify call on this adapter, so
     * only the affected rows are rebound or moved.
     */
    private val listUpdateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count, payload)
        }
    }

    /**
     * Declared after listUpdateCallback because property initializers run in order. If it came
     * first, the differ would be given a callback that is not yet set.
     */
    private val responseDiffer: AsyncListDiffer<ResponseV5> = AsyncListDiffer(listUpdateCallback,
            AsyncDifferConfig.Builder<ResponseV5>(diffCallback).build())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserThumbnailViewHolder {
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return UserThumbnailViewHolder(view)
    }

    override fun getItemCount(): Int = responses.size

    override fun getItemViewType(position: Int): Int = resLayoutId

    override fun onBindViewHolder(holder: UserThumbnailViewHolder, position: Int) {
        val response = responses[position]

        holder.thumbnailImageView.loadGlideUrl(response.thumbnailUrl)
        holder.displayNameTextView.text = response.displayName
        holder.dateTextView.text = response.createdAt.toRelativeOrLongDate(holder.itemView.context)

        // The listener captures the response bound now. A rebind after a list change replaces it
        // with the listener for the new item.
        holder.itemView.setOnClickListener { onResponseSelected(response) }
    }

    /**
     * When both the old and new lists hold items, the diff runs in the background. getItemCount
     * may still report the old size right after this call returns.
     */
    fun submitResponses(responses: List<ResponseV5>) {
        responseDiffer.submitList(responses)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ResponseV5>() {

            // Rows are matched by id. A matched response counts as changed only when updatedAt or
            // responseCount differs, so a change to displayName alone does not rebind it.
            override fun areItemsTheSame(oldItem: ResponseV5, newItem: ResponseV5): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ResponseV5, newItem: ResponseV5): Boolean {
                return oldItem.updatedAt == newItem.updatedAt &&
                        oldItem.responseCount == newItem.responseCount
            }

        }
    }

}
