/*
 * Keeps the playback editor views in step with the view model. Live text configs are collected and
 * passed to updateEditorLiveTextConfig. Three projections of keyboardState drive, in turn, the
 * peek listener's visibility, the peek frame's visibility and the keyboard height.
 */
package com.zenbelor.camera.telriren.playback.integration

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import qa.EditorAvailabilityState

/**
 * Observes the text preset editor state and keeps the editor views in sync with it.
 */
internal fun PlaybackFragment.subscribeToTextPresetEditorState() {
    // Every collector here runs in lifecycleScope, so all of them stop when the fragment's
    // lifecycle is destroyed.
    lifecycleScope.launch {
        with(playbackViewModel) {
            liveTextConfigFlow
                .asFlow()
                .onEach(::updateEditorLiveTextConfig)
                .launchIn(lifecycleScope)

            keyboardState.observe(lifecycleScope, EditorAvailabilityState::isStateActive) { isActive ->
                peekPlaybackListener?.setVisible(isActive)
            }

            keyboardState.observe(lifecycleScope, EditorAvailabilityState::isVisible) { isVisible ->
                peekFrameLayout.isVisible = isVisible
            }

            keyboardState.observe(lifecycleScope, EditorAvailabilityState::editorKeyboardHeight) {
                // This reads the frame's current visibility, as last set by the isVisible observer
                // above, rather than a value carried with the height.
                peekPlaybackListener?.setKeyboardHeight(it, isUserInputVisible = peekFrameLayout.isVisible)
            }
        }
    }
}
