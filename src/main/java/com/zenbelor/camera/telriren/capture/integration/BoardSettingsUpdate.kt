/*
 * Returns a copy of a BoardState in which each CaptureButtonFlagsState in the board list takes its
 * orientation and mirrored flag from the given CameraXSettings.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.capture.cameramanager.camerax.CameraXSettings
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import viewstate.BoardState

/**
 * Update to make when [CameraXSettings] change.
 */
internal class BoardSettingsUpdate(
  private val cameraSettings: CameraXSettings
) : (BoardState) -> BoardState {

  override fun invoke(state: BoardState): BoardState = state.copy(
    boardList = state.boardList.copy(
      buttons = state.boardList.buttons.map {
        // Other button types pass through untouched, so the list keeps the same order and length.
        if (it is CaptureButtonFlagsState) {
          it.copy(
            orientation = cameraSettings.orientation,
            mirrored = cameraSettings.isMirrored
          )
        } else {
          it
        }
      }.toList()
    )
  )
}
