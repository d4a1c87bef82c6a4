/*
 * Timer control shows when the flag is true and the capture type is anything but Unavailable.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureTypeState

internal object TimerControlVisibilityCombiner {
    suspend operator fun invoke(state: CaptureTypeState, state1: Boolean): Boolean {
        return state !is CaptureTypeState.Unavailable && state1
    }
}
