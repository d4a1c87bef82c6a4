/*
 * Lists response thumbnails, each showing a display name and an image, and reports taps through
 * onThumbnailClicked. submitResponses hands a new list to an AsyncListDiffer, which diffs it
 * against the current list in the background and reports the changes through listCallback as item
 * notifications. getDataCount and onBindViewHolder both read differ.currentList, so counts and
 * positions match what was notified.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.holders.ThumbnailViewHolder
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.extension.loadGlideUrl
import com.zenbelor.core.util.TogglableAdapter
import com.zenbelor.model.ResponseV5

class ResponseAdapter(private val onThumbnailClicked: (response: ResponseV5) -> Unit) : TogglableAdapter<ThumbnailViewHolder>() {
    /**
     * Forwards each diff result straight to this adapter's matching notify call, using the
     * differ's positions as they are.
     */
    private val listCallback = object: ListUpdateCallback {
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

    private val differ = AsyncListDiffer(listCallback, AsyncDifferConfig.Builder(DIFF_CALLBACK).build())

    override fun getDataCount(): Int {
        return differ.currentList.count()
    }

    override fun getItemViewType(position: Int): Int {
        return LayoutResources.responseItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val thumbnailView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return ThumbnailViewHolder(thumbnailView)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val responseToBind = differ.currentList[position]
        holder.displayNameView.text = responseToBind.displayName
        holder.thumbnailView.loadGlideUrl(responseToBind.thumbnailUrl, true)
        // The listener captures the response bound here rather than looking up the position at tap
        // time.
        holder.itemView.setOnClickListener { onThumbnailTapped(responseToBind, it) }
    }

    /**
     * Replaces the list asynchronously; the shown items change only after the diff finishes.
     */
    fun submitResponses(responses: List<ResponseV5>) {
        differ.submitList(responses)
    }

    private fun onThumbnailTapped(responseV5: ResponseV5, fromView: View) {
        onThumbnailClicked(responseV5)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ResponseV5>() {
            // Items are matched by id. Their contents count as unchanged when updatedAt and
            // responseCount both match, so a change only to displayName or thumbnailUrl does not
            // cause a rebind.
            override fun areItemsTheSame(oldItem: ResponseV5, newItem: ResponseV5): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ResponseV5, newItem: ResponseV5): Boolean {
                return oldItem.updatedAt == newItem.updatedAt && oldItem.responseCount == newItem.responseCount
            }
        }
    }
}
