/*
 * Shows one header row describing a Mixtape: owner image and name, title, description and a line
 * of video and view counts. onBindViewHolder remembers the holder it bound. setMixtape rebinds
 * that holder directly, without notifying the adapter. If no holder has been bound yet, the stored
 * mixtape is applied at the next bind.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.holders.VideoInfoViewHolder
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.PluralResourceIds
import com.zenbelor.core.extension.loadGlideUrl
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.extension.toSpanned
import com.zenbelor.core.util.TogglableAdapter
import com.zenbelor.model.Mixtape

class MixtapeHeaderAdapter : TogglableAdapter<VideoInfoViewHolder>() {
    /**
     * The last holder passed to onBindViewHolder; null until the first bind.
     */
    private var boundHolder: VideoInfoViewHolder? = null
    private var mixtape: Mixtape? = null
    private val viewType = 1

    override fun getDataCount(): Int {
        return viewType
    }

    override fun getItemViewType(position: Int): Int {
        return LayoutResources.mixtapeHeaderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return VideoInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoInfoViewHolder, position: Int) {
        this.boundHolder = holder
        bindHeader(holder)
    }

    fun setMixtape(newMixtape: Mixtape?) {
        // The equality check skips rebinding when an equal mixtape is set again. Setting null
        // clears the field, but bindHeader then leaves the views showing the old values.
        if (newMixtape == this.mixtape) return

        this.mixtape = newMixtape
        val holder = boundHolder
        if (holder != null) {
            bindHeader(holder)
        }
    }

    private fun bindHeader(holderToBind: VideoInfoViewHolder) {
        mixtape?.let { mixtapeToBind ->
            mixtapeToBind.owner.imageUrl?.toZenbelorImageUrl()?.let { url ->
                holderToBind.ownerImageView
                    .loadGlideUrl(url)
            }
            holderToBind.ownerNameView.text = mixtapeToBind.owner.displayName
            holderToBind.titleView.text = mixtapeToBind.title
            holderToBind.descriptionView.text = mixtapeToBind.description.toSpanned()
            // Each count picks the plural form and is also passed as the format argument. For
            // example, responseCount 3 selects the form of the videos plural for 3 and inserts 3
            // into it.
            val videoLabel = holderToBind.itemView.resources.getQuantityString(PluralResourceIds.videos,
                mixtapeToBind.responseCount, mixtapeToBind.responseCount
            )
            val viewLabel = holderToBind.itemView.resources.getQuantityString(PluralResourceIds.views,
                mixtapeToBind.viewCount, mixtapeToBind.viewCount
            )
            holderToBind.statsView.text = "$videoLabel · $viewLabel"
        }
    }
}
