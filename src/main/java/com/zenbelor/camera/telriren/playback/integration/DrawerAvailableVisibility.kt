/*
 * An internal selector returning whether a `DrawerState` reports its drawer as available.
 */
package com.zenbelor.camera.telriren.playback.integration

import drawer.DrawerState

internal object DrawerAvailableVisibility : (DrawerState) -> Boolean {
    override fun invoke(params: DrawerState): Boolean = params.drawerAvailable
}
