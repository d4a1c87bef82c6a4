/*
 * Capture-bar state updater built for one new camera face: it returns a copy whose board list has
 * each FacingDirection button re-flagged, while other buttons and other state fields stay as they
 * were.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.capture.CameraFace
import com.zenbelor.camera.telriren.capture.layout.buttons.FacingDirection
import w9.CaptureBarState

class CaptureViewModelToggleCameraFacing1(
    private val newCameraFacingState: CameraFace,
) : (CaptureBarState) -> CaptureBarState {
    override fun invoke(p0: CaptureBarState): CaptureBarState {
        val thisState = p0
        // Button order is kept by map; isFront becomes true only when the new face is BACK, so
        // switching to FRONT sets it false.
        return thisState.copy(
            boardList = thisState.boardList.withButtons(
                buttons = thisState.boardList.buttons.map { button ->
                    when (button) {
                        is FacingDirection -> button.copy(
                            isFront = newCameraFacingState == CameraFace.BACK,
                        )
                        else -> button
                    }
                },
            ),
        )
    }
}
