/*
 * Returns a copy of the playback state with its alert removed and nothing else changed.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal object ClearAlertUpdate : (PlaybackState) -> PlaybackState {
    override fun invoke(state: PlaybackState) = state.copy(alertState = null)
}
