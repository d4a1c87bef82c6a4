/*
 * Collector behind the mapping flow: each incoming state's board recording mode is converted
 * through the view model's static lookup and emitted downstream, suspending until downstream
 * accepts it.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.components.capture.CaptureButton
import kotlinx.coroutines.flow.FlowCollector
import w9.CaptureModeState2

class CaptureViewModelSpecialInlinedMap2Collector(
    private val collector: FlowCollector<CaptureButton.RecordingType>,
    private val model: CaptureViewModel,
) : FlowCollector<CaptureModeState2> {
    override suspend fun emit(value: CaptureModeState2) {
        collector.emit(CaptureViewModel.recordingTypeFor(model, value.boardState.recordingMode))
    }
}
