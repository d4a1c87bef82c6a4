/*
 * Routes drawer UI events into per-kind flows that camera consumers collect, and records the
 * current choice of each kind in the state map owned by the base drawer view model. onEvent is the
 * single entry point: Changed events carry a value whose runtime type picks the flow and the map
 * key, Cleared events carry a class and reset that kind by emitting null and dropping its map
 * entry, and unmatched events fall through to the base class. Every emit runs inside a coroutine
 * launched on viewModelScope, so onEvent never suspends. Button options are tracked as a toggled
 * set instead, which optionResult reports alongside the offered list.
 */
package com.zenbelor.camera.telriren.capture.drawer

import androidx.lifecycle.viewModelScope
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.ConsentFormEvent
import com.zenbelor.camera.core.lens.Lens
import com.zenbelor.camera.core.render.CameraFilter
import com.zenbelor.camera.live.boards.Board
import com.zenbelor.camera.telriren.common.drawer.DrawerViewModel
import options.ButtonDrawerItem
import events.Event
import paging.PageSelection
import kotlin.reflect.KClass
import java.util.LinkedHashSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.DrawerState
import state.PhotoImport
import builder.PageBuilder
import logging.Logger
import background.Background

class CaptureDrawerViewModel : DrawerViewModel() {
    /**
     * Seeded with a default DrawerState and tied to viewModelScope; nothing in this class reads or
     * writes it after construction.
     */
    var drawerState: MutableSubStateFlow<DrawerState> =
            MutableSubStateFlow(DrawerState(), viewModelScope)

    /**
     * These shared flows have no replay, so a value emitted while nobody collects is not kept for
     * later collectors.
     */
    val lensFlow = MutableSharedFlow<Lens?>()
    val cameraFilterFlow = MutableSharedFlow<CameraFilter?>()
    /**
     * Unlike the others this is a StateFlow starting at null, so late collectors see the current
     * board, and emitting a board equal to the current one does not notify again.
     */
    val boardFlow = MutableStateFlow<Board?>(null)
    val optionFlow = MutableSharedFlow<ButtonDrawerItem>()
    val backgroundImageFlow = MutableSharedFlow<Background.BackgroundImage>()
    val backgroundFilterFlow = MutableSharedFlow<Background.BackgroundFilter>()
    val photoImportFlow = MutableSharedFlow<Any>()
    val consentFormEventFlow = MutableSharedFlow<ConsentFormEvent>()

    /**
     * Insertion-ordered set of options that are toggled on; changed only by onOptionSelected,
     * outside any coroutine.
     */
    val selectedOptions: MutableSet<ButtonDrawerItem> = LinkedHashSet()

