/*
 * Writes the given noise suppression setting into a noise suppression state by copy.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.NoiseSuppressionState

// Stores the noise suppression setting as given, null included.
internal class CaptureViewModelNoiseSuppressionStateSetter(
    private val isNoiseSuppressionEnabled: Boolean?
) : (NoiseSuppressionState) -> NoiseSuppressionState {
    /**
     * Unlike the button appliers, this keeps null instead of turning it into false, so the state
     * can hold null.
     */
    override fun invoke(state: NoiseSuppressionState): NoiseSuppressionState =
        state.copy(
            isNoiseSuppressionEnabled = isNoiseSuppressionEnabled
        )
}
