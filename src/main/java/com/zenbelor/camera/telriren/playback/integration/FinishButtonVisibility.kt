/*
 * A stateless selector that reads the `finishButton` flag from a `NavigationButtonsState`; it
 * holds no state of its own.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private object FinishButtonVisibility :
    (NavigationButtonsState) -> Boolean {
    override fun invoke(params: NavigationButtonsState): Boolean =
        params.finishButton
}
