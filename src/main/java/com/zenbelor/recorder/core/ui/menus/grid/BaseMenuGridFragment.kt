/*
 * Base for menu screens that show a header and a grid of items. Subclasses supply the title, the
 * header view, the state LiveData and the click handling. Each distinct state from viewStateData
 * is rendered by passing its items and selected value to the adapter. The grid height is then
 * capped at 2.5 rows when the items need more.
 */
package com.zenbelor.recorder.core.ui.menus.grid

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.recorder.core.R
import com.zenbelor.recorder.core.extension.observeChanges
import com.zenbelor.recorder.core.ui.menus.BaseMenuFragment
import com.zenbelor.recorder.core.ui.menus.BaseMenuViewModel
import com.zenbelor.recorder.core.view.MenuHeaderView
import kotlin.math.ceil

abstract class BaseMenuGridFragment<T : BaseMenuViewModel, V> @JvmOverloads constructor(
        @LayoutRes layout: Int = R.layout.menu_grid
) : BaseMenuFragment<T>(layout) {

    /**
     * Last rendered state; null until the first render.
     */
    private var viewState: MenuGridViewState<V>? = null

    /**
     * Created on first use, with clicks routed to the subclass's onItemClicked.
     */
    private val iconsAdapter by lazy { MenuGridAdapter(::onItemClicked) }

    @get:StringRes
    protected abstract val titleResId: Int

    abstract fun onItemClicked(item: MenuGridItem<V>)

    protected abstract val viewStateData: LiveData<MenuGridViewState<V>>

    protected abstract val menuHeader: MenuHeaderView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(menuHeader) {
            setText(titleResId)
            setBackEnabled(true)

            initializeListeners(this)
        }

        with(requireView().findViewById<RecyclerView>(R.id.menu_grid)) {
            adapter = iconsAdapter
            // With no item animator, rebinding items after a selection change shows no animation.
            itemAnimator = null
        }

        viewStateData.observeChanges(this, ::render)
    }

    private fun render(newState: MenuGridViewState<V>) {
        // Skips a state equal to the last rendered one, so an identical emission does not touch
        // the adapter or the layout.
        if (viewState != newState) {
            iconsAdapter.L(newState.items)
            iconsAdapter.selectedValue = newState.selectedItem
            viewState = newState
            setMenuGridHeight(newState.items.size)
        }
    }

    /**
     * Example: 7 items with s3() returning 3 give ceil(2.33) = 3 rows, more than 2.5, so a 100 px
     * item with 10 px padding gives a height of 2.5 * 110 = 275 px; 6 items give 2 rows and
     * WRAP_CONTENT.
     */
    protected open fun setMenuGridHeight(gridSize: Int, maxRows: Float = 2.5f) {
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.menu_grid).layoutManager
        // Without a GridLayoutManager, or with no items, the grid keeps whatever height it already
        // had.
        val gridLayoutManager = layoutManager as? GridLayoutManager ?: return

        if (gridSize <= 0) return

        val res = requireContext().resources
        val size: Int = res.getDimensionPixelSize(R.dimen.menu_grid_item_size)
        val padding: Int = res.getDimensionPixelSize(R.dimen.menu_grid_padding)

        val maxRowHeight = size + padding
        val usedRows = ceil((gridSize / gridLayoutManager.s3().toFloat())).toInt()

        val height = if (usedRows > maxRows) {
            (maxRows * maxRowHeight).toInt()
        } else {
            LayoutParams.WRAP_CONTENT
        }

        requireView().findViewById<RecyclerView>(R.id.menu_grid).layoutParams.height = height
    }

    companion object
}
