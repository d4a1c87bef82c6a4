/*
 * Puts a given camera filter into a filter state by copy.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.FilterState
import com.zenbelor.camera.core.render.CameraFilter

// Replaces only the camera filter of the filter state.
internal class CaptureViewModelTemporaryCameraFilterSetter(
    private val temporaryCameraFilter: CameraFilter
) : (FilterState) -> FilterState {

    /**
     * Every other field of the filter state is carried over through copy.
     */
    override fun invoke(state: FilterState): FilterState =
        state.copy(
            cameraFilter = temporaryCameraFilter
        )
}
