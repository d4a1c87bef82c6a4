/*
 * Keeps the audio recorder's noise suppression in step with the flag in the view model's noise
 * suppression state.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.NoiseSuppressionState

/**
 * Registers an observer that propagates the latest noise suppression toggle into the audio recorder.
 */
internal fun CaptureFragment.observeNoiseSuppressionState() {
    captureViewModel.noiseSuppressionState.observe(
        NoiseSuppressionState::isNoiseSuppressionEnabled
    ) {
        // Only an explicit true or false acts; anything else leaves the recorder unchanged.
        when {
            it == true -> audioRecorder.enableNoiseSuppression()
            it == false -> audioRecorder.disableNoiseSuppression()
        }
    }
}
