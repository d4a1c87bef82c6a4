/*
 * A cold flow: each collect call starts its own collection of the upstream mode-state flow and
 * hands every value to a collector that converts it before passing it downstream.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.components.capture.CaptureButton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import w9.CaptureModeState2

/** Maps each capture mode state to the capture button's recording type. */
class CaptureViewModelSpecialInlinedMap2(
    private val upstream: Flow<CaptureModeState2>,
    private val model: CaptureViewModel,
) : Flow<CaptureButton.RecordingType> {
    override suspend fun collect(collector: FlowCollector<CaptureButton.RecordingType>) {
        // Suspends until the upstream completes, so this collect returns only when the upstream
        // flow ends.
        upstream.collect(CaptureViewModelSpecialInlinedMap2Collector(collector, model))
    }
}
