/*
 * A state transform that copies `EditBackButtonState`, replacing only `visible` with the flag
 * captured when the instance was built.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.EditBackButtonState

private class EditBackButtonVisibilityUpdate(
    private val visible: Boolean,
) : (EditBackButtonState) -> EditBackButtonState {
    override fun invoke(state: EditBackButtonState): EditBackButtonState =
        state.copy(visible = visible)
}
