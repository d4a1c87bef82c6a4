/*
 * Layout state updater that stores the new camera face as the layout's facing state and copies
 * every other field unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.capture.CameraFace
import w9.ButtonLayoutState

private class CaptureViewModelToggleCameraFacingState(
    private val newCameraFacingState: CameraFace,
) : (ButtonLayoutState) -> ButtonLayoutState {
    override operator fun invoke(p0: ButtonLayoutState): ButtonLayoutState {
        val thisState = p0
        return thisState.copy(
            cameraFacingState = newCameraFacingState,
        )
    }
}
