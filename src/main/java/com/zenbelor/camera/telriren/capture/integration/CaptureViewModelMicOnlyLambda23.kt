/*
 * Takes one CaptureButtonState and returns a copy holding its single button, which is enabled
 * first if it is a ButtonIconItem.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonIconItem
import kotlin.jvm.internal.Lambda
import state.CaptureButtonState

/** Copies the capture button with the flag switched on when it is a ButtonIconItem. */
class CaptureViewModelMicOnlyLambda23 : Lambda<CaptureButtonState>(1), (CaptureButtonState) -> CaptureButtonState {

    override fun invoke(captureButtonState: CaptureButtonState): CaptureButtonState {
        var button = captureButtonState.button
        // A null button, or one of any other type, reaches the copy unchanged.
        if (button != null && button is ButtonIconItem) {
            button = button.copy(isEnabled = true)
        }
        return captureButtonState.copy(button)
    }
}
