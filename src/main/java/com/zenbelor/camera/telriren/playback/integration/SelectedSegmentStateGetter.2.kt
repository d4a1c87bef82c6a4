/*
 * Selector that reads the selected-segment part of the playback state; it holds no state and
 * returns the field as is.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState
import unnamed.SelectedSegmentState

internal object SelectedSegmentStateGetter : (PlaybackState) -> SelectedSegmentState {
    override fun invoke(state: PlaybackState): SelectedSegmentState {
        return state.selectedSegmentState
    }
}
