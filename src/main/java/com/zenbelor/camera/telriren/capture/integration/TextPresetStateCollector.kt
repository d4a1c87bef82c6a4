/*
 * Sends each non-null live text config to the effect panel when the view model has an effect
 * session, and to the live container group otherwise. It then invalidates the layout of whichever
 * one received the text. Null values are ignored.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.ui.extensions.invalidateLayout
import kotlinx.coroutines.flow.FlowCollector

private class TextPresetStateCollector(private val fragment: CaptureFragment) :
    FlowCollector<LiveTextConfig?> {
    override suspend fun emit(value: LiveTextConfig?) {
        if (value != null) {
            if (fragment.captureViewModel.hasEffectSession) {
                fragment.effectPanel?.applyText(value)
                fragment.effectPanel?.view?.invalidateLayout()
            } else {
                fragment.liveContainerGroup.addText(value)
                fragment.liveContainerGroup.invalidateLayout()
            }
        }
    }
}
