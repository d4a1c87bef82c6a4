/*
 * Reducer that ignores its input and always returns the state given at construction.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal class ReplacePlaybackState(private val newPlaybackState: PlaybackState) : (PlaybackState) -> PlaybackState {
    override fun invoke(update: PlaybackState): PlaybackState {
        return newPlaybackState
    }
}
