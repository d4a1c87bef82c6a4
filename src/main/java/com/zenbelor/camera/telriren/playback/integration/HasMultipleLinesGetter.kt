/*
 * Selector that reads whether the editor availability state reports multiple lines.
 */
package com.zenbelor.camera.telriren.playback.integration

import textstates.EditorAvailabilityState

internal object HasMultipleLinesGetter : (EditorAvailabilityState) -> Boolean {

    override fun invoke(state: EditorAvailabilityState): Boolean {
        return state.hasMultipleLines
    }

}
