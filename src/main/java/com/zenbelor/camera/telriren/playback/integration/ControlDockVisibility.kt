/*
 * A stateless selector that reads the `controlDock` flag from a `NavigationButtonsState` and can
 * be passed as a plain function value.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private object ControlDockVisibility :
    (NavigationButtonsState) -> Boolean {
    override fun invoke(params: NavigationButtonsState): Boolean =
        params.controlDock
}
