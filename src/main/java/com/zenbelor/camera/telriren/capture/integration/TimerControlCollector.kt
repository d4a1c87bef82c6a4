/*
 * Passes each emitted timer value to the timer binder for display, then to the timer recorder.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.FlowCollector

private class TimerControlCollector(private val fragment: CaptureFragment) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        fragment.timerBinder.setTimerValue(value)
        fragment.timerRecorder.updateTimer(value)
    }
}
