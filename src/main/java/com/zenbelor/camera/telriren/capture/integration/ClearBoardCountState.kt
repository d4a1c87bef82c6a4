/*
 * Builds a BoardState reducer that toggles the enabled flag of each counted button in the effects
 * dock from the count, while other buttons pass through unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CountedCaptureButton
import states.BoardState

internal class ClearBoardCountState(
        private val count: Int,
    ) : (BoardState) -> BoardState {
        override fun invoke(state: BoardState): BoardState {
            val board = state.effectsDock
            return state.copy(
                effectsDock = board.withItems(
                    state.effectsDock.items().map { button ->
                        when (button) {
                            is CountedCaptureButton -> button.copy(enabled = count > 0)
                            else -> button
                        }
                    }.toSet(),
                ),
            )
        }
    }
