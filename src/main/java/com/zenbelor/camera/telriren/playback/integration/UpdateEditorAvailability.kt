/*
 * Reducer that copies the editor availability state with a new keyboard height taken as given,
 * keeping all other fields.
 */
package com.zenbelor.camera.telriren.playback.integration

import commonstates.EditorAvailabilityState

internal class UpdateEditorAvailability(private val keyboardHeight: Int) : (EditorAvailabilityState) -> EditorAvailabilityState {
    override fun invoke(availability: EditorAvailabilityState): EditorAvailabilityState {
        return availability.copy(keyboardHeight = keyboardHeight)
    }
}
