/*
 * Opens the text editor for a live text config, copying the overlay's current fonts into keyboard
 * state before emitting the config.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.core.live.text.LiveTextConfig

// region Text Editor
internal suspend fun PlaybackViewModel.updateTextEditor(text: LiveTextConfig?) {
    // A null config changes no state and emits nothing.
    if (text == null) return

    val fonts = liveTextOverlayState.currentState.fonts
    keyboardState.setState { copy(fonts = fonts, isEditing = true) }

    liveTextEvents.emit(text)
}
// endregion
