/*
 * A state transform that copies `DeleteButtonState`, setting `visible` to the flag fixed at
 * construction.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.DeleteButtonState

private class DeleteButtonVisibilityUpdate(
    private val visible: Boolean,
) : (DeleteButtonState) -> DeleteButtonState {
    override fun invoke(state: DeleteButtonState): DeleteButtonState =
        state.copy(visible = visible)
}
