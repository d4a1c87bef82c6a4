/*
 * Flow that maps CaptureModeState values from the source into CaptureEvents by collecting the
 * source through CaptureViewModelMapCollector; each collect starts a new collection of the source.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturefeedback.CaptureEvent
import capturestate.CaptureModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CaptureViewModelMapFlow(
    private val source: Flow<CaptureModeState>
) : Flow<CaptureEvent> {

    override suspend fun collect(collector: FlowCollector<CaptureEvent>) {
        source.collect(CaptureViewModelMapCollector(collector))
    }
}
