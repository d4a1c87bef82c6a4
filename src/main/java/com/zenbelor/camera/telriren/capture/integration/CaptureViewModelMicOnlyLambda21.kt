/*
 * Takes one CaptureBarState and returns a new one whose wrapped button list has been rebuilt so
 * that every ButtonIconItem in it is enabled. The list comes through boardListWrapper, and entries
 * of other types keep their places.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonIconItem
import kotlin.jvm.internal.Lambda
import state.CaptureBarState

/** Copies every ButtonIconItem on the capture bar with the flag switched on. */
class CaptureViewModelMicOnlyLambda21 : Lambda<CaptureBarState>(1), (CaptureBarState) -> CaptureBarState {

    override fun invoke(captureBarState: CaptureBarState): CaptureBarState {
        val boardListWrapper = captureBarState.boardListWrapper
        val buttons = captureBarState.boardListWrapper.buttons
        // map keeps order and length, and an empty list stays empty. An already enabled
        // ButtonIconItem is still replaced by a copy with the same flag.
        val arrayList = buttons.map { captureButton2 ->
            if (captureButton2 is ButtonIconItem) {
                captureButton2.copy(isEnabled = true)
            } else {
                captureButton2
            }
        }
        // The mapped list is made mutable before withButtons puts it back into the bar.
        return captureBarState.copy(boardListWrapper.withButtons(arrayList.toMutableList()))
    }
}
