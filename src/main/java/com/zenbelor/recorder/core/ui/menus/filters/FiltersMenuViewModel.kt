/*
 * Backs the filters grid: it keeps a LiveData grid state made of a fixed item list and the
 * currently selected effect. initialize must run first, because it stores the lateinit listener,
 * seeds the grid state and starts mirroring RecorderFlows.observeFilter into the selection. A
 * click goes through handleItem to the listener and is also applied to the grid state right away.
 * Any later value from observeFilter updates the selection again.
 */
package com.zenbelor.recorder.core.ui.menus.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.res.Dispatchers
import com.zenbelor.recorder.core.ui.RecorderFlows
import com.zenbelor.recorder.core.ui.menus.BaseMenuViewModel
import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider.FilterEffect
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridViewState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class FiltersMenuViewModel(dispatchers: Dispatchers? = null) : BaseMenuViewModel(dispatchers) {

    private lateinit var filterMenuListener: FilterMenuListener
    private val gridState = MutableLiveData<MenuGridViewState<FilterEffect>>()
    /**
     * The leading ImageItem stands for no filter, since handleItem maps it to a null effect; lazy
     * builds the list once.
     */
    private val filters by lazy { listOf<MenuGridItem<FilterEffect>>(MenuGridItem.ImageItem()) + FilterProvider.filterItems }

    fun getGridState(): LiveData<MenuGridViewState<FilterEffect>> = gridState

    fun initialize(
        filterMenuListener: FilterMenuListener,
        menuNavigationListener: MenuNavigationListener,
        activeDecorationsMonitor: RecorderFlows
    ) {
        attachNavigationListener(menuNavigationListener)
        this.filterMenuListener = filterMenuListener
        // Starts with nothing selected; forward ignores updates until this value exists.
        gridState.value = MenuGridViewState(filters, null)
        // Each call to initialize launches another collector, which lives until viewModelScope is
        // cancelled.
        viewModelScope.launch(config.main) {
            activeDecorationsMonitor.observeFilter().collect { forward(it) }
        }
    }

    fun handleItem(item: MenuGridItem<FilterEffect>) {
        when (item) {
            is MenuGridItem.IconItem -> selectEffect(item.value)
            is MenuGridItem.ImageItem -> selectEffect(null)
            is MenuGridItem.NoneItem -> Unit
        }
    }

    private fun selectEffect(effect: FilterEffect?) {
        filterMenuListener.onFilterSelected(effect)
        // Updates the selection without waiting for observeFilter, which may later report the same
        // effect and forward it again.
        forward(effect)
    }

    private fun forward(effect: FilterEffect?) {
        // copy keeps the item list and changes only selectedItem; when the state is still null,
        // nothing happens.
        getGridState().value?.let { gridState.value = it.copy(selectedItem = effect) }
    }
}
