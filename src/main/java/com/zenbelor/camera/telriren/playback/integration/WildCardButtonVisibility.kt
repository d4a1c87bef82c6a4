/*
 * A singleton function object returning the `wildCardButton` visibility flag from a
 * `NavigationButtonsState`, usable as a plain function value.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private object WildCardButtonVisibility :
    (NavigationButtonsState) -> Boolean {
    override fun invoke(params: NavigationButtonsState): Boolean =
        params.wildCardButton
}
