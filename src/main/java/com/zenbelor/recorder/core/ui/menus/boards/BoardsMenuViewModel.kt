/*
 * Keeps the state of the boards menu grid. initialize must run first: it stores the listener,
 * seeds the grid with one placeholder item, follows the active board decoration to mark the
 * selection, and fetches boards from the configured provider. When the boards arrive they replace
 * the placeholder with one entry per board after a leading entry that selects no board. Clicks
 * pass through selectItem, which notifies the listener and updates the selection in the same
 * state.
 */
package com.zenbelor.recorder.core.ui.menus.boards

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import app.res.Dispatchers
import com.zenbelor.recorder.core.api.model.BoardDecoration
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.dynamic.DynamicClassProvider
import com.zenbelor.recorder.core.extension.retryWithDelay
import com.zenbelor.recorder.core.ui.RecorderFlows
import com.zenbelor.recorder.core.ui.menus.BaseMenuViewModel
import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridIcon
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridLabel
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridViewState
import schedulers.SchedulerProvider
import logging.ErrorLogger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class BoardsMenuViewModel(dispatchers: Dispatchers? = null) : BaseMenuViewModel(dispatchers) {

    private val items = MutableLiveData<MenuGridViewState<BoardDecoration>>()
    /**
     * Set only in initialize; selecting an image or icon item before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var boardsMenuListener: BoardsMenuListener
    fun getItems(): LiveData<MenuGridViewState<BoardDecoration>> = items

    fun initialize(
        context: Context,
        recorderConfig: RecorderConfig,
        boardsMenuListener: BoardsMenuListener,
        menuNavigationListener: MenuNavigationListener,
        activeDecorationsMonitor: RecorderFlows
    ) {
        attachNavigationListener(menuNavigationListener)
        this.boardsMenuListener = boardsMenuListener
        // Each !! throws NullPointerException, either when the config names no provider class or
        // when no provider comes back for it.
        val boardsProvider = DynamicClassProvider.getBoardProvider(recorderConfig.boardProviderClass!!)!!
        items.p(MenuGridViewState(listOf(MenuGridItem.NoneItem()), null))

        // Runs in viewModelScope, so collection stops when the ViewModel is cleared; each emitted
        // decoration becomes the selected item.
        viewModelScope.launch(config.mainDispatcher) {
            activeDecorationsMonitor.observeBoardDecoration().collect { decoration ->
                updateSelection(decoration)
            }
        }

        // The fetch starts after a 250 ms delay, and failures are retried through retryWithDelay
        // with a fresh getBoards() call. Any error that remains is only logged, which leaves the
        // placeholder grid in place.
        disposables.b(
            boardsProvider.getBoards()
                .delay(250, TimeUnit.MILLISECONDS)
                .retryWithDelay(1L, 4L, true) { boardsProvider.getBoards() }
                .A(SchedulerProvider.mainThread())
                .subscribe(
                    { boards -> publishBoards(context, boards) },
                    ErrorLogger::logError
                )
        )
    }

    /**
     * ImageItem reports null, IconItem reports its own board, and the placeholder NoneItem does
     * nothing.
     */
    fun selectItem(item: MenuGridItem<BoardDecoration>) {
        when (item) {
            is MenuGridItem.ImageItem -> notifyBoardSelected(null)
            is MenuGridItem.IconItem -> notifyBoardSelected(item.value)
            is MenuGridItem.NoneItem -> Unit
        }
    }

    private fun publishBoards(context:Context, boards: List<BoardDecoration>) {
        // For boards A and B the list becomes ImageItem, IconItem(A), IconItem(B). The copy keeps
        // the current selectedItem, and nothing is published while items holds no value.
        val newItems = buildList {
            add(MenuGridItem.ImageItem())
            addAll(
                boards.map {
                    MenuGridItem.IconItem(
                        value = it,
                        icon = MenuGridIcon.UrlIcon(it.icons.portrait.png),
                        label = MenuGridLabel.TextLabel(it.name)
                    )
                }
            )
        }
        preloadImages(context, newItems)
        items.value?.let { items.p(it.copy(items = newItems)) }
    }

    // Warms the image cache with the portrait and landscape board images
    private fun preloadImages(context: Context, newItems: List<MenuGridItem<BoardDecoration>>) {
        // Only IconItem entries carry a board, so the leading ImageItem is skipped; each request
        // is enqueued without handling its result.
        val imageItems = newItems
            .filterIsInstance<MenuGridItem.IconItem<BoardDecoration>>()
        for (boardItem in imageItems) {
            ImageRequest.Builder(context).c(boardItem.value.portrait.png).c(boardItem.value.landscape.png).build().apply {
                Coil.imageLoader(context).enqueue(this)
            }
        }
    }

    /**
     * The selection is updated here right after the listener call, not only when the decoration
     * flow emits.
     */
    private fun notifyBoardSelected(decoration: BoardDecoration?) {
        boardsMenuListener.onBoardSelected(decoration)
        updateSelection(decoration)
    }

    private fun updateSelection(decoration: BoardDecoration?) {
        getItems().value?.let { items.p(it.copy(selectedItem = decoration)) }
    }
}
