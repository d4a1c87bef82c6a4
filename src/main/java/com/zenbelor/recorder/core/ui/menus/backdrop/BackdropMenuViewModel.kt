/*
 * Builds the backdrop grid state and keeps its selection in step with the recorder. initialize
 * must run first: it stores both listeners, seeds the state, starts provider setup in the
 * background and collects the active lens on the main dispatcher. When setup finishes, the grid is
 * rebuilt from the backdrop lenses.
 */
package com.zenbelor.recorder.core.ui.menus.backdrop

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.res.Dispatchers
import com.zenbelor.recorder.core.dynamic.LensProvider
import com.zenbelor.recorder.core.model.Lens
import com.zenbelor.recorder.core.ui.RecorderFlows
import com.zenbelor.recorder.core.ui.menus.BaseMenuViewModel
import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridIcon
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridLabel
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class BackdropMenuViewModel(dispatchers: Dispatchers? = null) :
    BaseMenuViewModel(dispatchers) {

    private val lensesMutableLiveData: MutableLiveData<MenuGridViewState<Lens>> = MutableLiveData()
    private val lensProviderLiveData: MutableLiveData<LensProvider?> = MutableLiveData()
    private lateinit var backdropMenuListener: BackdropMenuListener

    val lensesLiveData: LiveData<MenuGridViewState<Lens>>
        get() = lensesMutableLiveData

    fun initialize(
        context: Context,
        lensProvider: LensProvider?,
        backdropMenuListener: BackdropMenuListener,
        menuNavigationListener: MenuNavigationListener,
        activeDecorationsMonitor: RecorderFlows
    ) {
        super.attachNavigationListener(menuNavigationListener)
        setLensProvider(context, lensProvider)
        this.backdropMenuListener = backdropMenuListener
        // Seeds the state. updateLensItems and updateSelectedLens only copy an existing state, so
        // both do nothing until this value is set.
        lensesMutableLiveData.value = MenuGridViewState(listOf(MenuGridItem.NoneItem()), null)
        viewModelScope.launch(config.mainDispatcher) {
            activeDecorationsMonitor.observeLens().collect {
                updateSelectedLens(it)
            }
        }
    }

    private fun setLensProvider(context: Context, lensProvider: LensProvider?) {
        // Kept only if it reports support for this device; otherwise it is null, and the grid
        // keeps just its none entry.
        lensProviderLiveData.value = if (lensProvider?.supportsDevice(context) == true){
            lensProvider
        } else {
            null
        }

        viewModelScope.launch(config.defaultDispatcher) {
            val provider = lensProviderLiveData.value
            // Lenses are read from whatever the setup completable resolves to. A null result skips
            // the update, and a null lens list counts as empty.
            val setupProvider = provider?.setupCompletable?.await()
            setupProvider?.also {
                withContext(config.mainDispatcher) {
                    updateLensItems(it.getBackdropLenses(false) ?: listOf())
                }
            }
        }
    }

    fun selectItem(item: MenuGridItem<Lens>) {
        // None entries are ignored, icon entries select their lens, and the image entry sends
        // null.
        when (item) {
            is MenuGridItem.NoneItem -> {}
            is MenuGridItem.IconItem -> {
                dispatchLensSelection(item.value)
            }
            is MenuGridItem.ImageItem -> {
                dispatchLensSelection(null)
            }
        }
    }

    private fun updateLensItems(lenses: List<Lens>) {
        val items = mutableListOf<MenuGridItem<Lens>>()
        // The image entry always leads. Two lenses give three items: the image entry, then one
        // icon per lens in provider order. Missing preview URIs or names become empty strings.
        items.add(MenuGridItem.ImageItem())
        lenses.forEach {
            items += MenuGridItem.IconItem(
                value = it,
                icon = MenuGridIcon.UrlIcon(it.previewUri.orEmpty()),
                label = MenuGridLabel.TextLabel(it.name.orEmpty()),
            )
        }

        lensesLiveData.value?.let {
            lensesMutableLiveData.value = it.copy(
                items = items,
            )
        }
    }

    private fun updateSelectedLens(lens: Lens?) {
        lensesLiveData.value?.let {
            lensesMutableLiveData.value = it.copy(
                selectedItem = lens
            )
        }
    }

    private fun dispatchLensSelection(lens: Lens?) {
        backdropMenuListener.onLensChanged(lens)
        // Updates the selection right away instead of waiting for the lens stream to echo it back.
        updateSelectedLens(lens)
    }
}
