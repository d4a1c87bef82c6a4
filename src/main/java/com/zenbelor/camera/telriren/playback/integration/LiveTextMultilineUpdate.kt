/*
 * Builds a state update that copies an editor availability state with a fixed multiple-lines flag,
 * leaving its other fields unchanged.
 */
package com.zenbelor.camera.telriren.playback.integration

import ns.Function1
import qa.EditorAvailabilityState

private class LiveTextMultilineUpdate(private val hasMultipleLines: Boolean):
    Function1<EditorAvailabilityState, EditorAvailabilityState> {
    override fun invoke(launchSetState: EditorAvailabilityState): EditorAvailabilityState =
        launchSetState.copy(hasMultipleLines = hasMultipleLines)
}
