/*
 * Builds a CaptureBarState reducer that enables every counted button in the hardware dock when the
 * count is positive and disables it otherwise, leaving other button types as they are.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CountedCaptureButton
import states.CaptureBarState

internal class ClearCaptureBarCountState(
        private val count: Int,
    ) : (CaptureBarState) -> CaptureBarState {
        override fun invoke(state: CaptureBarState): CaptureBarState {
            val board = state.hardwareDock
            return state.copy(
                hardwareDock = board.withItems(
                    state.hardwareDock.items().map { button ->
                        when (button) {
                            is CountedCaptureButton -> button.copy(enabled = count > 0)
                            else -> button
                        }
                    }.toSet(),
                ),
            )
        }
    }
