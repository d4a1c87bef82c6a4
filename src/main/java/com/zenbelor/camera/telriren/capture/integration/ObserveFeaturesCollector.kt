/*
 * Flow collector that hands each combined capture-button set on to the view model.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveFeaturesCollector(
    private val model: CaptureViewModel,
) : FlowCollector<Set<CaptureButton>> {
    override suspend fun emit(value: Set<CaptureButton>) {
        // Both callbacks get the same set on every emission, the changed callback before the
        // updated one.
        model.onCaptureButtonsChanged(value)
        model.onCaptureButtonsUpdated(value)
    }
}
