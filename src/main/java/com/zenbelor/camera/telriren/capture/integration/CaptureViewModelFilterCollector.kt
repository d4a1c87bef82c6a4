/*
 * Collector wrapper that forwards only the CaptureEvents whose isAccepted is true to the
 * downstream collector and silently drops the rest.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturefeedback.CaptureEvent
import kotlinx.coroutines.flow.FlowCollector

class CaptureViewModelFilterCollector<T: CaptureEvent>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value.isAccepted) {
            collector.emit(value)
        }
    }
}
