/*
 * Closes and unpins the drawer, drops its header, and resets its content to a new boards request
 * in one copy of the drawer state.
 */
package com.zenbelor.camera.telriren.playback.integration

import boards.BoardsRequest
import drawer.DrawerContent
import drawer.DrawerState

internal object CloseDrawerUpdate : (DrawerState) -> DrawerState {
    override fun invoke(state: DrawerState) = state.copy(
        isOpen = false,
        isPinned = false,
        header = null,
        content = DrawerContent.Boards(
            BoardsRequest.Request()
        ),
    )
}
