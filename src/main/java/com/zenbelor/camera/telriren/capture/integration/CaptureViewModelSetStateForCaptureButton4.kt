/*
 * Reducer that runs the modifier over both slots of the availability pair, copying the pair and
 * the outer state.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.DualButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton2

class CaptureViewModelSetStateForCaptureButton4(
    private val modifier: (CaptureButton2) -> CaptureButton2
) : (DualButtonState) -> DualButtonState {

    override fun invoke(launchSetState: DualButtonState): DualButtonState {
        val currentButtons = launchSetState.availability
        // Each slot is handled on its own: null stays null, and a value that is not a
        // CaptureButton2 is kept as it is.
        return launchSetState.copy(
            availability = currentButtons.copy(
                first = currentButtons.first?.let { if (it is CaptureButton2) modifier(it) else it },
                second = currentButtons.second?.let { if (it is CaptureButton2) modifier(it) else it }
            )
        )
    }
}
