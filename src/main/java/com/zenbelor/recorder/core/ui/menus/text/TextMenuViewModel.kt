/*
 * Holds the menu title it receives from its factory and publishes it, together with the presets,
 * as a single view state. initialize must run first: it attaches the navigation listener, stores
 * the selection listener, loads presets from the provider class named in the config and posts the
 * state. selectPreset forwards to the stored listener, so calling it before initialize throws
 * UninitializedPropertyAccessException.
 */
package com.zenbelor.recorder.core.ui.menus.text

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.dynamic.DynamicClassProvider
import com.zenbelor.recorder.core.ui.menus.BaseMenuViewModel
import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener
import com.zenbelor.recorder.core.view.live.LiveTextConfig

class TextMenuViewModel(private val title: Int) : BaseMenuViewModel() {
    /**
     * Ignores modelClass and always builds a TextMenuViewModel, so the unchecked cast only holds
     * when this view model type is requested.
     */
    class ViewModelFactory(private val title: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TextMenuViewModel(title) as T
        }
    }

    private val _state = MutableLiveData<TextMenuViewState>()
    val state: LiveData<TextMenuViewState> = _state

    private lateinit var textMenuListener: TextMenuListener

    fun initialize(
        recorderConfig: RecorderConfig,
        textMenuListener: TextMenuListener,
        menuNavigationListener: MenuNavigationListener,
    ) {
        super.attachNavigationListener(menuNavigationListener)

        this.textMenuListener = textMenuListener

        // Throws NullPointerException if the config has no preset provider class or the lookup
        // returns null.
        val provider = DynamicClassProvider.getTextPresetProvider(recorderConfig.textPresetProviderClass!!)!!
        _state.p(TextMenuViewState(title, provider.textPresets))
    }

    /**
     * Called when a preset is selected.
     */
    fun selectPreset(preset: LiveTextConfig) {
        // The preset is passed on unchanged to whichever listener the last initialize call stored.
        textMenuListener.onPresetSelected(preset)
    }
}
