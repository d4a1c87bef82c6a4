/*
 * Applies and submits each non-null emitted live text config to the fragment's preview controller,
 * then hides the keyboard.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.ui.extensions.hideKeyboard
import kotlinx.coroutines.flow.FlowCollector

internal class TextConfigCollector(private val fragment: PlaybackFragment) : FlowCollector<LiveTextConfig?> {

    override suspend fun emit(value: LiveTextConfig?) {
        // Null emissions are dropped, so neither the controller nor the keyboard is touched.
        value ?: return
        fragment.previewController?.applyTextConfig(initialTextConfig = value, submitTextConfig = true)

        fragment.previewController?.view?.hideKeyboard()
    }
}
