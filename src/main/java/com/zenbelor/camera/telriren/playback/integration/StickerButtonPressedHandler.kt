/*
 * Handler for the sticker button that opens the drawer on the view model with the given content
 * and search flag.
 */
package com.zenbelor.camera.telriren.playback.integration

import commonstates.DrawerContent

internal class StickerButtonPressedHandler(private val receiver: PlaybackViewModel) : (DrawerContent, Boolean) -> Unit {
    override fun invoke(drawerContent: DrawerContent, allowSearch: Boolean) {
        receiver.showDrawer(drawerContent, allowSearch)
    }
}
