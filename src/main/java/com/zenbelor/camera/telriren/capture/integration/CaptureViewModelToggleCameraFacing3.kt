/*
 * Capture-button state updater for a new camera face: the single capture button is re-flagged only
 * if it is a FacingDirection.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.capture.CameraFace
import com.zenbelor.camera.telriren.capture.layout.buttons.FacingDirection
import w9.CaptureButtonState

class CaptureViewModelToggleCameraFacing3(
    private val newCameraFacingState: CameraFace,
) : (CaptureButtonState) -> CaptureButtonState {
    override fun invoke(p0: CaptureButtonState): CaptureButtonState {
        val thisState = p0
        return thisState.copy(
            captureButton = when (val button = thisState.captureButton) {
                is FacingDirection -> button.copy(isFront = newCameraFacingState == CameraFace.BACK)
                else -> button
            },
        )
    }
}
