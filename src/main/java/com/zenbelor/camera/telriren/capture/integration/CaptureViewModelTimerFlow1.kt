/*
 * Selector that reads a timer state's current video elapsed milliseconds.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.TimerState

private object CaptureViewModelTimerFlow1 {
    fun `get`(state: TimerState): Long = state.currentVideoElapsedMillis
}
