/*
 * Shows a fixed list of owners, one row each, with a circular avatar, a display name and a role
 * label. Rows are bound by position straight into the constructor's list. Each row uses the same
 * layout, and onCreateViewHolder inflates it from the view type.
 */
package com.zenbelor.core.consumption.view.recycler.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenbelor.core.DrawableResourceIds
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.extension.loadCircleImage
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.util.TogglableAdapter
import com.zenbelor.model.GridOwner
import feed.viewholders.OwnerViewHolder

/**
 * Binds grid owners
 */
class GridOwnerAdapter(private var owners: List<GridOwner>) : TogglableAdapter<OwnerViewHolder>() {

    companion object {
        private val AVAILABLE_PLACEHOLDERS = arrayListOf(
            DrawableResourceIds.avatarPlaceholder1,
            DrawableResourceIds.avatarPlaceholder2,
            DrawableResourceIds.avatarPlaceholder3,
            DrawableResourceIds.avatarPlaceholder4
        )
    }

    /**
     * Picks a placeholder from the owner id so the same owner always gets the same avatar while
     * the image loads. For example, id 10 gives 10 % 4 = 2, which is the third drawable.
     */
    private fun placeholderFor(id: Long): Int {
        val index = (id % AVAILABLE_PLACEHOLDERS.size).toInt()
        return AVAILABLE_PLACEHOLDERS[index]
    }

    /**
     * Read once when the adapter is built, so the row count is fixed at the list's starting size.
     */
    private val ownerCount = owners.size

    override fun getDataCount(): Int = ownerCount

    override fun onBindViewHolder(holder: OwnerViewHolder, position: Int) {
        val owner = owners[position]
        holder.ownerImage.loadCircleImage(owner.imageUrl?.toZenbelorImageUrl(), placeholderFor(owner.id))
        holder.ownerName.text = owner.displayName

        // Owners without a role still get a label, the default role string.
        val displayText = owner.role?.displayText ?: StringResourceIds.ownerRoleDefault
        holder.ownerRole.text = holder.itemView.resources.getString(displayText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnerViewHolder =
        OwnerViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    /**
     * The view type is the layout resource itself, so onCreateViewHolder can inflate whatever id
     * it receives.
     */
    override fun getItemViewType(position: Int): Int = LayoutResources.gridOwner
}
