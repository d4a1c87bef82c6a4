/*
 * Reducer returning a copied TimerControlState with only isVisible replaced by the flag given at
 * construction.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.TimerControlState

internal class TimerControlVisibilityUpdate(private val isVisible: Boolean) : Function1<TimerControlState, TimerControlState> {
    override fun invoke(state: TimerControlState): TimerControlState {
        return state.copy(isVisible = isVisible)
    }
}
