/*
 * Reducer that records a keyboard height and open flag by delegating to the state's
 * withKeyboardHeight, passing both values unchanged.
 */
package com.zenbelor.camera.telriren.playback.integration

import commonstates.KeyboardState

internal class UpdateKeyboardState(private val keyboardHeight: Int, private val open: Boolean) : (KeyboardState) -> KeyboardState {
    override fun invoke(keyboardState: KeyboardState): KeyboardState {
        return keyboardState.withKeyboardHeight(keyboardHeight, open)
    }
}
