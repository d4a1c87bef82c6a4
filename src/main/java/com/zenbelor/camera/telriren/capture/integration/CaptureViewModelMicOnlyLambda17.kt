/*
 * Takes one CaptureBarState and returns a new one whose wrapped button list has been rebuilt so
 * that every ModeButtonState in it is enabled. The list is reached through boardListWrapper rather
 * than boardList, and entries of other types keep their positions.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ModeButtonState
import kotlin.jvm.internal.Lambda
import state.CaptureBarState

/** Copies every ModeButtonState on the capture bar with the flag switched on. */
class CaptureViewModelMicOnlyLambda17 : Lambda<CaptureBarState>(1), (CaptureBarState) -> CaptureBarState {

    override fun invoke(captureBarState: CaptureBarState): CaptureBarState {
        val boardListWrapper = captureBarState.boardListWrapper
        val buttons = captureBarState.boardListWrapper.buttons
        // map keeps the list's order and length. An empty list stays empty, and a ModeButtonState
        // that is already enabled is still copied.
        val arrayList = buttons.map { captureButton2 ->
            if (captureButton2 is ModeButtonState) {
                captureButton2.copy(isEnabled = true)
            } else {
                captureButton2
            }
        }
        // The result is made mutable before withButtons wraps it back into the bar.
        return captureBarState.copy(boardListWrapper.withButtons(arrayList.toMutableList()))
    }
}