    override fun onEvent(event: Any?) {
        when (event) {
            is Event.Ignored -> Unit
            is Event.Cleared<*> -> {
                // Cleared events carry a class rather than an instance, so matching is by equality
                // against these KClass tokens.
                when (event.value) {
                    Lens::class -> {
                        // Emitting null tells collectors to drop the lens; the map entry is
                        // removed right away, and the null path in onApplyLens never writes it
                        // back.
                        onApplyLens(null)
                        stateMap().remove(Lens::class)
                    }
                    CameraFilter::class -> {
                        onApplyCameraFilter(null)
                        stateMap().remove(CameraFilter::class)
                    }
                    Board::class -> {
                        onApplyBoardDecoration(null)
                        stateMap().remove(Board::class)
                    }
                    Background::class -> {
                        // error throws IllegalStateException, so clearing Background escapes
                        // onEvent to the caller.
                        error("Clear Background is not supported yet")
                    }
                    else -> {
                        Logger.log("", "Unhandled State ${event.value}")
                    }
                }
            }
            is Event.Changed<*> -> {
                // Changed values are matched by runtime type, with the two Background subtypes
                // tried first.
                when (event.value) {
                    is Background.BackgroundImage -> {
                        onApplyBackground(event.value as Background.BackgroundImage)
                        // Images and filters share the Background::class key, so an image followed
                        // by a filter leaves only the filter in the map.
                        stateMap().put(Background::class, event.value)
                    }
                    is Background.BackgroundFilter -> {
                        onApplyBackgroundFilter(event.value as Background.BackgroundFilter)
                        stateMap().put(Background::class, event.value)
                    }
                    is PhotoImport.PhotoMetadata -> {
                        onImportPhotoBackground(event.value as PhotoImport.PhotoMetadata)
                        // Photo metadata is keyed by its own type field, so imports of different
                        // types keep separate entries.
                        stateMap().put((event.value as PhotoImport.PhotoMetadata).type, event.value)
                    }
                    is Lens -> {
                        onApplyLens(event.value as Lens)
                        // The map is written here synchronously and again inside onApplyLens's
                        // coroutine with the same lens.
                        stateMap().put(Lens::class, event.value)
                    }
                    is CameraFilter -> {
                        onApplyCameraFilter(event.value as CameraFilter)
                        stateMap().put(CameraFilter::class, event.value)
                    }
                    is Board -> {
                        onApplyBoardDecoration(event.value as Board)
                        stateMap().put(Board::class, event.value)
                    }
                    is ButtonDrawerItem -> {
                        // Options are not put in the state map; their selection lives in
                        // selectedOptions.
                        onOptionSelected(event.value as ButtonDrawerItem)
                    }
                    else -> {
                        super.onEvent(event)
                    }
                }
            }
            is ConsentFormEvent -> trackConsentFormAction(event)
            else -> {
                super.onEvent(event)
            }
        }
    }

    private fun onOptionSelected(optionsItem: ButtonDrawerItem) {
        // The option is emitted on every selection, whether this call turns it on or off.
        viewModelScope.launch { optionFlow.emit(optionsItem) }
        // Toggle the option's selection state
        if (selectedOptions.contains(optionsItem)) {
            selectedOptions.remove(optionsItem)
        } else {
            selectedOptions.add(optionsItem)
        }
    }

    private fun onImportPhotoBackground(metadata: PhotoImport.PhotoMetadata): Job {
        return viewModelScope.launch { photoImportFlow.emit(metadata) }
    }

    private fun onApplyBackground(backgroundImage: Background.BackgroundImage): Job {
        return viewModelScope.launch { backgroundImageFlow.emit(backgroundImage) }
    }

    private fun onApplyBackgroundFilter(backgroundFilter: Background.BackgroundFilter): Job {
        return viewModelScope.launch { backgroundFilterFlow.emit(backgroundFilter) }
    }

    private fun onApplyLens(lens: Lens?): Job {
        return viewModelScope.launch {
            // A null lens reaches collectors but is never stored, so clearing relies on the caller
            // removing the entry.
            lensFlow.emit(lens)
            lens?.let {
                stateMap().put(Lens::class, lens)
            }
        }
    }

    private fun onApplyBoardDecoration(board: Board?) = viewModelScope.launch {
        boardFlow.emit(board)
        board?.let { stateMap().put(Board::class, board) }
    }

    private fun trackConsentFormAction(consentFormEvent: ConsentFormEvent): Job {
        return viewModelScope.launch {
                consentFormEventFlow.emit(consentFormEvent)
        }
    }

    private fun onApplyCameraFilter(cameraFilter: CameraFilter?): Job {
        return viewModelScope.launch {
            cameraFilterFlow.emit(cameraFilter)
            cameraFilter?.let { stateMap().put(CameraFilter::class, cameraFilter) }
        }
    }


    /**
     * Takes the base class's default for this type, lets PageBuilder split the list into pages and
     * locate that default, and falls back to the first page when no default item is found.
     */
    fun pageSelectionFor(datatype: KClass<*>, list: List<Any>): PageSelection.Result =
        defaultFor(datatype).let { default ->
            PageBuilder.build(list, datatype, default)
                .let { (pages, defaultItem) ->
                    PageSelection.Result(
                        pages,
                        defaultItem
                            ?: pages.first()
                    )
                }
        }

    fun optionResult(list: List<ButtonDrawerItem>): PageBuilder.Result =
        PageBuilder.Result(list, selectedOptions.toList())
}
