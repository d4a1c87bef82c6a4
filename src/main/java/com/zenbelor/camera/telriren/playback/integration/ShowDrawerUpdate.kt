/*
 * Reducer that opens the drawer with the given content, search permission and dismiss-on-select
 * behaviour, keeping other drawer fields.
 */
package com.zenbelor.camera.telriren.playback.integration

import commonstates.DrawerContent
import commonstates.DrawerState

internal class ShowDrawerUpdate(
    private val drawerData: DrawerContent,
    private val allowSearch: Boolean,
    private val dismissOnSelect: Boolean,
) : (DrawerState) -> DrawerState {
    /**
     * Unlike the content-only drawer update, this one always forces isOpen to true.
     */
    override fun invoke(update: DrawerState): DrawerState {
        return update.copy(
            content = drawerData,
            allowSearch = allowSearch,
            isOpen = true,
            dismissOnSelect = dismissOnSelect,
        )
    }
}
