/*
 * Reducer returning a copied CaptureElapsedTimeState with elapsedTime replaced by the value given
 * at construction.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureElapsedTimeState

internal class ElapsedTimeUpdate(private val time: Long) : Function1<CaptureElapsedTimeState, CaptureElapsedTimeState> {
    override fun invoke(state: CaptureElapsedTimeState): CaptureElapsedTimeState {
        return state.copy(elapsedTime = time)
    }
}
