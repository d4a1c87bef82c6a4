/*
 * Collector adapter that turns each CaptureModeState into its event field and emits that
 * downstream, one event per state.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturefeedback.CaptureEvent
import capturestate.CaptureModeState
import kotlinx.coroutines.flow.FlowCollector

class CaptureViewModelMapCollector(
    private val collector: FlowCollector<CaptureEvent>
) : FlowCollector<CaptureModeState> {

    override suspend fun emit(value: CaptureModeState) {
        collector.emit(value.event)
    }
}
