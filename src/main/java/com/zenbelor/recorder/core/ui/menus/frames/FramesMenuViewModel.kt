/*
 * Holds the frames menu state, which is the grid items plus the selected decoration, and exposes
 * it through items. initialize must run first. It seeds a placeholder state, follows the
 * recorder's active frame decoration to keep the selection in sync, and loads frames from a
 * provider class named in the config. Loaded frames replace the grid items behind a leading none
 * entry. selectItem reports a choice to the listener before updating the selection.
 */
package com.zenbelor.recorder.core.ui.menus.frames

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.zenbelor.recorder.core.api.model.FrameDecoration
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
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import logging.ErrorLogger
import recorder.DispatcherProvider
import schedulers.SchedulerProvider

class FramesMenuViewModel(coroutineDispatchers: DispatcherProvider? = null) : BaseMenuViewModel(coroutineDispatchers) {
    /**
     * Set by initialize; calling selectItem before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var framesMenuListener: FramesMenuListener
    private val frameItems = MutableLiveData<MenuGridViewState<FrameDecoration>>()
    val items: LiveData<MenuGridViewState<FrameDecoration>> get() = frameItems

    private fun preloadImages(context: Context, items: List<MenuGridItem<FrameDecoration>>) {
        items
            .filterIsInstance<MenuGridItem.IconItem<FrameDecoration>>()
            .forEach { item ->
                val portrait = ImageRequest.Builder(context)
                    .data(item.value.portrait.png)
                    .data(item.value.landscape.png)
                    .data(item.value.selfie.png)
                    .build()
                Coil.imageLoader(context).enqueue(portrait)
            }
    }

    private fun publishFrames(context: Context, frames: List<FrameDecoration>) {
        // A NoneItem always comes first, so three frames give four entries, and each icon is the
        // frame's portrait icon png.
        val items = listOf(
            MenuGridItem.NoneItem<FrameDecoration>()
        ) + frames.map {
            MenuGridItem.IconItem(
                value = it,
                icon = MenuGridIcon.UrlIcon(it.icons.portrait.png),
                label = MenuGridLabel.TextLabel(it.name)
            )
        }

        preloadImages(context, items)

        // Only the items are replaced, so the selection kept by updateDecoration stays; if no
        // state exists yet, nothing is published.
        frameItems.value?.let { frameItems.value = it.copy(items = items) }
    }

    private fun updateDecoration(decoration: FrameDecoration?) {
        items.value?.let { frameItems.value = it.copy(selectedItem = decoration) }
    }

    private fun selectDecoration(selectedDecoration: FrameDecoration?) {
        framesMenuListener.onFrameSelected(selectedDecoration)
        updateDecoration(selectedDecoration)
    }

    fun initialize(
        context: Context,
        recorderConfig: RecorderConfig,
        framesMenuListener: FramesMenuListener,
        menuNavigationListener: MenuNavigationListener,
        activeDecorationsMonitor: RecorderFlows
    ) {
        attachNavigationListener(menuNavigationListener)
        this.framesMenuListener = framesMenuListener

        // Both the config entry and the lookup result are forced non-null, so a missing provider
        // throws here.
        val frameProvider = DynamicClassProvider.getFrameProvider(recorderConfig.frameProviderClass!!)!!

        // Placeholder state with no selection; publishFrames and updateDecoration copy from this
        // value.
        frameItems.value = MenuGridViewState(listOf(MenuGridItem.ImageItem<FrameDecoration>()), null)

        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch(dispatcherProvider.main) {
            activeDecorationsMonitor.observeFrameDecoration()
                .collect { decoration -> updateDecoration(decoration) }
        }

        // The first request waits 250 ms before emitting, while the retry lambda calls getFrames
        // again without that delay.
        val frameSingle = frameProvider.getFrames()
            .delay(250, TimeUnit.MILLISECONDS)

        val disposable = frameSingle
            .retryWithDelay(maxRetries = 1, delay = 4, true) { frameProvider.getFrames() }
            .observeOn(SchedulerProvider.ui)
            .subscribe({ frames -> publishFrames(context, frames) }, ErrorLogger::d)

        disposables.add(disposable)
    }

    /**
     * ImageItem entries such as the placeholder are ignored, and NoneItem clears the frame by
     * passing null.
     */
    fun selectItem(item: MenuGridItem<FrameDecoration>) {
        when (item) {
            is MenuGridItem.IconItem -> selectDecoration(item.value)
            is MenuGridItem.ImageItem -> {}
            is MenuGridItem.NoneItem -> selectDecoration(null)
        }
    }
}
