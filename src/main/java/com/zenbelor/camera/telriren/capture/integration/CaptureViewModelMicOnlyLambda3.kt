/*
 * Takes one CaptureButtonState and returns a copy holding its single button, which is disabled
 * first if it is a ButtonLayoutItem.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonLayoutItem
import kotlin.jvm.internal.Lambda
import state.CaptureButtonState

/** Copies the capture button with the flag switched off when it is a ButtonLayoutItem. */
class CaptureViewModelMicOnlyLambda3 : Lambda<CaptureButtonState>(1), (CaptureButtonState) -> CaptureButtonState {

    override fun invoke(captureButtonState: CaptureButtonState): CaptureButtonState {
        var button = captureButtonState.button
        // A null button, or a button of another type, goes into the copy unchanged.
        if (button != null && button is ButtonLayoutItem) {
            button = button.copy(isEnabled = false)
        }
        return captureButtonState.copy(button)
    }
}
