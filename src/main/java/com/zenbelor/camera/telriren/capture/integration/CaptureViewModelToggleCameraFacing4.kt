/*
 * Dual-button state updater for a new camera face: the first and second buttons in the
 * availability pair are each checked on their own, and any FacingDirection among them is
 * re-flagged.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.capture.CameraFace
import com.zenbelor.camera.telriren.capture.layout.buttons.FacingDirection
import w9.DualButtonState

class CaptureViewModelToggleCameraFacing4(
    private val newCameraFacingState: CameraFace,
) : (DualButtonState) -> DualButtonState {
    override fun invoke(p0: DualButtonState): DualButtonState {
        val thisState = p0
        return thisState.copy(
            availability = thisState.availability.withButtons(
                first = when (val first = thisState.availability.first) {
                    is FacingDirection -> first.copy(isFront = newCameraFacingState == CameraFace.BACK)
                    else -> first
                },
                second = when (val second = thisState.availability.second) {
                    is FacingDirection -> second.copy(isFront = newCameraFacingState == CameraFace.BACK)
                    else -> second
                },
            ),
        )
    }
}
