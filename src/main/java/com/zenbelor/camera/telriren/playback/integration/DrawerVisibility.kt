/*
 * A stateless selector that reads the `drawer` flag from a `NavigationButtonsState`, usable as a
 * plain function value.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private object DrawerVisibility :
    (NavigationButtonsState) -> Boolean {
    override fun invoke(params: NavigationButtonsState): Boolean =
        params.drawer
}
