/*
 * A singleton function object returning the `playPauseButton` visibility flag from a
 * `NavigationButtonsState`; it holds no state of its own.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private object PlayPauseButtonVisibility :
    (NavigationButtonsState) -> Boolean {
    override fun invoke(params: NavigationButtonsState): Boolean =
        params.playPauseButton
}
