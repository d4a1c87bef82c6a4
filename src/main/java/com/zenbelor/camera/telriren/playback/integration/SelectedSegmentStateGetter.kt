/*
 * Selector that returns the selected segment state held by a playback state, which may be null.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState
import unnamed.SelectedSegmentState

internal object SelectedSegmentStateGetter : (PlaybackState) -> SelectedSegmentState? {

    override fun invoke(playbackState: PlaybackState): SelectedSegmentState? {
        return playbackState.selectedSegmentState
    }
}
