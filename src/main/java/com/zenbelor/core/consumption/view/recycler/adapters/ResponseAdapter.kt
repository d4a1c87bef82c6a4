/*
 * Shows responses as tappable thumbnail cards with an optional reply count, a name or hidden
 * label, and a featured or moderated badge. The list is held by an AsyncListDiffer, which compares
 * old and new lists in the background. listCallback turns the result into RecyclerView notify
 * calls. submitResponses feeds the differ only while the base adapter's enabled flag is set, and
 * getDataCount reports the differ's current size to that base class.
 */
package com.zenbelor.core.consumption.view.recycler.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.extension.loadGlideUrl
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.util.TogglableAdapter
import com.zenbelor.model.ResponseV5
import feed.viewholders.ResponseViewHolder

internal class ResponseAdapter(
    private val onResponseClicked: (ResponseV5) -> Unit,
    private var showResponseCount: Boolean,
    private val itemWidth: Int? = null,
    unused: Boolean = true,
    val featuredEnabled: Boolean = true,
    val compact: Boolean = false
) : TogglableAdapter<ResponseViewHolder>() {
    /**
     * Only updatedAt and responseCount mark a response as changed. Any other field change that
     * arrives without a new updatedAt does not cause a rebind.
     */
    private object ResponseDiffCallback : DiffUtil.ItemCallback<ResponseV5>() {
        override fun areItemsTheSame(oldItem: ResponseV5, newItem: ResponseV5): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ResponseV5, newItem: ResponseV5): Boolean {
            return oldItem.updatedAt == newItem.updatedAt &&
                    oldItem.responseCount == newItem.responseCount
        }
    }

    private val diffCallback = ResponseDiffCallback
    /**
     * Each change found by the differ is forwarded to the matching notify method, so items animate
     * individually instead of the whole list refreshing.
     */
    private val listCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
        override fun onChanged(position: Int, count: Int, payload: Any?) =
            notifyItemRangeChanged(position, count, payload)

        override fun onMoved(fromPosition: Int, toPosition: Int) =
            notifyItemMoved(fromPosition, toPosition)
    }

    private val responseDiffer = AsyncListDiffer(
        listCallback,
        AsyncDifferConfig.Builder(diffCallback).build()
    )

    private val currentResponses: List<ResponseV5>
        get() = responseDiffer.currentList

    override fun getDataCount(): Int {
        return responseDiffer.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.responseLayout
    }

    override fun onBindViewHolder(holder: ResponseViewHolder, position: Int) {
        val response: ResponseV5 = currentResponses[position]
        holder.backgroundTintView.setVisibleIf(featuredEnabled)
        holder.userNameTextView.setVisibleIf(featuredEnabled)

        // The reply count is visible only when counts are enabled and the response has at least
        // one reply.
        holder.repliesTextView.setVisibleIf(showResponseCount && response.responseCount > 0)
        holder.itemView.setOnClickListener {
            onResponseClicked(response)
        }
        // The thumbnail, count, name and badge are bound only for responses with a non-empty
        // imageUrl. The image shown comes from thumbnailUrl.
        if (!response.imageUrl.isNullOrEmpty()) {
            holder.responseThumbnail.loadGlideUrl(response.thumbnailUrl)
            // The count text is empty for zero. For example, 3 gives "3" and 0 gives "".
            holder.repliesTextView.text = response.responseCount?.takeIf { it > 0 }?.toString()
                ?: ""
            holder.repliesTextView.contentDescription = holder.repliesTextView.resources.getQuantityString(
                R.plurals.responseCount, response.responseCount, response.responseCount
            )
            when {
                // Inactive responses outside compact mode show a hidden-response title, which is
                // given two lines instead of one.
                !response.active && !compact -> {
                    holder.userNameTextView.setText(R.string.hiddenResponseTitle)
                    holder.userNameTextView.maxLines = 2
                }
                else -> {
                    holder.userNameTextView.text = response.displayName
                    holder.userNameTextView.maxLines = 1
                }
            }
            // The badge appears for inactive or featured responses, and only when featuredEnabled
            // is set.
            holder.moderatedImageView.setVisibleIf(
                (response.active == false || response.featured == true) && featuredEnabled
            )

            // The icon is chosen in order: featured first, then compact. For example, an inactive,
            // non-featured response in compact mode gets compactIcon.
            holder.moderatedImageView.setImageResource(
                when {
                    response.featured -> R.drawable.featuredIcon
                    compact -> R.drawable.compactIcon
                    else -> R.drawable.defaultIcon
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = inflater.inflate(viewType, parent, false)
        // Inflating against the RecyclerView without attaching gives the root
        // RecyclerView.LayoutParams. The cast relies on this, so responseRoot must be the inflated
        // root.
        if (itemWidth != null) {
            layout.findViewById<ConstraintLayout>(R.id.responseRoot).apply {
                val layoutParams = layoutParams as RecyclerView.LayoutParams
                layoutParams.width = itemWidth
                this.layoutParams = layoutParams
            }
        }
        return ResponseViewHolder(layout)
    }

    /**
     * This only stores the flag. Rows already bound keep their count visibility until they are
     * next bound.
     */
    fun setShowResponseCount(show: Boolean) {
        showResponseCount = show
    }

    fun submitResponses(responses: List<ResponseV5>) {
        // While the adapter is disabled, submitted lists are dropped rather than queued.
        if (enabled) {
            responseDiffer.submitList(responses)
        }
    }
}
