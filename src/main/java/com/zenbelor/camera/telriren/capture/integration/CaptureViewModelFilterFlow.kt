/*
 * Cold flow that, when collected, wraps the collector so that only accepted source events get
 * through.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturefeedback.CaptureEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CaptureViewModelFilterFlow(
    private val source: Flow<CaptureEvent>
) : Flow<CaptureEvent> {

    override suspend fun collect(collector: FlowCollector<CaptureEvent>) {
        source.collect(CaptureViewModelFilterCollector(collector))
    }
}
