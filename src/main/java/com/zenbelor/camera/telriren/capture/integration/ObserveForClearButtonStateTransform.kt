/*
 * Suspend transform that ignores the capture type state and returns the count unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.CaptureTypeState

internal object ObserveForClearButtonStateTransform : suspend (CaptureTypeState, Int) -> Int {
    override suspend operator fun invoke(state: CaptureTypeState, count: Int): Int = count
}
