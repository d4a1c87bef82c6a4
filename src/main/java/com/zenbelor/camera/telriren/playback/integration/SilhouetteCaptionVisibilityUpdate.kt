/*
 * Builds `SilhouetteCaptionState` transforms whose requested visibility is gated on the state's
 * own caption.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.SilhouetteCaptionState

/**
 * Sets visibility for the silhouette caption. If there is no caption active,
 * this will be set to false regardless of the input.
 */
class SilhouetteCaptionVisibilityUpdate(
    private val visible: Boolean,
) : (SilhouetteCaptionState) -> SilhouetteCaptionState {
    /**
     * For example, true with a null caption gives false, true with a caption gives true, and false
     * gives false in every case.
     */
    override fun invoke(state: SilhouetteCaptionState): SilhouetteCaptionState =
        state.copy(visible = visible && state.caption != null)
}
