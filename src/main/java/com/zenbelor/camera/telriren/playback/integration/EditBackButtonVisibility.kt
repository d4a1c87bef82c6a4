/*
 * A singleton function object returning the `editBackButton` visibility flag held in a
 * `NavigationButtonsState`, with no other logic.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private object EditBackButtonVisibility :
    (NavigationButtonsState) -> Boolean {
    override fun invoke(params: NavigationButtonsState): Boolean =
        params.editBackButton
}
