/*
 * Reacts to each recording flag by telling the effect session first, running start steps only when
 * recording begins, then notifying the view model and showing or hiding the indicator.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies recording state updates to the effect session, the view model and the
 * recording indicator.
 */
internal class RecordingStateCollector(private val fragment: CaptureFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.effectSession?.setRecordingActive(value)
        // Start steps run before the view model hears of the change, and stopping skips them.
        if (value) {
            fragment.recordingController.onRecordingStarted()
            fragment.handleRecordingStarted()
        }
        fragment.captureViewModel.onRecordingStateChanged(value)
        fragment.binding.captureLayout.setRecordingIndicatorVisibility(value)
    }
}
