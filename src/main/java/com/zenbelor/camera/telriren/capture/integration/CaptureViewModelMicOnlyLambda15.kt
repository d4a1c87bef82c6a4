/*
 * Takes one CaptureButtonState and returns a copy holding its single button, which is enabled
 * first if it is a ButtonLayoutItem.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonLayoutItem
import kotlin.jvm.internal.Lambda
import state.CaptureButtonState

/** Copies the capture button with the flag switched on when it is a ButtonLayoutItem. */
class CaptureViewModelMicOnlyLambda15 : Lambda<CaptureButtonState>(1), (CaptureButtonState) -> CaptureButtonState {

    override fun invoke(captureButtonState: CaptureButtonState): CaptureButtonState {
        var button = captureButtonState.button
        // A null button, or one of another type, passes into the copy as it is.
        if (button != null && button is ButtonLayoutItem) {
            button = button.copy(isEnabled = true)
        }
        return captureButtonState.copy(button)
    }
}
