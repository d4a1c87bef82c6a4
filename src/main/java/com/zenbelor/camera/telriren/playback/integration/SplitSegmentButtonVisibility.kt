/*
 * A stateless selector that reads `splitSegmentButton` from a `NavigationButtonsState`, so callers
 * can pass it wherever a function value is expected.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private object SplitSegmentButtonVisibility :
    (NavigationButtonsState) -> Boolean {
    override fun invoke(params: NavigationButtonsState): Boolean =
        params.splitSegmentButton
}
