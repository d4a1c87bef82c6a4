/*
 * Displays group themes in a RecyclerView, diffing each submitted list off the main thread with
 * AsyncListDiffer and relaying the computed changes to this adapter's notify calls through
 * listCallback. submitList hands a list to the differ, and binding reads from differ.currentList,
 * so positions always index the list whose changes were last dispatched. Each bound row sets its
 * image, selection marker, background and padding from isSelected. Clicking an unselected row
 * reports its theme to onThemeClicked.
 */
package com.zenbelor.core.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.DimenResources
import com.zenbelor.core.DrawableResources
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.extension.loadGlideUrlDefaults
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.util.TogglableAdapter
import com.zenbelor.model.GroupTheme

class GroupThemeAdapter(private val onThemeClicked: (GroupTheme) -> Unit) : TogglableAdapter<GroupThemeAdapter.ThemeViewHolder>() {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GroupTheme>() {
            override fun areItemsTheSame(oldItem: GroupTheme, newItem: GroupTheme): Boolean {
                // Items match only when both url and selection flag are equal, so toggling a
                // theme's selection is reported as a removal plus an insertion rather than a
                // change of the same item.
                return oldItem.url == newItem.url && oldItem.isSelected == newItem.isSelected
            }

            override fun areContentsTheSame(oldItem: GroupTheme, newItem: GroupTheme): Boolean {
                // Contents are compared by assetId alone, so differences in other fields of
                // matched items do not cause a rebind.
                return oldItem.assetId == newItem.assetId
            }
        }
    }

    /**
     * Forwards every change the differ computes to this adapter, with positions, counts and any
     * onChanged payload passed through unchanged.
     */
    private val listCallback = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count, payload)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
        }
    }

    /**
     * currentList is replaced only once the diff for a submitted list has been dispatched, not at
     * the moment submitList is called.
     */
    private val differ = AsyncListDiffer(listCallback,  AsyncDifferConfig.Builder(diffCallback).build())

    /**
     * The count comes from the differ's current list, so it stays in step with the changes already
     * announced through listCallback.
     */
    override fun getDataCount(): Int = differ.currentList.size

    class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerImage: ImageView = itemView.findViewById(ResourceIdsMain.headerImageView)
        val selectedImage: ImageView = itemView.findViewById(ResourceIdsMain.selectedImageView)
        /**
         * Found as a ConstraintLayout but kept as a plain View, since only its padding is changed.
         */
        val themeRoot: View = itemView.findViewById<ConstraintLayout>(ResourceIdsMain.themeRoot)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = differ.currentList[position]
        holder.itemView.apply {
            // The lambda captures the theme bound here, and clicks on an already selected theme
            // are ignored.
            setOnClickListener { if (!theme.isSelected) onThemeClicked(theme) }
        }
        holder.headerImage.loadGlideUrlDefaults(theme.url, true)
        holder.selectedImage.setVisibleIf(theme.isSelected)
        // Background and padding are set in both branches so a recycled view last bound to a
        // selected theme does not keep the selected look.
        holder.itemView.background = if (theme.isSelected) {
            ResourcesCompat.getDrawable(holder.itemView.resources, DrawableResources.selectedThemeBackground, null)
        } else {
            null
        }
        // A selected theme gets themeSelectedPadding and any other theme gets themeDefaultPadding,
        // applied equally to all four sides of themeRoot.
        val padding = holder.itemView.resources.getDimensionPixelSize(
            if (theme.isSelected) DimenResources.themeSelectedPadding else DimenResources.themeDefaultPadding
        )
        holder.themeRoot.setPadding(padding, padding, padding, padding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        return ThemeViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int = LayoutResources.groupThemeItem

    fun submitList(responses: List<GroupTheme>) {
        differ.submitList(responses)
    }
}
