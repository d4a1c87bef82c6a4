/*
 * Reducer over callback state that records an add-more request carrying the view model's current
 * segments.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.states.PlaybackCallbackEvent
import playbackstates.PlaybackCallbackState
import segments.fromSegments

internal class AddMoreRequestedEvent(private val viewModel: PlaybackViewModel) : (PlaybackCallbackState) -> PlaybackCallbackState {
    override fun invoke(callbackState: PlaybackCallbackState): PlaybackCallbackState {
        // Segments are read and converted when invoked, not when constructed, so the event holds
        // the list as it is at reduction time.
        return callbackState.withEvent(
            PlaybackCallbackEvent.AddMoreRequested(
                viewModel.segmentInteractionDelegate.segments.fromSegments(),
            ),
        )
    }
}
