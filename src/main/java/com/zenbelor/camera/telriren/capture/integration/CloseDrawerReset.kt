/*
 * Stateless reducer that resets a DrawerState to empty boards content, no drawer view state and a
 * non-transient drawer.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.common.states.DrawerContent
import com.zenbelor.camera.telriren.common.states.DrawerState
import kotlin.jvm.internal.Lambda
import requests.BoardsRequest

internal object CloseDrawerReset : (DrawerState) -> DrawerState, Lambda<DrawerState>(1) {
    /**
     * A new BoardsRequest.Empty is built on every call, and fields not named here keep their
     * values.
     */
    override fun invoke(it: DrawerState): DrawerState =
        it.copy(
            content = DrawerContent.Boards(BoardsRequest.Empty()),
            drawerViewState = null,
            isDrawerTransient = false,
        )
}
