/*
 * Selector that reads whether the keyboard is open from a keyboard state.
 */
package com.zenbelor.camera.telriren.playback.integration

import textstates.KeyboardState

internal object KeyboardOpenGetter : (KeyboardState) -> Boolean {

    override fun invoke(state: KeyboardState): Boolean {
        return state.isOpen
    }

}
