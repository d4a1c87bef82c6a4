/*
 * Holds the GIF fragment provider for the menu screen. The provider is resolved once, from the
 * class named in the recorder configuration, when configure runs.
 */
package com.zenbelor.recorder.core.ui.menus.gif

import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.dynamic.DynamicClassProvider
import com.zenbelor.recorder.core.dynamic.GifFragmentProvider
import com.zenbelor.recorder.core.ui.menus.BaseMenuViewModel
import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener

class GifMenuViewModel : BaseMenuViewModel() {

    lateinit var gifProvider: GifFragmentProvider
        private set

    /**
     * Must run before gifProvider is read, because reading an unassigned lateinit property throws.
     * Both !! checks throw a NullPointerException if the config names no provider class or the
     * lookup returns null.
     */
    fun configure(recorderConfig: RecorderConfig, menuNavigationListener: MenuNavigationListener) {
        super.attachNavigationListener(menuNavigationListener)
        val gifFragmentProviderClass = recorderConfig.gifFragmentProviderClass!!
        val gifFragmentProvider: GifFragmentProvider =
            DynamicClassProvider.getGifFragmentProvider(gifFragmentProviderClass)!!
        this.gifProvider = gifFragmentProvider
    }
}
