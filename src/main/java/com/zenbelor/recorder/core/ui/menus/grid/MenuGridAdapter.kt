/*
 * Binds menu grid items to one card-with-image layout and tracks which value is selected. Each
 * item kind has its own bind method. Holders are reused, so each bind method resets the padding,
 * scale type, click listener and description it relies on. Setting selectedValue finds the icon
 * items holding the old or new value and calls o on their positions. bindIconItem then marks an
 * item selected, and adds the selection margin, when its value equals selectedValue.
 */
package com.zenbelor.recorder.core.ui.menus.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s_2
import coil.loadAny
import com.zenbelor.recorder.core.R
import com.zenbelor.recorder.core.extension.DiffCallBack
import com.zenbelor.recorder.core.extension.formatSafely
import com.zenbelor.recorder.core.extension.load
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridIcon.DrawableIcon
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridIcon.ResourceIcon
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridIcon.UrlIcon
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem.IconItem
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem.ImageItem
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem.NoneItem

class MenuGridAdapter<T>(
        private val onItemClicked: (item: MenuGridItem<T>) -> Unit
) : s_2<MenuGridItem<T>, MenuGridAdapter.GridItemViewHolder>(DiffCallBack()) {

    /**
     * Matched against IconItem.value with ==; assigning the current value again returns early and
     * touches no item.
     */
    var selectedValue: T? = null
        set(value) {
            if (field == value) return

            val oldValue = field
            field = value

            updateSelection(oldValue, value)
        }

    // Rebinds only the icon items whose selection state changed
    private fun updateSelection(oldValue: T?, newValue: T?) {
        (0 until h()).forEach { index ->
            val gridItem = J(index)

            // Image and none items carry no value, so a selection change never reaches them.
            if (gridItem !is IconItem<T>) return@forEach

            // The old value is checked first, but both branches do the same thing, so an item
            // matching either value gets o called for its index.
            when (gridItem.value) {
                oldValue -> o(index)
                newValue -> o(index)
            }
        }
    }

    /**
     * Dispatches on the sealed item kind, with all three kinds handled.
     */
    override fun onBindViewHolder(holder: GridItemViewHolder, position: Int) {
        when (val item = J(position)) {
            is IconItem<T> -> bindIconItem(holder, item)
            is NoneItem -> bindNoneItem(holder)
            is ImageItem<T> -> bindImageItem(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridItemViewHolder {
        // Every item kind uses this same layout; it is inflated without attaching because the
        // RecyclerView adds it itself.
        val view = LayoutInflater.from(parent.context)
                .inflate(
                        R.layout.menu_grid_item,
                        parent,
                        false
                )

        return GridItemViewHolder(view)
    }

    private fun bindImageItem(holder: GridItemViewHolder, item: ImageItem<T>) {
        holder.image.apply {
            // Insets the fixed image icon and uses FIT_CENTER; icon and none binds reset both when
            // this holder is reused.
            val padding = holder.itemView.resources.getDimensionPixelOffset(R.dimen.menu_grid_image_padding)
            setPadding(padding, padding, padding, padding)
        }

        holder.image.setImageResource(R.drawable.menu_grid_image_icon)
        holder.itemView.apply {
            contentDescription = resources.getString(R.string.menu_grid_item_none)
            setOnClickListener { onItemClicked(item) }
            findViewById<ImageView>(R.id.gridItemImageView).scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    private fun bindIconItem(holder: GridItemViewHolder, item: IconItem<T>) {
        // Clears the padding and scale type an image item may have left on this reused holder;
        // resource icons then set their own.
        holder.image.setPadding(0, 0, 0, 0)
        holder.itemView.findViewById<ImageView>(R.id.gridItemImageView).scaleType = ImageView.ScaleType.CENTER_CROP
        when (val gridIcon = item.icon) {
            is UrlIcon -> holder.image.load(gridIcon.url)
            is ResourceIcon -> {
                with(holder.image) {
                    bindResourceIcon(holder.itemView, gridIcon)
                }

                holder.backgroundCard.setCardBackgroundColor(
                        f0.f_2.c(
                                holder.itemView.resources,
                                gridIcon.padding,
                                null
                        )
                )

                holder.itemView.findViewById<ImageView>(R.id.gridItemImageView).scaleType = gridIcon.scaleType
            }
            is DrawableIcon -> holder.image.apply {
                setPadding(0, 0, 0, 0)
                setImageDrawable(gridIcon.drawable)
            }
        }

        holder.itemView.apply {
            // Recomputed on every bind, so rebinding after selectedValue changes updates the
            // selected look.
            isSelected = item.value == selectedValue
        }

        (holder.backgroundCard.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Selected items get the selection margin around the card and others get 0. All four
            // sides are written each time, so a reused holder drops an old margin; if the card's
            // params are not margin params, nothing changes.
            val margin = if (item.value == selectedValue) {
                holder.backgroundCard.context.resources.getDimensionPixelOffset((R.dimen.menu_grid_item_selection_margin))
            } else 0

            leftMargin = margin
            rightMargin = margin
            topMargin = margin
            bottomMargin = margin
        }

        holder.itemView.apply {
            val toFormat = resources.getString(R.string.acc_effect_item)
            // Fills the acc_effect_item format with the item's name, resolved against the item
            // view's context, through formatSafely.
            contentDescription = String.formatSafely(toFormat, item.name.resolveText(holder.itemView.context))
            setOnClickListener { onItemClicked(item) }
        }
    }

    private fun bindNoneItem(holder: GridItemViewHolder) {
        holder.image.apply {
            loadAny("")
            setPadding(0, 0, 0, 0)
        }

        holder.itemView.apply {
            contentDescription = resources.getString(R.string.menu_grid_item_none_description)
            // Clears any listener left by an earlier bind, so a none item does not respond to
            // clicks.
            setOnClickListener(null)
            findViewById<ImageView>(R.id.gridItemImageView).scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private fun ImageView.bindResourceIcon(itemView: View, icon: ResourceIcon) {
        setPadding(
                itemView.resources.getDimensionPixelOffset(icon.tint),
                itemView.resources.getDimensionPixelOffset(icon.tint),
                itemView.resources.getDimensionPixelOffset(icon.tint),
                itemView.resources.getDimensionPixelOffset(icon.tint)
        )

        loadAny(icon.size)
    }

    /**
     * Looks up the image and the background card once, when the holder is created.
     */
    class GridItemViewHolder(itemView: View) : RecyclerView.c0_2(itemView) {
        val image: ImageView = itemView.findViewById(R.id.gridItemImageView)
        val backgroundCard: CardView = itemView.findViewById(R.id.backgroundCardView)
    }
}
