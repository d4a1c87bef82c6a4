/*
 * Returns a copy of a CaptureBarState in which each CaptureButtonFlagsState in the board list
 * takes its orientation and mirrored flag from the given CameraXSettings, and can be passed
 * wherever a state-to-state function is expected.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.capture.cameramanager.camerax.CameraXSettings
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import viewstate.CaptureBarState

/**
 * Update to make when [CameraXSettings] change.
 */
internal class CaptureBarSettingsUpdate(
  private val cameraSettings: CameraXSettings
) : (CaptureBarState) -> CaptureBarState {

  override fun invoke(state: CaptureBarState): CaptureBarState = state.copy(
    boardList = state.boardList.copy(
      buttons = state.boardList.buttons.map {
        // Buttons of any other type are returned as they are, so the list keeps its order and
        // size.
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
