/*
 * Takes one CaptureButtonState and returns a copy holding its single button, which is enabled
 * first if it is a ModeButtonState.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ModeButtonState
import kotlin.jvm.internal.Lambda
import state.CaptureButtonState

/** Copies the capture button with the flag switched on when it is a ModeButtonState. */
class CaptureViewModelMicOnlyLambda19 : Lambda<CaptureButtonState>(1), (CaptureButtonState) -> CaptureButtonState {

    override fun invoke(captureButtonState: CaptureButtonState): CaptureButtonState {
        var button = captureButtonState.button
        // A null button, or one of another kind, is copied across as it stands.
        if (button != null && button is ModeButtonState) {
            button = button.copy(isEnabled = true)
        }
        return captureButtonState.copy(button)
    }
}
