/*
 * Board state updater for a chosen camera face: it copies the board list data with every
 * FacingDirection button's isFront recomputed and all other buttons passed through unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.capture.CameraFace
import com.zenbelor.camera.telriren.capture.layout.buttons.FacingDirection
import w9.BoardState

class CaptureViewModelToggleCameraFacing2(
    private val newCameraFacingState: CameraFace,
) : (BoardState) -> BoardState {
    override fun invoke(p0: BoardState): BoardState {
        val thisState = p0
        // Only boardListData is replaced; e.g. a new face of BACK gives isFront true on each
        // FacingDirection, FRONT gives false.
        return thisState.copy(
            boardListData = thisState.boardListData.withButtons(
                buttons = thisState.boardListData.buttons.map { button ->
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
