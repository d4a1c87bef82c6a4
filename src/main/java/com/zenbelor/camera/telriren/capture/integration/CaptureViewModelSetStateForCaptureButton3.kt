/*
 * Reducer that applies the modifier to the single button held in CaptureButtonState.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton2

class CaptureViewModelSetStateForCaptureButton3(
    private val modifier: (CaptureButton2) -> CaptureButton2
) : (CaptureButtonState) -> CaptureButtonState {

    override fun invoke(launchSetState: CaptureButtonState): CaptureButtonState {
        // A null button stays null, and the modifier is called only when a button is present.
        return launchSetState.copy(
            button = launchSetState.button?.let { modifier.invoke(it) }
        )
    }
}
