package com.zenbelor.recorder.core.ui.menus.text

import com.zenbelor.recorder.core.view.live.LiveTextConfig

/**
 * A listener that should be notified when a text overlay preset is selected.
 */
interface TextMenuListener {
    /**
     * Called when a preset is selected.
     */
    fun onPresetSelected(preset: LiveTextConfig)
}
