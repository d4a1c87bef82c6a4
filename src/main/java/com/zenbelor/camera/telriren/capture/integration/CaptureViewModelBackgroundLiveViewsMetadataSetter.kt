/*
 * Puts the given live views metadata into a background view state by copy.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BackgroundViewState
import liveviews.LiveViewsMetadata

// Replaces only the live views metadata of the background view state.
internal class CaptureViewModelBackgroundLiveViewsMetadataSetter(
    private val value: LiveViewsMetadata
) : (BackgroundViewState) -> BackgroundViewState {

    /**
     * The stored value replaces the old metadata; all other fields come from the existing state.
     */
    override fun invoke(state: BackgroundViewState): BackgroundViewState =
        state.copy(
            liveViewsMetadata = value
        )
}
