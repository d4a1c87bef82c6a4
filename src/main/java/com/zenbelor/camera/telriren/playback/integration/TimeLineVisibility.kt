/*
 * A stateless selector that reads the `timeLine` flag from a `NavigationButtonsState`, so it can
 * be passed as a plain function value.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private object TimeLineVisibility :
    (NavigationButtonsState) -> Boolean {
    override fun invoke(params: NavigationButtonsState): Boolean =
        params.timeLine
}
