/*
 * Forwards a live text config to the fragment's playback listener, then sends it the text preset
 * from the view model's current keyboard state.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.core.live.text.LiveTextConfig

internal class TextPresetEditorHandler(private val fragment: PlaybackFragment) : suspend (LiveTextConfig) -> Unit {

    override suspend fun invoke(config: LiveTextConfig) {
        val state = fragment.playbackViewModel.keyboardState.value
        // The listener is looked up again for each call; when none is available, that call is
        // skipped.
        fragment.peekPlaybackListener()?.setLiveTextConfig(config)
        fragment.peekPlaybackListener()?.setTextPreset(state.textPreset)
    }

}
