/*
 * Collects the segment controller's previewEnabled flow and forwards each Boolean to the capture
 * view model's onTeleprompterPreviewChanged; it suspends until that flow completes or the
 * collecting coroutine is cancelled.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.FlowCollector
import teleprompter.SegmentController

suspend fun CaptureFragment.subscribeToTeleprompterPreviewEnabled(segmentController: SegmentController) {
    segmentController.previewEnabled.collect(object : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            setTeleprompterPreviewEnabled(value)
        }

        private suspend fun setTeleprompterPreviewEnabled(enabled: Boolean) {
            this@subscribeToTeleprompterPreviewEnabled.captureViewModel
                .onTeleprompterPreviewChanged(enabled)
        }
    })
}
