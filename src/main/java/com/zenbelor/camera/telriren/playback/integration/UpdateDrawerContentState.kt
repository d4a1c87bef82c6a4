/*
 * Reducer that swaps drawer content, search permission and dismiss-on-select while leaving isOpen
 * unchanged, so an open drawer stays open and a closed one stays closed.
 */
package com.zenbelor.camera.telriren.playback.integration

import commonstates.DrawerContent
import commonstates.DrawerState

internal class UpdateDrawerContentState(
    private val drawerData: DrawerContent,
    private val allowSearch: Boolean,
    private val dismissOnSelect: Boolean,
) : (DrawerState) -> DrawerState {
    override fun invoke(update: DrawerState): DrawerState {
        return update.copy(
            content = drawerData,
            allowSearch = allowSearch,
            dismissOnSelect = dismissOnSelect,
        )
    }
}
