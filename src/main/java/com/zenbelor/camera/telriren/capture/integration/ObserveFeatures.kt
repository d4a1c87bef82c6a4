/*
 * Merges the latest hardware dock, effects dock and primary controls into one button set and feeds
 * each result to the view model.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.combine

internal suspend fun CaptureViewModel.observeFeatures() {
    // combine emits nothing until all three selections have produced a value, then re-merges
    // whenever any of them changes.
    combine(
        hardwareDockState().select(observeFeaturesHardwareDock),
        effectsDockState().select(observeFeaturesEffectsDock),
        capturePrimaryControlsState().select(observeFeaturesCapturePrimaryControls),
    ) { hardwareDock, effectsDock, capturePrimaryControls ->
        combineCaptureButtons(hardwareDock, effectsDock, capturePrimaryControls)
    }.collect(ObserveFeaturesCollector(this@observeFeatures))
}
