/*
 * Builds a DualButtonState reducer that applies the same count rule to the primary and secondary
 * buttons separately, so one can change while the other passes through untouched.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CountedCaptureButton
import states.DualButtonState

internal class ClearDualButtonCountState(
        private val count: Int,
    ) : (DualButtonState) -> DualButtonState {
        override fun invoke(state: DualButtonState): DualButtonState {
            val snapshot = state.capturePrimaryControls
            val primary = snapshot.primary
            val secondary = snapshot.secondary
            return state.copy(
                capturePrimaryControls = snapshot.withButtons(
                    primary = when (primary) {
                        is CountedCaptureButton -> primary.copy(enabled = count > 0)
                        else -> primary
                    },
                    secondary = when (secondary) {
                        is CountedCaptureButton -> secondary.copy(enabled = count > 0)
                        else -> secondary
                    },
                ),
            )
        }
    }
