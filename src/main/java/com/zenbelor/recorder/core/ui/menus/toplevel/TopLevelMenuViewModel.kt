/*
 * Keeps the top-level menu's view state in step with recorder flows and routes menu taps. bind
 * must run first: it stores the listener, seeds an empty state and starts one collector per flow.
 * Each collector feeds updateActive, which edits selectedItems, or updateSelected, which edits
 * disabledItems. onItemClicked either flips a toggle item locally and reports it, or forwards the
 * tap to the listener.
 */
package com.zenbelor.recorder.core.ui.menus.toplevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.res.Dispatchers
import com.zenbelor.recorder.core.ui.RecorderFlows
import com.zenbelor.recorder.core.ui.menus.BaseMenuViewModel
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider
import kotlinx.coroutines.launch

class TopLevelMenuViewModel(
    private val menuConfiguration: TopLevelMenuConfiguration,
    dispatchers: Dispatchers? = null
) : BaseMenuViewModel(dispatchers) {
    private val state = MutableLiveData<TopLevelMenuViewState>()
    /**
     * Set only in bind, so calling onItemClicked before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topLevelMenuListener: TopLevelMenuListener

    fun getState(): LiveData<TopLevelMenuViewState> = state

    fun bind(topLevelMenuListener: TopLevelMenuListener, activeDecorationsMonitor: RecorderFlows) {
        attachNavigationListener(topLevelMenuListener)
        this.topLevelMenuListener = topLevelMenuListener
        // Seeds the state that every update copies; until this runs, updateActive and
        // updateSelected do nothing.
        state.value = TopLevelMenuViewState(
            configuration = menuConfiguration,
            selectedItems = emptySet(),
            disabledItems = emptySet()
        )

        // LiveData.value may only be set on the main thread, so every collector here relies on
        // config.mainDispatcher for that.
        viewModelScope.launch(config.mainDispatcher) {
            activeDecorationsMonitor.observeIsReady()
                .collect {
                    updateActive(TopLevelMenuItem.PEN, it)
                }
        }

        viewModelScope.launch(config.mainDispatcher) {
            activeDecorationsMonitor.observeIsEnabled()
                .collect {
                    updateActive(TopLevelMenuItem.MIC_MODE, it)
                }
        }

        viewModelScope.launch(config.mainDispatcher) {
            activeDecorationsMonitor.observeIsRecording()
                .collect {
                    updateActive(TopLevelMenuItem.MUTE, it)
                }
        }

        viewModelScope.launch(config.mainDispatcher) {
            activeDecorationsMonitor.observeFilter()
                .collect {
                    updateActive(TopLevelMenuItem.FILTER, it != null)
                    // The flag is true only for a non-null filter that isUserAppliedFilter
                    // rejects; a null filter gives null == false, which is false, so FILTER is not
                    // disabled.
                    updateSelected(
                        TopLevelMenuItem.FILTER,
                        it?.let { effect -> FilterProvider.isUserAppliedFilter(effect) } == false
                    )
                }
        }

        viewModelScope.launch(config.mainDispatcher) {
            activeDecorationsMonitor.observeBoardDecoration()
                .collect { updateActive(TopLevelMenuItem.BOARD, it != null) }
        }

        viewModelScope.launch(config.mainDispatcher) {
            activeDecorationsMonitor.observeFrameDecoration()
                .collect { updateActive(TopLevelMenuItem.FRAME, it != null) }
        }

        viewModelScope.launch(config.mainDispatcher) {
            activeDecorationsMonitor.observeLens()
                .collect {
                    updateActive(TopLevelMenuItem.BACKDROP, it != null)
                    // Reads the enabled flow's current value when the lens changes; later changes
                    // to that flag alone do not update BACKDROP.
                    updateSelected(TopLevelMenuItem.BACKDROP, activeDecorationsMonitor.observeIsEnabled().value)
                }
        }
    }

    fun onItemClicked(item: TopLevelMenuItem) {
        if (item.isToggle()) {
            toggleItem(item)
        } else {
            topLevelMenuListener.onItemClicked(item)
        }
    }

    private fun updateSelected(item: TopLevelMenuItem, selected: Boolean) {
        // A null state (before bind) makes this a no-op. Despite the method name, it adds or
        // removes the item in disabledItems, not selectedItems.
        state.value?.let {
            val newDisabled = it.disabledItems.toMutableSet()
            if (selected) newDisabled.add(item) else newDisabled.remove(item)
            state.value = it.copy(disabledItems = newDisabled)
        }
    }

    private fun toggleItem(item: TopLevelMenuItem) {
        // Example: if MUTE is in selectedItems, enable is false, so MUTE is removed and the
        // listener gets enabled = false.
        state.value?.let { currentState ->
            val enable = !currentState.selectedItems.contains(item)
            // Local state changes before the listener hears of the toggle.
            updateActive(item, enable)
            topLevelMenuListener.onItemToggled(item = item, enabled = enable)
        }
    }

    private fun updateActive(item: TopLevelMenuItem, active: Boolean) {
        state.value?.let {
            // Copies the set and then the state, so LiveData observers always receive a new value
            // instead of a mutated one.
            val newSelected = it.selectedItems.toMutableSet()
            if (active) newSelected.add(item) else newSelected.remove(item)
            state.value = it.copy(selectedItems = newSelected)
        }
    }

    class Factory(
        private val drawerConfiguration: TopLevelMenuConfiguration
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and dispatchers falls back to its null default.
            return TopLevelMenuViewModel(drawerConfiguration) as T
        }
    }
}
